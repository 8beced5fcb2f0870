/*
 * Holds the app's fixed constants: storage folders under external storage, request action names,
 * numeric request codes, MQTT settings and action codes, and push action names. A static
 * initializer fills the mutable server and URL fields once, when the class is first initialized.
 * The app_url string resource picks one of two setups. In the first, most URLs come from shared
 * preferences, and any value StringUtil.stringIsValid rejects falls back to a built-in default. In
 * the second, every value is fixed in code and preferences are never read.
 */
package com.dalralio.ad;

import android.os.Environment;

import com.dalralio.ad.utils.SharedPreferencesUtil;
import com.dalralio.ad.utils.StringUtil;

/**
 * The static block below reads SqAdApplication.getInstance(), so the application instance must be
 * ready before the first member access that initializes this class. Compile-time constants,
 * meaning the final primitives and final String literals, are inlined by the Java compiler, so
 * reading them does not start initialization. SDCARD and the non-final fields do start it.
 */
public class AppConst {
    public static final String SysType = "1";

    /**
     * Evaluated once at class initialization, so it holds the external storage path seen then. The
     * trailing slash lets the relative folder constants below be appended directly.
     */
    public static final String SDCARD = Environment
            .getExternalStorageDirectory().toString()
            + "/";
    /**
     * Relative folder names with no leading slash, meant to be appended to SDCARD; for example
     * SDCARD + LOCKADS_DIR gives the storage path, a slash, then the lockads subfolder of
     * BASE_DIR.
     */
    public static final String BASE_DIR = "_shuaqianAD";
    public static final String LOGTEXT_DIR = BASE_DIR + "/Log";
    /**
     * Unlike the other folder constants, this one ends with a slash, so a file name can be
     * appended without adding a separator.
     */
    public static final String BASE_DOWNLOAD = BASE_DIR + "/";
    public static final String LOCKADS_DIR = BASE_DIR + "/lockads";
    public static final String BANNERADS_DIR = BASE_DIR + "/bannerads";

    public static final String KEYGUARD = "SqKeyGuard";

    public static final String IMAGE_HOST = "";

    public static final String SecurityKey = "SECURITY_KEY_PLACEHOLDER";
    public static final String Base64Key = "PLACEHOLDER_KEY_";
    /**
     * Action names as plain strings; each one is distinct, so any one can be told apart from the
     * rest by string comparison.
     */
    public static final String PostActionAPK = "application";
    public static final String PostActionNEWS = "news";
    public static final String PostActionPRODUCT = "product";
    public static final String PostActionUSER = "user";
    public static final String PostActionBONUS = "bonus";
    public static final String PostActionOPT = "optlog";
    public static final String PostActionAD = "ads";
    public static final String PostActionActive = "active";
    public static final String PostActionBANNER = "banner";
    public static final String PostActionVER = "version";
    public static final String PostActionNOTICE = "notice";
    public static final String PostActionNEARBY = "nearby";
    public static final String PostActionRepeatShare = "repeatshare";

