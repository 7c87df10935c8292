/*
 * Event names for the stages of opening and running a React Native panel. The stages are entering,
 * list fetching, entrance display, execution, auth check, install, bundle download and load,
 * bridge and root view creation, view appearance and offline download. Each value is the
 * lower-case form of its field name.
 */
package app.core;

public class ReactNativeEvents {
    /**
     * Outcome events come in start, succ and fail triples.
     */
    public static String ENTER = "enter";
    public static String FETCH_LIST_START = "fetch_list_start";
    public static String FETCH_LIST_SUCC = "fetch_list_succ";
    public static String FETCH_LIST_FAIL = "fetch_list_fail";
    public static String SHOW_ENTRANCE_SUCC = "show_entrance_succ";
    public static String SHOW_ENTRANCE_FAIL = "show_entrance_fail";
    public static String EXEC_START = "exec_start";
    public static String EXEC_SUCC = "exec_succ";
    public static String EXEC_FAIL = "exec_fail";
    public static String CHECK_AUTH_START = "check_auth_start";
    public static String CHECK_AUTH_SUCC = "check_auth_succ";
    public static String CHECK_AUTH_FAIL = "check_auth_fail";
    public static String INSTALL_START = "install_start";
    public static String INSTALL_SUCC = "install_succ";
    public static String INSTALL_FAIL = "install_fail";
    /**
     * The create and view-appear events have a single marker, while the download and load stages
     * have start and end pairs.
     */
    public static String CREATE_VC_START = "create_vc_start";
    public static String DOWNLOAD_BASE_START = "download_base_start";
    public static String DOWNLOAD_BASE_END = "download_base_end";
    public static String DOWNLOAD_BUSI_START = "download_busi_start";
    public static String DOWNLOAD_BUSI_END = "download_busi_end";
    public static String LOAD_BASEBUNDLE_START = "load_basebundle_start";
    public static String LOAD_BASEBUNDLE_END = "load_basebundle_end";
    public static String LOAD_BUSIBUNDLE_START = "load_busibundle_start";
    public static String LOAD_BUSIBUNDLE_END = "load_busibundle_end";
    public static String CREATE_BRIDGE_START = "create_bridge_start";
    public static String RN_VIEW_APPEAR = "rn_view_appear";
    public static String CREATE_ROOTVIEW_START = "create_rootview_start";
    /**
     * The offline download stage uses the start, succ and fail triple again.
     */
    public static String OFFLINE_DOWNLOAD_START = "offline_download_start";
    public static String OFFLINE_DOWNLOAD_SUCC = "offline_download_succ";
    public static String OFFLINE_DOWNLOAD_FAIL = "offline_download_fail";
}
