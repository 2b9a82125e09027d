/*
 * Handles a swipe on a message row. It deletes the message from messageDao by its content name,
 * then reloads the whole list from the store, reverses it and refreshes the adapter. canSlide lets
 * every row slide.
 */
package com.zenbevex.useetv;

import com.zenbevex.useetv.widget.SlidePositionListener;

import java.util.Collections;

class MessageSwipeListener implements SlidePositionListener
{

   final MessageCenterActivity activity;

   MessageSwipeListener(MessageCenterActivity messagecenteractivity)
   {
      super();
      activity = messagecenteractivity;
   }

   @Override
   public boolean canSlide(int pos)
   {
      return true;
   }

   @Override
   public void onSlideTo(int pos)
   {
      if(activity.messageList.size() != 0 && activity.messageList.get(pos) != null)
      {
    	  if(activity.messageList.get(pos).getContentName() != null){    
       		 activity.messageDao.deleteMessage(activity.messageList.get(pos).getContentName());
       	  }
    	  // The local removal is replaced right away by the reload below, so the list shown always
    	  // matches the store.
    	  activity.messageList.remove(pos);	    		
      }
      activity.slideListView.reset();
      activity.messageList = activity.messageDao.queryAllMessages();     
      if(activity.messageList.size() != 0)
      {       
         // The reload returns a fresh list, so it is reversed again on every swipe to keep the
         // display order opposite to the query order.
         Collections.reverse(activity.messageList);
      }
      if(activity.messageAdapter != null)
         activity.messageAdapter.notifyDataSetChanged();
   }
}
