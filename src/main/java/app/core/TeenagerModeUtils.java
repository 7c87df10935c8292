/*
 * Reads and writes per-user teenager-mode settings in Config. Each key is a fixed prefix followed
 * by the uid of the logged-in user, taken from ILoginComponent. openTeenagerPage opens the guide
 * page through the router after a delay and then sets the open-from-edit flag;
 * resetTeenagerOpenFlag clears it.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.thread.ThreadUtils;

public class TeenagerModeUtils {
    public static void resetTeenagerOpenFlag() {
        setOpenFromEditData(false);
    }

    public static void openTeenagerPage(Context context, long delay) {
        // Runs on the main thread after the given delay. When AppConstant.getPitaya() is true, the
        // literal "&from=xiaolu" is appended to the guide URL before navigating.
        ThreadUtils.runOnMainThread(() -> {
            String url = YoungerH5Urls.GUIDE_URL;
            if (AppConstant.getPitaya()) {
                url += "&from=xiaolu";
            }
            KLog.info("UserInfoBaseUtils", "Teenager page url = " + url);
            KRouterCore.builderFromString(url).navigate(context);
            setOpenFromEditData(true);
        }, delay);
    }


    public static void setBirthday(int birthday) {
        long uid = ServiceCenter2.getService(ILoginComponent.class)
                .getLoginModule().getUid();
        // Because the key ends with the uid, each account keeps its own birthday value.
        Config.getInstance(BaseApp.gContext).setInt("key_teenager_mode_birthday" + uid,
                birthday);
    }

    public static void setOpenFromEditData(boolean openFromEdit) {
        long uid = ServiceCenter2.getService(ILoginComponent.class)
                .getLoginModule().getUid();
        Config.getInstance(BaseApp.gContext)
                .setBoolean("key_teenager_mode_open_from_edit_data" + uid, openFromEdit);
    }

    //用户是否未使用过青少年模式
    public static boolean isTeenagerModeAvailable() {
        // The mode counts as available when this uid's used flag is unset or false; each account
        // reads its own key.
        long uid = ServiceCenter2.getService(ILoginComponent.class)
                .getLoginModule().getUid();
        boolean hasUsed = Config.getInstance(BaseApp.gContext).getBoolean("key_teenager_mode_used" + uid, false);
        return !hasUsed;
    }
}
