/*
 * Shared constants for a React Native hybrid container. They cover SharedPreferences names and
 * keys, configuration keys, string and numeric error codes, engine and download type codes, bundle
 * load modes, first-paint scene codes, and keys for page extras and view lifecycle events. Every
 * field in an interface is implicitly public, static and final, so classes read these values by
 * name, or by implementing the interface. The interface holds no behaviour and no state other than
 * these values.
 */
package com.dallevex.hybrid.react;

public interface ReactConstants {

    /*-------------------------------- Bundle --------------------------------*/
    String LOCAL_CONFIG_NAME = "sp_rn_config_06720_v2";           //SharePrefence name
    String LOCAL_HOOK_CONFIG_NAME = "rn_local_hook_config";
    String DOWNLOAD_CONFIG_KEY = "rn_download_config_06720_v1";   //SharePrefence key
    /**
     * The same digits appear as literal text inside LOCAL_CONFIG_NAME and DOWNLOAD_CONFIG_KEY, but
     * they are not built from this field, so changing it leaves those names as they are.
     */
    String ENGINE_VERSION = "06720";

    @Deprecated
    String DEFAULT_MODULE_NAME = "kiwi-react-native";

    /*-------------------------------- Config --------------------------------*/
    String KEY_RN_ENGINE = "rnengine";                          //engine
    String KEY_RN_ENTRY_LIST = "rnentrylist";                   //entry list
    String KEY_RN_ENTRY = "rnentry";
    String KEY_RN_PRELOAD = "rnpreload";

    String KEY_RN_URL = "rnurl";                                //rn url
    String KEY_RN_TITLE = "rntitle";                            //rn title
    String KEY_RN_VERSION = "rnversion";                        //rn version
    String KEY_RN_MD5 = "rnmd5";                                //busi bundle md5
    String KEY_RN_MODULE = "rnmodule";
    String KEY_RN_BASE_URL = "rnbaseurl";                       //base bundle url
    String KEY_RN_BASE_MD5 = "rnbasemd5";                       //base bundle md5
    String KEY_RN_BASE_ASSETS = "rnbaseassets";//基础 Bundle 启用目录
    String KEY_RN_BASE_GRAY = "rnbasegray";
    String KEY_RN_BUSI_GRAY = "rnbusigray";
    String KEY_RN_BUSI_SDK = "rnbusi";
    String KEY_RN_EXT = "rnext";
    String KEY_RN_NEED_NET = "rnneednet";
    String KEY_RN_REMOTE_DEBUG = "remotedebug";
    String KEY_RN_USE_TURBO_MODULES = "useturbomodule";
    String KEY_RN_REUSE = "rnreuse";
    String KEY_RN_FORCE = "rnforce";
    String KEY_RN_USE_BUNDLE = "rnusebundle";
    String KEY_RN_USE_SANDBOX = "rnuseSandbox";                 //sandBox
    String KEY_IS_EXTENSION = "isExtApp";
    String KEY_IMAGE_HOST_WL = "imageHostWl";
    String KEY_MEDIA_HOST_WL = "mediaHostWl";
    String KEY_NETWORK_HOST_WL = "networkHostWl";
    String KEY_SDK_VERSION = "sdkversion";
    String KEY_HOST_LEVEL = "hostLevel";

    String KEY_SECURITY_INTERCEPTOR = "securityInterceptor";
    String KEY_IMAGE_INTERCEPTOR = "imageInterceptor";
    String KEY_MEDIA_INTERCEPTOR = "mediaInterceptor";
    String KEY_NETWORK_INTERCEPTOR = "networkInterceptor";
    String KEY_FILE_CACHE_INTERCEPTOR = "cacheInterceptor";

    String KEY_REACT_MANAGER = "reactinstancemanager";
    String KEY_ANIMATE_VIEW_TAG = "animateviewtag";
    String KEY_HIDE_LOADING = "hideloading";
    String KEY_HIDE_LOADING_AUTO = "hideloadingauto";
    /*-------------------------------- Config --------------------------------*/

    String PRE_REQUEST_NOTI = "kHYRNTriggerFirstRequestNoti";

