package com.telvinex.OSMPSubTitle;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.telvinex.OSMPUtils.voLog;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the player SDK's subtitle renderer (it can't be had). It keeps the subtitles the
 * player hands it (a voSubtitleInfo: text entries with their rectangles), shows their text in one
 * row over the video, lowest z-order first, and clears it. The handler, the format settings and the
 * parcel readers are the SDK pieces of the first commit, joined in here.
 */
public class voSubTitleManager {

    final ReentrantLock mLock = new ReentrantLock();
    boolean mIsPreview;
    String mSubtitleText = "";
    LinearLayout llWindow1;
    RelativeLayout rlMain;
    ArrayList<TextView> textViewOfRows;
    Activity mainActivity;
    voSubTitleFormatSettingImpl settings = new voSubTitleFormatSettingImpl();
    private final SubtitleHandler handler;

    public voSubTitleManager(Activity activity, RelativeLayout parent) {
        mainActivity = activity;
        rlMain = parent;
        handler = new SubtitleHandler(activity.getMainLooper());
    }

    /** Shows a subtitle (on the handler's thread). */
    public void show(voSubtitleInfo info) {
        handler.obtainMessage(1002, info).sendToTarget();
    }

    /** Clears the subtitle (message 1001). */
    public void clear() {
        handler.sendEmptyMessage(1001);
    }

    public String getSubtitleText() {
        return mSubtitleText;
    }

    public voSubTitleFormatSetting getSettings() {
        return settings;
    }

    static Typeface fromID(int style) {
        return Typeface.defaultFromStyle(style);
    }

    void invalidateView() {
        if (llWindow1 != null) {
            llWindow1.invalidate();
        }
    }

    void createImageView(boolean visible, voSubtitleInfo info) {
        mLock.lock();
        try {
            Collections.sort(info.entries, info.new SortByZOrder());
            StringBuilder text = new StringBuilder();
            for (voSubtitleInfoEntry entry : info.entries) {
                text.append(text.length() == 0 ? "" : "\n").append(entry.text);
            }
            mSubtitleText = text.toString();
            if (rlMain == null || !visible) {
                return;
            }
            if (llWindow1 == null) {
                llWindow1 = new LinearLayout(mainActivity);
                textViewOfRows = new ArrayList<TextView>();
                TextView row = new TextView(mainActivity);
                row.setTextColor(Color.WHITE);
                llWindow1.addView(row);
                textViewOfRows.add(row);
                rlMain.addView(llWindow1);
            }
            textViewOfRows.get(0).setText(mSubtitleText);
            if (settings.fontTypeface != null) {
                textViewOfRows.get(0).setTypeface(settings.fontTypeface);
            }
        } finally {
            mLock.unlock();
        }
    }

    /** One subtitle: its text entries. */
    public class voSubtitleInfo {
        final ArrayList<voSubtitleInfoEntry> entries = new ArrayList<voSubtitleInfoEntry>();

        public void addEntry(String text, int zOrder) {
            voRect rect = new voRect();
            rect.rectZOrder = zOrder;
            entries.add(new voSubtitleInfoEntry(text, rect));
        }

        /**
         * Sorts entries by ascending rectZOrder, so lower values come first; entries with equal z-order
         * compare as 0.
         */
        class SortByZOrder
          implements Comparator<voSubtitleInfoEntry>
        {

          SortByZOrder()
          {
          }

          @Override
          public int compare(voSubtitleInfoEntry first, voSubtitleInfoEntry second)
          {
            return Integer.valueOf(first.getSubtitleRectInfo().rectZOrder).compareTo(Integer.valueOf(second.getSubtitleRectInfo().rectZOrder));
          }
        }
    }

    /** A text entry of a subtitle and its rectangle. */
    public class voSubtitleInfoEntry {
        final String text;
        final voRect rect;

        voSubtitleInfoEntry(String text, voRect rect) {
            this.text = text;
            this.rect = rect;
        }

        public voRect getSubtitleRectInfo() {
            return rect;
        }
    }

    /** A rectangle's display effect; the stand-in engine sends none, so there is nothing to read. */
    public class voSubtitleDisPlayEffect {
        final boolean parse(Parcel parcel) {
            return true;
        }
    }

