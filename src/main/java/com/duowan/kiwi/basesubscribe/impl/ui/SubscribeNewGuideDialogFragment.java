/*
 * Shows a bottom-anchored, full-screen, undimmed dialog that asks the viewer to subscribe to the
 * current presenter. onCreateDialog sets the layout, calls init to fill in and wire the views,
 * applies the window settings, then reads the presenter uid into pid and reports a page show. The
 * click handlers and subscribe() read pid only when they run, so setting it after init still
 * works. init also subscribes mRatioObserver to the shared display ratio, which onDestroyView
 * undoes, and posts dismissRunnable to close the dialog after 10 seconds, which onDismiss removes.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.AutoAdjustSpaceView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import app.core.DisplayRatioConfig;
import app.core.SubscribeLoginCallback;
import app.core.ServiceCenter2;
import app.core.MapUtils;

public class SubscribeNewGuideDialogFragment extends BaseDialogFragment {

    public static final String TAG = "SubscribeNewGuideDialogFragment";
    public static final String DEFAULT_GUIDE_TEXT = "订阅我，不会错过我的精彩直播哦～";

    /**
     * Posted by init as the auto-close. It checks isAdded because it may fire after the fragment
     * has left its activity. It dismisses allowing state loss so that firing after the state is
     * saved does not throw, and it logs and swallows any other error.
     */
    public final Runnable dismissRunnable = () -> {
        try {
            if (!isAdded()) {
                return;
            } else {
                dismissAllowingStateLoss();
            }
        } catch (Throwable e) {
            KLog.error(TAG, "dismiss error, ignore");
        }
    };

    /**
     * Uid of the presenter. It stays 0 until onCreateDialog reads it, which happens after init has
     * set the listeners that use it.
     */
    public long pid = 0L;

    public AutoAdjustSpaceView mSpaceView;
    /**
     * Keeps the spacing view's scale in step with the shared display ratio from init until
     * onDestroyView.
     */
    public DependencyProperty.Observer<Float> mRatioObserver = new DependencyProperty.Observer<Float>() {
        @Override
        public void onPropChange(Float value) {
            if (mSpaceView != null) {
                mSpaceView.setScaleRate(value);
            }
        }
    };

    private void init(Dialog dialog) {
        SimpleDraweeView avatarView = dialog.findViewById(R.id.avatar_view);
        View closeBtn = dialog.findViewById(R.id.iv_close_btn);
        TextView presenterNameView = dialog.findViewById(R.id.presenter_name_view);
        TextView guideTextView = dialog.findViewById(R.id.guide_text_view);
        TextView subscribeView = dialog.findViewById(R.id.tv_subscribe_action);
        mSpaceView = dialog.findViewById(R.id.space_view);
        // Applies the ratio it has now; mRatioObserver then follows later changes.
        mSpaceView.setScaleRate(DisplayRatioConfig.getDisplayRatioDp().get());
        DisplayRatioConfig.getDisplayRatioDp().subscribe(mRatioObserver);

        String presenterAvatar = ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterAvatar();
        IImageLoaderStrategy.ImageDisplayConfigBuilder configBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        configBuilder.setOptionEnabled(true);
        ImageLoader.getInstance().displayImage(presenterAvatar, avatarView, configBuilder.build());

        // Reports the close click with the presenter uid before dismissing.
        closeBtn.setOnClickListener(v -> {
            Map<String, String> report = new HashMap<>();
            MapUtils.put(report, "uid", String.valueOf(pid));
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/close/subscriptionreminder", report);
            dismiss();
        });

        presenterNameView.setText(ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterName());
        // The guide text comes from dynamic config under this key, with DEFAULT_GUIDE_TEXT passed
        // as the fallback.
        guideTextView.setText(ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_subscribe_new_guide_text", DEFAULT_GUIDE_TEXT));

        subscribeView.setOnClickListener(v -> {
            Map<String, String> report = new HashMap<>();
            MapUtils.put(report, "uid", String.valueOf(pid));
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/subscriptionreminder", report);
            // A logged-out user is sent to login with a SubscribeLoginCallback that holds this
            // fragment, and a logged-in user subscribes at once. The dialog is dismissed in both
            // cases.
            if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
                RouterHelper.loginWithCallback(getActivity(), new SubscribeLoginCallback(this));
            } else {
                subscribe();
            }
            dismiss();
        });

        // 10_000 ms gives a 10-second auto-close unless the dialog is dismissed first.
        BaseApp.runOnMainThreadDelayed(dismissRunnable, 10_000);
    }

    /**
     * Subscribes to pid with the "Live" source and shows a success or failure toast based only on
     * isSuccess. The code, presenter id and reason are ignored.
     */
    public final void subscribe() {
        KLog.info(TAG, "do subscribe, pid: %s", pid);
        ServiceCenter2.getService(ISubscribeBaseModule.class).subscribe(pid, "Live", (isSuccess, code, presenterId, failReason) ->
                ToastUtil.showToast(isSuccess ? "订阅成功" : "订阅失败，请重试"));
    }

    /**
     * Any configuration change, such as rotation, closes the dialog rather than laying it out
     * again, and a failure to dismiss is only logged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            dismiss();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        dialog.setContentView(R.layout.dialog_guide_subscribe);
        init(dialog);
        // Touches outside the dialog do not close it, so it is left to the buttons, the timer or a
        // configuration change.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity with match-parent width and height. The animation style is set on the
            // same attributes object after setAttributes, and a dim of 0 leaves the screen behind
            // undimmed.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.getAttributes().windowAnimations = R.style.SubscribeBottomSlideAnimation;
            window.setDimAmount(0);
        }
        // Read here, after init, and used straight away as the uid in the page-show report.
        pid = ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid();
        Map<String, String> report = new HashMap<>();
        MapUtils.put(report, "uid", String.valueOf(pid));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/subscriptionreminder/verticallive", report);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in init so the shared ratio property no longer calls into this
        // fragment.
        DisplayRatioConfig.getDisplayRatioDp().unsubscribe(mRatioObserver);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels the pending auto-close so it cannot run after a manual or other dismiss.
        BaseApp.removeRunOnMainThread(dismissRunnable);
    }
}