    /**
     * ERROR_CODE_* values are Strings and ERR_CODE_* values are ints, so the two families cannot
     * be compared with each other directly, and the string codes need equals rather than ==.
     */
    String ERROR_CODE_UNKNOWN = "1";
    String ERROR_CODE_HAS_SUBSCRIBED = "9004";
    String ERROR_CODE_TOAST_NOT_READY = "9008";
    String ERROR_CODE_API_AUTHORITY_UNABLE = "9015";
    String ERROR_CODE_OPEN_VIDEO_FAILED = "9016";

    /**
     * General failures use 404 to 406 and 991 to 998; 992 is declared after 993, so do not rely on
     * the declaration order to infer a code's value.
     */
    int ERR_CODE_NOT_FOUND = 404;
    int ERR_URI_INVALID = 405;
    int ERR_URI_INVALID_COMPAT_WEB = 406;
    int ERR_CODE_DISABLE = 991;
    int ERR_CODE_BRIDGE_IS_NULL = 993;
    int ERR_CODE_TIMEOUT = 992;
    int ERR_CODE_FETCH_FAILED = 994;
    int ERR_CODE_BASE_BUNDLE_DOWNLOAD_FAILED = 995;
    int ERR_CODE_BUSI_BUNDLE_DOWNLOAD_FAILED = 996; //给Busi Bundle业务更新失败使用的错误码
    int ERR_CODE_RENDER_TIMEOUT = 997;
    int ERR_CODE_VERSION_NO_MATCH = 998;

    /**
     * Download failures use their own 890 to 892 range, apart from the 99x bundle codes.
     */
    int ERR_CODE_DOWNLOAD_UNKNOWN = 890;
    int ERR_CODE_DOWNLOAD_CHECK_FAILED = 891;
    int ERR_CODE_DOWNLOAD_COPY_FAILED = 892;

    int TYPE_HUYA = 0;                    //常规app
    int TYPE_EXTENSION = 1;               //extension

    /**
     * ENGINE_NONE is 0, so an int field left at its default reads as no engine rather than as JSC.
     */
    int ENGINE_NONE = 0;
    int ENGINE_JSC = 1;
    int ENGINE_HERMES = 2;
    int ENGINE_V8 = 3;

    /**
     * Download types run from 1 to 6, but two of them share a value:
     * DOWNLOAD_TYPE_INCREMENT_ERROR_COMPLETE and DOWNLOAD_TYPE_FULL_DOWNLOAD_WITH_GET_DIFF_EMPTY
     * are both 3, so a stored 3 matches both names.
     */
    int DOWNLOAD_TYPE_COMPLETE = 1;                                         //完整包下载
    int DOWNLOAD_TYPE_INCREMENT = 2;                                        //增量包下载
    int DOWNLOAD_TYPE_INCREMENT_ERROR_COMPLETE = 3;                         //增量包下载失败降级为完整包下载
    int DOWNLOAD_TYPE_FULL_DOWNLOAD_WITH_GET_DIFF_EMPTY = 3;                //增量包下载，根据getDiff接口返回的结果，需要全量下载。
    int DOWNLOAD_TYPE_FULL_DOWNLOAD_WITH_GET_DIFF_ERROR = 4;                //增量包下载，getDiff接口调用失败。
    int DOWNLOAD_TYPE_FULL_DOWNLOAD_WITH_DOWNLOAD_INCREMENT_FAIL = 5;       //增量包下载，下载增量包失败，降级到全量包。
    int DOWNLOAD_TYPE_FULL_DOWNLOAD_WITH_PATCH_FAIL = 6;                    //增量包下载，合并失败，降级到全量包下载。

    /**
     * CODE_SUCCESS and CODE_FALSE are both 0, so a result of 0 equals either name; only CODE_TRUE
     * is 1.
     */
    int CODE_SUCCESS = 0;
    int CODE_FALSE = 0;
    int CODE_TRUE = 1;

    /**
     * Load modes are 0 to 3 and are distinct from the download types above, although the numbers
     * overlap.
     */
    int BUNDLE_LOAD_TYPE_LOCAL = 0;                         //加载本地的缓存的Bundle
    int BUNDLE_LOAD_TYPE_LATEST = 1;                        //加载本地的最新Bundle
    int BUNDLE_LOAD_TYPE_DOWNLOAD = 2;                      //下载Bundle，然后加载下载后的Bundle
    int BUNDLE_LOAD_TYPE_FETCH = 3;                         //从URL拉取Bundle，无NativeBase格式封装

