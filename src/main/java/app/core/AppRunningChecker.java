package app.core;

import android.content.Intent;

import com.duowan.ark.app.BaseApp;

/**
 * 判断 app 是否已经走过启动流程（闪屏已调用 LaunchProxy.start）
 */
public class AppRunningChecker {
    public static boolean isAppRunning() {
        return LaunchHolder.getProxy().isAllDone();
    }

    /**
     * app 未运行时先拉起闪屏，原 intent 放在 "post_intent" 里等启动完成后再打开；返回 true 表示已接管
     */
    public static boolean handleIntent(Intent intent) {
        if (isAppRunning()) {
            return false;
        }
        Intent splash = new Intent();
        splash.setClassName(BaseApp.gContext, "com.dallevex.pitaya.SplashActivity");
        splash.setAction(Intent.ACTION_MAIN);
        splash.addCategory(Intent.CATEGORY_LAUNCHER);
        splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        splash.putExtra("post_intent", intent);
        BaseApp.gContext.startActivity(splash);
        return true;
    }
}
