/*
 * Singleton that holds the observable UI state of TV casting in three DependencyProperty fields:
 * whether to show the badge, whether the device-list window is showing, and a pending request to
 * show the device list or the install guide. Views bind and unbind through BindingHelper. Setter
 * methods push new values, and they call reNotify when the value would not change, so observers
 * still fire again. The overloads that take an id only forward a value while that id equals the
 * current screencast video id. The class also hands out new dialog and helper objects and resolves
 * the RefInfo used for reporting.
 */
package com.duowan.kiwi.tvscreen.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.tvscreen.api.IDevicePopHelper;
import com.duowan.kiwi.tvscreen.api.ITVScreenUI;
import com.duowan.kiwi.tvscreen.api.view.IDeviceListWindow;
import com.duowan.kiwi.tvscreen.api.view.IVerifyDialog;
import com.duowan.kiwi.tvscreen.impl.device.dialog.TVDeviceListDialogFragment;
import com.duowan.kiwi.tvscreen.impl.download.VerifyDialog;
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule;
import com.dallevex.mtp.utils.NetworkUtils;

import kotlin.Pair;

import app.core.BindingHelper;
import app.core.ServiceCenter2;

public class TVScreenUI implements ITVScreenUI {

    /**
     * The instance is created when InstanceHolder is first initialized, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static TVScreenUI instance = new TVScreenUI();

        public static TVScreenUI getInstance() {
            return instance;
        }
    }

    /**
     * Returns the same object as InstanceHolder.getInstance, typed as the interface.
     */
    public static ITVScreenUI getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * When non-null, getViewRefInfo returns a clone of this instead of the current report ref.
     */
    public RefInfo viewRefInfo;
    /**
     * Three states: null means not decided yet, true means show, false means hide. The badge is
     * only offered while it is still null.
     */
    public final DependencyProperty<Boolean> badgeViewStatus = new DependencyProperty<>(null);
    public final DependencyProperty<Boolean> deviceListWindowStatus = new DependencyProperty<>();
    /**
     * null means no pending request. first is true when a request is pending. second chooses the
     * install guide (true) or the device list (false).
     */
    public final DependencyProperty<Pair<Boolean, Boolean>> tvDeviceListShowRequest = new DependencyProperty<>(null);

    @Override
    public <RECEIVER> void bindBadgeViewStatus(@NonNull RECEIVER receiver, @NonNull ViewBinder<RECEIVER, Boolean> observer) {
        BindingHelper.bindingView(receiver, this.badgeViewStatus, observer);
    }

    @Override
    public void showTVBadgeView(boolean isShow) {
        badgeViewStatus.set(isShow);
    }

    @Override
    public <RECEIVER> void unbindBadgeViewStatus(@NonNull RECEIVER receiver) {
        BindingHelper.unbinding(receiver, this.badgeViewStatus);
    }

    @Override
    public boolean shouldShowTVBadgeViewIfDeviceFound() {
        // Example: on active Wi-Fi, with the dynamic_show_tv_screencast_badge_view flag on and the
        // badge still undecided (null), this returns true. Once showTVBadgeView has stored false
        // or true, it returns false. The flag defaults to false when it is absent.
        return NetworkUtils.isWifiActive()
                && badgeViewStatus.get() == null
                && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dynamic_show_tv_screencast_badge_view", false);
    }

    @Override
    public boolean shouldShowTVBadgeView() {
        // An undecided (null) status counts as not shown.
        return badgeViewStatus.get() != null && badgeViewStatus.get();
    }

    @Override
    public <RECEIVER> void bindDeviceListWindowStatus(@NonNull RECEIVER receiver, @NonNull ViewBinder<RECEIVER, Boolean> observer) {
        BindingHelper.bindingView(receiver, this.deviceListWindowStatus, observer);
    }

    @Override
    public <RECEIVER> void unbindDeviceListWindowStatus(@NonNull RECEIVER receiver) {
        BindingHelper.unbinding(receiver, this.deviceListWindowStatus);
    }

    @Override
    public boolean isDeviceListWindowShowing() {
        // null counts as not showing.
        return deviceListWindowStatus.get() != null && deviceListWindowStatus.get();
    }

    @Override
    public void onDeviceListWindowDismissing() {
        // If the status is already false, observers are called again with the same value instead
        // of storing it a second time.
        if (deviceListWindowStatus.get() != null && !deviceListWindowStatus.get()) {
            deviceListWindowStatus.reNotify();
            return;
        }
        deviceListWindowStatus.set(false);
    }

    @Override
    public void onDeviceListWindowShowing() {
        // Mirrors onDeviceListWindowDismissing for the true case.
        if (deviceListWindowStatus.get() != null && deviceListWindowStatus.get()) {
            deviceListWindowStatus.reNotify();
            return;
        }
        deviceListWindowStatus.set(true);
    }

