package com.welvatia.module;

public final class R {
	public static final class string {
		public static final int hello_world = 0x7f0a0034;
		public static final int title_activity_loading_animation = 0x7f0a0047;
		public static final int title_activity_main = 0x7f0a0048;
		public static final int action_settings = 0x7f0a000f;
		public static final int title_activity_progress_bar_loading = 0x7f0a0049;
        public static final int title_activity_imgae_loading = 0x7f0a0046;
        public static final int app_name = 0x7f0a0010;
	}
    public static final class style {
        public static final int Presage_Theme_Transparent = 0x7f0b0004;
    }
	public static final class layout {

		public static final int activity_imgae_loading = 0x7f030000;
		public static final int activity_progress_bar_loading = 0x7f030001;
	}

	public static final class id {
		public static final int loading_viewgroup = 0x7f080013;
		public static final int loading_tip_tv = 0x7f080017;
		public static final int flip_img_iv_in = 0x7f080015;
		public static final int message_tv = 0x7f080012;
		public static final int app_container_viewgroup = 0x7f080010;
		public static final int loading_container = 0x7f08000f;
		public static final int icon_iv = 0x7f080011;
		public static final int flip_img_iv_out = 0x7f080016;
		public static final int show_gif_iv = 0x7f080014;
		public static final int speed_of_progress_tv = 0x7f080019;
		public static final int progressBar = 0x7f080018;
	}

	public static final class drawable {
		public static final int loading_animation_05 = 0x7f02004e;
		public static final int loading_animation_02 = 0x7f02004b;
		public static final int progressbar_color = 0x7f020074;
		public static final int loading_animation_03 = 0x7f02004c;
		public static final int flip_image_out = 0x7f020038;
		public static final int ic_remove_shape = 0x7f020049;
		public static final int flip_image_in = 0x7f020037;
		public static final int flip_image = 0x7f020036;
		public static final int ic_cancel_small_dark = 0x7f02003a;
		public static final int cancel = 0x7f020001;
		public static final int loading_bg_img = 0x7f02004f;
		public static final int loading_bg_img_old = 0x7f020050;
		public static final int loading_animation_04 = 0x7f02004d;
        public static final int loading_animation_01 = 0x7f02004a;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int app_icon_height = 0x7f070002;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int app_icon_width = 0x7f070003;
	}

	public static final class color {
		public static final int white_color = 0x7f060069;
		public static final int blue = 0x7f060001;
		public static final int bottom_bak_color = 0x7f060003;
		public static final int red = 0x7f060030;
		public static final int border_color = 0x7f060002;
		public static final int yes_btn_color = 0x7f06006a;
		public static final int corner_color = 0x7f06001d;
		public static final int black_color = 0x7f060000;
	}
}
