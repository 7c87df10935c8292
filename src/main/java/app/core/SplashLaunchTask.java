/*
 * Registers SplashActivity with the UpgradeManager singleton when this task runs.
 */
package app.core;

import com.dallevex.pitaya.SplashActivity;

/**
 * 功能描述：闪屏
 */
public class SplashLaunchTask extends BaseRunnable{
    @Override
    public void run() {
        UpgradeManager.getInstance().register(SplashActivity.class);
    }
}
