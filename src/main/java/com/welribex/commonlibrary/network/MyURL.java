/*
 * Collects the server endpoint URLs as string constants, grouped by feature, together with a few
 * fixed identifiers and the request-signing key. Every URL is HOST followed by a path, for example
 * HOST plus /moment/detail for a single moment. HOST is not a compile-time constant, so each URL
 * is concatenated once, while the class is initialised. Writing HOST from other code also
 * initialises the class first, so the URLs keep the value HOST had at that moment; only code that
 * reads HOST directly sees a later value.
 */
package com.welribex.commonlibrary.network;

/**
 * 接口地址，全部由 HOST 拼接
 */
public class MyURL {

    //服务器地址
    public static String HOST = "http://127.0.0.1:8700";

    //请求签名密钥（HmacSHA256）
    public static final String REQUEST_SECRET = "tbxq-local-request-secret";
    //小糖助手的用户ID
    public static final String XIAOTANGZHUSHOU_USERID = "10000";
    //人脸核身
    public static final String TENCENT_FACE_VERIFYID = "tbxq-local-face";
    public static final String TENCENT_FACE_LICENCE = "";

    //网页
    public static final String ACTIVITY_H5_URL = HOST + "/h5";
    /**
     * The protocol and privacy pages share the /h5 prefix of ACTIVITY_H5_URL, so moving the web
     * pages means changing all three paths.
     */
    public static final String USER_PROTOCOL = HOST + "/h5/protocol";
    public static final String COMPANY_PRIVACY = HOST + "/h5/privacy";

    //上传前的内容检测
    public static final String CHECK_IMAGE_URL = HOST + "/check/image";
    public static final String CHECK_AUDIO_URL = HOST + "/check/audio";

    //登录
    public static final String GET_PHONE_MSG_CODE = HOST + "/login/sms-code";
    public static final String PHONE_LOGIN = HOST + "/login/phone";
    public static final String CHECK_AUTH_LOGIN = HOST + "/login/check-auth";

    //个人资料
    public static final String GET_USER_DETAIL_INFO = HOST + "/user/detail";
    public static final String UPDATE_USER_INFO = HOST + "/user/update";
    public static final String UPDATE_MY_MESSAGE = HOST + "/user/sign";
    /**
     * The head-picture upload uses the general /file path rather than a /user path like the rest
     * of this group.
     */
    public static final String UPLOAD_USER_HEADPIC = HOST + "/file/upload";
    public static final String QUERY_LIFEPHOTO = HOST + "/user/life-photo/list";
    public static final String UPDATE_USER_LIFEPHOTO = HOST + "/user/life-photo/add";
    public static final String DELETE_LIFEPHOTO = HOST + "/user/life-photo/delete";
    public static final String QUERY_FAVORITE_LIST = HOST + "/user/interest/list";
    public static final String UPDATE_USER_FAVORITE = HOST + "/user/interest/update";
    public static final String GET_VOICE_THEME_LIST = HOST + "/voice/themes";
    public static final String COMMIT_RECORDER_VOICE = HOST + "/voice/commit";
    public static final String GET_LOVEUSER_DETAIL = HOST + "/user/other-detail";
    public static final String GET_CONTRAST_USER_LIST = HOST + "/user/contrast";
    public static final String REPORT_USER = HOST + "/user/report";

    //认证
    public static final String GET_TENCENT_SIGN = HOST + "/verify/real/sign";
    /**
     * The real-name flow has three URLs under /verify/real, while the photo, education, home, car
     * and work checks below each have one path directly under /verify.
     */
    public static final String GET_TENCENT_FACEID = HOST + "/verify/real/face-id";
    public static final String GET_TENCENT_VERIFY_RESULT = HOST + "/verify/real/result";
    public static final String PHOTO_VERIFY = HOST + "/verify/photo";
    public static final String EDUCATION_VERIFY = HOST + "/verify/education";
    public static final String HOME_VERIFY = HOST + "/verify/home";
    public static final String CAR_VERIFY = HOST + "/verify/car";
    public static final String WORK_VERIFY = HOST + "/verify/work";

    //账号
    public static final String QUERY_BIND_INFO = HOST + "/account/bind/list";
    /**
     * Binding and unbinding are separate paths next to /account/bind/list, which QUERY_BIND_INFO
     * uses.
     */
    public static final String AUTH_BIND_PHONE = HOST + "/account/bind";
    public static final String AUTH_UNBIND_PHONE = HOST + "/account/unbind";
    public static final String DESTORY_USRE_ACCOUNT = HOST + "/account/destroy";
    public static final String USER_SUGGEST = HOST + "/account/suggest";

