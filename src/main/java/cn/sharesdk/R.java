package cn.sharesdk;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int mobcommon_DialogStyle = 0x7f110254;
        public static final int mobcommon_TranslucentTheme = 0x7f110255;
    }

    public static final class string {
        private string() {
        }

        public static final int mobcommon_authorize_dialog_accept = 0x7f10002b;
        public static final int mobcommon_authorize_dialog_content = 0x7f10002c;
        public static final int mobcommon_authorize_dialog_reject = 0x7f10002d;
        public static final int mobcommon_authorize_dialog_title = 0x7f10002e;
        public static final int sharesdk_agreement_dialog_consent = 0x7f100078;
        public static final int sharesdk_agreement_dialog_content = 0x7f100079;
        public static final int sharesdk_agreement_dialog_refuse = 0x7f10007a;
        public static final int ssdk_accountkit = 0x7f100265;
        public static final int ssdk_alipay = 0x7f100266;
        public static final int ssdk_alipay_client_inavailable = 0x7f100267;
        public static final int ssdk_alipaymoments = 0x7f100268;
        public static final int ssdk_bluetooth = 0x7f100269;
        public static final int ssdk_cmcc = 0x7f10026a;
        public static final int ssdk_cmcc_auth = 0x7f10026b;
        public static final int ssdk_cmcc_exchange_account = 0x7f10026c;
        public static final int ssdk_cmcc_get_vercode = 0x7f10026d;
        public static final int ssdk_cmcc_loading_text = 0x7f10026e;
        public static final int ssdk_cmcc_login_again = 0x7f10026f;
        public static final int ssdk_cmcc_login_argree = 0x7f100270;
        public static final int ssdk_cmcc_login_grant = 0x7f100271;
        public static final int ssdk_cmcc_login_one_key = 0x7f100272;
        public static final int ssdk_cmcc_owner_number = 0x7f100273;
        public static final int ssdk_cmcc_phone_number = 0x7f100274;
        public static final int ssdk_cmcc_quick_login = 0x7f100275;
        public static final int ssdk_cmcc_send_again = 0x7f100276;
        public static final int ssdk_cmcc_send_sms_bar = 0x7f100277;
        public static final int ssdk_cmcc_terms_of_service = 0x7f100278;
        public static final int ssdk_cmcc_title_logon = 0x7f100279;
        public static final int ssdk_cmcc_ver_code = 0x7f10027a;
        public static final int ssdk_dingding = 0x7f10027b;
        public static final int ssdk_dont_keep_activitys_client = 0x7f10027c;
        public static final int ssdk_douban = 0x7f10027d;
        public static final int ssdk_douyin = 0x7f10027e;
        public static final int ssdk_dropbox = 0x7f10027f;
        public static final int ssdk_email = 0x7f100280;
        public static final int ssdk_evernote = 0x7f100281;
        public static final int ssdk_facebook = 0x7f100282;
        public static final int ssdk_facebookmessenger = 0x7f100283;
        public static final int ssdk_facebookmessenger_client_inavailable = 0x7f100284;
        public static final int ssdk_flickr = 0x7f100285;
        public static final int ssdk_foursquare = 0x7f100286;
        public static final int ssdk_gender_female = 0x7f100287;
        public static final int ssdk_gender_male = 0x7f100288;
        public static final int ssdk_google_plus_client_inavailable = 0x7f100289;
        public static final int ssdk_googleplus = 0x7f10028a;
        public static final int ssdk_hwaccount = 0x7f10028b;
        public static final int ssdk_instagram = 0x7f10028c;
        public static final int ssdk_instagram_client_inavailable = 0x7f10028d;
        public static final int ssdk_instapager_email_or_password_incorrect = 0x7f10028e;
        public static final int ssdk_instapager_login_html = 0x7f10028f;
        public static final int ssdk_instapaper = 0x7f100290;
        public static final int ssdk_instapaper_email = 0x7f100291;
        public static final int ssdk_instapaper_login = 0x7f100292;
        public static final int ssdk_instapaper_logining = 0x7f100293;
        public static final int ssdk_instapaper_pwd = 0x7f100294;
        public static final int ssdk_kaixin = 0x7f100295;
        public static final int ssdk_kakaostory = 0x7f100296;
        public static final int ssdk_kakaostory_client_inavailable = 0x7f100297;
        public static final int ssdk_kakaotalk = 0x7f100298;
        public static final int ssdk_kakaotalk_client_inavailable = 0x7f100299;
        public static final int ssdk_kuaishou = 0x7f10029a;
        public static final int ssdk_laiwang = 0x7f10029b;
        public static final int ssdk_laiwang_client_inavailable = 0x7f10029c;
        public static final int ssdk_laiwangmoments = 0x7f10029d;
        public static final int ssdk_line = 0x7f10029e;
        public static final int ssdk_line_client_inavailable = 0x7f10029f;
        public static final int ssdk_linkedin = 0x7f1002a0;
        public static final int ssdk_littleredbook = 0x7f1002a1;
        public static final int ssdk_meipai = 0x7f1002a2;
        public static final int ssdk_mingdao = 0x7f1002a3;
        public static final int ssdk_mingdao_share_content = 0x7f1002a4;
        public static final int ssdk_neteasemicroblog = 0x7f1002a5;
        public static final int ssdk_oasis = 0x7f1002a6;
        public static final int ssdk_pinterest = 0x7f1002b3;
        public static final int ssdk_pinterest_client_inavailable = 0x7f1002b4;
        public static final int ssdk_plurk = 0x7f1002b5;
        public static final int ssdk_pocket = 0x7f1002b6;
        public static final int ssdk_qq = 0x7f1002b7;
        public static final int ssdk_qq_client_inavailable = 0x7f1002b8;
        public static final int ssdk_qzone = 0x7f1002b9;
        public static final int ssdk_reddit = 0x7f1002ba;
        public static final int ssdk_renren = 0x7f1002bb;
        public static final int ssdk_share_to_facebook = 0x7f1002bc;
        public static final int ssdk_share_to_googleplus = 0x7f1002bd;
        public static final int ssdk_share_to_mingdao = 0x7f1002be;
        public static final int ssdk_share_to_qq = 0x7f1002bf;
        public static final int ssdk_share_to_qzone = 0x7f1002c0;
        public static final int ssdk_share_to_qzone_default = 0x7f1002c1;
        public static final int ssdk_share_to_youtube = 0x7f1002c2;
        public static final int ssdk_shortmessage = 0x7f1002c3;
        public static final int ssdk_sina_web_close = 0x7f1002c4;
        public static final int ssdk_sina_web_login_title = 0x7f1002c5;
        public static final int ssdk_sina_web_net_error = 0x7f1002c6;
        public static final int ssdk_sina_web_refresh = 0x7f1002c7;
        public static final int ssdk_sina_web_title = 0x7f1002c8;
        public static final int ssdk_sinaweibo = 0x7f1002c9;
        public static final int ssdk_sms_btn_next = 0x7f1002ca;
        public static final int ssdk_sms_btn_sende_voice = 0x7f1002cb;
        public static final int ssdk_sms_btn_submit = 0x7f1002cc;
        public static final int ssdk_sms_china = 0x7f1002cd;
        public static final int ssdk_sms_choose_country = 0x7f1002ce;
        public static final int ssdk_sms_code = 0x7f1002cf;
        public static final int ssdk_sms_country_search = 0x7f1002d0;
        public static final int ssdk_sms_dialog_btn_back = 0x7f1002d1;
        public static final int ssdk_sms_dialog_btn_cancel = 0x7f1002d2;
        public static final int ssdk_sms_dialog_btn_login = 0x7f1002d3;
        public static final int ssdk_sms_dialog_btn_ok = 0x7f1002d4;
        public static final int ssdk_sms_dialog_btn_sure = 0x7f1002d5;
        public static final int ssdk_sms_dialog_btn_wait = 0x7f1002d6;
        public static final int ssdk_sms_dialog_close_identify_page = 0x7f1002d7;
        public static final int ssdk_sms_dialog_confirm_des = 0x7f1002d8;
        public static final int ssdk_sms_dialog_confirm_title = 0x7f1002d9;
        public static final int ssdk_sms_dialog_error_code = 0x7f1002da;
        public static final int ssdk_sms_dialog_error_des = 0x7f1002db;
        public static final int ssdk_sms_dialog_error_desc_100 = 0x7f1002dc;
        public static final int ssdk_sms_dialog_error_desc_101 = 0x7f1002dd;
        public static final int ssdk_sms_dialog_error_desc_102 = 0x7f1002de;
        public static final int ssdk_sms_dialog_error_desc_103 = 0x7f1002df;
        public static final int ssdk_sms_dialog_error_desc_104 = 0x7f1002e0;
        public static final int ssdk_sms_dialog_error_desc_105 = 0x7f1002e1;
        public static final int ssdk_sms_dialog_error_desc_106 = 0x7f1002e2;
        public static final int ssdk_sms_dialog_error_desc_107 = 0x7f1002e3;
        public static final int ssdk_sms_dialog_error_desc_108 = 0x7f1002e4;
        public static final int ssdk_sms_dialog_error_desc_109 = 0x7f1002e5;
        public static final int ssdk_sms_dialog_error_title = 0x7f1002e6;
        public static final int ssdk_sms_dialog_login_success = 0x7f1002e7;
        public static final int ssdk_sms_dialog_net_error = 0x7f1002e8;
        public static final int ssdk_sms_dialog_send_success = 0x7f1002e9;
        public static final int ssdk_sms_dialog_smart_dec = 0x7f1002ea;
        public static final int ssdk_sms_dialog_smart_title = 0x7f1002eb;
        public static final int ssdk_sms_dialog_system_error = 0x7f1002ec;
        public static final int ssdk_sms_dialog_voice_text = 0x7f1002ed;
        public static final int ssdk_sms_input_code_hint = 0x7f1002ee;
        public static final int ssdk_sms_input_phone_hint = 0x7f1002ef;
        public static final int ssdk_sms_input_voice_code = 0x7f1002f0;
        public static final int ssdk_sms_login = 0x7f1002f1;
        public static final int ssdk_sms_phone = 0x7f1002f2;
        public static final int ssdk_sms_send_again = 0x7f1002f3;
        public static final int ssdk_sms_top_identify_text = 0x7f1002f4;
        public static final int ssdk_sms_top_text = 0x7f1002f5;
        public static final int ssdk_sms_zone = 0x7f1002f6;
        public static final int ssdk_snapchat = 0x7f1002f7;
        public static final int ssdk_sohumicroblog = 0x7f1002f8;
        public static final int ssdk_sohusuishenkan = 0x7f1002f9;
        public static final int ssdk_symbol_ellipsis = 0x7f1002fa;
        public static final int ssdk_telecom = 0x7f1002fb;
        public static final int ssdk_telegram = 0x7f1002fc;
        public static final int ssdk_telegram_client_inavailable = 0x7f1002fd;
        public static final int ssdk_tencentweibo = 0x7f1002fe;
        public static final int ssdk_tiktok = 0x7f1002ff;
        public static final int ssdk_tumblr = 0x7f100300;
        public static final int ssdk_twitter = 0x7f100301;
        public static final int ssdk_use_login_button = 0x7f100302;
        public static final int ssdk_vkontakte = 0x7f100303;
        public static final int ssdk_watermelonvideo = 0x7f100304;
        public static final int ssdk_website = 0x7f100305;
        public static final int ssdk_wechat = 0x7f100306;
        public static final int ssdk_wechat_client_inavailable = 0x7f100307;
        public static final int ssdk_wechatfavorite = 0x7f100308;
        public static final int ssdk_wechatmoments = 0x7f100309;
        public static final int ssdk_weibo_oauth_regiseter = 0x7f10030a;
        public static final int ssdk_weibo_upload_content = 0x7f10030b;
        public static final int ssdk_wework = 0x7f10030c;
        public static final int ssdk_whatsapp = 0x7f10030d;
        public static final int ssdk_whatsapp_client_inavailable = 0x7f10030e;
        public static final int ssdk_xmaccount = 0x7f10030f;
        public static final int ssdk_yixin = 0x7f100310;
        public static final int ssdk_yixin_client_inavailable = 0x7f100311;
        public static final int ssdk_yixinmoments = 0x7f100312;
        public static final int ssdk_youdao = 0x7f100313;
        public static final int ssdk_youtube = 0x7f100314;
    }

    public static final class layout {
        private layout() {
        }

        public static final int mob_authorize_dialog = 0x7f0c0034;
        public static final int sharesdk_agreement_dialog = 0x7f0c0058;
    }

    public static final class id {
        private id() {
        }

        public static final int mobcommon_authorize_dialog_accept_tv = 0x7f0901ba;
        public static final int mobcommon_authorize_dialog_content_tv = 0x7f0901bb;
        public static final int mobcommon_authorize_dialog_reject_tv = 0x7f0901bc;
        public static final int mobcommon_authorize_dialog_title_tv = 0x7f0901bd;
        public static final int sharesdk_agreement_dialog_accept_tv = 0x7f09022d;
        public static final int sharesdk_agreement_dialog_reject_tv = 0x7f09022e;
        public static final int ssdk_sina_web_title_id = 0x7f0903a1;
        public static final int ssdk_sms_id_clCountry = 0x7f0903a2;
        public static final int ssdk_sms_id_et_put_identify = 0x7f0903a3;
        public static final int ssdk_sms_id_ivSearch = 0x7f0903a4;
        public static final int ssdk_sms_id_iv_clear = 0x7f0903a5;
        public static final int ssdk_sms_id_llSearch = 0x7f0903a6;
        public static final int ssdk_sms_id_llTitle = 0x7f0903a7;
        public static final int ssdk_sms_id_ll_back = 0x7f0903a8;
        public static final int ssdk_sms_id_tv_title = 0x7f0903a9;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int mobcommon_authorize_bottom_left_round_btn = 0x7f0800fa;
        public static final int mobcommon_authorize_bottom_right_round_btn = 0x7f0800fb;
        public static final int mobcommon_authorize_dialog_bg = 0x7f0800fc;
        public static final int ssdk_auth_title_back = 0x7f0802ca;
        public static final int ssdk_back_arr = 0x7f0802cb;
        public static final int ssdk_checkboxed = 0x7f0802cc;
        public static final int ssdk_country_back_arrow = 0x7f0802cd;
        public static final int ssdk_country_cl_divider = 0x7f0802ce;
        public static final int ssdk_country_clear_search = 0x7f0802cf;
        public static final int ssdk_country_search_icon = 0x7f0802d0;
        public static final int ssdk_country_sharesdk_icon = 0x7f0802d1;
        public static final int ssdk_exception_icon = 0x7f0802d2;
        public static final int ssdk_identify_icon = 0x7f0802d3;
        public static final int ssdk_input_bg_focus = 0x7f0802d4;
        public static final int ssdk_left_back = 0x7f0802d5;
        public static final int ssdk_load_dot_white = 0x7f0802d6;
        public static final int ssdk_loading = 0x7f0802d7;
        public static final int ssdk_logo = 0x7f0802d8;
        public static final int ssdk_mobile_logo = 0x7f0802d9;
        public static final int ssdk_title_div = 0x7f08031b;
        public static final int ssdk_weibo_common_shadow_top = 0x7f08031c;
        public static final int ssdk_weibo_empty_failed = 0x7f08031d;
    }

    public static final class array {
        private array() {
        }

        public static final int smssdk_country_group_a = 0x7f030000;
        public static final int smssdk_country_group_b = 0x7f030001;
        public static final int smssdk_country_group_c = 0x7f030002;
        public static final int smssdk_country_group_d = 0x7f030003;
        public static final int smssdk_country_group_e = 0x7f030004;
        public static final int smssdk_country_group_f = 0x7f030005;
        public static final int smssdk_country_group_g = 0x7f030006;
        public static final int smssdk_country_group_h = 0x7f030007;
        public static final int smssdk_country_group_i = 0x7f030008;
        public static final int smssdk_country_group_j = 0x7f030009;
        public static final int smssdk_country_group_k = 0x7f03000a;
        public static final int smssdk_country_group_l = 0x7f03000b;
        public static final int smssdk_country_group_m = 0x7f03000c;
        public static final int smssdk_country_group_n = 0x7f03000d;
        public static final int smssdk_country_group_o = 0x7f03000e;
        public static final int smssdk_country_group_p = 0x7f03000f;
        public static final int smssdk_country_group_q = 0x7f030010;
        public static final int smssdk_country_group_r = 0x7f030011;
        public static final int smssdk_country_group_s = 0x7f030012;
        public static final int smssdk_country_group_t = 0x7f030013;
        public static final int smssdk_country_group_u = 0x7f030014;
        public static final int smssdk_country_group_v = 0x7f030015;
        public static final int smssdk_country_group_w = 0x7f030016;
        public static final int smssdk_country_group_x = 0x7f030017;
        public static final int smssdk_country_group_y = 0x7f030018;
        public static final int smssdk_country_group_z = 0x7f030019;
    }
}
