package com.dalvivan.roborunnerfree;

public final class R {
    public static final class anim {
        public static final int cycle_7 = 2130968576;
        public static final int fade = 2130968577;
        public static final int fadein = 2130968578;
        public static final int fadeout = 2130968579;
        public static final int hold = 2130968580;
        public static final int hyperspace_in = 2130968581;
        public static final int hyperspace_out = 2130968582;
        public static final int layout_animation_row_left_slide = 2130968583;
        public static final int layout_animation_row_right_slide = 2130968584;
        public static final int layout_animation_table = 2130968585;
        public static final int layout_bottom_to_top_slide = 2130968586;
        public static final int layout_grid_fade = 2130968587;
        public static final int layout_grid_inverse_fade = 2130968588;
        public static final int layout_random_fade = 2130968589;
        public static final int layout_wave_scale = 2130968590;
        public static final int push_left_in = 2130968591;
        public static final int push_left_out = 2130968592;
        public static final int push_right_in = 2130968593;
        public static final int push_right_out = 2130968594;
        public static final int push_up_in = 2130968595;
        public static final int push_up_out = 2130968596;
        public static final int shake = 2130968597;
        public static final int slide_left = 2130968598;
        public static final int slide_right = 2130968599;
        public static final int slide_top_to_bottom = 2130968600;
        public static final int wave_scale = 2130968601;
        public static final int zoom_enter = 2130968602;
        public static final int zoom_exit = 2130968603;
    }

    public static final class array {
        public static final int control_size = 2131099650;
        public static final int difficulty = 2131099648;
        public static final int game_menu_value_lost = 2131099651;
        public static final int game_menu_values_paused = 2131099652;
        public static final int speed = 2131099649;
    }

    public static final class color {
        public static final int bright = 2131165184;
    }

    public static final class dimen {
        public static final int group_list_height = 2131230725;
        public static final int group_list_image_height = 2131230723;
        public static final int group_list_image_width = 2131230724;
        public static final int group_text_size = 2131230732;
        public static final int level_list_image_height = 2131230726;
        public static final int level_list_image_margin = 2131230728;
        public static final int level_list_image_margin_small = 2131230729;
        public static final int level_list_image_width = 2131230727;
        public static final int level_list_item_width = 2131230730;
        public static final int level_text_size = 2131230733;
        public static final int menu_button_max_height = 2131230731;
        public static final int options_row_margin_top = 2131230720;
        public static final int options_section_margin_top = 2131230721;
        public static final int options_spinner_min_size = 2131230735;
        public static final int options_text_size = 2131230734;
        public static final int top_back_button_margin = 2131230722;
    }

    public static final class drawable {
        public static final int aciddarkgreen = 2130837557;
        public static final int acidgreen = 2130837556;
        public static final int back1 = 2130837504;
        public static final int back2 = 2130837505;
        public static final int brightlight = 2130837558;
        public static final int button_back = 2130837506;
        public static final int button_buy = 2130837507;
        public static final int button_cancel = 2130837508;
        public static final int button_help = 2130837509;
        public static final int button_like = 2130837510;
        public static final int button_option = 2130837511;
        public static final int button_play = 2130837512;
        public static final int button_quit = 2130837513;
        public static final int button_save = 2130837514;
        public static final int buy1 = 2130837515;
        public static final int buy2 = 2130837516;
        public static final int cancel1 = 2130837517;
        public static final int cancel2 = 2130837518;
        public static final int color_final_score = 2130837562;
        public static final int color_score_group1 = 2130837563;
        public static final int color_score_group2 = 2130837564;
        public static final int color_score_group3 = 2130837565;
        public static final int disabledgrey = 2130837559;
        public static final int gradient_background1 = 2130837519;
        public static final int gradient_background2 = 2130837520;
        public static final int grid = 2130837521;
        public static final int grid_background = 2130837522;
        public static final int group1 = 2130837523;
        public static final int group2 = 2130837524;
        public static final int group3 = 2130837525;
        public static final int headerlight = 2130837560;
        public static final int help1 = 2130837526;
        public static final int help2 = 2130837527;
        public static final int icon = 2130837528;
        public static final int level_na = 2130837529;
        public static final int level_ok = 2130837530;
        public static final int like1 = 2130837531;
        public static final int like2 = 2130837532;
        public static final int list = 2130837533;
        public static final int list_background = 2130837534;
        public static final int main_background = 2130837535;
        public static final int next = 2130837536;
        public static final int next2 = 2130837537;
        public static final int options1 = 2130837538;
        public static final int options2 = 2130837539;
        public static final int options3 = 2130837540;
        public static final int play = 2130837541;
        public static final int play1 = 2130837542;
        public static final int play2 = 2130837543;
        public static final int quit1 = 2130837544;
        public static final int quit2 = 2130837545;
        public static final int round_corner = 2130837546;
        public static final int round_corner_white = 2130837547;
        public static final int save1 = 2130837548;
        public static final int save2 = 2130837549;
        public static final int scorelight = 2130837561;
        public static final int spinner_background = 2130837550;
        public static final int spinner_normal = 2130837551;
        public static final int spinner_pressed = 2130837552;
        public static final int transparent = 2130837555;
        public static final int wow1 = 2130837553;
        public static final int wow2 = 2130837554;
    }

