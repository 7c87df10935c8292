package app.core;

/**
 * Keys of the extension time points kept by ReactReportHandler. The keys equal the event names
 * of ReactNativeEvents, so an event passed to updateKeyTime is its own key; the three load steps
 * are exec, check_auth and install, the order in which ReactExtReport reports them.
 */
public class ReactReportKeyHelper {
    public static final String KEY_ENTER = "enter";
    public static final String KEY_FETCH_LIST_START = "fetch_list_start";
    public static final String KEY_FETCH_LIST_SUCC = "fetch_list_succ";
    public static final String KEY_FETCH_LIST_FAIL = "fetch_list_fail";
    public static final String KEY_ENTRANCE_SHOW_SUCC = "show_entrance_succ";
    public static final String KEY_ENTRANCE_SHOW_FAIL = "show_entrance_fail";
    public static final String KEY_CREATE_VC_START = "create_vc_start";
    public static final String KEY_DOWNLOAD_BASE_START = "download_base_start";
    public static final String KEY_DOWNLOAD_BASE_END = "download_base_end";
    public static final String KEY_DOWNLOAD_BUSI_START = "download_busi_start";
    public static final String KEY_DOWNLOAD_BUSI_END = "download_busi_end";
    public static final String KEY_LOAD_BASEBUNDLE_START = "load_basebundle_start";
    public static final String KEY_LOAD_BASEBUNDLE_END = "load_basebundle_end";
    public static final String KEY_LOAD_BUSIBUNDLE_START = "load_busibundle_start";
    public static final String KEY_LOAD_BUSIBUNDLE_END = "load_busibundle_end";
    public static final String KEY_CREATE_BRIDGE_START = "create_bridge_start";
    public static final String KEY_RN_VIEW_APPEAR = "rn_view_appear";
    public static final String KEY_CREATE_ROOTVIEW_START = "create_rootview_start";
    public static final String KEY_OFFLINEFILE_DOWNLOAD_SUCC = "offline_download_succ";
    public static final String KEY_OFFLINEFILE_DOWNLOAD_FAIL = "offline_download_fail";
    public static final String KEY_LOAD_FIRST_STEP_SUCC = "exec_succ";
    public static final String KEY_LOAD_FIRST_STEP_FAIL = "exec_fail";
    public static final String KEY_LOAD_SECOND_STEP_SUCC = "check_auth_succ";
    public static final String KEY_LOAD_SECOND_STEP_FAIL = "check_auth_fail";
    public static final String KEY_LOAD_THIRD_STEP_SUCC = "install_succ";
    public static final String KEY_LOAD_THIRD_STEP_FAIL = "install_fail";
}
