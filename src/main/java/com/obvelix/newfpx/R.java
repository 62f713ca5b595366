package com.obvelix.newfpx;

/**
 * Wrapper class for the resources directory created by the build system.
 */
public final class R {
    
    /**
     * Resource accessor for drawables. Provides constants referencing the resource
     * IDs of all resources in the res/drawable directory.
     */
    public static final class drawable {

        // The actual resource IDs.
        public static final int back_sele = 0x7f020008;

        public static final int back_nosele = 0x7f020007;

        public static final int next_sele = 0x7f0200ae;

        public static final int next_nosele = 0x7f0200ad;

        public static final int locatiobt_nosele = 0x7f020096;

        public static final int locatiobt_sele = 0x7f020097;

        public static final int bg_middle = 0x7f02000f;

        public static final int bg_foot_nav = 0x7f02000c;

        public static final int home_head = 0x7f020081;

        public static final int bg_top = 0x7f020013;

        public static final int bg_buttom = 0x7f02000b;

        public static final int bg_boby = 0x7f020009;

        public static final int home0_nosele = 0x7f020073;

        public static final int home0_sele = 0x7f020074;

        public static final int head_g1_founcs = 0x7f02006c;

        public static final int home4_nosele = 0x7f02007b;

        public static final int input_bg_onclick = 0x7f020092;

        public static final int home1_nosele = 0x7f020075;

        public static final int stateallnook = 0x7f0200c7;

        public static final int chead_g3_unfouncs = 0x7f020045;

        public static final int chead_g1_founcs = 0x7f020040;

        public static final int home6_nosele = 0x7f02007f;

        public static final int chead_g1_unfouncs = 0x7f020041;

        public static final int bt_click = 0x7f020015;

        public static final int icon_search = 0x7f020089;

        public static final int head_g1_unfouncs = 0x7f02006d;

        public static final int f_t_bgm = 0x7f02005e;

        public static final int bt_noclick = 0x7f020016;

        public static final int statistical_img_bg = 0x7f0200c9;

        public static final int check_ok = 0x7f020048;

        public static final int chead_g2_unfouncs = 0x7f020043;

        public static final int t_state_nook = 0x7f0200cc;

        public static final int t_state_ok = 0x7f0200cd;

        public static final int c_ck_bgh = 0x7f020025;

        public static final int home5_sele = 0x7f02007e;

        public static final int bt_tb2 = 0x7f020018;

        public static final int chead_g2_founcs = 0x7f020042;

        public static final int bt_tb1 = 0x7f020017;

        public static final int icon_05 = 0x7f020085;

        public static final int head_g2_founcs = 0x7f02006e;

        public static final int f_item = 0x7f020057;

        public static final int check_nook1 = 0x7f020047;

        public static final int c_ck_nocheck2 = 0x7f02002e;

        public static final int f_t_bg = 0x7f02005d;

        public static final int icon_03 = 0x7f020083;

        public static final int bt_tb4 = 0x7f02001a;

        public static final int bt_tb3 = 0x7f020019;

        public static final int chead_g3_founcs = 0x7f020044;

        public static final int c_ck_check2 = 0x7f020028;

        public static final int c_ck_nocheck1 = 0x7f02002c;

        public static final int c_ck_check1 = 0x7f020026;

        public static final int c_item1_bg1 = 0x7f020032;

        public static final int c_ck_check3 = 0x7f02002a;

        public static final int edit_bt_click = 0x7f02004f;

        public static final int head_g2_unfouncs = 0x7f02006f;

        public static final int single_code_click = 0x7f0200c4;

        public static final int deaultpg = 0x7f02004c;

        public static final int c_ck_nocheck3 = 0x7f020030;

        public static final int next_bt = 0x7f0200ac;

        public static final int all_bt = 0x7f020003;

        public static final int bt_tb_g2 = 0x7f02001c;

        public static final int f_item_click_bg = 0x7f02005b;

        public static final int bt_tb_g1 = 0x7f02001b;

        public static final int bt_tb_g3 = 0x7f02001d;

        public static final int f_item_bg1 = 0x7f020058;

        public static final int f_item_last = 0x7f02005c;

        public static final int f_ck_bg1 = 0x7f020053;

        public static final int c_item1_bg2 = 0x7f020035;

        public static final int c_item1_bg22 = 0x7f020036;

