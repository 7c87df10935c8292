package app.core;

import android.content.Context;

/**
 * 广播消息的最大id：已经收到的广播消息中最大的id，存放在push的db当中。
 * 切换测试/正式环境时需要重置。
 */
public class BroadIdManager {
    private static final BroadIdManager INSTANCE = new BroadIdManager();
    private static final String KEY_MAX_BROAD_ID = "DBKeyMaxBroadId";

    private PushDBHelper db = null;

    public static BroadIdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (db == null) {
            db = new PushDBHelper(context.getApplicationContext());
        }
    }

    // 没有记录或者没有初始化时为0
    public synchronized long getMaxBroadId() {
        if (db == null) {
            return 0;
        }
        try {
            String val = db.getStrVal(KEY_MAX_BROAD_ID);
            return val == null ? 0 : Long.parseLong(val);
        } catch (NumberFormatException e) {
            PushLogger.getInstance().log("BroadIdManager.getMaxBroadId invalid value: " + e.getMessage());
            return 0;
        }
    }

    public synchronized void resetMaxBroadId() {
        if (db == null) {
            PushLogger.getInstance().log("BroadIdManager.resetMaxBroadId not init");
            return;
        }
        db.putStrKey2StrVal(KEY_MAX_BROAD_ID, "0");
    }
}
