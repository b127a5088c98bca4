package com.evlavio.zmbase.libumengshare;

public final class R {
    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2130837504;
        public static final int umeng_socialize_btn_bg = 2130837505;
        public static final int umeng_socialize_copy = 2130837506;
        public static final int umeng_socialize_copyurl = 2130837507;
        public static final int umeng_socialize_delete = 2130837508;
        public static final int umeng_socialize_edit_bg = 2130837509;
        public static final int umeng_socialize_fav = 2130837510;
        public static final int umeng_socialize_menu_default = 2130837511;
        public static final int umeng_socialize_more = 2130837512;
        public static final int umeng_socialize_qq = 2130837513;
        public static final int umeng_socialize_qzone = 2130837514;
        public static final int umeng_socialize_share_music = 2130837515;
        public static final int umeng_socialize_share_video = 2130837516;
        public static final int umeng_socialize_share_web = 2130837517;
        public static final int umeng_socialize_wechat = 2130837518;
        public static final int umeng_socialize_wxcircle = 2130837519;
    }

    public static final class id {
        public static final int progress_bar_parent = 2131165191;
        public static final int umeng_back = 2131165186;
        public static final int umeng_share_btn = 2131165187;
        public static final int umeng_socialize_follow = 2131165188;
        public static final int umeng_socialize_follow_check = 2131165189;
        public static final int umeng_socialize_titlebar = 2131165184;
        public static final int umeng_title = 2131165185;
        public static final int webView = 2131165190;
    }

    public static final class layout {
        public static final int umeng_socialize_oauth_dialog = 2130968576;
    }

    public static final class mipmap {
        public static final int bg = 2130903040;
        public static final int ic_launcher = 2130903041;
    }

    public static final class string {
        public static final int app_name = 2131034112;
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131099648;
        public static final int umeng_socialize_popup_dialog = 2131099649;
    }
}
