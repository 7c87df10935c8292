/*
 * Decides whether to show a prompt asking the user to turn on notifications, and shows it as
 * either a dialog fragment or a popup window. Callers use handle. It first rejects a missing or
 * finishing activity, or notifications that are already enabled. It then asks the subclass's
 * shouldShow, and finally either shows at once when forced or goes through the daily limit in
 * DynamicShowRecord. That limit keeps its time and count in Config under fixed keys, so a show by
 * any handler counts against all of them.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.push.PushDialogFragment;
import com.duowan.kiwi.push.PushDialogType;
import com.duowan.kiwi.push.PushPermissionPopupWindow;
import com.dallevex.mtp.utils.Config;

import java.util.concurrent.TimeUnit;

public abstract class AbsPushDialogHandler {
    public static final String TAG = "AbsPushDialogHandler";

    /**
     * Fallback day count for the no-argument constructor, and for the one-key constructor when
     * config has no value; 7 days becomes 604,800,000 ms in dynamicGap.
     */
    public static final int DEFAULT_DAY_GAP = 7;  //推送弹框最短间隔 配置默认值

    /**
     * Set only on the limited path of handle, when show returns true; the forced path leaves it
     * unchanged.
     */
    public boolean mHasShown = false;  //本次处理是否显示过

    /**
     * Config key under which recordShown also stores the show time; as a non-final instance field,
     * a subclass can set its own key before handle runs.
     */
    public String KEY_PUSH_DIALOG_LAST_SHOWN_TIME_DIALOG = "key_abs_push_dialog_last_shown_time";

    /**
     * 最短弹框间隔
     * 单位：毫秒
     */
    public long dynamicGap;

    public AbsPushDialogHandler() {
        //默认
        dynamicGap = TimeUnit.DAYS.toMillis(DEFAULT_DAY_GAP);
        KLog.info(TAG, "init dynamic class:%s,dynamicGap:%s",getClass().getSimpleName(),dynamicGap);
    }

    public AbsPushDialogHandler(String dynamicGapKey) {
        // The day count is read from dynamic config under the given key, falling back to
        // DEFAULT_DAY_GAP; for example, 3 days gives 259,200,000 ms.
        int dayGap = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(dynamicGapKey, DEFAULT_DAY_GAP);
        dynamicGap = TimeUnit.DAYS.toMillis(dayGap);
        KLog.info(TAG, "init dynamic class:%s,dynamicGapKey:%s,dayGap:%s",getClass().getSimpleName(),dynamicGapKey,dayGap);
    }



    /**
     * Same as the one-key constructor, but with a caller-chosen fallback day count.
     */
    public AbsPushDialogHandler(String dynamicGapKey, int defaultDayGap) {
        int dayGap = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(dynamicGapKey, defaultDayGap);
        dynamicGap = TimeUnit.DAYS.toMillis(dayGap);
        KLog.info(TAG, "init dynamic class:%s,dynamicGapKey:%s,dayGap:%s",getClass().getSimpleName(),dynamicGapKey,dayGap);
    }

    /**
     * Subclass condition that handle checks after the activity and permission checks and before
     * any limit; returning false ends handling with false.
     */
    public abstract boolean shouldShow();

    public abstract boolean show(Activity activity);

    private boolean checkActivityAndPermission(Activity activity) {
        if(activity == null || activity.isFinishing()) {
            KLog.error(TAG,"checkActivityAndPermission error because activity is null or finishing");
            return false;
        }

        // The prompt asks for notification permission, so nothing is shown once it is already
        // granted.
        if(NotificationPermissionUtil.isNotificationEnabled(activity)) {  //如已经开启通知权限，则不显示
            if(ArkValue.debuggable()) {
                KLog.debug(TAG, "checkActivityAndPermission not need because notification is already enabled.");
            }
            return false;
        }
        return true;
    }

    /**
     * 处理推送弹框
     * @param activity
     * @param forceShow 强制弹出
     * @return true 满足展示条件
     */
    public boolean handle(Activity activity, boolean forceShow) {
        KLog.info(TAG, "handle activity:%s,forceShow：%s",activity, forceShow);
        if(!checkActivityAndPermission(activity)) {
            return false;
        }

        boolean should = shouldShow();
        if(!should) {
            return false;
        }

        // A forced show skips both the test-environment check and the daily limit, and is neither
        // counted in DynamicShowRecord nor flagged in mHasShown.
        if(forceShow){
            show(activity);
            return true;
        }

        //测试环境不检查限制
        if(ArkValue.isTestEnv() || DynamicShowRecord.shouldShowPushDialog()) {
            // Only a successful show is recorded; that updates the shared last time, this
            // handler's key and the shared daily count.
            if(show(activity)){
                mHasShown = true;
                DynamicShowRecord.recordShown(KEY_PUSH_DIALOG_LAST_SHOWN_TIME_DIALOG);
            }

            return true;
        }

        return true;
    }

    public boolean hasShownOnThisLifeCycle(){
        KLog.info(getClass().getSimpleName(), "hasShownOnThisLifeCycle mHasShown:%s", mHasShown);
        return mHasShown;
    }

    public boolean show(Activity activity, int source) {
        return show(activity, source, "");
    }

    /**
     * Chooses the UI from the global dialog type. The normal-diff type needs a FragmentActivity
     * and shows nothing for any other activity, and every other type enqueues a popup window; the
     * result is true in every case.
     */
    public boolean show(Activity activity, int source, String sourceExtra) {
        int pushDialogType = PushDialogTypeManager.getInstance().getPushDialogType();
        KLog.info(TAG, "push dialog show! pushType:%s | pushDialogType:%s",source, pushDialogType);
        if (pushDialogType == PushDialogType.PUSH_DIALOG_DIFF_NORMAL.ordinal()) {
            if (activity instanceof FragmentActivity) {
                PushDialogFragment.newInstance(source, pushDialogType, sourceExtra).show((FragmentActivity) activity);
            }
        } else {
            PushPermissionPopupWindow.newInstance(activity, source).showEnqueue();
        }
        return true;
    }


    /**
     * 推送弹框每日展示次数限制
     */
    public static class DynamicShowRecord {
        /**
         * Shared state is stored in Config under this prefix plus the suffixes _last_time and
         * _count.
         */
        private final static String KEY_DYNAMIC_SHOWN = "key_dynamic_shown";
        private final static int DEFAULT_DYNAMIC_ALL_COUNT = 3;//动态推送每日最大展示次数3次

        /**
         * Overwritten from dynamic config by the static block when the class initializes.
         */
        public static int dynamicAllCount = DEFAULT_DYNAMIC_ALL_COUNT;
        public static final long dayGapMillis = TimeUnit.DAYS.toMillis(1);//弹窗展示时间间隔1天

        static {
            //get dynamic config
            dynamicAllCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("huya_total_daily_push_dialog_show_count", DEFAULT_DYNAMIC_ALL_COUNT);
            KLog.info(TAG, "dynamicAllCount：%s", dynamicAllCount);
        }

        /**
         * Stores the current time both as the shared last time and under the caller's key, then
         * increments the shared count, so each call moves the one-day window forward.
         */
        public static void recordShown(String key) {
            //保存本次展示时间
            long now = System.currentTimeMillis();
            Config.getInstance(BaseApp.gContext).setLong(KEY_DYNAMIC_SHOWN + "_last_time", now);
            Config.getInstance(BaseApp.gContext).setLong(key, now);

            int count = Config.getInstance(BaseApp.gContext).getInt(KEY_DYNAMIC_SHOWN + "_count", 0);
            Config.getInstance(BaseApp.gContext).setInt(KEY_DYNAMIC_SHOWN + "_count", count + 1);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "AfterDynamicShown, current time:%s, current count:%s，need2saveKey：%s",
                        now, count, key);
            }
        }

        /**
         * The window is measured from the last show, not the first. With a limit of 3, shows 20
         * hours apart keep the gap under a day, so the count reaches 3 and further shows are
         * refused until a full day has passed since the last one.
         */
        public static boolean isWithinLimit(long saveTime, int count) {
            // A count of zero means nothing has been shown since the last reset, so the time is
            // not checked.
            if (count <= 0) {
                return true;
            }

            long gap = dayGapMillis;
            long now = System.currentTimeMillis();
            long dis = now - saveTime;
            if(ArkValue.debuggable()) {
                KLog.debug(TAG, "last time:%s,curTime:%s,gap millis:%s,curGap:%s,dynamicAllCount:%s,lastCount:%s",saveTime,now,gap,dis,dynamicAllCount,count);
            }

            // Clearing the stored count is a side effect of this check, so the next recordShown
            // writes 1. Example: a count of 3 with the last show 25 hours ago exceeds 86,400,000
            // ms, so the count is reset and the show is allowed.
            if (dis > gap) {//大于1天，次数清空，直接返回不限制
                Config.getInstance(BaseApp.gContext).setInt(KEY_DYNAMIC_SHOWN + "_count", 0);
                return true;
            }

            // Within the day, a count of 2 against a limit of 3 still allows a show, but a count
            // of 3 does not.
            return count >= dynamicAllCount ? false : true;

        }

        /**
         * Missing values read as 0, so a first run passes through the zero-count branch of
         * isWithinLimit.
         */
        public static boolean shouldShowPushDialog() {
            //总开关是否能展示
            long saveTime = Config.getInstance(BaseApp.gContext).getLong(KEY_DYNAMIC_SHOWN + "_last_time", 0);
            int count = Config.getInstance(BaseApp.gContext).getInt(KEY_DYNAMIC_SHOWN + "_count", 0);
            boolean totalSwitch = isWithinLimit(saveTime, count);
            KLog.info(TAG, "shouldShowPushDialog,totalSwitch:%s", totalSwitch);
            if(!totalSwitch) {
                return false;
            }
            return true;
        }
    }
}