    /**
     * Handler bound to the looper passed in, so clearing and drawing both run on that looper's thread,
     * one message at a time.
     */
    class SubtitleHandler extends Handler
    {

      SubtitleHandler(Looper looper)
      {
        super(looper);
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
          voSubTitleManager.this.mLock.lock();
          try
          {
            if (!voSubTitleManager.this.mIsPreview)
            {
              voSubTitleManager.this.mSubtitleText = "";
              voLog.i("@@@ClosedCaptionManager.java", "checkpoint 2");
              if (voSubTitleManager.this.llWindow1 != null)
              {
                voLog.i("@@@ClosedCaptionManager.java", "checkpoint 3");
                voSubTitleManager.this.llWindow1.removeAllViews();
                voLog.i("@@@ClosedCaptionManager.java", "checkpoint 4");
                if (voSubTitleManager.this.rlMain != null)
                {
                  voLog.i("@@@ClosedCaptionManager.java", "checkpoint 5");
                  voSubTitleManager.this.rlMain.removeView(voSubTitleManager.this.llWindow1);
                  voLog.i("@@@ClosedCaptionManager.java", "checkpoint 6");
                }
                voLog.i("@@@ClosedCaptionManager.java", "checkpoint 7");
                // Nulling llWindow1 and textViewOfRows means a second clear message skips the view
                // removal.
                voSubTitleManager.this.llWindow1 = null;
                voLog.i("@@@ClosedCaptionManager.java", "checkpoint 8");
                voSubTitleManager.this.textViewOfRows = null;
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
            voSubTitleManager.this.mLock.unlock();
          }
          voLog.i("@@@ClosedCaptionManager.java", "--- doing clearWidget ---");
        }
        else
        {
          // Every other what value must carry a voSubtitleInfo in obj, or this cast throws
          // ClassCastException.
          voSubTitleManager.this.createImageView(true, (voSubtitleInfo)message.obj);
        }
      }
    }

    /**
     * One rectangle record: after tag 101 and a 3, it reads top, left, bottom, right, then border
     * type, border color, fill color and z-order, each after one skipped int.
     */
    class voRect
    {
      voSubtitleDisPlayEffect rectDisplayEffct;
      int rectBorderColor;
      int rectBorderType;
      Rect rectDraw;
      int rectFillColor;
      int rectZOrder;

      voRect()
      {
        this.rectDraw = new Rect();
        this.rectBorderType = 0;
        this.rectBorderColor = 0;
        this.rectFillColor = 0;
        this.rectZOrder = 0;
        this.rectDisplayEffct = new voSubtitleDisPlayEffect();
      }

      final boolean parse(Parcel parcel)
      {
        // a rect record starts with tag 101; rewind the tag when it is not there
        if (parcel.readInt() != 101)
        {
          // Step back one int (4 bytes) so the caller can read the tag again.
          parcel.setDataPosition(-4 + parcel.dataPosition());
          return false;
        }
        // A wrong value here is not rewound; the parcel stays past the tag and this int.
        if (parcel.readInt() != 3)
          return false;
        this.rectDraw.top = parcel.readInt();
        this.rectDraw.left = parcel.readInt();
        this.rectDraw.bottom = parcel.readInt();
        this.rectDraw.right = parcel.readInt();
        parcel.readInt();
        this.rectBorderType = parcel.readInt();
        parcel.readInt();
        this.rectBorderColor = parcel.readInt();
        parcel.readInt();
        this.rectFillColor = parcel.readInt();
        parcel.readInt();
        this.rectZOrder = parcel.readInt();
        this.rectDisplayEffct.parse(parcel);
        // Only upper bounds are applied: top 120 becomes 95, right 130 becomes 100. Negative values
        // pass through unchanged.
        if (this.rectDraw.top > 95)
          this.rectDraw.top = 95;
        if (this.rectDraw.left > 95)
          this.rectDraw.left = 95;
        if (this.rectDraw.bottom > 100)
          this.rectDraw.bottom = 100;
        if (this.rectDraw.right > 100)
          this.rectDraw.right = 100;
        return true;
      }

      final void setRectFillColor(int fillColor)
      {
        this.rectFillColor = fillColor;
      }

