package com.telvinex.OSMPSubTitle;

import android.graphics.Typeface;

/** Stand-in for the player SDK's subtitle format settings (font, colours, window, box). */
public interface voSubTitleFormatSetting {
    void reset();

    void setBackgroundColor(int backgroundColor);

    void setBackgroundOpacity(int opacity);

    void setEdgeColor(int edgeColor);

    void setEdgeOpacity(int opacity);

    void setEdgeType(int edgeType);

    void setFontBold(boolean bold);

    void setFontColor(int fontColor);

    void setFontItalic(boolean italic);

    void setFontName(String name);

    void setFontOpacity(int opacity);

    void setFontSizeScale(int scale);

    void setFontStyle(int style);

    void setFontUnderline(boolean underline);

    void setSubtitleBoundingBox(int top, int left, int bottom, int right, boolean enable);

    void setSubtitleGravity(int horizontal, int vertical);

    void setSubtitleTrim(String removeBlanks);

    void setTypeface(Typeface typeface);

    void setWindowColor(int windowColor);

    void setWindowOpacity(int opacity);
}
