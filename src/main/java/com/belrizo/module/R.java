package com.belrizo.module;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010004;
        public static final int adSizes = 0x7f010005;
        public static final int adUnitId = 0x7f010006;
        public static final int buttonSize = 0x7f010030;
        public static final int circleCrop = 0x7f010022;
        public static final int colorScheme = 0x7f010031;
        public static final int imageAspectRatio = 0x7f010021;
        public static final int imageAspectRatioAdjust = 0x7f010020;
        public static final int scopeUris = 0x7f010032;
    }
    public static final class color {
        public static final int black_color = 0x7f060000;
        public static final int blue = 0x7f060001;
        public static final int border_color = 0x7f060002;
        public static final int bottom_bak_color = 0x7f060003;
        public static final int common_action_bar_splitter = 0x7f060004;
        public static final int common_google_signin_btn_text_dark = 0x7f060085;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060005;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060006;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060007;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060008;
        public static final int common_google_signin_btn_text_light = 0x7f060086;
        public static final int common_google_signin_btn_text_light_default = 0x7f060009;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f06000a;
        public static final int common_google_signin_btn_text_light_focused = 0x7f06000b;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f06000c;
        public static final int common_plus_signin_btn_text_dark = 0x7f060087;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f06000d;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f06000e;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f06000f;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f060010;
        public static final int common_plus_signin_btn_text_light = 0x7f060088;
        public static final int common_plus_signin_btn_text_light_default = 0x7f060011;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f060012;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f060013;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f060014;
        public static final int corner_color = 0x7f06001d;
        public static final int red = 0x7f060030;
        public static final int red_light = 0x7f060031;
        public static final int tb_munion_item_force = 0x7f06005d;
        public static final int white_color = 0x7f060069;
        public static final int yes_btn_color = 0x7f06006a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
        public static final int app_icon_height = 0x7f070002;
        public static final int app_icon_width = 0x7f070003;
    }
    public static final class drawable {
        public static final int cancel = 0x7f020001;
        public static final int common_full_open_on_phone = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020007;
        public static final int common_google_signin_btn_icon_light = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020011;
        public static final int common_google_signin_btn_text_light = 0x7f020012;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020013;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020014;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020015;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020016;
        public static final int common_ic_googleplayservices = 0x7f020017;
        public static final int common_plus_signin_btn_icon_dark = 0x7f020018;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020019;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02001a;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02001b;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02001c;
        public static final int common_plus_signin_btn_icon_light = 0x7f02001d;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02001e;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f02001f;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020020;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020021;
        public static final int common_plus_signin_btn_text_dark = 0x7f020022;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020023;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020024;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020025;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020026;
        public static final int common_plus_signin_btn_text_light = 0x7f020027;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020028;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020029;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02002a;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02002b;
        public static final int flip_image = 0x7f020036;
        public static final int flip_image_in = 0x7f020037;
        public static final int flip_image_out = 0x7f020038;
        public static final int ic_cancel_small_dark = 0x7f02003a;
        public static final int ic_loading = 0x7f02003b;
        public static final int ic_remove_shape = 0x7f020049;
        public static final int loading_animation_01 = 0x7f02004a;
        public static final int loading_animation_02 = 0x7f02004b;
        public static final int loading_animation_03 = 0x7f02004c;
        public static final int loading_animation_04 = 0x7f02004d;
        public static final int loading_animation_05 = 0x7f02004e;
        public static final int loading_bg_img = 0x7f02004f;
        public static final int loading_bg_img_old = 0x7f020050;
        public static final int progressbar_color = 0x7f020074;
        public static final int skip_bg = 0x7f0200a1;
        public static final int tb_munion_icon = 0x7f0200af;
        public static final int tb_munion_item_selector = 0x7f0200b0;
        public static final int umeng_common_gradient_green = 0x7f0200d2;
        public static final int umeng_common_gradient_orange = 0x7f0200d3;
        public static final int umeng_common_gradient_red = 0x7f0200d4;
        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200d5;
        public static final int umeng_update_btn_check_off_holo_light = 0x7f0200d6;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200d7;
        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200d8;
        public static final int umeng_update_btn_check_on_holo_light = 0x7f0200d9;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200da;
        public static final int umeng_update_button_cancel_bg_focused = 0x7f0200db;
        public static final int umeng_update_button_cancel_bg_normal = 0x7f0200dc;
        public static final int umeng_update_button_cancel_bg_selector = 0x7f0200dd;
        public static final int umeng_update_button_cancel_bg_tap = 0x7f0200de;
        public static final int umeng_update_button_check_selector = 0x7f0200df;
        public static final int umeng_update_button_close_bg_selector = 0x7f0200e0;
        public static final int umeng_update_button_ok_bg_focused = 0x7f0200e1;
        public static final int umeng_update_button_ok_bg_normal = 0x7f0200e2;
        public static final int umeng_update_button_ok_bg_selector = 0x7f0200e3;
        public static final int umeng_update_button_ok_bg_tap = 0x7f0200e4;
        public static final int umeng_update_close_bg_normal = 0x7f0200e5;
        public static final int umeng_update_close_bg_tap = 0x7f0200e6;
        public static final int umeng_update_dialog_bg = 0x7f0200e7;
        public static final int umeng_update_title_bg = 0x7f0200e8;
        public static final int umeng_update_wifi_disable = 0x7f0200e9;
    }
    public static final class id {
        public static final int ad_image = 0x7f080090;
        public static final int adcancle_btn = 0x7f080024;
        public static final int adjust_height = 0x7f080002;
        public static final int adjust_width = 0x7f080003;
        public static final int app_container_viewgroup = 0x7f080010;
        public static final int auto = 0x7f080008;
        public static final int countdown_skip = 0x7f080027;
        public static final int countdown_text = 0x7f080026;
        public static final int dark = 0x7f080009;
        public static final int flip_img_iv_in = 0x7f080015;
        public static final int flip_img_iv_out = 0x7f080016;
        public static final int icon_iv = 0x7f080011;
        public static final int icon_only = 0x7f080005;
        public static final int light = 0x7f08000a;
        public static final int loading = 0x7f080094;
        public static final int loading_container = 0x7f08000f;
        public static final int loading_tip_tv = 0x7f080017;
        public static final int loading_viewgroup = 0x7f080013;
        public static final int message_tv = 0x7f080012;
        public static final int native_ad_call_to_action = 0x7f080022;
        public static final int native_ad_container = 0x7f08001c;
        public static final int native_ad_content = 0x7f080020;
        public static final int native_ad_icon = 0x7f08001e;
        public static final int native_ad_mediaview = 0x7f08001d;
        public static final int native_ad_title = 0x7f08001f;
        public static final int none = 0x7f080004;
        public static final int progressBar = 0x7f080018;
        public static final int progress_frame = 0x7f080092;
        public static final int promoter_frame = 0x7f080091;
        public static final int rel = 0x7f080021;
        public static final int show_gif_iv = 0x7f080014;
        public static final int skip_ads = 0x7f080025;
        public static final int speed_of_progress_tv = 0x7f080019;
        public static final int standard = 0x7f080006;
        public static final int status_msg = 0x7f080093;
        public static final int umeng_common_icon_view = 0x7f080095;
        public static final int umeng_common_notification = 0x7f080099;
        public static final int umeng_common_notification_controller = 0x7f080096;
        public static final int umeng_common_progress_bar = 0x7f08009c;
        public static final int umeng_common_progress_text = 0x7f08009b;
        public static final int umeng_common_rich_notification_cancel = 0x7f080098;
        public static final int umeng_common_rich_notification_continue = 0x7f080097;
        public static final int umeng_common_title = 0x7f08009a;
        public static final int umeng_update_content = 0x7f0800a0;
        public static final int umeng_update_frame = 0x7f08009d;
        public static final int umeng_update_id_cancel = 0x7f0800a3;
        public static final int umeng_update_id_check = 0x7f0800a1;
        public static final int umeng_update_id_close = 0x7f08009f;
        public static final int umeng_update_id_ignore = 0x7f0800a4;
        public static final int umeng_update_id_ok = 0x7f0800a2;
        public static final int umeng_update_wifi_indicator = 0x7f08009e;
        public static final int wide = 0x7f080007;
        public static final int yes_btn = 0x7f080023;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090005;
    }
    public static final class layout {
        public static final int activity_imgae_loading = 0x7f030000;
        public static final int activity_progress_bar_loading = 0x7f030001;
        public static final int native_ads_layout = 0x7f030003;
        public static final int tb_munion_aditem = 0x7f030028;
        public static final int tb_munion_adview = 0x7f030029;
        public static final int umeng_common_download_notification = 0x7f03002a;
        public static final int umeng_update_dialog = 0x7f03002b;
    }
    public static final class raw {
        public static final int gtm_analytics = 0x7f040000;
    }
    public static final class string {
        public static final int UMAppUpdate = 0x7f0a0000;
        public static final int UMBreak_Network = 0x7f0a0001;
        public static final int UMDialog_InstallAPK = 0x7f0a0002;
        public static final int UMGprsCondition = 0x7f0a0003;
        public static final int UMIgnore = 0x7f0a0004;
        public static final int UMNewVersion = 0x7f0a0005;
        public static final int UMNotNow = 0x7f0a0006;
        public static final int UMTargetSize = 0x7f0a0007;
        public static final int UMToast_IsUpdating = 0x7f0a0008;
        public static final int UMUpdateCheck = 0x7f0a0009;
        public static final int UMUpdateContent = 0x7f0a000a;
        public static final int UMUpdateNow = 0x7f0a000b;
        public static final int UMUpdateSize = 0x7f0a000c;
        public static final int UMUpdateTitle = 0x7f0a000d;
        public static final int accept = 0x7f0a000e;
        public static final int action_settings = 0x7f0a000f;
        public static final int app_name = 0x7f0a0010;
        public static final int app_name_1 = 0x7f0a0011;
        public static final int common_google_play_services_api_unavailable_text = 0x7f0a0012;
        public static final int common_google_play_services_enable_button = 0x7f0a0013;
        public static final int common_google_play_services_enable_text = 0x7f0a0014;
        public static final int common_google_play_services_enable_title = 0x7f0a0015;
        public static final int common_google_play_services_install_button = 0x7f0a0016;
        public static final int common_google_play_services_install_text_phone = 0x7f0a0017;
        public static final int common_google_play_services_install_text_tablet = 0x7f0a0018;
        public static final int common_google_play_services_install_title = 0x7f0a0019;
        public static final int common_google_play_services_invalid_account_text = 0x7f0a001a;
        public static final int common_google_play_services_invalid_account_title = 0x7f0a001b;
        public static final int common_google_play_services_network_error_text = 0x7f0a001c;
        public static final int common_google_play_services_network_error_title = 0x7f0a001d;
        public static final int common_google_play_services_notification_ticker = 0x7f0a001e;
        public static final int common_google_play_services_resolution_required_text = 0x7f0a001f;
        public static final int common_google_play_services_resolution_required_title = 0x7f0a0020;
        public static final int common_google_play_services_restricted_profile_text = 0x7f0a0021;
        public static final int common_google_play_services_restricted_profile_title = 0x7f0a0022;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f0a0023;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f0a0024;
        public static final int common_google_play_services_unknown_issue = 0x7f0a0025;
        public static final int common_google_play_services_unsupported_text = 0x7f0a0026;
        public static final int common_google_play_services_unsupported_title = 0x7f0a0027;
        public static final int common_google_play_services_update_button = 0x7f0a0028;
        public static final int common_google_play_services_update_text = 0x7f0a0029;
        public static final int common_google_play_services_update_title = 0x7f0a002a;
        public static final int common_google_play_services_updating_text = 0x7f0a002b;
        public static final int common_google_play_services_updating_title = 0x7f0a002c;
        public static final int common_google_play_services_wear_update_text = 0x7f0a002d;
        public static final int common_open_on_phone = 0x7f0a002e;
        public static final int common_signin_button_text = 0x7f0a002f;
        public static final int common_signin_button_text_long = 0x7f0a0030;
        public static final int create_calendar_message = 0x7f0a0031;
        public static final int create_calendar_title = 0x7f0a0032;
        public static final int decline = 0x7f0a0033;
        public static final int hello_world = 0x7f0a0034;
        public static final int store_picture_message = 0x7f0a0043;
        public static final int store_picture_title = 0x7f0a0044;
        public static final int tb_munion_tip_download_prefix = 0x7f0a0045;
        public static final int title_activity_imgae_loading = 0x7f0a0046;
        public static final int title_activity_loading_animation = 0x7f0a0047;
        public static final int title_activity_main = 0x7f0a0048;
        public static final int title_activity_progress_bar_loading = 0x7f0a0049;
        public static final int umeng_common_action_cancel = 0x7f0a004a;
        public static final int umeng_common_action_continue = 0x7f0a004b;
        public static final int umeng_common_action_info_exist = 0x7f0a004c;
        public static final int umeng_common_action_pause = 0x7f0a004d;
        public static final int umeng_common_download_failed = 0x7f0a004e;
        public static final int umeng_common_download_finish = 0x7f0a004f;
        public static final int umeng_common_download_notification_prefix = 0x7f0a0050;
        public static final int umeng_common_icon = 0x7f0a0051;
        public static final int umeng_common_info_interrupt = 0x7f0a0052;
        public static final int umeng_common_network_break_alert = 0x7f0a0053;
        public static final int umeng_common_patch_finish = 0x7f0a0054;
        public static final int umeng_common_pause_notification_prefix = 0x7f0a0055;
        public static final int umeng_common_silent_download_finish = 0x7f0a0056;
        public static final int umeng_common_start_download_notification = 0x7f0a0057;
        public static final int umeng_common_start_patch_notification = 0x7f0a0058;
    }
    public static final class style {
        public static final int AppLoadingUI = 0x7f0b0000;
        public static final int Presage_Theme_Transparent = 0x7f0b0004;
        public static final int Theme_IAPTheme = 0x7f0b000b;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 
            0x7f010020, 0x7f010021, 0x7f010022
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 
            0x7f010030, 0x7f010031, 0x7f010032
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