        public static final int stateallok = 0x7f0200c8;

        public static final int c_ck_check22 = 0x7f020029;

        public static final int moneytotal_bg = 0x7f0200ab;

        public static final int setting_money_line = 0x7f0200c0;

        public static final int check_ok1 = 0x7f020049;

        public static final int t_d_bg = 0x7f0200ca;

        public static final int home2_sele = 0x7f020078;

        public static final int t_m_bg = 0x7f0200cb;

        public static final int btn_back01 = 0x7f02001f;

        public static final int whats_new_start_btn = 0x7f0200d3;

        public static final int c_item1_bg3 = 0x7f020037;

        public static final int c_ck_nocheck33 = 0x7f020031;

        public static final int c_ck_nocheck22 = 0x7f02002f;

        public static final int selectallbutton_sele = 0x7f0200be;

        public static final int c_item1_bg11 = 0x7f020033;

        public static final int c_ck_check11 = 0x7f020027;

        public static final int home3_sele = 0x7f02007a;

        public static final int bg_table_bottom = 0x7f020012;

        public static final int bg_foot_nav_xml = 0x7f02000d;

        public static final int main_top_2 = 0x7f0200aa;

        public static final int head_g3_unfouncs = 0x7f020071;

        public static final int btn_enble = 0x7f020020;

        public static final int head_g3_founcs = 0x7f020070;

        public static final int home6_sele = 0x7f020080;

        public static final int add_m_noclick = 0x7f020001;

        public static final int home3_nosele = 0x7f020079;

        public static final int textfieldbg_big = 0x7f0200cf;

        public static final int home1_sele = 0x7f020076;

        public static final int home2_nosele = 0x7f020077;

        public static final int btn_all_bg_img = 0x7f02001e;

        public static final int f_info_item_bg = 0x7f020054;

        public static final int icon_04 = 0x7f020084;

        public static final int home5_nosele = 0x7f02007d;

        public static final int login_bt = 0x7f02009b;

        public static final int sinfo_edit_icon = 0x7f0200c2;

        public static final int f_info_item_line = 0x7f020056;

        public static final int bg_search = 0x7f020011;

        public static final int f_item_bgm = 0x7f020059;

        public static final int selectallbutton_nosele = 0x7f0200bd;

        public static final int c_ck_check33 = 0x7f02002b;

        public static final int home4_sele = 0x7f02007c;

        public static final int bg_body_xml = 0x7f02000a;

        public static final int add_m_click = 0x7f020000;

        public static final int add_rmb_bt = 0x7f020002;

        public static final int back_bt = 0x7f020004;

        public static final int back_bt_click = 0x7f020005;

        public static final int back_bt_noclick = 0x7f020006;

        public static final int bg_head01 = 0x7f02000e;

        public static final int bg_recharge01 = 0x7f020010;

        public static final int bg_user_top = 0x7f020014;

        public static final int butten_pressed = 0x7f020021;

        public static final int butten_unpress = 0x7f020022;

        public static final int button_nosele = 0x7f020023;

        public static final int button_sele = 0x7f020024;

        public static final int c_ck_nocheck11 = 0x7f02002d;

        public static final int c_item1_bg122 = 0x7f020034;

        public static final int c_item1_bg33 = 0x7f020038;

        public static final int call_bt = 0x7f020039;

        public static final int call_click = 0x7f02003a;

        public static final int call_noclick = 0x7f02003b;

        public static final int change_item_bg = 0x7f02003c;

        public static final int change_pass_bt = 0x7f02003d;

        public static final int change_pass_click = 0x7f02003e;

        public static final int change_pass_noclick = 0x7f02003f;

        public static final int check_nook = 0x7f020046;

        public static final int citem_onclick_bg = 0x7f02004a;

        public static final int dark_dot = 0x7f02004b;

        public static final int dot = 0x7f02004d;

        public static final int drop_icon = 0x7f02004e;

        public static final int edit_bt_onclick = 0x7f020050;

        public static final int edit_name_bt = 0x7f020051;

        public static final int f_ck_bg = 0x7f020052;

        public static final int f_info_item_bg1 = 0x7f020055;

        public static final int f_item_click1 = 0x7f02005a;

        public static final int footer_count = 0x7f02005f;

        public static final int footer_count2 = 0x7f020060;

