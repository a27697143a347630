package com.example.athree_CSJDJ;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int drama_ad_mode_array = 0x7f030000;
        public static int drama_click_event_planets_array = 0x7f030001;
        public static int drama_user_action_event_planets_array = 0x7f030002;
        public static int middle_ad_line_selector_array = 0x7f030003;
        public static int story_endpage_card_style_array = 0x7f030004;
        public static int story_page_turn_mode_array = 0x7f030005;
    }

    public static final class attr {
        private attr() {
        }

        public static int isShowRightIcon = 0x7f040136;
        public static int isShowRightIcon1 = 0x7f040137;
        public static int isShowRightSwitch = 0x7f040138;
        public static int isShowRightSwitch1 = 0x7f040139;
        public static int isShowRightText = 0x7f04013a;
        public static int isShowRightText1 = 0x7f04013b;
        public static int isShowTopLine = 0x7f04013c;
        public static int isShowTopLine1 = 0x7f04013d;
        public static int isShowUnderLine = 0x7f04013e;
        public static int isShowUnderLine1 = 0x7f04013f;
        public static int leftIcon = 0x7f040177;
        public static int leftIcon1 = 0x7f040178;
        public static int leftText = 0x7f040179;
        public static int leftText1 = 0x7f04017a;
        public static int leftTextColor = 0x7f04017b;
        public static int leftTextColor1 = 0x7f04017c;
        public static int leftTextSize = 0x7f04017d;
        public static int leftTextSize1 = 0x7f04017e;
        public static int rightIcon = 0x7f0401c4;
        public static int rightIcon1 = 0x7f0401c5;
        public static int rightText = 0x7f0401c6;
        public static int rightText1 = 0x7f0401c7;
        public static int rightTextColor = 0x7f0401c8;
        public static int rightTextColor1 = 0x7f0401c9;
        public static int rightTextSize = 0x7f0401ca;
        public static int rightTextSize1 = 0x7f0401cb;
    }

    public static final class color {
        private color() {
        }

        public static int bg = 0x7f060021;
        public static int black = 0x7f060022;
        public static int colorAccent = 0x7f060031;
        public static int colorPrimary = 0x7f060032;
        public static int colorPrimaryDark = 0x7f060033;
        public static int common_half_alpha = 0x7f060034;
        public static int common_white = 0x7f060035;
        public static int default_window_bg = 0x7f060039;
        public static int default_window_bg_test = 0x7f06003a;
        public static int purple_200 = 0x7f0600b4;
        public static int purple_500 = 0x7f0600b5;
        public static int purple_700 = 0x7f0600b6;
        public static int teal_200 = 0x7f0600c3;
        public static int teal_700 = 0x7f0600c4;
        public static int white = 0x7f0600e9;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int rippleRadius = 0x7f07010a;
        public static int rippleStrokeWidth = 0x7f07010b;
        public static int swipe_card_offset = 0x7f07010c;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int all_selected = 0x7f080054;
        public static int all_unselected = 0x7f080055;
        public static int back = 0x7f080056;
        public static int ic_launcher = 0x7f080156;
        public static int ic_lock_ad = 0x7f080157;
        public static int ic_lock_arrow = 0x7f080158;
        public static int lcs_live = 0x7f080161;
        public static int lcs_setting = 0x7f080162;
        public static int live_selected = 0x7f080163;
        public static int live_unselected = 0x7f080164;
        public static int luckycat_selected = 0x7f080165;
        public static int luckycat_unselected = 0x7f080166;
        public static int novel_selected = 0x7f080174;
        public static int novel_unselected = 0x7f080175;
        public static int right_arrow = 0x7f080178;
        public static int selector_view_item_bg_test = 0x7f080179;
        public static int shape_unlock_dialog_bg = 0x7f08017a;
        public static int shape_unlock_dialog_btn = 0x7f08017b;
        public static int video_selected = 0x7f0801c5;
        public static int video_unselected = 0x7f0801ca;
    }

    public static final class id {
        private id() {
        }

        public static int draw_drama_frame = 0x7f09019d;
        public static int fl_container = 0x7f0901ab;
    }

    public static final class layout {
        private layout() {
        }

        public static int drama_activity_detail = 0x7f0c0081;
        public static int drama_home_frag_wrapper = 0x7f0c0082;
        public static int draw_drama_activity = 0x7f0c0083;
        public static int frag_main_drama = 0x7f0c0084;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f10001c;
        public static int book_default_end_rec_size = 0x7f10001d;
        public static int book_default_id = 0x7f10001e;
        public static int book_default_interval = 0x7f10001f;
        public static int book_default_line_interval = 0x7f100020;
        public static int book_default_line_start = 0x7f100021;
        public static int book_id = 0x7f100022;
        public static int custom_report_page = 0x7f10002a;
        public static int default_text_size = 0x7f100162;
        public static int default_text_size_number = 0x7f100163;
        public static int drama_ad_default = 0x7f100216;
        public static int drama_ad_mode = 0x7f100217;
        public static int drama_auto_play = 0x7f100218;
        public static int drama_bottom_info_offset = 0x7f100219;
        public static int drama_business_config = 0x7f10021a;
        public static int drama_card_config_tips = 0x7f10021b;
        public static int drama_card_enter = 0x7f10021c;
        public static int drama_click_event = 0x7f10021d;
        public static int drama_close = 0x7f10021e;
        public static int drama_common_mode = 0x7f10021f;
        public static int drama_default_business_config = 0x7f100220;
        public static int drama_default_duration = 0x7f100221;
        public static int drama_default_free_set = 0x7f100222;
        public static int drama_default_id = 0x7f100223;
        public static int drama_default_index = 0x7f100224;
        public static int drama_default_lock_set = 0x7f100225;
        public static int drama_default_mute = 0x7f100226;
        public static int drama_default_offset = 0x7f100227;
        public static int drama_detail_enter = 0x7f100228;
        public static int drama_dp = 0x7f100229;
        public static int drama_enable_continues_unlock = 0x7f10022a;
        public static int drama_free_set = 0x7f10022b;
        public static int drama_hide = 0x7f10022c;
        public static int drama_hide_back = 0x7f10022d;
        public static int drama_hide_bottom_info = 0x7f10022e;
        public static int drama_hide_cellular_toast = 0x7f10022f;
        public static int drama_hide_favor_button = 0x7f100230;
        public static int drama_hide_like_button = 0x7f100231;
        public static int drama_hide_more = 0x7f100232;
        public static int drama_hide_reward_dialog = 0x7f100233;
        public static int drama_hide_top_info = 0x7f100234;
        public static int drama_icp_margin = 0x7f100235;
        public static int drama_id = 0x7f100236;
        public static int drama_index = 0x7f100237;
        public static int drama_infinity_scroll = 0x7f100238;
        public static int drama_insert_custom_view = 0x7f100239;
        public static int drama_lock_set = 0x7f10023a;
        public static int drama_looping = 0x7f10023b;
        public static int drama_mute_button = 0x7f10023c;
        public static int drama_open = 0x7f10023d;
        public static int drama_play_duration = 0x7f10023e;
        public static int drama_replay_button = 0x7f10023f;
        public static int drama_report_title = 0x7f100240;
        public static int drama_script_margin = 0x7f100241;
        public static int drama_show = 0x7f100242;
        public static int drama_specific_mode = 0x7f100243;
        public static int drama_top_info_offset = 0x7f100244;
        public static int drama_ui_config = 0x7f100245;
        public static int drama_user_action = 0x7f100246;
        public static int drama_view_width = 0x7f100247;
        public static int drama_view_width_default = 0x7f100248;
        public static int endpage_card_style = 0x7f100249;
        public static int insert_draw_ad = 0x7f10024b;
        public static int insert_draw_ad_config = 0x7f10024c;
        public static int main_sdk_version_tip = 0x7f100250;
        public static int middle_ad_line_interval = 0x7f100251;
        public static int middle_ad_line_selector = 0x7f100252;
        public static int middle_ad_line_start = 0x7f100253;
        public static int middle_ad_page_interval = 0x7f100254;
        public static int page_turn_mode = 0x7f100255;
        public static int reader_add_banner_ad = 0x7f100256;
        public static int reader_banner_hint = 0x7f100257;
        public static int reader_business_config = 0x7f100258;
        public static int reader_end_rec_size = 0x7f100259;
        public static int reader_enter = 0x7f10025a;
        public static int reader_insert_locker = 0x7f10025b;
        public static int reader_insert_middle_ad_line = 0x7f10025c;
        public static int reader_insert_middle_ad_page = 0x7f10025d;
        public static int reader_locker_hint = 0x7f10025e;
        public static int reader_show_custom_locker = 0x7f10025f;
        public static int reader_show_exit_dialog = 0x7f100260;
        public static int reader_ui_config = 0x7f100261;
        public static int story_close = 0x7f100264;
        public static int story_default = 0x7f100265;
        public static int story_dp = 0x7f100266;
        public static int story_open = 0x7f100267;
    }

    public static final class style {
        private style() {
        }

        public static int AppFull = 0x7f110008;
        public static int AppFull_test = 0x7f110009;
        public static int AppTheme = 0x7f11000a;
        public static int SwitchButtonStyle = 0x7f1100d6;
        public static int media_BottomDialog = 0x7f110190;
        public static int quick_option_dialog = 0x7f110191;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ItemButton = { 0x7f040136, 0x7f040138, 0x7f04013a, 0x7f04013c, 0x7f04013e, 0x7f040177, 0x7f040179, 0x7f04017b, 0x7f04017d, 0x7f0401c4, 0x7f0401c6, 0x7f0401c8, 0x7f0401ca };
        public static int ItemButton_isShowRightIcon = 0;
        public static int ItemButton_isShowRightSwitch = 1;
        public static int ItemButton_isShowRightText = 2;
        public static int ItemButton_isShowTopLine = 3;
        public static int ItemButton_isShowUnderLine = 4;
        public static int ItemButton_leftIcon = 5;
        public static int ItemButton_leftText = 6;
        public static int ItemButton_leftTextColor = 7;
        public static int ItemButton_leftTextSize = 8;
        public static int ItemButton_rightIcon = 9;
        public static int ItemButton_rightText = 10;
        public static int ItemButton_rightTextColor = 11;
        public static int ItemButton_rightTextSize = 12;
        public static int[] ItemButtonTest = { 0x7f040137, 0x7f040139, 0x7f04013b, 0x7f04013d, 0x7f04013f, 0x7f040178, 0x7f04017a, 0x7f04017c, 0x7f04017e, 0x7f0401c5, 0x7f0401c7, 0x7f0401c9, 0x7f0401cb };
        public static int ItemButtonTest_isShowRightIcon1 = 0;
        public static int ItemButtonTest_isShowRightSwitch1 = 1;
        public static int ItemButtonTest_isShowRightText1 = 2;
        public static int ItemButtonTest_isShowTopLine1 = 3;
        public static int ItemButtonTest_isShowUnderLine1 = 4;
        public static int ItemButtonTest_leftIcon1 = 5;
        public static int ItemButtonTest_leftText1 = 6;
        public static int ItemButtonTest_leftTextColor1 = 7;
        public static int ItemButtonTest_leftTextSize1 = 8;
        public static int ItemButtonTest_rightIcon1 = 9;
        public static int ItemButtonTest_rightText1 = 10;
        public static int ItemButtonTest_rightTextColor1 = 11;
        public static int ItemButtonTest_rightTextSize1 = 12;
    }

    public static final class xml {
        private xml() {
        }

        public static int network_config = 0x7f130002;
    }
}
