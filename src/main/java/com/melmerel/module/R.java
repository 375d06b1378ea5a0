package com.melmerel.module;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
        public static final int app_icon_height = 0x7f070002;
        public static final int app_icon_width = 0x7f070003;
    }

    public static final class color {
        public static final int black_color = 0x7f060000;
        public static final int blue = 0x7f060001;
        public static final int border_color = 0x7f060002;
        public static final int bottom_bak_color = 0x7f060003;
        public static final int corner_color = 0x7f06001d;
        public static final int red = 0x7f060030;
        public static final int white_color = 0x7f060069;
        public static final int yes_btn_color = 0x7f06006a;
    }

    public static final class string {
        public static final int action_settings = 0x7f0a000f;
        public static final int app_name = 0x7f0a0010;
        public static final int hello_world = 0x7f0a0034;
        public static final int title_activity_loading_animation = 0x7f0a0047;
        public static final int title_activity_main = 0x7f0a0048;
        public static final int title_activity_progress_bar_loading = 0x7f0a0049;
    }

    public static final class style {
        public static final int Presage_Theme_Transparent = 0x7f0b0004;
    }
}
