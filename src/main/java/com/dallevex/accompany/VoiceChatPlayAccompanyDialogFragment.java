/*
 * Shows a bottom sheet that loads two things at once, the user's dispatch order state and the
 * order options, while a spinner turns. Once both have answered, handAccompanyOrder reveals the
 * detail view, the form view, or a failure toast followed by a dismiss. Pushes on channel 1060001
 * are decoded and reposted as AccompanyDispatchHolder events, and the matching slot closes the
 * dialog when the order stops. The two view containers report invitation start and stop results
 * back through their listener callbacks. The mShown flag gates showing, hiding and the late
 * callbacks.
 */
package com.dallevex.accompany;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.AccompanyDispatchOrderStatRsp;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.rxjava.rxlife.RxLife;

import app.core.AccompanyDispatchHolder;
import app.core.AccompanyDispatchInfo;
import app.core.FlaggedString;

public class VoiceChatPlayAccompanyDialogFragment extends BaseSupportDialogFragment implements IPushWatcher, VoiceChatPlayAccompanyDetailViewContainer.IAccompanyListener, VoiceChatPlayAccompanyFormViewContainer.IAccompanyListener {
    public static final String TAG = "VoiceChatPlayAccompanyDialogFragment";
    /**
     * True from show() until dismiss() or hide(), and also set after recreation from saved state;
     * the option callback and the push and dismiss slots do nothing while it is false.
     */
    public boolean mShown;
    public View mProgressView;
    public VoiceChatPlayAccompanyDetailViewContainer detailViewContainer;
    public VoiceChatPlayAccompanyFormViewContainer formViewContainer;
    public AccompanyRoomDispatchOrderNotice accompanyRoomDispatchOrderNotice;
    public AccompanyOrderOptionRsp accompanyOrderOptionRsp;
    /**
     * Latch flags: handAccompanyOrder goes on only when both done flags are true, and once
     * loadDispatchOrderDone is set any later dispatch result, from the request or from the slot,
     * is ignored.
     */
    public boolean loadOrderOptionDone = false;
    public boolean loadDispatchOrderDone = false;
    public boolean loadDispatchSuccess = false;

