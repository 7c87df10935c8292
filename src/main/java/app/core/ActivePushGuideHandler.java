/*
 * Gates and shows the active-push guide dialog. shouldShow allows it only when more than
 * dynamicGap milliseconds have passed since the time stored under the last-shown key. show hands
 * off to the base class with the active push type code.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.PushType;
import com.dallevex.mtp.utils.Config;

public class ActivePushGuideHandler extends AbsPushDialogHandler {

    public ActivePushGuideHandler() {
        super("huya_active_push_guide_twice_gap");
        KEY_PUSH_DIALOG_LAST_SHOWN_TIME_DIALOG = "key_active_push_dialog_last_shown_time";
    }


    @Override
    public boolean shouldShow() {
        long lastTime = Config.getInstance(BaseApp.gContext).getLong("key_active_push_dialog_last_shown_time", 0);
        long curTime = System.currentTimeMillis();
        long currentGap = curTime - lastTime;

        // The comparison is strict, so a gap exactly equal to dynamicGap still blocks. With no
        // stored time, the default 0 makes the gap the whole current epoch time in milliseconds.
        boolean shouldShow = currentGap > dynamicGap;
        KLog.info("ActiveHandler", "shouldShow shouldShow:%s,lastTime:%s,curTime:%s,currentGap:%s,dynamicGap:%s", shouldShow, lastTime, curTime, currentGap, dynamicGap);
        return shouldShow;
    }
    @Override
    public boolean show(Activity activity) {
        KLog.info("ActiveHandler", "ActiveHandler try to show");
        return super.show(activity, PushType.ActiveType.getCode());
    }
}