        public static final int footer_locus = 0x7f020061;

        public static final int footer_locus2 = 0x7f020062;

        public static final int footer_news = 0x7f020063;

        public static final int footer_news2 = 0x7f020064;

        public static final int footer_user = 0x7f020065;

        public static final int footer_user2 = 0x7f020066;

        public static final int guide_350_01 = 0x7f020067;

        public static final int guide_350_02 = 0x7f020068;

        public static final int guide_350_03 = 0x7f020069;

        public static final int guide_350_04 = 0x7f02006a;

        public static final int head_bg = 0x7f02006b;

        public static final int home = 0x7f020072;

        public static final int ic_launcher = 0x7f020082;

        public static final int icon_foot_contact = 0x7f020086;

        public static final int icon_foot_contact_checked = 0x7f020087;

        public static final int icon_foot_contact_normal = 0x7f020088;

        public static final int icon_search_mini = 0x7f02008a;

        public static final int icon_user01 = 0x7f02008b;

        public static final int icon_user02 = 0x7f02008c;

        public static final int icon_user03 = 0x7f02008d;

        public static final int icon_warning = 0x7f02008e;

        public static final int info_log_cu = 0x7f02008f;

        public static final int info_log_nocu = 0x7f020090;

        public static final int input_bg = 0x7f020091;

        public static final int input_bg_sy = 0x7f020093;

        public static final int input_text_search = 0x7f020094;

        public static final int line_gb = 0x7f020095;

        public static final int location_bt = 0x7f020098;

        public static final int location_head = 0x7f020099;

        public static final int login_bg = 0x7f02009a;

        public static final int login_btn_click = 0x7f02009c;

        public static final int login_btn_noclick = 0x7f02009d;

        public static final int login_input = 0x7f02009e;

        public static final int login_logo = 0x7f02009f;

        public static final int login_pass = 0x7f0200a0;

        public static final int login_pass_check = 0x7f0200a1;

        public static final int login_pass_nocheck = 0x7f0200a2;

        public static final int logo_kq = 0x7f0200a3;

        public static final int main_bt1 = 0x7f0200a4;

        public static final int main_bt2 = 0x7f0200a5;

        public static final int main_bt3 = 0x7f0200a6;

        public static final int main_bt4 = 0x7f0200a7;

        public static final int main_bt5 = 0x7f0200a8;

        public static final int main_bt6 = 0x7f0200a9;

        public static final int pop_bg = 0x7f0200af;

        public static final int preferential_back = 0x7f0200b0;

        public static final int pro_call = 0x7f0200b1;

        public static final int problemheadbg = 0x7f0200b2;

        public static final int push_check = 0x7f0200b3;

        public static final int push_off = 0x7f0200b4;

        public static final int push_on = 0x7f0200b5;

        public static final int right_icon = 0x7f0200b6;

        public static final int sbt_tb_g1 = 0x7f0200b7;

        public static final int sbt_tb_g2 = 0x7f0200b8;

        public static final int sbt_tb_g3 = 0x7f0200b9;

        public static final int select_all_click = 0x7f0200ba;

        public static final int select_all_noclick = 0x7f0200bb;

        public static final int select_single_bt_sy = 0x7f0200bc;

        public static final int setting_money = 0x7f0200bf;

        public static final int setting_push = 0x7f0200c1;

        public static final int single_all_sy = 0x7f0200c3;

        public static final int single_code_noclick = 0x7f0200c5;

        public static final int single_code_sy = 0x7f0200c6;

        public static final int textfield_small = 0x7f0200ce;

        public static final int txt_asc = 0x7f0200d0;

        public static final int txt_desc = 0x7f0200d1;

        public static final int user_img_header = 0x7f0200d2;

        public static final int wheel_bg = 0x7f0200d4;

        public static final int wheel_val = 0x7f0200d5;

        public static final int white_dot = 0x7f0200d6;

    }

    /**
     * Resource accessor for layout files. Provides constants referencing the
     * resource IDs of all resources in the res/layout directory.
     */
    public static final class layout {

        // The actual resource IDs.
        public static final int setting_view = 0x7f030028;

        public static final int history_item = 0x7f030011;

        public static final int moredata = 0x7f03001e;

        public static final int history_view = 0x7f030012;

        public static final int country = 0x7f030009;

