/*
 * Teenager-mode helpers keyed to the current login uid. Each Config key has the uid appended, so
 * flags are stored per user. showTeenagerPage opens the guide page on the main thread after a
 * delay and then sets the opened-from-edit-data flag; clearEditDataFlag resets it.
 * sendTeenagerModeEvent posts an event carrying the uid only when the user is logged in.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.thread.ThreadUtils;

/**
 * @Description: 青少年模式相关方法
 */
public class TeenagerModeUtils2 {

    /**
     * 清除从编辑资料页打开青少年模式的标记
     */
    public static void clearEditDataFlag() {
        setOpenFromEditData(false);
    }

    /**
     * 打开青少年模式的引导页面
     *
     * @param context 上下文
     * @param day     延迟执行的时间
     */
    public static void showTeenagerPage(Context context, long day) {
        // The day argument is passed straight through as the runOnMainThread delay.
        ThreadUtils.runOnMainThread(() -> {
            String teenagerModelUrl = TeenagerUrls.teenagerModeUrl;
            // The "&from=xiaolu" suffix is added only when AppConstant.getPitaya is true.
            if (AppConstant.getPitaya()) {
                teenagerModelUrl += "&from=xiaolu";
            }
            KLog.info("UserInfoChangeUtils", "Teenager page url = " + teenagerModelUrl);
            KRouterCore.builderFromString(teenagerModelUrl).start(context);
            // The flag is written inside the delayed block, so it is not set until the page launch
            // actually runs.
            setOpenFromEditData(true);
        }, day);
    }


    /**
     * 发送青少年模式的事件
     */
    public static void sendTeenagerModeEvent() {
        // Nothing is sent when the user is not logged in.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ArkUtils.send(new TeenagerModeEvent(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        }
    }

    /**
     * 保存当前用户的生日设置
     */
    public static void setBirthday(int yearNow) {
        // The uid is read without a login check; uid 12345 writes key
        // "key_teenager_mode_birthday12345".
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        Config.getInstance(BaseApp.gContext).setInt("key_teenager_mode_birthday" + uid, yearNow);
    }

    /**
     * 设置主动触发青少年弹窗的标记
     *
     * @param status 是否由编辑资料页打开
     */
    public static void setOpenFromEditData(boolean status) {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        Config.getInstance(BaseApp.gContext).setBoolean("key_teenager_mode_open_from_edit_data" + uid, status);
    }

    /**
     * 判断用户是否是第一次使用该功能
     *
     * @return true：第一次使用
     */
    public static boolean isTeenagerModeUnused() {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // A missing key counts as unused, since the default is false and the result is negated.
        return !Config.getInstance(BaseApp.gContext).getBoolean("key_teenager_mode_used" + uid, false);
    }
}