      public int getRectBorderColor()
      {
        return this.rectBorderColor;
      }

      public int getRectBorderType()
      {
        return this.rectBorderType;
      }

      public voSubtitleDisPlayEffect getRectDisplayEffect()
      {
        return this.rectDisplayEffct;
      }

      public Rect getRectDraw()
      {
        return this.rectDraw;
      }

      public int getRectFillColor()
      {
        return this.rectFillColor;
      }

      public int getRectZOrder()
      {
        return this.rectZOrder;
      }
    }

    public class voSubtitleTextRowDescriptor
    {
      voRect dataBox = null;
      int horizontalJustification = 0;
      int printDirection = 0;
      private int verticalJustification = 0;

      voSubtitleTextRowDescriptor()
      {
        this.dataBox = new voRect();
      }

      private void setDataBox(voRect rect)
      {
        this.dataBox = rect;
        if (voSubTitleManager.this.settings != null)
          this.dataBox.setRectFillColor(this.dataBox.rectFillColor);
      }

      public voRect getDataBox()
      {
        return this.dataBox;
      }

      public int getHorizontalJustification()
      {
        return this.horizontalJustification;
      }

      public int getPrintDirection()
      {
        return this.printDirection;
      }

      public int getVerticalJustification()
      {
        return this.verticalJustification;
      }

      /**
       * Row record layout: tag 109, a rectangle record, tag 22, then horizontal justification, a
       * skipped int, vertical justification, a skipped int and print direction.
       */
      final boolean parse(Parcel parcel)
      {
        // a row descriptor starts with tag 109, its justification block with tag 22
        if (parcel.readInt() != 109)
        {
          parcel.setDataPosition(-4 + parcel.dataPosition());
          return false;
        }
        this.dataBox = new voRect();
        if (!this.dataBox.parse(parcel))
          return false;
        try
        {
          // Exceptions from setDataBox are printed and ignored so parsing goes on.
          setDataBox(this.dataBox);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        if (parcel.readInt() != 22)
        {
          // Only the missing tag 22 is rewound; the tag 109 and rectangle data already read stay
          // consumed.
          parcel.setDataPosition(-4 + parcel.dataPosition());
          return false;
        }
        this.horizontalJustification = parcel.readInt();
        parcel.readInt();
        this.verticalJustification = parcel.readInt();
        parcel.readInt();
        this.printDirection = parcel.readInt();
        return true;
      }
    }