    @Override
    public <RECEIVER> void bindTVDeviceListShowRequest(@NonNull RECEIVER receiver, @NonNull ViewBinder<RECEIVER, Pair<Boolean, Boolean>> observer) {
        BindingHelper.bindingView(receiver, this.tvDeviceListShowRequest, observer);
    }

    @Override
    public <RECEIVER> void unbindTVDeviceListShowRequest(@NonNull RECEIVER receiver) {
        BindingHelper.unbinding(receiver, this.tvDeviceListShowRequest);
    }

    @Override
    public void consumeTVDeviceListShowRequest() {
        // Resetting to null clears the pending request, so the next request method stores a new
        // pair through set.
        tvDeviceListShowRequest.set(null);
    }

    @Override
    public void requestTVDeviceListShow() {
        // 请求相同时只重新通知
        if (tvDeviceListShowRequest.get() != null && tvDeviceListShowRequest.get().getFirst() && !tvDeviceListShowRequest.get().getSecond()) {
            tvDeviceListShowRequest.reNotify();
            return;
        }
        // Stores (true, false). A pending install-guide request (true, true) is replaced by it.
        tvDeviceListShowRequest.set(new Pair<>(true, false));
    }

    @Override
    public void requestInstallGuideShow() {
        // 请求相同时只重新通知
        if (tvDeviceListShowRequest.get() != null && tvDeviceListShowRequest.get().getFirst() && tvDeviceListShowRequest.get().getSecond()) {
            tvDeviceListShowRequest.reNotify();
            return;
        }
        // Stores (true, true). A pending device-list request (true, false) is replaced by it.
        tvDeviceListShowRequest.set(new Pair<>(true, true));
    }

    @NonNull
    @Override
    public IDeviceListWindow createDeviceListDialogFragment() {
        // Each call creates a new fragment, so callers own their instance.
        return new TVDeviceListDialogFragment();
    }

    @NonNull
    @Override
    public IDevicePopHelper createDevicePopHelper(@NonNull Object livingView) {
        // Each call creates a new helper for the given living view.
        return new DevicePopHelper(livingView);
    }

    @Override
    public <RECEIVER> void bindDeviceListWindowStatus(final long id, @NonNull RECEIVER receiver, @NonNull final ViewBinder<RECEIVER, Boolean> observer) {
        // The current video id is read every time a value is delivered. Example: with id 5 bound
        // while video 7 is current, the observer is skipped and false is returned.
        BindingHelper.bindingView(receiver, this.deviceListWindowStatus, new ViewBinder<RECEIVER, Boolean>() {
            @Override
            public boolean bindView(RECEIVER receiver, Boolean value) {
                if (id == videoIdOf(TVScreenUI.this)) {
                    return observer.bindView(receiver, value);
                }
                return false;
            }
        });
    }

    @Override
    public <RECEIVER> void bindTVDeviceListShowRequest(final long id, @NonNull RECEIVER receiver,
                                                       @NonNull final ViewBinder<RECEIVER, Pair<Boolean, Boolean>> observer) {
        // Same id filter as the window-status overload: values reach the observer only while id
        // matches the current video id.
        BindingHelper.bindingView(receiver, this.tvDeviceListShowRequest, new ViewBinder<RECEIVER, Pair<Boolean, Boolean>>() {
            @Override
            public boolean bindView(RECEIVER receiver, Pair<Boolean, Boolean> value) {
                if (id == videoIdOf(TVScreenUI.this)) {
                    return observer.bindView(receiver, value);
                }
                return false;
            }
        });
    }

    public static long videoIdOf(TVScreenUI ui) {
        return ui.getCurrentVideoId();
    }

    public final long getCurrentVideoId() {
        // Fetched from the screencast video info service on each call, with nothing cached.
        return ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentVideoId();
    }

    @Override
    public void setViewRefInfo(RefInfo viewRefInfo) {
        this.viewRefInfo = viewRefInfo;
    }

    @Override
    public RefInfo getViewRefInfo() {
        RefInfo result;
        // Read even when viewRefInfo is set, in which case the value is not used.
        RefInfo currentRefInfo = RefManager.getInstance().getCurrentReportRefInfo();
        if (viewRefInfo != null) {
            // A clone is returned so that the stored field itself is never handed out.
            result = (RefInfo) viewRefInfo.clone();
        } else {
            // Falls back to the current report ref, which is returned as-is without cloning, or to
            // an empty RefInfo when there is none.
            result = currentRefInfo == null ? new RefInfo() : currentRefInfo;
        }
        return result;
    }

    @NonNull
    @Override
    public IVerifyDialog createVerifyDialog(@NonNull Activity activity) {
        // Each call creates a new dialog bound to the given activity.
        return new VerifyDialog(activity);
    }

}