    //推荐、喜欢
    public static final String GET_RECOMMEND_LIST = HOST + "/recommend/list";
    public static final String LOVE_RECOMMEND_USER = HOST + "/recommend/love";
    public static final String USER_REPAIR = HOST + "/recommend/repair";
    public static final String GET_RECOMMEND_FILTER = HOST + "/recommend/filter";
    /**
     * The recommend filter has one read path and two write paths, update and reset, all under
     * /recommend/filter.
     */
    public static final String UPDATE_RECOMMEND_FILTER = HOST + "/recommend/filter/update";
    public static final String RESET_RECOMMEND_FILTER = HOST + "/recommend/filter/reset";
    /**
     * The like lists and the visit list sit under /love, not /recommend; the flower and chat-state
     * URLs in this group use /gift and /chat.
     */
    public static final String GET_LOVEME_USERLIST = HOST + "/love/me";
    public static final String GET_MYLOVE_USERLIST = HOST + "/love/mine";
    public static final String EATHOTHER_LOVE = HOST + "/love/each-other";
    public static final String GET_VISIT_LIST = HOST + "/love/visits";
    public static final String SEND_FLOWER = HOST + "/gift/flower";
    public static final String SEND_MSG_STATE = HOST + "/chat/state";

    //VIP、钱包
    public static final String VIP_PAY_LIST = HOST + "/vip/packages";
    public static final String GET_TANGBAO_PACKGE = HOST + "/wallet/packages";
    public static final String GET_TANGBAO_ORDERLIST = HOST + "/wallet/records";
    /**
     * Payment orders use /pay, apart from the VIP and wallet package lists.
     */
    public static final String GET_VIPPAY_ORDER = HOST + "/pay/order";

    //空间
    public static final String GET_ACTIVITY_LIST = HOST + "/activity/list";
    /**
     * The banner and game-history URLs in this group use /banner and /game rather than /activity.
     */
    public static final String MY_ACTIVITY_LIST = HOST + "/activity/mine";
    public static final String GET_FLOAT_BANNER = HOST + "/banner/list";
    public static final String GET_GAME_HISTORY = HOST + "/game/history";

    //糖文
    public static final String TANGWEN_RECOMMEND_LIST = HOST + "/moment/recommend";
    public static final String TANGWEN_NEW_LIST = HOST + "/moment/new";
    public static final String MY_TANGWEN_LIST = HOST + "/moment/mine";
    public static final String MY_PRIASE_LIST = HOST + "/moment/my-praised";
    public static final String MY_REPLY_LIST = HOST + "/moment/my-commented";
    public static final String OTHER_TANGWEN_LIST = HOST + "/moment/user";
    public static final String USERDETAIL_LAST_TANGWEN = HOST + "/moment/user/last";
    public static final String TANGWEN_DETAIL = HOST + "/moment/detail";
    public static final String TANGWEN_CREATE = HOST + "/moment/create";
    public static final String UPDATE_TANGWEN = HOST + "/moment/update";
    public static final String TANGWEN_DELETE = HOST + "/moment/delete";
    public static final String TANGWEN_PRAISE = HOST + "/moment/praise";
    /**
     * Comments on a moment live under /moment/comment and replies to comments under /moment/reply,
     * each with list, detail, create and delete paths.
     */
    public static final String TANGWEN_REPLY_LIST = HOST + "/moment/comment/list";
    public static final String TANGWEN_CREATE_REPLY = HOST + "/moment/comment/create";
    public static final String TANGWEN_REPLY_DETAIL = HOST + "/moment/comment/detail";
    public static final String TANGWEN_REPLY_DELETE = HOST + "/moment/comment/delete";
    public static final String REPLY_REPLY_LIST = HOST + "/moment/reply/list";
    public static final String REPLY_REPLY_DETAIL = HOST + "/moment/reply/detail";
    public static final String TANGWEN_REPLY_REPLY = HOST + "/moment/reply/create";
    public static final String REPLY_REPLY_DELETE = HOST + "/moment/reply/delete";
    /**
     * The inbox URLs are grouped with the moments but use the top-level /inbox path.
     */
    public static final String GET_INBOX_LIST = HOST + "/inbox/list";
    public static final String INBOX_MSG_COUNT = HOST + "/inbox/unread";
}
