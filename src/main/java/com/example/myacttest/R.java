package com.example.myacttest;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050000;
        public static final int activity_vertical_margin = 0x7f050001;
    }
    public static final class drawable {
        public static final int aida = 0x7f020000;
        public static final int att1 = 0x7f020001;
        public static final int att2 = 0x7f020002;
        public static final int att3 = 0x7f020003;
        public static final int baodan = 0x7f020004;
        public static final int baodan1 = 0x7f020005;
        public static final int baofa1 = 0x7f020006;
        public static final int baofa2 = 0x7f020007;
        public static final int baofengxue = 0x7f020008;
        public static final int bing1 = 0x7f020009;
        public static final int bing2 = 0x7f02000a;
        public static final int bingshuang = 0x7f02000b;
        public static final int boss1 = 0x7f02000c;
        public static final int boss2 = 0x7f02000d;
        public static final int boss3 = 0x7f02000e;
        public static final int boss4 = 0x7f02000f;
        public static final int cg1 = 0x7f020010;
        public static final int chenggong = 0x7f020011;
        public static final int diliebodong = 0x7f020012;
        public static final int feng = 0x7f020013;
        public static final int gc_anim_title = 0x7f020014;
        public static final int gc_arrow_big = 0x7f020015;
        public static final int gc_arrow_little = 0x7f020016;
        public static final int gc_arrow_text = 0x7f020017;
        public static final int gc_center_edit = 0x7f020018;
        public static final int gc_center_help = 0x7f020019;
        public static final int gc_center_recharge = 0x7f02001a;
        public static final int gc_center_safely = 0x7f02001b;
        public static final int gc_center_save = 0x7f02001c;
        public static final int gc_contract_press = 0x7f02001d;
        public static final int gc_edit_del = 0x7f02001e;
        public static final int gc_gamehall = 0x7f02001f;
        public static final int gc_icon_extend = 0x7f020020;
        public static final int gc_icon_shrink = 0x7f020021;
        public static final int gc_more_game = 0x7f020022;
        public static final int gc_notification_icon = 0x7f020023;
        public static final int gc_recommend_flow_one = 0x7f020024;
        public static final int gc_recommend_flow_third = 0x7f020025;
        public static final int gc_recommend_flow_two = 0x7f020026;
        public static final int gc_sound_off = 0x7f020027;
        public static final int gc_sound_on = 0x7f020028;
        public static final int gc_start_cmcc = 0x7f020029;
        public static final int gc_start_game = 0x7f02002a;
        public static final int gc_start_login = 0x7f02002b;
        public static final int gc_start_logo = 0x7f02002c;
        public static final int gc_step_focused = 0x7f02002d;
        public static final int gc_step_unfocus = 0x7f02002e;
        public static final int gc_title_arrow = 0x7f02002f;
        public static final int gc_title_logo = 0x7f020030;
        public static final int gc_user_center = 0x7f020031;
        public static final int gongji = 0x7f020032;
        public static final int gound1 = 0x7f020033;
        public static final int gound2 = 0x7f020034;
        public static final int gound3 = 0x7f020035;
        public static final int gound4 = 0x7f020036;
        public static final int heianpenfa = 0x7f020037;
        public static final int heianxieguang = 0x7f020038;
        public static final int huoqiu = 0x7f020039;
        public static final int ic_launcher = 0x7f02003a;
        public static final int jianshi = 0x7f02003b;
        public static final int jianwu1 = 0x7f02003c;
        public static final int jianwu2 = 0x7f02003d;
        public static final int jianwu3 = 0x7f02003e;
        public static final int jianwu4 = 0x7f02003f;
        public static final int jiesuan = 0x7f020040;
        public static final int jineng1 = 0x7f020041;
        public static final int jineng2 = 0x7f020042;
        public static final int jufengleidian = 0x7f020043;
        public static final int liebo1 = 0x7f020044;
        public static final int liebo2 = 0x7f020045;
        public static final int liexi = 0x7f020046;
        public static final int menumusic = 0x7f020047;
        public static final int mofazhiguang = 0x7f020048;
        public static final int mon1beatt = 0x7f020049;
        public static final int mon1die = 0x7f02004a;
        public static final int mon2beatt = 0x7f02004b;
        public static final int mon2die = 0x7f02004c;
        public static final int mon3beatt = 0x7f02004d;
        public static final int mon3die = 0x7f02004e;
        public static final int mon4beatt = 0x7f02004f;
        public static final int mon4die = 0x7f020050;
        public static final int mon5beatt = 0x7f020051;
        public static final int mon5die = 0x7f020052;
        public static final int mon6beatt = 0x7f020053;
        public static final int mon6die = 0x7f020054;
        public static final int mon7beatt = 0x7f020055;
        public static final int mon7die = 0x7f020056;
        public static final int pojun1 = 0x7f020057;
        public static final int pojun2 = 0x7f020058;
        public static final int pojun3 = 0x7f020059;
        public static final int qianghua = 0x7f02005a;
        public static final int shehun1 = 0x7f02005b;
        public static final int shehun2 = 0x7f02005c;
        public static final int shengji = 0x7f02005d;
        public static final int shibai = 0x7f02005e;
        public static final int shizizhan1 = 0x7f02005f;
        public static final int shizizhan2 = 0x7f020060;
        public static final int uibutton = 0x7f020061;
        public static final int uibutton2 = 0x7f020062;
        public static final int xiaogui = 0x7f020063;
        public static final int xuanfeng = 0x7f020064;
        public static final int xuetuci = 0x7f020065;
    }
    public static final class id {
        public static final int action_settings = 0x7f090000;
    }
    public static final class layout {
        public static final int activity_mid = 0x7f030000;
    }
    public static final class menu {
        public static final int mid = 0x7f080000;
    }
    public static final class raw {
        public static final int opening_sound = 0x7f040000;
    }
    public static final class string {
        public static final int action_settings = 0x7f060002;
        public static final int app_name = 0x7f060001;
        public static final int g_class_name = 0x7f060000;
        public static final int hello_world = 0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
    }
}
