package com.telvinex.OSMPSubTitle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telvinex.OSMPUtils.voLog;

/**
 * Handler bound to the looper passed in, so clearing and drawing both run on that looper's thread,
 * one message at a time.
 */
class voSubTitleManager$1 extends Handler
{
  final voSubTitleManager this$0;

  voSubTitleManager$1(voSubTitleManager manager, Looper looper)
  {
    super(looper);
    this.this$0 = manager;
  }

  @Override
  public void handleMessage(Message message)
  {
    // 1001 asks to clear the caption widget, anything else carries subtitle info to draw
    if (message.what == 1001)
    {
      voLog.i("@@@ClosedCaptionManager.java", "+++ doing clearWidget +++");
      // The lock is released in the finally block, so the early return for preview mode still
      // unlocks it.
      this.this$0.mLock.lock();
      try
      {
        if (!this.this$0.mIsPreview)
        {
          this.this$0.mSubtitleText = "";
          voLog.i("@@@ClosedCaptionManager.java", "checkpoint 2");
          if (this.this$0.llWindow1 != null)
          {
            voLog.i("@@@ClosedCaptionManager.java", "checkpoint 3");
            this.this$0.llWindow1.removeAllViews();
            voLog.i("@@@ClosedCaptionManager.java", "checkpoint 4");
            if (this.this$0.rlMain != null)
            {
              voLog.i("@@@ClosedCaptionManager.java", "checkpoint 5");
              this.this$0.rlMain.removeView(this.this$0.llWindow1);
              voLog.i("@@@ClosedCaptionManager.java", "checkpoint 6");
            }
            voLog.i("@@@ClosedCaptionManager.java", "checkpoint 7");
            // Nulling llWindow1 and textViewOfRows means a second clear message skips the view
            // removal.
            this.this$0.llWindow1 = null;
            voLog.i("@@@ClosedCaptionManager.java", "checkpoint 8");
            this.this$0.textViewOfRows = null;
            voLog.i("@@@ClosedCaptionManager.java", "checkpoint 9");
          }
          voLog.i("@@@ClosedCaptionManager.java", "checkpoint 10");
        }
        else
        {
          voLog.i("@@@ClosedCaptionManager.java", "checkpoint 1");
          return;
        }
      }
      finally
      {
        this.this$0.mLock.unlock();
      }
      voLog.i("@@@ClosedCaptionManager.java", "--- doing clearWidget ---");
    }
    else
    {
      // Every other what value must carry a voSubtitleInfo in obj, or this cast throws
      // ClassCastException.
      this.this$0.createImageView(true, (voSubTitleManager$voSubtitleInfo)message.obj);
    }
  }
}