    /**
     * Numeric request codes. Every value from 0 through 79 is unique except 47 to 49, which are
     * skipped. Any new code must avoid the values already taken, or two requests would become
     * indistinguishable.
     */
    public static final int SQUserLogin = 0;
    public static final int SQUserGetInfo = 1;
    public static final int SQUserRegister = 2;
    public static final int SQUserUpdateinfo = 3;
    public static final int SQRebateHistory = 4;
    public static final int SQForgetPassword = 5;
    public static final int SQModifyUserInfo = 6;
    public static final int SQVerifyCode = 7;
    public static final int SQVerify = 8;
    public static final int SQUploadRecord = 9;
    public static final int SQTYAdPic = 10;
    public static final int SQUSERWITHDRAW = 11;
    public static final int SQEXCHANGETYPE = 12;
    public static final int SQExchangeItemHistory = 13;
    public static final int SQRebateSummary = 14;
    /**
     * A separate code from SQUserGetInfo (1) and SQGetUserInfo (35) despite the similar name; the
     * three values do not collide.
     */
    public static final int SQUSERGETINFO = 15;
    public static final int SQUserFeedback = 16;
    public static final int SQSystemGetversion = 17;
    public static final int SQUserRebateShareGetlist = 18;
    public static final int SQRebateWeek = 19;
    public static final int SQRebateMonth = 20;
    public static final int SQRebateLastMonth = 21;
    public static final int SQAdsReceiveAck = 22;
    public static final int SQAdsDeviceRegister = 23;
    public static final int SQGetNearBySort = 24;
    public static final int SQGetNearBy = 25;
    public static final int SQGetNearByDetail = 26;
    public static final int SQGetProductSort = 27;
    public static final int SQGetProduct = 28;
    public static final int SQGetProductDetail = 29;
    public static final int SQGetBuyRecord = 30;
    public static final int SQGetBannerAd = 31;
    public static final int SQPushBannerAdAction = 32;
    public static final int SQGetNotcie = 33;
    public static final int SQPushNotcieAction = 34;
    public static final int SQGetUserInfo = 35;
    public static final int SQGetbindUserSendCode = 36;
    public static final int SQPushBindMoblie = 37;
    public static final int SQGetNewsSort = 38;
    public static final int SQGetNews = 39;
    public static final int SQGetNewsDetail = 40;
    public static final int SQPushNewsAction = 41;
    public static final int SQGetAPKSort = 42;
    public static final int SQGetAPK = 43;
    public static final int SQGetAPKDetail = 44;
    public static final int SQPushAPKAction = 45;
    public static final int SQPushUserFeedback = 46;
    /**
     * Numbering jumps from 46 to 50 here, leaving 47, 48 and 49 unassigned.
     */
    public static final int SQGetAdsList = 50;
    public static final int SQPushAdsAction = 51;
    public static final int SQPushUserInfo = 52;
    public static final int SQPushDeviceAction = 53;
    public static final int SQGetVersion = 54;
    public static final int SQPushVersionAction = 55;
    public static final int SQPushUserAction = 56;
    public static final int SQPushUserLogin = 57;
    public static final int SQGetMoneyIncome = 58;
    public static final int SQGetPointIncome = 59;
    public static final int SQPushErrorLog = 60;
    public static final int SQGetGameResult = 61;
    public static final int SQPushWifiData = 62;
    public static final int SQPushTagInfo = 63;
    public static final int SQGetTagInfo = 64;
    public static final int SQpushSign = 65;
    public static final int SQpushUnlockSetting = 66;
    public static final int SQgetSignData = 67;
    public static final int SQgetTaskBonus = 68;
    public static final int SQgetActiveList =69;
    public static final int SQpushTaskBonus = 70;
    public static final int SQgetShareBonus = 71;
    public static final int SQgetBonusList = 72;
    public static final int SQgetActiveIncome = 73;
    public static final int SQgetCheckPrivilege = 74;
    public static final int SQgetRepeatShare = 75;
    public static final int SQpushShareConf = 76;
    public static final int SQgetCashConf = 77;
    public static final int SQpushCash = 78;
    public static final int SQgetCashList = 79;

    /**
     * Under the MQTT standard, QoS level 2 means exactly-once delivery, the strictest of the three
     * levels (0, 1, 2).
     */
    public static final int qos = 2;
    /**
     * With cleanSession false, an MQTT broker keeps the client's session, including its
     * subscriptions, across disconnects, rather than discarding it on reconnect.
     */
    public static final boolean cleanSession = false;
    public static final boolean retained = false;
    /**
     * Broker host and port, kept as strings and set by the static block; each branch assigns both,
     * so neither stays empty after initialization.
     */
    public static String server = "";
    public static String port = "";
    /**
     * In MQTT, keep-alive is measured in seconds.
     */
    public static final int keepalive = 10;// keep alive interval
    public static final int timeout = 3000;// timeout value
    public static final String username = "username";
    public static final String password = "password";
    /**
     * MQTT action codes start at 1000, above the 0 to 79 range of the request codes, so the two
     * sets never overlap.
     */
    public static final int MqttConnectAction = 1000;// connect to mqtt server
    public static final int MqttDisconnectAction = 1001;// disconnect from mqtt
    // server
    public static final int MqttSubscribeAction = 1002;// subscribe a topic
    public static final int MqttPublishAction = 1003;// publish message
    public static final int MqttCheckConnectAction = 1004;// check connect state

