/*
 * Shows an "upgrade all" row with three parts: a title built from the number of upgradable
 * packages, the total download size, and an action button whose text depends on whether every
 * upgradable package is downloading. setPageInfo stores the page label and initial visibility.
 * setItemInfo then takes the caller's upgrade and downloading sets as given, without copying them,
 * fills the texts and may call onShown. onShown registers a download listener that keeps
 * mSetDownloading current and refreshes the button while the row is shown, and onHidden removes
 * it. Bus events carrying mRefLabel switch between the two, and bus registration follows window
 * attach and detach.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.gamecenter.api.DownloadListener;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashSet;
import java.util.Set;

import app.core.ClickGuard;
import app.core.ServiceCenter2;
import app.core.UpgradeAllClickEvent;
import app.core.TextFlagPair;
import app.core.AppUtils3;
import app.core.CollectionUtils;

public class GameUpgradeAllItemView extends RelativeLayout {
    public static final String TAG = "GameUpgradeAllItemView";

    public TextView mTvTitle;
    public TextView mBtnAction;
    public TextView mTvDetail;

    public DownloadListener mDownloadListener;

    /**
     * Both sets start empty and are replaced by setItemInfo. The button text and the click event
     * compare only the sizes of the two sets, not their members.
     */
    public Set<String> mSetDownloading = new HashSet<>();
    public Set<String> mSetUpgrade = new HashSet<>();
    /**
     * When true, setItemInfo calls onShown itself, so the listener is registered without waiting
     * for a visibility event.
     */
    public boolean mIsInitVisible;

    public String mRefLabel;
    public int mTabIndex;
    public int mFrom;
    /**
     * Set by onShown and cleared by onHidden. The listener skips refreshing the button while it is
     * false.
     */
    public boolean mIsVisible;

    public GameUpgradeAllItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GameUpgradeAllItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Builds the listener once and caches it in mDownloadListener. onHidden clears the cache, so
     * the next onShown gets a fresh instance.
     */
    private DownloadListener getDownloadListener() {
        if (mDownloadListener != null) {
            return mDownloadListener;
        }

        mDownloadListener = new DownloadListener() {
            @Override
            public void onDownloading(AppDownloadInfo info) {
                // Callbacks that arrive when the view has no context are logged and dropped.
                if (getContext() == null) {
                    KLog.info(TAG, "onDownloading-onError, presenter is destroyed");
                    return;
                }
                onDownloadStatusChanged(info.getPackageName(), info.getStatus());
            }

            @Override
            public void onDownloadListAdd(LocalGameInfo info, AppDownloadInfo appDownloadInfo) {
                if (getContext() == null) {
                    KLog.info(TAG, "onDownloadListAdd-onError, presenter is destroyed");
                    return;
                }
                onDownloadStatusChanged(appDownloadInfo.getPackageName(), appDownloadInfo.getStatus());
            }

            @Override
            public void onDownloadListRemove(LocalGameInfo localGameInfo, int status) {
                if (getContext() == null) {
                    KLog.info(TAG, "onDownloadListRemove-onError, presenter is destroyed");
                    return;
                }
                // Only packages in the upgrade set are forwarded, and onDownloadStatusChanged
                // checks the same set again.
                if (CollectionUtils.contains(mSetUpgrade, localGameInfo.packageName, false)) {
                    onDownloadStatusChanged(localGameInfo.packageName, status);
                }
            }

            // Packages outside mSetUpgrade are ignored. Status -1 adds the package to
            // mSetDownloading and the five listed codes remove it. Any other code leaves the set
            // as it is.
            private void onDownloadStatusChanged(String packageName, int status) {
                if (!CollectionUtils.contains(mSetUpgrade, packageName, false)) {
                    return;
                }
                // status codes reported by the download module
                if (status == -1) {
                    CollectionUtils.add(mSetDownloading, packageName);
                } else if (status == 0 || status == 20 || status == 4 || status == 3 || status == 21) {
                    CollectionUtils.remove(mSetDownloading, packageName);
                }
                // The set is updated even while the view is hidden, so the refresh in onShown
                // starts from current data.
                if (getVisibility() != VISIBLE) {
                    return;
                }
                if (!mIsVisible) {
                    return;
                }
                refreshActionState();
            }
        };

        return mDownloadListener;
    }


    public final void initViews(Context context) {
        // Attaching the inflated layout to this view makes its children this view's own, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(2131494536, this, true);

        mTvTitle = findViewById(2131303915);
        mBtnAction = findViewById(2131296954);
        mTvDetail = findViewById(2131303334);

        mBtnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ClickGuard reports as too rapid are dropped, as are clicks whose
                // activity is gone or closing.
                if (ClickGuard.isRapidClick(500)) {
                    return;
                }
                Activity currentActivity = AppUtils3.getActivity(v.getContext());
                if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
                    return;
                }

                // True when the sizes differ. For example, 3 upgradable and 1 downloading gives
                // true, while 3 and 3 gives false. The event carries this flag to whatever handles
                // the click.
                boolean updateBtnText = CollectionUtils.size(mSetUpgrade) != CollectionUtils.size(mSetDownloading);

                ArkUtils.send(new UpgradeAllClickEvent(updateBtnText));
            }
        });
    }

    /**
     * Sets mIsVisible to false first, then unregisters and drops the listener. A second call finds
     * the listener null and only clears the flag again.
     */
    public final void onHidden() {
        mIsVisible = false;
        if (mDownloadListener != null) {
            ServiceCenter2.getService(IGameDownloadModule.class).removeDownloadListener(mDownloadListener);
            mDownloadListener = null;
        }
    }

    /**
     * Refreshes the button before registering, and registers only when no listener is held, so
     * repeated calls never add the listener twice.
     */
    public final void onShown() {
        mIsVisible = true;
        refreshActionState();

        if (mDownloadListener == null) {
            mDownloadListener = getDownloadListener();
            ServiceCenter2.getService(IGameDownloadModule.class).addDownloadListener(mDownloadListener);
        }
    }


    public final void refreshActionState() {
        // Equal sizes pick the first text and anything else picks the second. Two empty sets count
        // as equal.
        if (CollectionUtils.size(mSetUpgrade) == CollectionUtils.size(mSetDownloading)) {
            mBtnAction.setText(2131820894);
        } else {
            mBtnAction.setText(2131820893);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Receives bus events, such as the TextFlagPair handled below, only while attached to a
        // window.
        ArkUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        ArkUtils.unregister(this);
        super.onDetachedFromWindow();
        // Detaching also hides the view, which removes the download listener from the download
        // module.
        onHidden();
    }

    /**
     * Delivered on the main thread. Flags whose text differs from mRefLabel are ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onListVisibleChangeEvent(TextFlagPair textFlagPair) {
        // Only an enabled flag whose text matches this page's mRefLabel brings the view back. A
        // disabled flag whose text matches hides it through onHidden.
        if (TextUtils.equals(mRefLabel, textFlagPair.getText()) && textFlagPair.isEnabled()) {
            onShown();
        } else if (TextUtils.equals(mRefLabel, textFlagPair.getText())) {
            onHidden();
        }
    }

    /**
     * Does nothing when either set is null, leaving the previous sets and texts in place.
     */
    public void setItemInfo(Set<String> setUpgrade, Set<String> setDownloading, long upgradeRequireSize) {

        if (setUpgrade == null || setDownloading == null) {
            return;
        }
        mSetUpgrade = setUpgrade;
        mSetDownloading = setDownloading;
        mTvTitle.setText(BaseApp.gContext.getString(2131824166, CollectionUtils.size(setUpgrade)));

        final String formatRequire;
        // The threshold is 1073741824 bytes (1 GiB). Only sizes strictly above it are shown in GB.
        long thresholdSize = 1024 * 1024 * 1024L;
        if (upgradeRequireSize > thresholdSize) {
            // Multiplying by 100 before the integer divisions keeps two truncated decimals. For
            // example, 1610612736 bytes gives 161061273600 / 1073741824 = 150, shown as 1.5 GB.
            // Exactly 1073741824 bytes takes the MB path: 1073741824 * 100 / 1048576 = 102400,
            // shown as 1024.0 MB.
            double requireGSize = (upgradeRequireSize * 100 / 1024 / 1024 / 1024) / 100.0;
            formatRequire = requireGSize + " GB";
        } else {
            double requireMSize = (upgradeRequireSize * 100 / 1024 / 1024) / 100.0;
            formatRequire = requireMSize + " MB";
        }

        mTvDetail.setText(BaseApp.gContext.getString(2131824164, formatRequire));
        refreshActionState();

        // This registers the listener right away when the page said the list starts visible.
        if (mIsInitVisible) {
            onShown();
        }
    }

    /**
     * setItemInfo reads mIsInitVisible, so this must run first for the initial onShown to happen.
     */
    public void setPageInfo(String refLabel, int tabIndex, int from, boolean isInitVisible) {
        mIsInitVisible = isInitVisible;
        mRefLabel = refLabel;
        mTabIndex = tabIndex;
        mFrom = from;
    }
}
