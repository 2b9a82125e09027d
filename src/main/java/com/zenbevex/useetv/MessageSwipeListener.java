package com.zenbevex.useetv;

import com.zenbevex.useetv.widget.SlidePositionListener;

import java.util.Collections;

/**
 * A swipe deletes the message from storage and then reloads the list.
 */
class MessageSwipeListener implements SlidePositionListener
{

   final MessageCenterActivity activity;

   MessageSwipeListener(MessageCenterActivity messagecenteractivity)
   {
      super();
      activity = messagecenteractivity;
   }

   @Override
   public boolean canSlide(int i)
   {
      return true;
   }

   @Override
   public void onSlideTo(int i)
   {
      // An empty list skips the delete, but the reload still runs.
      if(activity.messageList.size() != 0 && activity.messageList.get(i) != null)
      {
    	  if(activity.messageList.get(i).getContentName() != null){    
       		 activity.messageDao.deleteMessage(activity.messageList.get(i).getContentName());
       	  }
    	  activity.messageList.remove(i);	    		
      }
      activity.slideListView.reset();
      // The reload replaces the in-memory removal above. Reversing shows the query results in
      // reverse order.
      activity.messageList = activity.messageDao.queryAllMessages();     
      if(activity.messageList.size() != 0)
      {       
         Collections.reverse(activity.messageList);
      }
      if(activity.messageAdapter != null)
         activity.messageAdapter.notifyDataSetChanged();
   }
}