    public static final class id {
        public static final int ad_view = 2131427331;
        public static final int button_back = 2131427332;
        public static final int enter_name_edittext = 2131427328;
        public static final int enter_name_ok_button = 2131427329;
        public static final int grid_item_image = 2131427370;
        public static final int grid_item_text_level = 2131427369;
        public static final int grid_item_text_score = 2131427371;
        public static final int help_webview = 2131427334;
        public static final int highscore_debug = 2131427336;
        public static final int highscore_table = 2131427335;
        public static final int icon = 2131427337;
        public static final int list = 2131427333;
        public static final int main_layout = 2131427330;
        public static final int menu_buy = 2131427345;
        public static final int menu_continue_game = 2131427342;
        public static final int menu_highscore = 2131427344;
        public static final int menu_like = 2131427346;
        public static final int menu_new_game = 2131427341;
        public static final int menu_options = 2131427343;
        public static final int menu_quit = 2131427347;
        public static final int name = 2131427338;
        public static final int options_button_cancel = 2131427366;
        public static final int options_button_save = 2131427365;
        public static final int options_checkbox_digital_control = 2131427353;
        public static final int options_checkbox_display_menu = 2131427349;
        public static final int options_checkbox_display_score = 2131427351;
        public static final int options_checkbox_music = 2131427357;
        public static final int options_checkbox_right_handed = 2131427355;
        public static final int options_checkbox_sound = 2131427359;
        public static final int options_layout_difficulty = 2131427360;
        public static final int options_layout_speed = 2131427362;
        public static final int options_spinner_control_size = 2131427364;
        public static final int options_spinner_difficulty = 2131427361;
        public static final int options_spinner_speed = 2131427363;
        public static final int options_text_digital_control = 2131427352;
        public static final int options_text_display_menu = 2131427348;
        public static final int options_text_display_score = 2131427350;
        public static final int options_text_music = 2131427356;
        public static final int options_text_right_handed = 2131427354;
        public static final int options_text_sound = 2131427358;
        public static final int select_level_gridview = 2131427367;
        public static final int selectlevel_grid_item = 2131427368;
        public static final int status = 2131427340;
        public static final int text = 2131427339;
    }

    public static final class layout {
        public static final int enter_name = 2130903040;
        public static final int group_list_layout = 2130903041;
        public static final int help = 2130903042;
        public static final int highscore = 2130903043;
        public static final int list_item_icon_text = 2130903044;
        public static final int menu = 2130903045;
        public static final int options = 2130903046;
        public static final int select_level = 2130903047;
        public static final int select_level_grid_item = 2130903048;
    }

    public static final class raw {
        public static final int button_click = 2131034112;
    }

    public static final class string {
        public static final int admob_publisher_id = 2131296307;
        public static final int anim_short_time = 2131296308;
        public static final int app_name = 2131296256;
        public static final int cancel = 2131296272;
        public static final int choose_difficulty = 2131296268;
        public static final int choose_size = 2131296270;
        public static final int choose_speed = 2131296269;
        public static final int congratulation = 2131296280;
        public static final int continue_game = 2131296259;
        public static final int control_size = 2131296278;
        public static final int difficulty = 2131296265;
        public static final int digital_control = 2131296284;
        public static final int display_menu = 2131296281;
        public static final int display_score = 2131296282;
        public static final int game_menu_score = 2131296300;
        public static final int game_menu_value_win1 = 2131296301;
        public static final int game_menu_value_win2 = 2131296302;
        public static final int game_menu_value_win3 = 2131296303;
        public static final int game_menu_value_win_game1 = 2131296304;
        public static final int game_menu_value_win_game2 = 2131296305;
        public static final int game_menu_value_win_game3 = 2131296306;
        public static final int help = 2131296262;
        public static final int highscore = 2131296260;
        public static final int level = 2131296277;
        public static final int level1 = 2131296293;
        public static final int level2 = 2131296294;
        public static final int level3 = 2131296295;
        public static final int level_unaccessible = 2131296279;
        public static final int music = 2131296264;
        public static final int name = 2131296273;
        public static final int new_game = 2131296257;
        public static final int no_button = 2131296299;
        public static final int ok = 2131296276;
        public static final int options = 2131296258;
        public static final int options_disabled_spinner = 2131296297;
        public static final int options_disabled_spinner_title = 2131296296;
        public static final int player_name = 2131296267;
        public static final int quit_game = 2131296261;
        public static final int rank1 = 2131296285;
        public static final int rank2 = 2131296286;
        public static final int rank3 = 2131296287;
        public static final int rank4 = 2131296288;
        public static final int rank5 = 2131296289;
        public static final int rank6 = 2131296290;
        public static final int rank7 = 2131296291;
        public static final int rank8 = 2131296292;
        public static final int right_handed = 2131296283;
        public static final int save = 2131296271;
        public static final int score = 2131296274;
        public static final int sound = 2131296263;
        public static final int speed = 2131296266;
        public static final int status = 2131296275;
        public static final int yes_button = 2131296298;
    }

    public static final class style {
        public static final int Button = 2131361792;
        public static final int ButtonLarge = 2131361794;
        public static final int ButtonSmall = 2131361795;
        public static final int ButtonWide = 2131361793;
        public static final int ButtonWideLarge = 2131361796;
        public static final int RoundBackground = 2131361797;
    }

    public static final class attr {
    }
}