    /**
     * Push action names; all six strings differ from each other and from the PostAction strings
     * above.
     */
    public static final String PushADAction = "pushAdsAction";
    public static final String PushVersionAction = "pushVersionAction";
    public static final String PushUserAction = "pushUserAction";
    public static final String PushNoticeAction = "pushNoticeAction";
    public static final String PushBannerAction = "pushBannerAction";
    public static final String PushDeviceAction = "pushDeviceAction";
    /**
     * Non-final: the static block sets these once, and any later assignment changes them for the
     * rest of the process.
     */
    public static String BASE_URL = "";
    public static String BASE_IP = "";

    /**
     * UMZ_URL is assigned only in the preference-backed branch; in the other branch it keeps its
     * empty initial value, as IMAGE_HOST always does.
     */
    public static String AD_IMG = "";
    public static String AD_LIST_URL = "";
    public static String AD_SHARE_URL = "";
    public static String EXCHANGE_URL = "";
    public static String EXCHANGEend_URL = "";
    public static String EXCHANGE_RES_URL = "";
    public static String EXCHANGE_RESEND_URL = "";
    public static String FEEDBACK_URL = "";
    public static String GAME_URL = "";
    public static String GAMEend_URL = "";
    public static String INCOME_URL = "";
    public static String INCOMEmoney_URL = "";
    public static String INCOMEpoint_URL = "";
    public static String FAQ_URL = "";
    public static String HOME_URL = "";
    public static String SHAREAPK_URL = "";
    public static String SHAREAPK_TXT = "";
    public static String FA_HONGBAO = "";
    public static String SHARE_HONGBAO_INCOME = "";
    public static String SHARE_HUODONG = "";
    public static String SHARE_HUODONG_INCOME = "";
    public static String REPEAT_SHARE_URL = "";
    public static String UMZ_URL = "";
    public static String GAME_RESULT_URL = "";

    /**
     * Fixed suffixes beginning with '&', so they only form valid URLs when appended after a query
     * string that already has parameters, such as the bases ending in UT=.
     */
    public static final String AD_LISTend_URL = "&refererUrl=ads/monthList";
    public static final String GAME_RESULTend_URL = "&refererUrl=cardgame/prize";

