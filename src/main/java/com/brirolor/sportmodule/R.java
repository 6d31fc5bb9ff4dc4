package com.brirolor.sportmodule;

public final class R {

    public static final class attr {
        public static final int app_skin_common_title_text_color = 2130968659;
        public static final int innerStrokeColor = 2130969292;
        public static final int innerStrokeWidth = 2130969293;
        public static final int outStrokeColor = 2130969644;
        public static final int outStrokeWidth = 2130969645;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099735;
        public static final int colorPrimary = 2131099737;
        public static final int colorPrimaryDark = 2131099738;
        public static final int colorTheme = 2131099739;
        public static final int color_blue1 = 2131099756;
        public static final int color_gradient_end = 2131099776;
        public static final int color_gradient_start = 2131099777;
        public static final int color_sport_unit = 2131099847;
        public static final int poly_line = 2131100670;
        public static final int text_gray = 2131100816;
        public static final int text_light = 2131100817;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_card_black = 2131230858;
        public static final int bg_summary_pace_item = 2131230864;
        public static final int bg_summary_pace_item_fastest = 2131230865;
        public static final int bg_summary_pace_item_normal = 2131230866;
        public static final int bg_summary_pace_item_slowest = 2131230867;
        public static final int ic_launcher_background = 2131230973;
        public static final int ic_launcher_foreground = 2131230974;
        public static final int shape_f75a5a = 2131231388;
        public static final int shape_gradient_divide_line = 2131231392;
        public static final int shape_sport_gps = 2131231442;
        public static final int shape_sport_green_btn = 2131231443;
        public static final int shape_sport_red_btn = 2131231448;
        public static final int shape_sport_yellow_btn = 2131231451;
        public static final int shape_summary_btn = 2131231452;
        public static final int shape_summary_fastest_green = 2131231453;
        public static final int shape_summary_slowest_red = 2131231454;
        public static final int shape_summary_stride = 2131231455;
        public static final int sport_white_round = 2131231736;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_sheet = 2131296457;
        public static final int circleProgress = 2131296576;
        public static final int history_list = 2131297004;
        public static final int history_start_sport_tv = 2131297006;
        public static final int history_status_view = 2131297007;
        public static final int item_summary_pace_km_tv = 2131297182;
        public static final int item_summary_pace_progress_view = 2131297183;
        public static final int item_summary_pace_time_tv = 2131297184;
        public static final int item_summary_pace_tv = 2131297185;
        public static final int iv_sportTypeIcon = 2131297249;
        public static final int llVersion = 2131297305;
        public static final int map_fragment = 2131297363;
        public static final int mapview = 2131297364;
        public static final int rl_map = 2131297767;
        public static final int sport_about_to_start = 2131297918;
        public static final int sport_average_speed_tv = 2131297919;
        public static final int sport_burned_tv = 2131297920;
        public static final int sport_continue_tv = 2131297921;
        public static final int sport_count_down_fl = 2131297922;
        public static final int sport_count_down_tv = 2131297923;
        public static final int sport_data_right_description_tv = 2131297925;
        public static final int sport_data_right_tv = 2131297926;
        public static final int sport_data_rl = 2131297927;
        public static final int sport_distance_tv = 2131297928;
        public static final int sport_distance_unit_tv = 2131297929;
        public static final int sport_duration_tv = 2131297930;
        public static final int sport_end_tv = 2131297931;
        public static final int sport_gps_img = 2131297932;
        public static final int sport_gps_ll = 2131297933;
        public static final int sport_gps_tv = 2131297934;
        public static final int sport_hide_map_img = 2131297935;
        public static final int sport_history_date_tv = 2131297936;
        public static final int sport_history_distance_tv = 2131297937;
        public static final int sport_history_duration_tv = 2131297938;
        public static final int sport_keep_on_rl = 2131297940;
        public static final int sport_lock_tv = 2131297941;
        public static final int sport_map_average_speed_tv = 2131297942;
        public static final int sport_map_burned_tv = 2131297943;
        public static final int sport_map_data_rl = 2131297944;
        public static final int sport_map_distance_rl = 2131297945;
        public static final int sport_map_distance_tv = 2131297946;
        public static final int sport_map_distance_unit_tv = 2131297947;
        public static final int sport_map_duration_tv = 2131297948;
        public static final int sport_map_frame = 2131297949;
        public static final int sport_pause_tv = 2131297967;
        public static final int sport_pause_view_ll = 2131297968;
        public static final int sport_show_map_tv = 2131298011;
        public static final int sport_status_view = 2131298049;
        public static final int sport_summary_altitude_ll = 2131298050;
        public static final int sport_summary_aver_cadence_tv = 2131298051;
        public static final int sport_summary_aver_pace_tv = 2131298052;
        public static final int sport_summary_aver_speed_tv = 2131298053;
        public static final int sport_summary_aver_stride_tv = 2131298054;
        public static final int sport_summary_back_img = 2131298055;
        public static final int sport_summary_cadence_stride_line = 2131298056;
        public static final int sport_summary_cadence_stride_ll = 2131298057;
        public static final int sport_summary_climb_line = 2131298058;
        public static final int sport_summary_date_tv = 2131298059;
        public static final int sport_summary_distance_tv = 2131298060;
        public static final int sport_summary_distance_unit_tv = 2131298061;
        public static final int sport_summary_duration_tv = 2131298062;
        public static final int sport_summary_head_img = 2131298063;
        public static final int sport_summary_kcal_tv = 2131298064;
        public static final int sport_summary_pace_aver_tv = 2131298065;
        public static final int sport_summary_pace_fastest_tv = 2131298066;
        public static final int sport_summary_pace_info_km_tv = 2131298067;
        public static final int sport_summary_pace_list = 2131298068;
        public static final int sport_summary_pace_slowest_tv = 2131298069;
        public static final int sport_summary_speed_fastest_tv = 2131298070;
        public static final int sport_summary_speed_fastest_unit_tv = 2131298071;
        public static final int sport_summary_speed_line_chart = 2131298072;
        public static final int sport_summary_speed_ll = 2131298073;
        public static final int sport_summary_sport_mode_tv = 2131298074;
        public static final int sport_summary_step_des_tv = 2131298075;
        public static final int sport_summary_step_tv = 2131298076;
        public static final int sport_summary_total_climb_chart_tv = 2131298077;
        public static final int sport_summary_total_climb_tv = 2131298078;
        public static final int sport_summary_user_info_ll = 2131298079;
        public static final int sport_summary_user_name_tv = 2131298080;
        public static final int sport_title_rl = 2131298081;
        public static final int sport_title_tv = 2131298082;
        public static final int sport_unlock_tv = 2131298084;
        public static final int summary_every_info_tv = 2131298116;
        public static final int summary_pace_item_progress_view = 2131298117;
        public static final int text = 2131298158;
        public static final int tv_durationInfo = 2131298250;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_history = 2131492920;
        public static final int activity_sport = 2131492962;
        public static final int activity_sport_google = 2131492963;
        public static final int activity_sport_summary = 2131492968;
        public static final int bottom_sheet_sport_summary = 2131492991;
        public static final int item_sport_history = 2131493093;
        public static final int item_summary_pace_info = 2131493095;
        public static final int layout_summary_pace = 2131493103;
        public static final int simple_list_item = 2131493232;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int female_selected = 2131689597;
        public static final int ic_launcher = 2131689622;
        public static final int ic_launcher_round = 2131689623;
        public static final int ico_white_next = 2131689656;
        public static final int icon_arrow_right = 2131689670;
        public static final int icon_healthy_walking = 2131689786;
        public static final int icon_home_run = 2131689791;
        public static final int icon_home_tab_cycling = 2131689803;
        public static final int icon_indoor_running = 2131689822;
        public static final int icon_sport_back = 2131689972;
        public static final int icon_sport_burned = 2131689973;
        public static final int icon_sport_continue = 2131689974;
        public static final int icon_sport_cycling = 2131689975;
        public static final int icon_sport_end = 2131689977;
        public static final int icon_sport_go_map = 2131689978;
        public static final int icon_sport_gps_bad = 2131689979;
        public static final int icon_sport_gps_good = 2131689980;
        public static final int icon_sport_gps_normal = 2131689981;
        public static final int icon_sport_indoor = 2131689982;
        public static final int icon_sport_location = 2131689983;
        public static final int icon_sport_lock = 2131689984;
        public static final int icon_sport_map_close = 2131689985;
        public static final int icon_sport_pace = 2131689994;
        public static final int icon_sport_pause = 2131689995;
        public static final int icon_sport_run = 2131690005;
        public static final int icon_sport_start = 2131690009;
        public static final int icon_sport_step = 2131690015;
        public static final int icon_sport_stop = 2131690016;
        public static final int icon_sport_time_dwon_bg = 2131690027;
        public static final int icon_sport_top_bg = 2131690028;
        public static final int icon_sport_unlock = 2131690029;
        public static final int icon_sport_walking = 2131690030;
        public static final int male_selected = 2131690169;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int map_tip_1 = 2131886487;
        public static final int map_tip_2 = 2131886488;
        public static final int map_tip_3 = 2131886489;
        public static final int permission_loaction_tip = 2131886673;
        public static final int permission_location_recognition_tip = 2131886674;
        public static final int sport_about_to_start = 2131886929;
        public static final int sport_can_not_save_msg = 2131886931;
        public static final int sport_continue = 2131886934;
        public static final int sport_duration = 2131886936;
        public static final int sport_notif_service = 2131886939;
        public static final int summary_aver_pace = 2131886989;
        public static final int summary_cadence_stride = 2131886990;
        public static final int summary_chart_no_data = 2131886991;
        public static final int summary_duration = 2131886993;
        public static final int summary_every_km_info = 2131886994;
        public static final int summary_every_mile_info = 2131886995;
        public static final int summary_pace_unit = 2131886996;
        public static final int summary_total_time = 2131886997;
        public static final int text_altitude = 2131887030;
        public static final int text_aver_speed = 2131887035;
        public static final int text_average = 2131887036;
        public static final int text_average_cadence = 2131887037;
        public static final int text_average_stride = 2131887038;
        public static final int text_continue = 2131887062;
        public static final int text_cycling = 2131887066;
        public static final int text_end = 2131887087;
        public static final int text_enter_map = 2131887089;
        public static final int text_fast = 2131887104;
        public static final int text_fastest = 2131887105;
        public static final int text_hr = 2131887130;
        public static final int text_indoor_running = 2131887136;
        public static final int text_kcal = 2131887140;
        public static final int text_km = 2131887143;
        public static final int text_mile = 2131887149;
        public static final int text_no_hr_device = 2131887159;
        public static final int text_pace = 2131887169;
        public static final int text_pause = 2131887170;
        public static final int text_run = 2131887205;
        public static final int text_slow = 2131887224;
        public static final int text_slowest = 2131887225;
        public static final int text_speed = 2131887227;
        public static final int text_speed_fastest = 2131887228;
        public static final int text_speed_unit = 2131887229;
        public static final int text_speed_unit_miles = 2131887230;
        public static final int text_step = 2131887234;
        public static final int text_step_num = 2131887235;
        public static final int text_time = 2131887252;
        public static final int text_total_climb = 2131887258;
        public static final int text_walking = 2131887283;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951634;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CircleProgressView = {2130969292, 2130969293, 2130969644, 2130969645};
        public static final int CircleProgressView_innerStrokeColor = 0;
        public static final int CircleProgressView_innerStrokeWidth = 1;
        public static final int CircleProgressView_outStrokeColor = 2;
        public static final int CircleProgressView_outStrokeWidth = 3;

        private styleable() {
        }
    }

    private R() {
    }
}