        public static final int owefee_item = 0x7f030020;

        public static final int single_info = 0x7f030029;

        public static final int track_view = 0x7f03002e;

        public static final int freight_view = 0x7f03000e;

        public static final int main = 0x7f03001b;

        public static final int start_address1 = 0x7f03002b;

        public static final int info_item = 0x7f030014;

        public static final int freightinfo_item = 0x7f03000f;

        public static final int oil_surcharge_activity = 0x7f03001f;

        public static final int data_item = 0x7f03000a;

        public static final int chang_pass = 0x7f030001;

        public static final int lastdayinfo_item = 0x7f030017;

        public static final int tarck_select_view = 0x7f03002d;

        public static final int date_picker = 0x7f03000b;

        public static final int login = 0x7f03001a;

        public static final int main_activity = 0x7f03001c;

        public static final int guide = 0x7f030010;

        public static final int alert_dialog = 0x7f030000;

        public static final int favorable_view = 0x7f03000c;

        public static final int money_activity = 0x7f03001d;

        public static final int search_text = 0x7f030027;

        public static final int start_address = 0x7f03002a;

        public static final int lastweek_item = 0x7f030018;

        public static final int last_day_activity = 0x7f030015;

        public static final int statistica_activity = 0x7f03002c;

        public static final int last_week_activity = 0x7f030016;

        public static final int list_empty = 0x7f030019;

        public static final int owefee_view = 0x7f030021;

        public static final int problem_order_activity = 0x7f030024;

        public static final int problem_item_header = 0x7f030023;

        public static final int conditiontinfo_item_header = 0x7f030005;

        public static final int problem_item = 0x7f030022;

        public static final int conditiontinfo_item = 0x7f030004;

        public static final int problem_order_view = 0x7f030026;

        public static final int problem_order_info_activity = 0x7f030025;

        public static final int conditions_info = 0x7f030003;

        public static final int welcome = 0x7f03002f;

        public static final int freight_info = 0x7f03000d;

        public static final int conditiontinfo_view_item1 = 0x7f030008;

        public static final int conditions = 0x7f030002;

        public static final int conditiontinfo_view = 0x7f030006;

        public static final int what_new_four = 0x7f030030;

        public static final int conditiontinfo_view_item = 0x7f030007;

        public static final int what_new_two = 0x7f030033;

        public static final int what_new_three = 0x7f030032;

        public static final int what_new_one = 0x7f030031;

        public static final int home = 0x7f030013;

    }

    /**
     * Resource accessor for strings. Provides constants referencing the resource
     * IDs of all resources in the res/values
     * directory.
     */
    public static final class string {

        // The actual resource IDs.
        public static final int app_name = 0x7f050000;

        public static final int country_str = 0x7f05000b;

        public static final int editname_str = 0x7f050016;

        public static final int order1_str = 0x7f05000d;

        public static final int order2_str = 0x7f05000e;

        public static final int order3_str = 0x7f05000f;

        public static final int order4_str = 0x7f050010;

        public static final int order5_str = 0x7f050011;

        public static final int freight_str = 0x7f050004;

        public static final int c_item1_str = 0x7f050027;

        public static final int c_item3_str = 0x7f050029;

        public static final int c_item2_str = 0x7f050028;

        public static final int c_item5_str = 0x7f05002b;

        public static final int c_item4_str = 0x7f05002a;

        public static final int c_item6_str = 0x7f05002c;

        public static final int f_item1_str = 0x7f050018;

        public static final int f_item3_str = 0x7f05001e;

        public static final int f_item4_str = 0x7f05001f;

        public static final int setting_title_text = 0x7f050007;

        public static final int inputno_str = 0x7f050001;

        public static final int f_item21_str = 0x7f05001b;

        public static final int f_item22_str = 0x7f05001c;

        public static final int f_item19_str = 0x7f050019;

        public static final int select_str = 0x7f050003;

        public static final int freightbt_str = 0x7f050005;

        public static final int ff_item1_str = 0x7f050021;

        public static final int f_input2_str = 0x7f050026;

        public static final int f_item20_str = 0x7f05001a;

        public static final int f_item23_str = 0x7f05001d;

        public static final int userrmb_str = 0x7f050013;

        public static final int trackinfo_str = 0x7f050017;

        public static final int username_str = 0x7f050012;