    /**
     * These values and the BUNDLE_DOWNLOAD_FAILED/SUCCESS pair below both use 0 and 1, so a bare
     * number tells which bundle was downloaded, or whether the download succeeded, only in
     * context.
     */
    int BUNDLE_DOWNLOAD_BUSI = 0;                           //Busi Bundle
    int BUNDLE_DOWNLOAD_BASE = 1;                           //Base Bundle

    int BUNDLE_DOWNLOAD_FAILED = 0;
    int BUNDLE_DOWNLOAD_SUCCESS = 1;

    String OPEN_TYPE_REACT_NATIVE = "react-native";

    String PRE_DOWNLOAD_CONFIG_NAME = "sp_rn_miniapp_predownload_config";   //MINIAPP预加载配置

    /*-------------------------------- Quake --------------------------------*/
    int FCP_SCENE_NONE = 0;
    int FCP_SCENE_TURBO_MODULE_NORMAL = 1;                  //打开MINIAPP,TURBOMODULE FCP CODE，正常加载
    int FCP_SCENE_TURBO_MODULE_TIMEOUT = 2;                 //打开MINIAPP,TURBOMODULE FCP CODE,加载时候TIMEOUT
    int FCP_SCENE_TURBO_MODULE_PAGE_BACK = 3;               //打开MINIAPP,TURBOMODULE FCP CODE,加载时候,打开后立即发生PAGE BACK
    /**
     * This array of three ints, here 3, 0, 0, sits among the FCP scene codes but is not one of
     * them.
     */
    int ENGINE_SDK_VERSION[] = new int[]{3, 0, 0};         //编译版本
    int FCP_SCENE_NORMAL = 4;                               //打开MINIAPP,FCP CODE,正常加载
    int FCP_SCENE_TIMEOUT = 5;                              //打开MINIAPP,FCP CODE,加载时候TIMEOUT
    int FCP_SCENE_PAGE_BACK = 6;                            //打开MINIAPP,FCP CODE,加载时候,打开后立即发生PAGE BACK

    /*-------------------------------- Quake --------------------------------*/

    /*-------------------------------- Extension js and android integration--------------------------------*/
    String ROUTER_PARAMS = "routerParams";
    String ORIGIN_URL = "originUrl";
    String EXTRA_TITLE = "title";
    String EXTRA_DARK_BACKGROUND_COLOR = "darkBackgroundColor";
    String EXTRA_BACKGROUND_COLOR = "backgroundColor";
    String EXTRA_STATUS_BAR_LITE_CONTENT = "statusbarLiteContent";
    String EXTRA_HIDE_BAR = "hideBar";
    String EXTRA_HIDE_SHARE = "hideShareButton";
    String EXTRA_BAR_TRANSLUCENT = "barTranslucent";
    String EXTRA_PAGE_NAME = "rnpagename";

    /**
     * Event names for view lifecycle events; each name is in camelCase and is matched exactly.
     */
    String EVENT_VIEW_WILL_APPEAR = "viewWillAppear";
    String EVENT_VIEW_WILL_DISAPPEAR = "viewWillDisappear";
    String EVENT_VIEW_DID_APPEAR = "viewDidAppear";
    String EVENT_VIEW_DID_DISAPPEAR = "viewDidDisappear";

    /**
     * The anchor X and Y keys are used as a pair with EXTRA_ANIMATE_WHEN_DISMISS below.
     */
    String EXTRA_DISMISS_ANIMATION_ANCHOR_X = "dismiss_anchor_x";//Dismiss anchor_x param key
    String EXTRA_DISMISS_ANIMATION_ANCHOR_Y = "dismiss_anchor_y";//Dismiss anchor_y param key
    String EXTRA_ANIMATE_WHEN_DISMISS = "animate_when_dismiss";//pop动画启用开关

    String DISABLE_POP_GESTURE = "disablePopGesture";//页面关闭返回手势


    //RN_FILE_LAST_ACCESS_TIME miniapp大图缓存上次访问时间key
    String RN_FILE_LAST_ACCESS_TIME = "rn_file_last_access_time";
    long RN_FILE_LAST_ACCESS_TIME_INVALID = -1L;//RN_FILE_LAST_ACCESS_TIME无效值

    /*-------------------------------- Extension --------------------------------*/
}
