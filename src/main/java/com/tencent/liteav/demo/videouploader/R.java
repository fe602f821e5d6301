package com.tencent.liteav.demo.videouploader;

public final class R {

    public static final class id {
        public static final int back_ll = 2131296489;
        public static final int back_tv = 2131296490;
        public static final int et_video_title = 2131297031;
        public static final int iv_picture = 2131297261;
        public static final int iv_picture_network = 2131297262;
        public static final int iv_video_cover = 2131297286;
        public static final int layout_title = 2131297316;
        public static final int btn_ok = 2131296581;
        public static final int rl_title = 2131298009;
        public static final int title_tv = 2131298319;
        public static final int tv_cover = 2131298368;
        public static final int video_view = 2131298506;
        public static final int video_view_container = 2131298507;
        public static final int uploader_iv_stop = 2131298459;
        public static final int uploader_pb_loading = 2131298460;
        public static final int uploader_tv_msg = 2131298461;
        public static final int video_compress_bar = 2131298488;
        public static final int rl_compress_resolution = 2131297986;
        public static final int et_compress_bitrate = 2131297028;
        public static final int btn_compress_ok = 2131296568;
        public static final int video_publish_layout = 2131298503;
        public static final int rg_video_resolution = 2131297970;
        public static final int rb_video_compress_none = 2131297763;
        public static final int rb_video_compress_resolution_1080p = 2131297764;
        public static final int rb_video_compress_resolution_360p = 2131297765;
        public static final int rb_video_compress_resolution_480p = 2131297766;
        public static final int rb_video_compress_resolution_540p = 2131297767;
        public static final int rb_video_compress_resolution_720p = 2131297768;
        public static final int btn_publish = 2131296585;
        public static final int tv_title = 2131298412;
        public static final int tv_msg = 2131298390;
        public static final int invisible = 2131297223;
        public static final int visible = 2131298547;

        private id() {
        }
    }

    public static final class layout {
        public static final int ugcupload_activity_video_publish = 2131493343;
        public static final int ugcupload_activity_picture_publish = 2131493342;
        public static final int ugcupload_activity_compress = 2131493341;
        public static final int activity_video_publisher = 2131492904;
        public static final int ugcupload_dialog_ugc_tip = 2131493344;
        public static final int ugcupload_layout_uploader_progress = 2131493345;

        private layout() {
        }
    }

    public static final class string {
        public static final int ugcupload_app_name = 2131821990;
        public static final int ugcupload_back = 2131821991;
        public static final int ugcupload_btn_known = 2131821992;
        public static final int ugcupload_btn_publish = 2131821993;
        public static final int ugcupload_ok = 2131822002;
        public static final int ugcupload_hint_section_title_video = 2131822000;
        public static final int ugcupload_section_title_video = 2131822010;
        public static final int ugcupload_title_compress_video = 2131822018;
        public static final int ugcupload_title_picture_upload = 2131822019;
        public static final int ugcupload_title_preview = 2131822020;
        public static final int ugcupload_title_bit_rate = 2131822017;
        public static final int ugcupload_toast_no_network = 2131822021;
        public static final int ugcupload_error_copy_file = 2131821994;
        public static final int ugcupload_error_handle_video = 2131821995;
        public static final int ugcupload_error_invalid_format = 2131821996;
        public static final int ugcupload_error_publish_without_network = 2131821997;
        public static final int ugcupload_error_read_file = 2131821998;
        public static final int ugcupload_error_unsupport_audio_format = 2131821999;
        public static final int ugcupload_message_publish_fail = 2131822001;
        public static final int ugcupload_resolution_1080p = 2131822003;
        public static final int ugcupload_resolution_720p = 2131822007;
        public static final int ugcupload_resolution_540p = 2131822006;
        public static final int ugcupload_resolution_480p = 2131822005;
        public static final int ugcupload_resolution_360p = 2131822004;
        public static final int ugcupload_resolution_origin = 2131822008;
        public static final int ugcupload_section_cover_video = 2131822009;
        public static final int ugcupload_tips_video_working = 2131822015;
        public static final int ugcupload_text_content = 2131822011;
        public static final int ugcupload_text_title = 2131822014;
        public static final int ugcupload_title_activity_txdownload = 2131822016;
        public static final int ugcupload_toast_publish_success = 2131822022;
        public static final int ugcupload_text_local_picture_preview = 2131822012;
        public static final int ugcupload_text_remote_picture_preview = 2131822013;

        private string() {
        }
    }

    public static final class drawable {
        public static final int ugcupload_btn_cancel = 2131231818;
        public static final int ugcupload_btn_back_gray = 2131231817;
        public static final int ugcupload_pic_add = 2131231819;
        public static final int ugcupload_pic_loading = 2131231820;
        public static final int ugcupload_rect_bg_gray = 2131231821;
        public static final int ugcupload_rect_bg_green = 2131231822;
        public static final int ugcupload_selector_radio_bg = 2131231823;

        private drawable() {
        }
    }

    public static final class color {
        public static final int ugcupload_white = 2131100704;
        public static final int ugcupload_color_background = 2131100699;
        public static final int ugcupload_color_accent = 2131100698;
        public static final int ugcupload_text_settings_color = 2131100702;
        public static final int ugcupload_record_settings_tip = 2131100701;
        public static final int ugcupload_black = 2131100697;
        public static final int ugcupload_color_green = 2131100700;
        public static final int ugcupload_transparent = 2131100703;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ugcupload_h10 = 2131166008;
        public static final int ugcupload_h8 = 2131166009;

        private dimen() {
        }
    }

    public static final class attr {
        public static final int progress_current = 2130969768;
        public static final int progress_max = 2130969770;
        public static final int progress_reached_bar_height = 2130969771;
        public static final int progress_reached_color = 2130969772;
        public static final int progress_text_color = 2130969779;
        public static final int progress_text_offset = 2130969780;
        public static final int progress_text_size = 2130969781;
        public static final int progress_unreached_bar_height = 2130969783;
        public static final int progress_unreached_color = 2130969784;
        public static final int ugcupload_progress_text_visibility = 2130970287;

        private attr() {
        }
    }

    public static final class style {
        public static final int UGCUploadConfirmDialogStyle = 2131886818;
        public static final int UGCUploadDialogFragmentStyle = 2131886819;
        public static final int UGCUploadNumberProgressBarStyle = 2131886820;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] UGCUploadNumberProgressBar = new int[]{2130969768, 2130969770, 2130969771, 2130969772, 2130969779,
                2130969780, 2130969781, 2130969783, 2130969784, 2130970287};
        public static final int UGCUploadNumberProgressBar_progress_current = 0;
        public static final int UGCUploadNumberProgressBar_progress_max = 1;
        public static final int UGCUploadNumberProgressBar_progress_reached_bar_height = 2;
        public static final int UGCUploadNumberProgressBar_progress_reached_color = 3;
        public static final int UGCUploadNumberProgressBar_progress_text_color = 4;
        public static final int UGCUploadNumberProgressBar_progress_text_offset = 5;
        public static final int UGCUploadNumberProgressBar_progress_text_size = 6;
        public static final int UGCUploadNumberProgressBar_progress_unreached_bar_height = 7;
        public static final int UGCUploadNumberProgressBar_progress_unreached_color = 8;
        public static final int UGCUploadNumberProgressBar_ugcupload_progress_text_visibility = 9;

        private styleable() {
        }
    }

    private R() {
    }
}
