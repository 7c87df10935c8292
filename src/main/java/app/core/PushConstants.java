/*
 * Process-wide push settings held in static fields: builders for push service names, plus volatile
 * values for SDK version, push type, test environment and restart permission that any thread may
 * read or set through the static accessors. logMessage does no logging; it stores its argument as
 * the version that getVersion returns.
 */
package app.core;

public class PushConstants {
    public static String pushPrefix = "com.duowan.pushsrv.";

    /**
     * With the default prefix, id 42 gives "com.duowan.pushsrv.42"; pushPrefix is a mutable
     * static, so changing it affects names built afterwards.
     */
    public static String prefixedName(int id){
        return pushPrefix + id;
    }

    public static String pushServiceName(int yyuid) {
        return "com.yy.pushsrv.services.PushService." + yyuid;
    }

    public static String tokenReceiverAction() {
        return "PushMgrTokenReceiverAction";
    }

    public static void logMessage(String data){
        pushSdkVersion = data;
    }

    // push sdk的版本号，由logMessage设置
    public static volatile String pushSdkVersion = null;

    // 当前使用的推送类型：Yypush或第三方推送
    public static volatile String pushType = "Yypush";

    // 是否使用测试环境
    public static volatile boolean testFlag = false;

    // 推送服务是否可以自启动
    public static volatile boolean canRestart = true;

    public static String getVersion() {
        return pushSdkVersion;
    }

    public static String getPushType() {
        return pushType;
    }

    public static void setPushType(String type) {
        pushType = type;
    }

    public static boolean isTestFlag() {
        return testFlag;
    }

    public static void setTestFlag(boolean flag) {
        testFlag = flag;
    }

    public static void setCanRestart(boolean restart) {
        canRestart = restart;
    }
}