        public static final int exit_str = 0x7f050008;

        public static final int changepass_str = 0x7f050015;

        public static final int ff_item21_str = 0x7f050022;

        public static final int addrmb_str = 0x7f050014;

        public static final int ff_item22_str = 0x7f050023;

        public static final int ff_item23_str = 0x7f050024;

        public static final int selectconditions_str = 0x7f050002;

        public static final int favorable_str = 0x7f050006;

        public static final int singleinfo_str = 0x7f050009;

        public static final int freightinfo_str = 0x7f05000a;

        public static final int cinfo_str = 0x7f05000c;

        public static final int f_item5_str = 0x7f050020;

        public static final int f_input1_str = 0x7f050025;

    }

    /**
     * Resource accessor for array. Provides constants referencing the resource
     * IDs of all resources in the res/values/arrays.xml
     */
    public static final class array {

        public static final int arr_spn_productCode_item_cn = 0x7f040000;

        public static final int arr_spn_productCodeText_item_cn = 0x7f040001;

        public static final int arr_spn_service_Og_id_pickup_item_cn = 0x7f040002;

        public static final int arr_spn_costDto_Og_id_pickup_item_cn = 0x7f040003;

        public static final int arr_spn_costDto_Og_id_pickup_item_number = 0x7f040004;

        public static final int arr_spn_costDto_Country_code_item_cn = 0x7f040007;

        public static final int arr_spn_costDto_Country_code_item_en = 0x7f040006;

        public static final int arr_spn_costDto_Country_code_item_en_ENAME = 0x7f040005;

        public static final int arr_choose_country_item_all = 0x7f040008;

        public static final int arr_findway_info_item_en = 0x7f040009;

        public static final int arr_findway_info_item_cn = 0x7f04000a;
    }

    /**
     * Resource accessor for attrs. Provides constants referencing the resource
     * IDs of all resources in the res/values/
     * attrs.xml
     */
    public static final class attr {
    }

    /**
     * Resource accessor for styles. Provides constants referencing the resource
     * IDs of all resources in the res/values/
     * styles.xml
     */
    public static final class style {

        // The actual resource IDs.
        public static final int f_f = 0x7f060006;

        public static final int f_f_Content = 0x7f060008;

        public static final int f_w = 0x7f060004;

        public static final int f_w_BottomBar = 0x7f060007;

        public static final int w_f = 0x7f060005;

        public static final int w_w = 0x7f060003;

        public static final int AppTheme = 0x7f060000;

        public static final int f_w_header = 0x7f060001;

        public static final int btn_styles = 0x7f060002;

    }

    /**
     * Resource accessor for ids. Provides constants referencing the resource IDs
     * of all resources in the res/values
     * directory.
     */
    public static final class id {

        // The actual resource IDs.
        public static final int list_hinfo = 0x7f07002f;

        public static final int txt_code = 0x7f07002b;

        public static final int flin_item6 = 0x7f070023;

        public static final int txt_enddate = 0x7f07001a;

        public static final int cedit_oldpass = 0x7f070008;

        public static final int btcall = 0x7f07003e;

        public static final int title_layout = 0x7f070000;

        public static final int linheader = 0x7f070096;

        public static final int txt_check_state = 0x7f070031;

        public static final int cedit_newpass1 = 0x7f07000c;

        public static final int btback = 0x7f070005;

        public static final int lin_imgbg = 0x7f0700b3;

        public static final int imglogo = 0x7f070069;

        public static final int btbackmain = 0x7f07003c;

        public static final int lin_btlogin = 0x7f07006c;

        public static final int day_txt = 0x7f070040;

        public static final int tedit_item5 = 0x7f070044;

        public static final int rd_problem = 0x7f070083;

        public static final int lin_total = 0x7f070085;

        public static final int linearLayout1 = 0x7f07006d;

        public static final int pg = 0x7f07007e;

        public static final int btn_alert_canel = 0x7f070003;

        public static final int bt_call = 0x7f070089;

        public static final int rd_tackcondition = 0x7f0700bd;

        public static final int cedit_newpass = 0x7f07000a;

        public static final int rd_trackhistory = 0x7f0700bc;

        public static final int txt_ditch_prc = 0x7f070032;

        public static final int pinned_header_list_layout = 0x7f070037;

        public static final int btn_login = 0x7f07000d;