    static {
        // Chooses the setup from the app_url string resource: exactly "1" selects the
        // preference-backed branch, and any other value selects the fixed branch.
        if (SqAdApplication.getInstance().getResources()
                .getString(R.string.app_url).equals("1")) {
            // Preferences are read only here, during class initialization, so values stored later
            // are not seen until the class is initialized again in a new process.
            SharedPreferencesUtil sp = SqAdApplication.getInstance().gSPUtil;

            // In this branch the share text, MQTT host, MQTT port and the repeat-share URL are
            // fixed in code and never read from preferences.
            SHAREAPK_TXT = "解锁也赚钱，分享也赚钱，还有红包送，全都在刷钱——填写我的邀请码，马上赚3元！下载链接：";
            server = "203.0.113.10";
            port = "8883";

            REPEAT_SHARE_URL = "http://203.0.113.20:8006/interface.php?sys=1&key=";
            //这里获取最新地址
            BASE_URL = sp.get("base_url");
            // Each field follows the same pattern: read the preference key, and if
            // StringUtil.stringIsValid rejects the result, use the default. A stored value that
            // passes the check always wins over the default.
            if (!StringUtil.stringIsValid(BASE_URL)) {
                BASE_URL = "https://api.app.example/interface.php?sys=2&key=";
            }
            BASE_IP = sp.get("base_ip");
            if (!StringUtil.stringIsValid(BASE_IP)) {
                BASE_IP = "http://res.app.example";
            }
            AD_IMG = sp.get("ad_img");
            if (!StringUtil.stringIsValid(AD_IMG)) {
                AD_IMG = "http://admin.app.example";
            }
            AD_LIST_URL = sp.get("ad_list_url");
            if (!StringUtil.stringIsValid(AD_LIST_URL)) {
                AD_LIST_URL = "http://wx.app.example/index.php?/user/uuidLogin/?sys=1&UT=";
            }
            EXCHANGE_URL = sp.get("exchange_url");
            if (!StringUtil.stringIsValid(EXCHANGE_URL)) {
                // The timestamp is taken once when the default is built, so it stays the same for
                // the life of the process. A URL taken from preferences gets no timestamp added.
                EXCHANGE_URL = "http://wx.app.example/index.php?/user/mobileLogin/?time="
                        + System.currentTimeMillis() + "&sys=1&UT=";
            }
            // The suffix fields are preference-backed too, so a stored base and a stored suffix
            // can be changed separately; both defaults start with '&' to follow a base ending in
            // UT=.
            EXCHANGEend_URL = sp.get("exchange_end_url");
            if (!StringUtil.stringIsValid(EXCHANGEend_URL)) {
                EXCHANGEend_URL = "&refererUrl=wxmall/exchange/";
            }
            EXCHANGE_RES_URL = sp.get("exchange_res_url");
            if (!StringUtil.stringIsValid(EXCHANGE_RES_URL)) {
                EXCHANGE_RES_URL = "http://wx.app.example/index.php?/user/mobileLogin/?sys=1&UT=";
            }
            EXCHANGE_RESEND_URL = sp.get("exchange_resend_url");
            if (!StringUtil.stringIsValid(EXCHANGE_RESEND_URL)) {
                EXCHANGE_RESEND_URL = "&refererUrl=wxmall/repay/";
            }
            FEEDBACK_URL = sp.get("feedback_url");
            if (!StringUtil.stringIsValid(FEEDBACK_URL)) {
                FEEDBACK_URL = "http://admin.app.example/adsapi/wap/feedback.php?sys=1&";
            }
            GAME_URL = sp.get("game_url");
            if (!StringUtil.stringIsValid(GAME_URL)) {
                GAME_URL = "http://wx.app.example/index.php/user/mobileLogin/?sys=1&UT=";
            }
            GAMEend_URL = sp.get("gameend_url");
            if (!StringUtil.stringIsValid(GAMEend_URL)) {
                GAMEend_URL = "&refererUrl=game/roulette";
            }
            INCOME_URL = sp.get("income_url");
            if (!StringUtil.stringIsValid(INCOME_URL)) {
                INCOME_URL = "http://wx.app.example/index.php?/user/uuidLogin/?sys=1&UT=";
            }
            INCOMEmoney_URL = sp.get("incomemoney_url");
            if (!StringUtil.stringIsValid(INCOMEmoney_URL)) {
                INCOMEmoney_URL = "&refererUrl=income/getMoney";
            }
            INCOMEpoint_URL = sp.get("incomepoint_url");
            if (!StringUtil.stringIsValid(INCOMEpoint_URL)) {
                INCOMEpoint_URL = "&refererUrl=income/getPoints";
            }
            FAQ_URL = sp.get("faq_url");
            if (!StringUtil.stringIsValid(FAQ_URL)) {
                FAQ_URL = "http://wx.app.example/index.php/faq/";
            }
            HOME_URL = sp.get("home_url");
            if (!StringUtil.stringIsValid(HOME_URL)) {
                HOME_URL = "http://www.vendor.example";
            }
            SHAREAPK_URL = sp.get("shareapk_url");
            if (!StringUtil.stringIsValid(SHAREAPK_URL)) {
                SHAREAPK_URL = "http://www.vendor.example/zd.php";
            }
            GAME_RESULT_URL = sp.get("game_result_url");
            if (!StringUtil.stringIsValid(GAME_RESULT_URL)) {
                GAME_RESULT_URL = "http://wx.app.example/index.php?/user/uuidLogin/?sys=1&UT=";
            }
            AD_SHARE_URL = sp.get("ad_share_url");
            if (!StringUtil.stringIsValid(AD_SHARE_URL)) {
                AD_SHARE_URL = "http://wap.app.example/jump.php?sys=1&";
            }
            // Set only in this branch; the fixed branch below never assigns UMZ_URL.
            UMZ_URL = sp.get("umz_url");
            if (!StringUtil.stringIsValid(UMZ_URL)) {
                UMZ_URL = "http://www.app.example";
            }
            FA_HONGBAO = sp.get("fa_hongbao");
            if (!StringUtil.stringIsValid(FA_HONGBAO)) {
                FA_HONGBAO = "http://active.app.example/bonus.php?";
            }
            SHARE_HONGBAO_INCOME = sp.get("share_hongbao_income");
            if (!StringUtil.stringIsValid(SHARE_HONGBAO_INCOME)) {
                SHARE_HONGBAO_INCOME = "http://active.app.example/sharebonus.php?";
            }
            SHARE_HUODONG = sp.get("share_huodong");
            if (!StringUtil.stringIsValid(SHARE_HUODONG)) {
                SHARE_HUODONG = "http://active.app.example/actives.php?";
            }
            SHARE_HUODONG_INCOME = sp.get("share_huodong_income");
            if (!StringUtil.stringIsValid(SHARE_HUODONG_INCOME)) {
                SHARE_HUODONG_INCOME = "http://active.app.example/actives.php?";
            }
        } else {
            // Fixed setup: every field is assigned a literal value and shared preferences are
            // never consulted, so stored URLs have no effect here.
            BASE_URL = "https://203.0.113.30/web/api/interface.php?sys=1&key=";
            BASE_IP = "http://203.0.113.30";
            AD_LIST_URL = "http://203.0.113.30/web/weixin/index.php?/user/uuidLogin/?sys=1&UT=";
            AD_IMG = "http://203.0.113.30";
            AD_SHARE_URL = "http://203.0.113.30/web/h5/jump.php?";
            // As in the other branch, the time is captured once at initialization. This URL also
            // has no sys parameter before UT=, unlike the preference-backed default.
            EXCHANGE_URL = "http://203.0.113.30:82/index.php?/user/mobileLogin/?time="
                    + System.currentTimeMillis() + "&UT=";
            EXCHANGEend_URL = "&refererUrl=wxmall/exchange/";
            EXCHANGE_RES_URL = "http://203.0.113.30/web/weixin/index.php?/user/mobileLogin/?sys=1&UT=";
            EXCHANGE_RESEND_URL = "&refererUrl=wxmall/repay/";
            FEEDBACK_URL = "http://admin.app.example/adsapi/wap/feedback.php?";
            GAME_URL = "http://203.0.113.30/index.php/user/mobileLogin/?UT=";
            GAMEend_URL = "&refererUrl=game/roulette";
            INCOME_URL = "http://203.0.113.30/index.php?/user/uuidLogin/?sys=1&UT=";
            INCOMEmoney_URL = "&refererUrl=income/getMoney";
            INCOMEpoint_URL = "&refererUrl=income/getPoints";
            FAQ_URL = "http://wx.app.example/index.php/faq/";
            HOME_URL = "http://www.app.example";
            SHAREAPK_URL = "http://www.app.example/dl/?uid=";
            SHAREAPK_TXT = "刷钱升级版-首屏资讯平台，每天只看你关注的内容。有积分，有返现。百万礼品抽奖，使用马上送积分。分享更有现金奖。下载链接：";
            GAME_RESULT_URL = "http://203.0.113.30/web/weixin/index.php?/user/uuidLogin/?UT=";
            AD_SHARE_URL = "http://203.0.113.30/web/h5/jump.php?";
            FA_HONGBAO = "http://203.0.113.30/web/actives/bonus.php?";
            SHARE_HONGBAO_INCOME = "http://203.0.113.30/web/actives/sharebonus.php?";
            SHARE_HUODONG = "http://203.0.113.30/web/actives/actives.php?";
            SHARE_HUODONG_INCOME = "http://203.0.113.30/web/actives/actives.php?";
            // The MQTT port here differs from the one set in the preference-backed branch, so the
            // broker endpoint depends on which branch ran.
            server = "203.0.113.30";
            port = "8884";
            REPEAT_SHARE_URL = "http://203.0.113.30/web/server/interface.php?sys=1&key=";
        }
    }

}
