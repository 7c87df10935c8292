package app.core;

import android.content.Context;

import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.dallevex.live.hyext.api.IReactService;

public class SpecialMsgUtil {


    /**
     * A null context, or a task type outside 0 to 3, yields an empty string.
     */
    public static String getTaskTitle(Context context, int taskType) {
        if (context == null)
            return "";
        String result = "";
        switch (taskType) {
            case 0:
                result = context.getString(R.string.main_task_finish_type_0);
                break;
            case 1:
                result = context.getString(R.string.main_task_finish_type_1);
                break;
            case 2:
                result = context.getString(R.string.main_task_finish_type_2);
                break;
            case 3:
                result = context.getString(R.string.main_task_finish_type_3);
                break;
        }
        return result;
    }

    public static boolean shouldHideTaskEntry() {
        // The entry can hide only when the last game type is 8.
        boolean mobileGame = ChannelInfoConfig.getLastGameType() == 8;

        try {
            IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
            if (reactService != null) {
                // Only the exact string "YES" hides the entry. A null status throws; the catch
                // logs it and the method returns false.
                String status = reactService.getExtConfig("autoHideTaskEntry", true);
                if (status.equals("YES") && mobileGame)
                    return true;
            }
        } catch (Exception e) {
            L.error("AnchorTaskUtil", e.getMessage());
        }

        return false;
    }

    /**
     * Whether finished-task messages are shown in the anchor tips bar (dynamic config).
     */
    public static boolean isSpecialMsgEnabled() {
        return AnchorTaskConfig.enableSpecialMsg.get();
    }

    /**
     * Whether a tap on the anchor tips bar folds it (dynamic config).
     */
    public static boolean isAutoFold() {
        return AnchorTaskConfig.autoFold.get();
    }
}