        public static final int fwebivew = 0x7f07003d;

        public static final int btcback = 0x7f070010;

        public static final int fedit_item4 = 0x7f07004d;

        public static final int radioGroup1 = 0x7f07001b;

        public static final int txt_dcountryCode = 0x7f07009c;

        public static final int r_nostate = 0x7f07001f;

        public static final int flin_item2 = 0x7f07004a;

        public static final int tedit_item6 = 0x7f070045;

        public static final int rel1 = 0x7f070033;

        public static final int fedit_mt = 0x7f07004f;

        public static final int sideBar = 0x7f07003a;

        public static final int rel2 = 0x7f070035;

        public static final int btn_fck = 0x7f070052;

        public static final int txt_so = 0x7f07003f;

        public static final int day_img = 0x7f070041;

        public static final int main_bt_favorable = 0x7f070079;

        public static final int title = 0x7f070001;

        public static final int flin_item5 = 0x7f070020;

        public static final int favorable = 0x7f07005e;

        public static final int am_pm = 0x7f070060;

        public static final int txt_weight = 0x7f070050;

        public static final int infolist = 0x7f07009f;

        public static final int txt_seriver = 0x7f070025;

        public static final int fedit_item1 = 0x7f070049;

        public static final int r_file = 0x7f070048;

        public static final int btn_changepass = 0x7f070094;

        public static final int r_statenoin = 0x7f07001e;

        public static final int selectSingle = 0x7f0700b7;

        public static final int am_pm1 = 0x7f070061;

        public static final int txt_money_type = 0x7f070066;

        public static final int colsebtn = 0x7f070073;

        public static final int txt_servicecode = 0x7f07002e;

        public static final int txt_c = 0x7f070021;

        public static final int r_pageck = 0x7f070047;

        public static final int txt_weight_L = 0x7f070051;

        public static final int fedit_item2 = 0x7f07004b;

        public static final int track = 0x7f07005c;

        public static final int btn_rechargeable = 0x7f070092;

        public static final int emptyText = 0x7f07002a;

        public static final int txt_note = 0x7f070068;

        public static final int rd_track = 0x7f0700bb;

        public static final int list_finfo = 0x7f070028;

        public static final int ledit_userpass = 0x7f07006b;

        public static final int txtcid = 0x7f07001c;

        public static final int btnselectAll = 0x7f0700ba;

        public static final int txt_newreply = 0x7f07008b;

        public static final int r_stateok = 0x7f07001d;

        public static final int txt_daddress = 0x7f07009d;

        public static final int flin_item3 = 0x7f070015;

        public static final int r_date7 = 0x7f070014;

        public static final int imginfolog = 0x7f070062;

        public static final int txt_finfo_date = 0x7f070054;

        public static final int r_date3 = 0x7f070013;

        public static final int ledit_username = 0x7f07006a;

        public static final int flin_item1 = 0x7f070011;

        public static final int rd_day3 = 0x7f0700b0;

        public static final int btn_problem = 0x7f0700b4;

        public static final int btn_location6 = 0x7f0700a6;

        public static final int txt_probemnote = 0x7f070080;

        public static final int ep_load = 0x7f07007f;

        public static final int txt_dpkCode = 0x7f07009b;

        public static final int fedit_item3 = 0x7f07004c;

        public static final int txt_orderno = 0x7f070030;

        public static final int btn_cselect = 0x7f070026;

        public static final int fedit_ot = 0x7f07004e;

        public static final int btn_location14 = 0x7f0700ae;

        public static final int ftxt_ordername = 0x7f070099;

        public static final int txt_dl = 0x7f070039;

        public static final int btn_location12 = 0x7f0700ac;

        public static final int btn_exit = 0x7f070095;

        public static final int txt_startdate = 0x7f070017;

        public static final int btn_lastweek = 0x7f070093;

        public static final int btn_location9 = 0x7f0700a9;

        public static final int txt_ptCode = 0x7f07002c;

        public static final int txt_ss = 0x7f070019;

        public static final int btn_location5 = 0x7f0700a5;

        public static final int iv_start_weibo = 0x7f0700be;

        public static final int r_date1 = 0x7f070012;

        public static final int txt_userrmb = 0x7f07008f;

        public static final int edt_money = 0x7f07007b;

