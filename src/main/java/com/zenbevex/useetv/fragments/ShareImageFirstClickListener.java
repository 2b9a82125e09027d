/*
 * Click handler that shares the fragment's title to a WeChat chat with the default share image. A
 * third argument of null is passed.
 */
package com.zenbevex.useetv.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.zenbevex.useetv.R;

class ShareImageFirstClickListener implements View.OnClickListener {
  final ShareFragment fragment;
  
  ShareImageFirstClickListener(ShareFragment f)
  {
      fragment = f;
  }
  
          public void onClick(View v)
          {
            // The bitmap is decoded from resources on each click, on the calling thread.
            Bitmap colorImageBitmap =
                BitmapFactory.decodeResource(fragment.getActivity().getResources(), R.drawable.myspace_share_default_image);
            fragment.shareHelper.shareToWeChatSession(fragment.shareTitle,
                colorImageBitmap, null);
          }
}
