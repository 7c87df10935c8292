/*
 * Concrete anchor-info manager for the landscape panel type. It takes lifecycle, click handling
 * and noble-level forwarding from BaseAnchorInfoManager and implements the two IAnchorInfo panel
 * switches.
 */
package com.duowan.live.live.living.anchorinfo.api;

import androidx.fragment.app.FragmentActivity;

import com.duowan.live.live.living.anchorinfo.manager.BaseAnchorInfoManager;
import com.duowan.live.live.living.anchorinfo.presenter.IAnchorInfoLandView;

public class AnchorInfoManager extends BaseAnchorInfoManager<IAnchorInfoLandView> implements IAnchorInfo {

    public final String TAG = "AnchorInfoManager";

    public AnchorInfoManager(IAnchorInfoLandView pannel, FragmentActivity mActivity) {
        super(pannel, mActivity);
    }

    @Override
    public void setShowCharm(boolean isShowCharm) {
        // The panel is held weakly and may already be collected, so the call is skipped in that
        // case. Both switches pass a fixed false to the panel.
        if (mContainer.get() != null) {
            mContainer.get().setShowCharm(false);
        }
    }

    @Override
    public void enableShowMore(boolean isEnable) {
        if (mContainer.get() != null) {
            mContainer.get().enableShowMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