    /**
     * Reuses the fragment already registered under TAG; a new instance is not attached until
     * show() is called.
     */
    public static VoiceChatPlayAccompanyDialogFragment getInstance(FragmentManager fragmentManager) {
        VoiceChatPlayAccompanyDialogFragment fragment = (VoiceChatPlayAccompanyDialogFragment) fragmentManager.findFragmentByTag(TAG);
        return fragment == null ? new VoiceChatPlayAccompanyDialogFragment() : fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogWithTitle);
        // A non-null bundle means the fragment is being recreated while it is on screen, so
        // marking it shown stops show() from adding a second copy.
        if (savedInstanceState != null) {
            mShown = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            service.unregisterWatcher(this, 1060001);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            // The push watcher is registered on channel 1060001 in onStart and released in
            // onStop, so the two are paired one to one across the lifecycle.
            service.registerWatcher(this, 1060001);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FullScreenDialog;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, 370 dp tall converted to pixels, and pinned to the bottom; the keyboard
            // resizes the window and starts hidden; ColorDrawable(0) is fully transparent, so only
            // the layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 370f));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_accompany_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before the requests subscribe, because their callbacks use
        // mProgressView and both containers.
        initViews();
        AccompanyModule.onGetAccompanyDispatchOrderStat().compose(SchedulerUtils.io2main()).as(RxLife.as(this))
                .subscribe(new WupObserver<AccompanyDispatchOrderStatRsp>() {
                    @Override
                    public void onError(Throwable t) {
                        L.info(TAG, "[getAccompanyDispatchOrderStat][onError][" + t.toString() + "]");
                        OnAccompanyDispatchOrderStatNotity(null, false, "");
                    }

                    @Override
                    public void onNext(AccompanyDispatchOrderStatRsp accompanyDispatchOrderStatRsp) {
                        L.info(TAG, "[getAccompanyDispatchOrderStat][response][" + accompanyDispatchOrderStatRsp.toString() + "]");
                        // A notice is kept only when its lPid matches the logged-in uid; otherwise
                        // null is passed with success true, which leads to the form. On error,
                        // null with false leads to the load-failure toast and a dismiss.
                        if (accompanyDispatchOrderStatRsp.tNotice.lPid == LoginApi.getUid()) {
                            OnAccompanyDispatchOrderStatNotity(accompanyDispatchOrderStatRsp.tNotice, true, "");
                        } else {
                            OnAccompanyDispatchOrderStatNotity(null, true, "");
                        }
                    }
                });
        AccompanyModule.onGetAccompanyOrderOption()
                .compose(SchedulerUtils.io2main()).as(RxLife.as(this))
                .subscribe(new WupObserver<AccompanyOrderOptionRsp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // A null option response still completes the latch: the detail path
                        // ignores it, and the form path treats it as a load failure.
                        onAccompanyOrderOptionCallBack(null);
                        L.info(TAG, "[getAccompanyOrderOption][onError][" + throwable.toString() + "]");
                    }

                    @Override
                    public void onNext(AccompanyOrderOptionRsp orderOptionRsp) {
                        onAccompanyOrderOptionCallBack(orderOptionRsp);
                        L.info(TAG, "[getAccompanyOrderOption][response][" + orderOptionRsp.toString() + "]");
                    }
                });
    }

    public void show(FragmentManager fragmentManager) {
        if (!isAdded()) {
            // mShown is set before super.show so a second call made before the fragment is added
            // does not add it again.
            if (!mShown) {
                mShown = true;
                super.show(fragmentManager, TAG);
            }
        }
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        // The state-loss variant does not throw when dismissing after the activity has saved its
        // state.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        if (!isAdded()) {
            return;
        }
        // mShown is cleared here before dismiss(), which clears it again.
        if (mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return this.mShown;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getView() != null && getView().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding cancel covers back-press and outside-touch closes, which skip dismiss(), so
        // the keyboard is hidden on those paths too.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void cancel() {
                hideKeyboard();
                super.cancel();
            }
        };
    }

    private void showProcess() {
        // Spins 0 to 360 degrees about the view's own centre once per 1000 ms at constant speed,
        // restarting forever until stopProcess clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);//设置动画持续时间
        rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);
        mProgressView.setAnimation(rotateAnimation);
        mProgressView.setVisibility(View.VISIBLE);
        rotateAnimation.start();//开始动画
    }

    private void stopProcess() {
        // The null check lets this run even if the views were never set up.
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
            mProgressView.setAnimation(null);
        }
    }

    private void initViews() {
        mProgressView = findViewById(R.id.process);
        mProgressView.clearAnimation();
        detailViewContainer = (VoiceChatPlayAccompanyDetailViewContainer) findViewById(R.id.player_accompany_detail);
        formViewContainer = (VoiceChatPlayAccompanyFormViewContainer) findViewById(R.id.player_accompany_form);
        detailViewContainer.setIAccompanyListener(this);
        formViewContainer.setIAccompanyListener(this);
        showProcess();
    }

    /**
     * The first dispatch result wins, whether it comes from the request in onViewCreated or from
     * onAccompanyDispatchOrderStat.
     */
    public void OnAccompanyDispatchOrderStatNotity(AccompanyRoomDispatchOrderNotice notice, boolean dispatchSuccess, String message) {
        if (loadDispatchOrderDone) {
            return;
        }
        this.accompanyRoomDispatchOrderNotice = notice;
        loadDispatchOrderDone = true;
        this.loadDispatchSuccess = dispatchSuccess;
        handAccompanyOrder();
    }

    @IASlot(executorID = 1)
    public void OnAccompanyDispatchOrderStatNotity(AccompanyDispatchHolder orderStatusNotice) {
        if (!isShow()) {
            return;
        }
        // iStop 1 with a positive iVersion marks a stopped order; a notice with iVersion 0 is
        // ignored. While the form is visible the stop is skipped and the dialog stays open.
        if (orderStatusNotice.notice.iStop == 1 && orderStatusNotice.notice.iVersion > 0) {
            if (formViewContainer.getVisibility() == View.VISIBLE) {
                L.info(TAG, "OnAccompanyDispatchOrderStatNotify order is stop but now form is doing now");
                return;
            }
            String message = orderStatusNotice.notice.sMesasage;
            // The server's message is used when it is not empty, else the default cancel text.
            ToastUtil3.show(FP.empty(message) ? getString(R.string.cancel_accompany_text) : message);
            dismiss();
        }
    }

    @IASlot(executorID = 1)
    public void onDismissSlot(VoiceChatPlayAccompanyFormViewContainer.DismissEvent event) {
        if (isShow()) {
            dismiss();
        }
    }

    /**
     * Same latch as the public method above, fed by a bus event; unlike the option callback it
     * does not check isShow.
     */
    @IASlot(executorID = 1)
    public void onAccompanyDispatchOrderStat(AccompanyDispatchInfo info) {
        if (loadDispatchOrderDone) {
            return;
        }
        this.accompanyRoomDispatchOrderNotice = info.notice;
        loadDispatchOrderDone = true;
        loadDispatchSuccess = info.dispatched;
        handAccompanyOrder();
    }

    public void onAccompanyOrderOptionCallBack(AccompanyOrderOptionRsp optionRsp) {
        // If the dialog has already been closed, the response is dropped and loadOrderOptionDone
        // stays false, so handAccompanyOrder never proceeds.
        if (isShow()) {
            this.accompanyOrderOptionRsp = optionRsp;
            loadOrderOptionDone = true;
            handAccompanyOrder();
        }
    }

    private void handAccompanyOrder() {
        if (!loadDispatchOrderDone || !loadOrderOptionDone) {
            return;
        }
        stopProcess();
        AccompanyRoomDispatchOrderNotice notice = accompanyRoomDispatchOrderNotice;
        // An active order means iStop 0 with iVersion above 0. For example, iStop 0 and iVersion 3
        // shows the detail view whatever the options are. A null notice, or iStop 1, goes to the
        // form, which needs both a successful dispatch load and a non-null option response.
        if (notice == null || !(notice.iStop == 0 && notice.iVersion > 0)) {
            if (!loadDispatchSuccess || accompanyOrderOptionRsp == null) {
                ToastUtil3.show(getResources().getString(R.string.accompany_load_fail));
                dismiss();
                return;
            }
            formViewContainer.setOrderOptionRsp(accompanyOrderOptionRsp);
            formViewContainer.setVisibility(View.VISIBLE);
            return;
        }
        detailViewContainer.setOrderNotice(accompanyRoomDispatchOrderNotice);
        // The spinner has already been stopped above, so exactly one container, or neither, ends
        // up visible.
        detailViewContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Only channel 1060001 is handled, the same channel registered in onStart and released in
     * onStop.
     */
    @Override
    public void onCastPush(int channelId, byte[] data) {
        if (channelId == 1060001) {
            onAccompanyRoomDispatchOrderNotify(data);
        }
    }

    public void onAccompanyRoomDispatchOrderNotify(byte[] data) {
        AccompanyRoomDispatchOrderNotice accompanyRoomDispatchOrderNotice = new AccompanyRoomDispatchOrderNotice();
        // Decodes the raw push bytes with the JCE stream into a fresh notice; the fields are
        // whatever readFrom fills in.
        accompanyRoomDispatchOrderNotice.readFrom(new JceInputStream(data));
        L.info("AccompanyModuleNotify", accompanyRoomDispatchOrderNotice.toString());
        // Reposts the notice on the event bus wrapped in AccompanyDispatchHolder, the type the
        // stop slot above takes, so the UI work happens in that slot rather than on the push
        // callback.
        ArkUtils.call(new AccompanyDispatchHolder(accompanyRoomDispatchOrderNotice));
    }

    @Override
    public void onStartInvitationCallback(FlaggedString result) {
        onStartInvitation(result);
    }

    public void onStartInvitation(FlaggedString result) {
        // A null result is ignored without a toast.
        if (result == null) {
            return;
        }
        // On success the label, or the default success text if the label is empty, is shown and
        // the dialog closes; on failure it stays open so the user can try again.
        if (result.enabled) {
            ToastUtil3.show(FP.empty(result.label) ? getString(R.string.invite_success) : result.label);
            dismiss();
        } else {
            ToastUtil3.show(FP.empty(result.label) ? getString(R.string.invite_fail) : result.label);
        }
    }

    @Override
    public void onStopInvitataion(String message, boolean isSuccess) {
        onStopInvitataionCallback(message, isSuccess);
    }

    public void onStopInvitataionCallback(String message, boolean isSuccess) {
        // Mirrors onStartInvitation: success toasts and closes, failure only toasts, and an empty
        // message falls back to the default string.
        if (isSuccess) {
            ToastUtil3.show(FP.empty(message) ? getString(R.string.cancel_invite_success) : message);
            dismiss();
        } else {
            ToastUtil3.show(FP.empty(message) ? getString(R.string.cancel_invite_fail) : message);
        }
    }
}
