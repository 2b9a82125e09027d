/*
 * Click handler that shares the fragment's share title as plain text through its share helper.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ShareDirectClickListener implements View.OnClickListener {
  final ShareFragment fragment;
  
  ShareDirectClickListener(ShareFragment f)
  {
      fragment = f;
  }
  
          public void onClick(View v)
          {
            fragment.shareHelper.shareText(fragment.shareTitle);
          }
}
