/*
 * A thin upgrade service. checkUpgrade, downUpgrade and onAppCrash each look up NewUpgradeModule
 * through Ark on every call and forward to it, and they do nothing if the lookup returns null.
 * Dialog display and the "show new upgrade dialog" flag are handled through NewUpgradeDialog and
 * the shared SharedFlags.flag.
 */
package com.duowan.live.upgrade.impl;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.Ark;
import com.duowan.auk.util.L;
import com.duowan.live.upgrade.NewUpgradeModule;
import com.duowan.live.upgrade.api.IUpgradeService;
import com.duowan.live.upgrade.widget.NewUpgradeDialog;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.service.InitServiceType;

import app.core.ScreenLifecycle;
import app.core.SharedFlags;

/**
 * 移动升级业务层
 */
@InitServiceType(type = "ASYN")
public class UpgradeService extends ScreenLifecycle implements IUpgradeService {

    public static final String TAG = "UpgradeService";

    @Override
    public void checkUpgrade(boolean isShowError) {
        L.info(TAG, "checkUpgrade");
        NewUpgradeModule newUpgradeModule = Ark.getModule(NewUpgradeModule.class);
        if(newUpgradeModule != null) {
            // Forwards isShowError together with the uid returned by LoginApi.getLastLoginUid.
            newUpgradeModule.checkUpgradeInfo(isShowError, LoginApi.getLastLoginUid());
        }
    }

    @Override
    public void downUpgrade() {
        L.info(TAG, "downUpgrade");
        NewUpgradeModule newUpgradeModule = Ark.getModule(NewUpgradeModule.class);
        if(newUpgradeModule != null) {
            newUpgradeModule.downUpgradeInfo();
        }
    }

    @Override
    public void showUpgradeDialog(FragmentActivity activity, UpgradeCallback callback) {
        // Skips activities that are finishing or destroyed, so that no fragment transaction is
        // started on an activity that is going away. In that case the flag is not reset either.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            NewUpgradeDialog.showInstance(activity, callback);
            // The flag is reset only after showInstance has run. After that,
            // isShowNewUpgradeDialog returns whatever reset leaves, not a value stored earlier
            // through setShowNewUpgradeDialog.
            SharedFlags.flag.reset();
        }
    }

    @Override
    public boolean isShowNewUpgradeDialog() {
        return SharedFlags.flag.get().booleanValue();
    }

    @Override
    public void setShowNewUpgradeDialog(boolean isNewFlag) {
        // Sets the flag to the value of isNewFlag.
        SharedFlags.flag.set(Boolean.valueOf(isNewFlag));
    }

    @Override
    public void onAppCrash(long sleepTime, boolean isCloseApp) {
        // Logs only isCloseApp. sleepTime is passed through to the module unchanged.
        L.info(TAG, "onAppCrash " + isCloseApp);
        NewUpgradeModule newUpgradeModule = Ark.getModule(NewUpgradeModule.class);
        if(newUpgradeModule != null) {
            newUpgradeModule.onAppCrash(sleepTime, isCloseApp);
        }
    }
}