        public static final int flin_pass1 = 0x7f07000b;

        public static final int txt_country = 0x7f070022;

        public static final int main_bt_freight = 0x7f070076;

        public static final int flin_pass = 0x7f070009;

        public static final int txt_ordername = 0x7f070059;

        public static final int info_item_action_all = 0x7f070064;

        public static final int freight = 0x7f07005d;

        public static final int date_picker = 0x7f07003b;

        public static final int btn_location2 = 0x7f0700a2;

        public static final int btn_location8 = 0x7f0700a8;

        public static final int btn_location11 = 0x7f0700ab;

        public static final int btn_location4 = 0x7f0700a4;

        public static final int txt_c1 = 0x7f070024;

        public static final int txt_username = 0x7f07008e;

        public static final int r_check = 0x7f070046;

        public static final int btn_reply = 0x7f07008d;

        public static final int txt_money = 0x7f070065;

        public static final int txt_total = 0x7f070086;

        public static final int info_item_action_name = 0x7f070063;

        public static final int txt_finfo_tag = 0x7f070056;

        public static final int txt_problem_reply = 0x7f07008c;

        public static final int setting = 0x7f07005f;

        public static final int txt_dweight = 0x7f07009a;

        public static final int btn_location7 = 0x7f0700a7;

        public static final int txt_finfo_name = 0x7f070053;

        public static final int txt_finfo_cash = 0x7f070055;

        public static final int txt_state = 0x7f07002d;

        public static final int txt_nextpage = 0x7f07006f;

        public static final int btn_location1 = 0x7f0700a1;

        public static final int btnscanning = 0x7f0700b6;

        public static final int btn_money = 0x7f070091;

        public static final int txt_typename = 0x7f070081;

        public static final int btn_location15 = 0x7f0700af;

        public static final int edtcondition = 0x7f0700b8;

        public static final int btn_ok = 0x7f07007c;

        public static final int btn_location13 = 0x7f0700ad;

        public static final int content = 0x7f07005a;

        public static final int btn_location3 = 0x7f0700a3;

        public static final int bt_next = 0x7f070087;

        public static final int chk_push = 0x7f070090;

        public static final int ck_passok = 0x7f07006e;

        public static final int main_bt_statistica = 0x7f070074;

        public static final int ll = 0x7f070058;

        public static final int rd_owefee = 0x7f070084;

        public static final int btn_alert_ok = 0x7f070002;

        public static final int txt_dtelPhone = 0x7f07009e;

        public static final int btn_location10 = 0x7f0700aa;

        public static final int header = 0x7f070082;

        public static final int main_bt_oil = 0x7f070078;

        public static final int main_bt_tarck = 0x7f070075;

        public static final int btncondition = 0x7f0700b9;

        public static final int bt_load = 0x7f07007d;

        public static final int main_bt_problem = 0x7f070077;

        public static final int scanner_view = 0x7f070070;

        public static final int main_bt_user = 0x7f07007a;

        public static final int rd_day7 = 0x7f0700b1;

        public static final int rd_day30 = 0x7f0700b2;

        public static final int txt_ccc = 0x7f070016;

        public static final int textView1 = 0x7f070088;

        public static final int layoutbig = 0x7f07000e;

        public static final int hrlay = 0x7f07000f;

        public static final int relativeLayout1 = 0x7f070004;

        public static final int setting_text = 0x7f070006;

        public static final int flin_username = 0x7f070007;

        public static final int flin_item4 = 0x7f070018;

        public static final int pop_layout = 0x7f070027;

        public static final int empty = 0x7f070029;

        public static final int bt_all = 0x7f070034;

        public static final int txt_search = 0x7f070036;

        public static final int country_listview = 0x7f070038;

        public static final int money_txt = 0x7f070042;

        public static final int money_img = 0x7f070043;

        public static final int viewpager = 0x7f070057;

        public static final int bottom_bar = 0x7f07005b;

        public static final int txt_date = 0x7f070067;

        public static final int liout = 0x7f070071;

        public static final int openbtn = 0x7f070072;

        public static final int txt_problemnote = 0x7f07008a;

        public static final int scodename_txt = 0x7f070097;

        public static final int btEditico = 0x7f070098;

        public static final int start_address_listview = 0x7f0700a0;

        public static final int edtratk = 0x7f0700b5;

    }
}
