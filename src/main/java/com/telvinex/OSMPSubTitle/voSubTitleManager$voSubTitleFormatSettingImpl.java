package com.telvinex.OSMPSubTitle;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.telvinex.OSMPUtils.voLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Most setters store a value, set its matching Enable flag and call invalidateView. The bounding
 * box, gravity and trim setters skip invalidateView, so they show only on the next redraw.
 */
public class voSubTitleManager$voSubTitleFormatSettingImpl
  implements voSubTitleFormatSetting
{
  final voSubTitleManager this$0;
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

  public voSubTitleManager$voSubTitleFormatSettingImpl(voSubTitleManager manager)
  {
    this.this$0 = manager;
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
    this.this$0.invalidateView();
  }

  @Override
  public void setBackgroundColor(int backgroundColor)
  {
    this.backgroundColor = backgroundColor;
    this.backgroundColorEnable = true;
    this.this$0.invalidateView();
  }

  @Override
  public void setBackgroundOpacity(int opacity)
  {
    this.backgroundColorOpacityRateEnable = true;
    this.backgroundColorOpacityRate = checkAlpha(opacity);
    this.this$0.invalidateView();
  }

  @Override
  public void setEdgeColor(int edgeColor)
  {
    this.edgeColor = edgeColor;
    this.edgeColorEnable = true;
    this.this$0.invalidateView();
  }

  @Override
  public void setEdgeOpacity(int opacity)
  {
    this.edgeColorOpacityRateEnable = true;
    this.edgeColorOpacityRate = checkAlpha(opacity);
    this.this$0.invalidateView();
  }

  @Override
  public void setEdgeType(int edgeType)
  {
    this.edgeType = edgeType;
    this.edgeTypeEnable = true;
    this.this$0.invalidateView();
  }

  @Override
  public void setFontBold(boolean bold)
  {
    this.fontBold = bold ? 1 : 0;
    this.fontBoldEnable = true;
    this.this$0.invalidateView();
  }

  @Override
  public void setFontColor(int fontColor)
  {
    this.fontColor = fontColor;
    this.fontColorEnable = true;
    this.this$0.invalidateView();
  }

  @Override
  public void setFontItalic(boolean italic)
  {
    this.fontItalic = italic ? 1 : 0;
    this.fontItalicEnable = true;
    this.this$0.invalidateView();
  }

  @Override
  public void setFontName(String name)
  {
    // found is true only when name plus ".ttf" opens from the activity's assets. Only then is
    // fontTypeface set here; otherwise it keeps its earlier value.
    boolean found = true;
    voLog.i("@@@ClosedCaptionManager.java", "CloseCaption setFontName:" + name);
    if (this.this$0.mainActivity != null)
      try
      {
        // A missing asset throws IOException, which is handled below by clearing found.
        InputStream assets = this.this$0.mainActivity.getAssets().open(name + ".ttf");
        if (assets != null)
        {
          this.fontTypeface = Typeface.createFromAsset(this.this$0.mainActivity.getAssets(), name + ".ttf");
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
    this.this$0.invalidateView();
  }

  @Override
  public void setFontOpacity(int opacity)
  {
    this.fontColorOpacityRateEnable = true;
    this.fontColorOpacityRate = checkAlpha(opacity);
    this.this$0.invalidateView();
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
    this.this$0.invalidateView();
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
    this.this$0.invalidateView();
  }

  @Override
  public void setFontUnderline(boolean underline)
  {
    this.fontUnderline = underline ? 1 : 0;
    this.fontUnderlineEnable = true;
    this.this$0.invalidateView();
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
    this.this$0.invalidateView();
  }

  @Override
  public void setWindowColor(int windowColor)
  {
    this.windowBackgroundColor = windowColor;
    this.windowBackgroundColorEnable = true;
    this.this$0.invalidateView();
  }

  @Override
  public void setWindowOpacity(int opacity)
  {
    this.windowBackgroundColorOpacityRateEnable = true;
    this.windowBackgroundColorOpacityRate = checkAlpha(opacity);
    this.this$0.invalidateView();
  }
}
