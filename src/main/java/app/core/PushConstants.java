package app.core;

public class PushConstants {
    /**
     * Not final, so any caller can change the prefix used by prefixedName.
     */
    public static String pushPrefix = "com.duowan.pushsrv.";

    public static String prefixedName(int id){
        // For example, id 5 gives "com.duowan.pushsrv.5".
        return pushPrefix + id;
    }

    /**
     * The uid is appended directly, without a separator beyond the trailing dot.
     */
    public static String pushServiceName(int yyuid) {
        return "com.yy.pushsrv.services.PushService." + yyuid;
    }

    public static String tokenReceiverAction() {
        return "PushMgrTokenReceiverAction";
    }

    public static void logMessage(String data){
    }
}
