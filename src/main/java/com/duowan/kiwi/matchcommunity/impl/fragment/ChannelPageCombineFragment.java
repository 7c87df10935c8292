/*
 * Deprecated base for a dialog fragment that fills the screen without dimming and follows the
 * orientation. When the activity is created it sizes the dialog window to match its parent, hands
 * the current configuration and start mode to an OrientationChangePresenter, and sets window flags
 * for that orientation. Each later configuration change goes through the same presenter and flag
 * update. isHalfScreen is answered by the presenter.
 */
package com.duowan.kiwi.matchcommunity.impl.fragment;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;
import com.duowan.kiwi.matchcommunity.impl.gamechanger.IOrientationChangeView;

import app.core.OrientationChangePresenter;

@Deprecated
public abstract class ChannelPageCombineFragment  extends BaseDialogFragment implements IOrientationChangeView {
    private static final String TAG = "ChannelPageCombineFragment";

    private OrientationChangePresenter mGameOrientationChangePresenter = new OrientationChangePresenter(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // dialog window config
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.dimAmount = 0;
                window.setAttributes(wlp);
            }
        }
        // Reads the configuration from the application context, and getStartMode is called here,
        // so a subclass override must not depend on state set after this callback.
        Configuration configuration = BaseApp.gContext.getResources().getConfiguration();
        mGameOrientationChangePresenter.init(configuration, getStartMode());
        updateWindowFlags(configuration);
    }

    /**
     * Defaults to the HOME_PAGE start mode; subclasses can override it.
     */
    protected int getStartMode(){
        return  IMatchCommunityUI.StartMode.HOME_PAGE.getValue();
    }

    private void updateWindowFlags(Configuration configuration) {
        if (configuration == null) {
            KLog.error(TAG, "configuration is null");
            return;
        }

        Window window = getDialog().getWindow();
        if (window == null) {
            KLog.error(TAG, "window is null");
            return;
        }

        // Landscape adds the full-screen and inset-decor flags; every other orientation value,
        // including undefined, clears both.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter is updated before the flags, and both use the same new configuration.
        mGameOrientationChangePresenter.onConfigurationChanged(newConfig);
        updateWindowFlags(newConfig);
    }

    public boolean isHalfScreen() {
        return mGameOrientationChangePresenter.isHalfScreen();
    }
}
