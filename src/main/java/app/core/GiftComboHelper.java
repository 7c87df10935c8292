package app.core;

import android.content.Context;
import android.os.Vibrator;

import com.duowan.ark.util.KLog;

/**
 * 连击等级：按连击次数（itemGroup）分三级，0 鸡蛋、1 宝石、2 黄金，对应连击按钮、数字和水波纹的样式。
 */
public class GiftComboHelper {
    private static final String TAG = "GiftComboHelper";

    /**
     * 达到该连击次数进入第二级
     */
    public static final int LEVEL_2_HITS = 10;
    /**
     * 达到该连击次数进入第三级
     */
    public static final int LEVEL_3_HITS = 100;

    private static final long COMBO_VIBRATE_MS = 30;

    public static int getComboLevel(int hits) {
        if (hits >= LEVEL_3_HITS) {
            return 2;
        }
        if (hits >= LEVEL_2_HITS) {
            return 1;
        }
        return 0;
    }

    /**
     * 连击按钮出现时轻振一下
     */
    public static void onComboStart(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            vibrator.vibrate(COMBO_VIBRATE_MS);
        } catch (SecurityException e) {
            KLog.error(TAG, "onComboStart vibrate failed", e);
        }
    }
}
