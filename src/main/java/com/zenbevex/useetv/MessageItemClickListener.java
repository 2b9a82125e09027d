/*
 * Handles a tap on a message-center item. It stores the item's begin time in contentName and its
 * channel code in contentUrl on the activity, and marks the message read by its content name. It
 * then splits the channel code on commas and uses the second field, or the first when there is
 * only one, as the target. A target the activity recognises as a URL opens
 * DetilMessageWebViewActivity with ContentUrl and ContentName extras; any other target goes to
 * skipToContent.
 */
package com.zenbevex.useetv;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

class MessageItemClickListener implements AdapterView.OnItemClickListener
{

   final MessageCenterActivity activity;
   
   MessageItemClickListener(MessageCenterActivity messagecenteractivity)
   {
      super();
      activity = messagecenteractivity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id)
   {
      // contentName comes from getBeginTime and contentUrl from getChannelCode, which the web view
      // receives as ContentName and ContentUrl.
      activity.contentName = activity.messageList.get(position).getBeginTime();
      activity.contentUrl = activity.messageList.get(position).getChannelCode();
      
      if(activity.messageList.get(position).getContentName() != null){    
		   activity.messageDao.markAsRead(activity.messageList.get(position).getContentName());
	   }
      String aryContentUrl[];
      if(activity.messageList.get(position).getChannelCode() != null && !StringUtils.isEmpty(activity.contentUrl))
      {
         String strClickResult = activity.messageList.get(position).getChannelCode();

         if(strClickResult != null && !StringUtils.isEmpty(strClickResult))
         {
            try {
            aryContentUrl = strClickResult.split(",");
            // "type,target" yields "target", "a,b,c" yields "b" and drops the rest, and "abc" with
            // no comma yields "abc".
            if(aryContentUrl.length > 1)
            {
               activity.contentUrl = aryContentUrl[1];
               if(activity.isUrl(activity.contentUrl))
               {
                  Intent intent = new Intent(activity, new DetilMessageWebViewActivity().getClass());           
                  intent.putExtra("ContentUrl", activity.contentUrl);
                  Log.d("USee", "dianfragmentContentUrl="	+ activity.contentUrl);
                  
                  intent.putExtra("ContentName", activity.contentName);
                  // The popup is closed before the web view starts, and the closing call at the
                  // end runs again on this path.
                  activity.dismissPopup();
                  activity.startActivity(intent);
               } else
               {
                  activity.skipToContent(activity.contentUrl);
               }
            } else
            {
               activity.contentUrl = aryContentUrl[0];
               if(activity.isUrl(activity.contentUrl))
               {
                  Intent intent = new Intent(activity, new DetilMessageWebViewActivity().getClass());           
                  intent.putExtra("ContentUrl", activity.contentUrl);
                  Log.d("USee", "dianfragmentContentUrl=" + activity.contentUrl);
                  
                  intent.putExtra("ContentName", activity.contentName);
                  activity.dismissPopup();
                  activity.startActivity(intent);
               } else
               {
                  activity.skipToContent(activity.contentUrl);
               }
            }
            }catch(Exception e) {
          	  e.printStackTrace();
            }
         }
      }

      activity.dismissPopup();
     
   }
}
