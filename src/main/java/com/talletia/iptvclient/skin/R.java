package com.talletia.iptvclient.skin;

public final class R {

    public static final class drawable {
        public static final int color_text = 0x7f020003;
        public static final int ic_launcher = 0x7f020000;
        public static final int ng_skin_bg = 0x7f020001;
        public static final int tabbar_bg = 0x7f020002;
    }

    public static final class string {
        public static final int app_name = 0x7f040000;
    }

    public static final class color {
        public static final int ng_bg = 0x7f030000;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f050000;
        public static final int AppTheme = 0x7f050001;
    }

    public static final class attr {
    }
}