    /**
     * Most setters store a value, set its matching Enable flag and call invalidateView. The bounding
     * box, gravity and trim setters skip invalidateView, so they show only on the next redraw.
     */
    public class voSubTitleFormatSettingImpl
      implements voSubTitleFormatSetting
    {
      boolean backgroundColorEnable = false;
      boolean backgroundColorOpacityRateEnable = false;
      int backgroundColor = 0;
      int backgroundColorOpacityRate = 0;
      int edgeType = 0;
      int edgeColor = 0;
      int edgeColorOpacityRate = 0;
      boolean edgeColorOpacityRateEnable = false;
      boolean edgeColorEnable = false;
      int fontColor = 0;
      int fontColorOpacityRate = 0;
      float fontSizeMedium = 0.75F;
      int fontItalic = 0;
      int fontUnderline = 0;
      int fontBold = 1;
      boolean fontColorEnable = false;
      boolean fontColorOpacityRateEnable = false;
      boolean edgeTypeEnable = false;
      boolean fontSizeEnable = false;
      boolean fontItalicEnable = false;
      boolean fontUnderlineEnable = false;
      boolean fontBoldEnable = false;
      String fontName = "";
      ArrayList<Rect> rectList = null;
      Typeface fontTypeface = null;
      String removeBlanks = "";
      int horizontal = 0;
      int vertical = 0;
      int windowBackgroundColor = 0;
      boolean windowBackgroundColorEnable = false;
      boolean windowBackgroundColorOpacityRateEnable = false;
      int windowBackgroundColorOpacityRate = 0;

      public voSubTitleFormatSettingImpl()
      {
      }

      private void addRowRect(Rect rect)
      {
        if (this.rectList == null)
          this.rectList = new ArrayList<Rect>();
        this.rectList.add(rect);
      }

      // maps a 0..100 opacity percentage to a 0..255 alpha value
      private int checkAlpha(int percent)
      {
        // Input is clamped to 0..100 and scaled by 2.55 with truncation: -5 gives 0, 50 gives 127, 150
        // gives 255.
        if (percent < 0)
          percent = 0;
        if (percent > 100)
          percent = 100;
        int alpha = (int)(2.55D * percent);
        voLog.i("@@@ClosedCaptionManager.java", "CloseCaption alpha = %d ", new Object[] { Integer.valueOf(alpha) });
        return alpha;
      }

      private void clearRowRectList()
      {
        this.rectList = null;
      }

      /**
       * Keeps the alpha of color and takes RGB from newColor only when enable is true. 0x80FFFFFF with
       * 0xFF00FF00 gives 0x8000FF00.
       */
      final int converColor(int color, int newColor, boolean enable)
      {
        int result = color;
        if (enable)
          result = Color.argb(Color.alpha(color), Color.red(newColor), Color.green(newColor), Color.blue(newColor));
        return result;
      }

      /**
       * Replaces only the alpha. The value is masked to 8 bits, so 256 gives 0.
       */
      final int converColorOpacityRate(int color, int alpha, boolean enable)
      {
        int result = color;
        if (enable)
          result = Color.argb(0xFF & alpha, Color.red(color), Color.green(color), Color.blue(color));
        return result;
      }

      @Override
      public void reset()
      {
        // Only the Enable flags, font name, typeface, rectangles and trim string are cleared. Stored
        // colors, sizes and gravity stay and apply again once their setter runs.
        this.edgeTypeEnable = false;
        this.fontColorEnable = false;
        this.edgeColorEnable = false;
        this.backgroundColorEnable = false;
        this.windowBackgroundColorEnable = false;
        this.fontColorOpacityRateEnable = false;
        this.edgeColorOpacityRateEnable = false;
        this.backgroundColorOpacityRateEnable = false;
        this.windowBackgroundColorOpacityRateEnable = false;
        this.fontSizeEnable = false;
        this.fontItalicEnable = false;
        this.fontUnderlineEnable = false;
        this.fontBoldEnable = false;
        this.fontName = "";
        this.fontTypeface = null;
        this.rectList = null;
        this.removeBlanks = "";
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setBackgroundColor(int backgroundColor)
      {
        this.backgroundColor = backgroundColor;
        this.backgroundColorEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setBackgroundOpacity(int opacity)
      {
        this.backgroundColorOpacityRateEnable = true;
        this.backgroundColorOpacityRate = checkAlpha(opacity);
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setEdgeColor(int edgeColor)
      {
        this.edgeColor = edgeColor;
        this.edgeColorEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setEdgeOpacity(int opacity)
      {
        this.edgeColorOpacityRateEnable = true;
        this.edgeColorOpacityRate = checkAlpha(opacity);
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setEdgeType(int edgeType)
      {
        this.edgeType = edgeType;
        this.edgeTypeEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setFontBold(boolean bold)
      {
        this.fontBold = bold ? 1 : 0;
        this.fontBoldEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setFontColor(int fontColor)
      {
        this.fontColor = fontColor;
        this.fontColorEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setFontItalic(boolean italic)
      {
        this.fontItalic = italic ? 1 : 0;
        this.fontItalicEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setFontName(String name)
      {
        // found is true only when name plus ".ttf" opens from the activity's assets. Only then is
        // fontTypeface set here; otherwise it keeps its earlier value.
        boolean found = true;
        voLog.i("@@@ClosedCaptionManager.java", "CloseCaption setFontName:" + name);
        if (voSubTitleManager.this.mainActivity != null)
          try
          {
            // A missing asset throws IOException, which is handled below by clearing found.
            InputStream assets = voSubTitleManager.this.mainActivity.getAssets().open(name + ".ttf");
            if (assets != null)
            {
              this.fontTypeface = Typeface.createFromAsset(voSubTitleManager.this.mainActivity.getAssets(), name + ".ttf");
              voLog.i("@@@ClosedCaptionManager.java", "CloseCaption setFontName from Assets");
            }
            else
            {
              voLog.i("@@@ClosedCaptionManager.java", "CloseCaption InputStreamis==null setFontName:" + name);
              found = false;
            }
          }
          catch (IOException e)
          {
            voLog.i("@@@ClosedCaptionManager.java", "CloseCaption no font in Assets");
            found = false;
          }
        else
        {
          voLog.i("@@@ClosedCaptionManager.java", "CloseCaption mainActivity==null setFontName:" + name);
          found = false;
        }
        // without an asset font, some names map to system font families
        if (!found && name.equalsIgnoreCase("Dom"))
          this.fontName = "Casual";
        else if (!found && name.equalsIgnoreCase("Coronet"))
          this.fontName = "Cursive";
        else if (!found && name.equalsIgnoreCase("Gothic"))
          this.fontName = "sans-serif-smallcaps";
        else
          this.fontName = name;
        // The known-name list only decides whether to log. fontName keeps the given name either way.
        String[] knownFonts = { "Default", "Courier", "Times New Roman", "Helvetica", "Arial", "Casual", "Cursive", "sans-serif-smallcaps" };
        if (!found)
        {
          boolean known = false;
          for (String knownFont : knownFonts)
          {
            if (this.fontName.equalsIgnoreCase(knownFont))
            {
              known = true;
              break;
            }
          }
          if (!known)
            voLog.i("@@@ClosedCaptionManager.java", "CloseCaption Font Style is :%s, ui set to default.", new Object[] { this.fontName });
        }
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setFontOpacity(int opacity)
      {
        this.fontColorOpacityRateEnable = true;
        this.fontColorOpacityRate = checkAlpha(opacity);
        voSubTitleManager.this.invalidateView();
      }

      public void setFontSize(float size)
      {
        // One size is passed as small, medium and large alike.
        setFontSize(size, size, size);
      }

      public void setFontSize(float sizeSmall, float sizeMedium, float sizeLarge)
      {
        // sizeSmall and sizeLarge are ignored; only the medium size is stored.
        this.fontSizeMedium = sizeMedium;
        this.fontSizeEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setFontSizeScale(int scale)
      {
        // Scale is a percentage: 150 gives 1.5F. Dividing by 100.0F keeps the fraction, where integer
        // division would drop it.
        setFontSize(scale / 100.0F);
      }

      @Override
      public void setFontStyle(int style)
      {
        voLog.i("@@@ClosedCaptionManager.java", "CloseCaption begin setFontStyle: %d", new Object[] { Integer.valueOf(style) });
        this.fontTypeface = voSubTitleManager.fromID(style);
        // A style typeface sets the name to "Default", while setTypeface sets it to an empty string.
        this.fontName = "Default";
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setFontUnderline(boolean underline)
      {
        this.fontUnderline = underline ? 1 : 0;
        this.fontUnderlineEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setSubtitleBoundingBox(int top, int left, int bottom, int right, boolean enable)
      {
        // A new box replaces every earlier rectangle. Zero width or height leaves the list null: (0,
        // 0, 0, 100) stores no rectangle. Negative sizes are still stored.
        this.clearRowRectList();
        Rect localRect = new Rect();
        localRect.top = top;
        localRect.bottom = bottom;
        localRect.left = left;
        localRect.right = right;
        if ((right - left != 0) && (bottom - top != 0))
          this.addRowRect(localRect);
      }

      @Override
      public void setSubtitleGravity(int horizontal, int vertical)
      {
        this.horizontal = horizontal;
        this.vertical = vertical;
      }

      @Override
      public void setSubtitleTrim(String removeBlanks)
      {
        this.removeBlanks = removeBlanks;
      }

      @Override
      public void setTypeface(Typeface typeface)
      {
        this.fontTypeface = typeface;
        this.fontName = "";
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setWindowColor(int windowColor)
      {
        this.windowBackgroundColor = windowColor;
        this.windowBackgroundColorEnable = true;
        voSubTitleManager.this.invalidateView();
      }

      @Override
      public void setWindowOpacity(int opacity)
      {
        this.windowBackgroundColorOpacityRateEnable = true;
        this.windowBackgroundColorOpacityRate = checkAlpha(opacity);
        voSubTitleManager.this.invalidateView();
      }
    }
}
