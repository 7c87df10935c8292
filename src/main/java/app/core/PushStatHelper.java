package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;

/**
 * 记下用户从哪个推送引导（弹窗或提示条）点了“去开启”，以及点击时间
 */
public class PushStatHelper {
    private static final String TAG = "PushStatHelper";
    public static final String KEY_OPEN_CLICK_TYPE = "push_open_click_type";
    public static final String KEY_OPEN_CLICK_DIALOG_TYPE = "push_open_click_dialog_type";
    public static final String KEY_OPEN_CLICK_TIME = "push_open_click_time";

    public static void markDialogOpenClick(int pushType, int dialogType) {
        mark(pushType, dialogType);
    }

    /**
     * 提示条没有弹窗样式，记为 -1
     */
    public static void markTipOpenClick(int pushType) {
        mark(pushType, -1);
    }

    private static void mark(int pushType, int dialogType) {
        KLog.info(TAG, "mark open click, pushType:%s, dialogType:%s", pushType, dialogType);
        Config config = Config.getInstance(BaseApp.gContext);
        config.setInt(KEY_OPEN_CLICK_TYPE, pushType);
        config.setInt(KEY_OPEN_CLICK_DIALOG_TYPE, dialogType);
        config.setLong(KEY_OPEN_CLICK_TIME, System.currentTimeMillis());
    }
}
