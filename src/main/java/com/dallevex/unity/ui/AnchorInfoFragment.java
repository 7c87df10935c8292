/*
 * Full-screen panel showing the current presenter's avatar, name, room id, game name and
 * announcement, with a subscribe toggle and an exit button. Display data comes from IPugcService
 * at bind time, while the presenter uid and subscription state come from the dependency listener's
 * presenter info. The fragment listens on the event bus so that re-entry events close it and
 * subscription events refresh the button. Subscribing goes straight to the service, but
 * unsubscribing asks for confirmation first, and the button changes only when a matching
 * SubscribeStatusEvent arrives.
 */
package com.dallevex.unity.ui;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.U3D.UnityPresenterInfo;
import com.duowan.ark.ArkUtils;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.IUnitySDKService;
import com.dallevex.unity.pugc.api.IPugcService;
import com.dallevex.unity.pugc.ui.SubscribeTip;
import com.dallevex.unity.ui.common.HyUnityCircleImageView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ClickThrottle3;
import app.core.ReEnterUnityEvent;
import app.core.ServiceCenter2;
import app.core.SubscribeStatusEvent;
import app.core.UnityEventReporter;
import app.core.UnityLog2;
import app.core.UnityManager;

public class AnchorInfoFragment extends Fragment implements View.OnTouchListener {
    public static final String TAG = "AnchorInfoFragment";

    public HyUnityCircleImageView mIvPresenterAvatar;
    public View mExitView;
    public TextView mTvPresenterName;
    public TextView mTvRoomId;
    public TextView mTvGameName;
    public TextView mAnchorSubscribeBtn;
    public TextView mTvAnnouncement;

    /**
     * Set in onViewCreated and left at 0 when the presenter info is null; it filters subscription
     * events and is the uid sent on subscribe and unsubscribe.
     */
    public long mPresenterUid;
    /**
     * True only when the reported state equals 1; any other value shows the unsubscribed look.
     */
    public boolean mSubscribeStatus;

    /**
     * Limits how often the subscribe button reacts, so rapid taps send a single request.
     */
    public ClickThrottle3 mSubscribeInterval = new ClickThrottle3(ClickThrottle3.DEFAULT_INTERVAL, 257);

    private void bindData() {
        showAnchorAvatar();
        showPresenterName();
        showSubscribe();
        showRoomId();
        showGameName();
        showAnnouncement();
        // The panel placed in the danmaku container follows IPugcService.isEmpty, using the child
        // fragment manager so it is removed together with this fragment.
        if (ServiceCenter2.getService(IPugcService.class).isEmpty()) {
            ServiceCenter2.getService(IUnitySDKService.class).getUnityUI().showEmptyPanel(getChildFragmentManager(), R.id.pugc_danmaku_container);
        } else {
            ServiceCenter2.getService(IUnitySDKService.class).getUnityUI().showContentPanel(getChildFragmentManager(), R.id.pugc_danmaku_container);
        }
    }

    private void showAnchorAvatar() {
        String avatarUrl = ServiceCenter2.getService(IPugcService.class).getAvatarUrl();
        UnityLog2.info("UnityInfo", "showAnchorAvatar :" + avatarUrl);
        // An empty URL leaves whatever image the layout already shows.
        if (!TextUtils.isEmpty(avatarUrl)) {
            mIvPresenterAvatar.setImageURI(Uri.parse(avatarUrl));
        }
    }

    private void showAnnouncement() {
        String announcement = ServiceCenter2.getService(IPugcService.class).getAnnouncement();
        UnityLog2.info("UnityInfo", "showAnnouncement :" + announcement);
        // An empty announcement leaves the layout's default text; the game name instead hides its
        // view.
        if (!TextUtils.isEmpty(announcement)) {
            mTvAnnouncement.setText(String.format(getString(R.string.announcement_pattern_text), announcement));
        }
    }

    private void showGameName() {
        String gameName = ServiceCenter2.getService(IPugcService.class).getGameName();
        UnityLog2.info("UnityInfo", "showGameName :" + gameName);
        if (!TextUtils.isEmpty(gameName)) {
            mTvGameName.setText(String.format(getString(R.string.game_name_pattern_text), gameName));
            mTvGameName.setVisibility(View.VISIBLE);
        } else {
            mTvGameName.setVisibility(View.GONE);
        }
    }

    private void showPresenterName() {
        String presenterName = ServiceCenter2.getService(IPugcService.class).getPresenterName();
        UnityLog2.info("UnityInfo", "showPresenterName :" + presenterName);
        if (!TextUtils.isEmpty(presenterName)) {
            mTvPresenterName.setText(presenterName);
        }
    }

    private void showRoomId() {
        long roomId = ServiceCenter2.getService(IPugcService.class).getRoomId();
        UnityLog2.info("UnityInfo", "showRoomId :" + roomId);
        // Always formatted, so a missing room still shows the pattern with the service's number.
        mTvRoomId.setText(String.format(getString(R.string.room_id_pattern_text), roomId));
    }

    private void showSubscribe() {
        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
        // Without a listener or presenter info, the button keeps its layout defaults and
        // mSubscribeStatus stays false.
        if (listener != null) {
            UnityPresenterInfo info = listener.getPresenterInfo();
            if (info != null) {
                mSubscribeStatus = info.subscribeState == 1;
                mAnchorSubscribeBtn.setText(mSubscribeStatus ? "已订阅" : "订阅");
                mAnchorSubscribeBtn.setBackgroundResource(mSubscribeStatus ? R.drawable.unity_anchor_subscribe_checked_bg : R.drawable.unity_anchor_subscribe_bg);
                UnityLog2.info("UnityInfo", "showSubscribe : " + mSubscribeStatus);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_anchor_info_unity, container, false);
        mIvPresenterAvatar = (HyUnityCircleImageView) rootView.findViewById(R.id.text_presenter_avatar);
        mTvPresenterName = (TextView) rootView.findViewById(R.id.tv_presenter_name);
        mTvRoomId = (TextView) rootView.findViewById(R.id.tv_room_id);
        mTvGameName = (TextView) rootView.findViewById(R.id.tv_game_name);
        mTvAnnouncement = (TextView) rootView.findViewById(R.id.tv_announce);
        mExitView = rootView.findViewById(R.id.btn_exit);
        mAnchorSubscribeBtn = (TextView) rootView.findViewById(R.id.anchor_subscribe_btn);


        rootView.setOnTouchListener(this);
        // Registered when the view is created and unregistered in onDestroyView, so each view
        // registers once; null checks guard the views they touch.
        ArkUtils.register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here keeps events from reaching views that have been torn down.
        ArkUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReEnterUnity(ReEnterUnityEvent event) {
        // Clicking the exit button runs the listener from onViewCreated, which removes this
        // fragment; before onCreateView the view is null and the event is ignored.
        if (mExitView != null) {
            mExitView.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeNotify(SubscribeStatusEvent event) {
        // Events for any other presenter are ignored. Example: with mPresenterUid 42, an event
        // with uid 42 and status 1 shows the subscribed text and checked background.
        if (event.uid != mPresenterUid) {
            return;
        }
        mSubscribeStatus = event.status == 1;
        // Shows the state taken from the event rather than reloading it from the dependency
        // listener.
        mAnchorSubscribeBtn.setText(mSubscribeStatus ? "已订阅" : "订阅");
        mAnchorSubscribeBtn.setBackgroundResource(mSubscribeStatus ? R.drawable.unity_anchor_subscribe_checked_bg : R.drawable.unity_anchor_subscribe_bg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The uid is read here, before the click listeners below are set, because those listeners
        // send it.
        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
        UnityLog2.info(TAG, "listener ： " + listener);
        if (listener != null) {
            UnityPresenterInfo info = listener.getPresenterInfo();
            mPresenterUid = info != null ? info.presenterUid : 0L;
        }
        bindData();
        mExitView.setOnClickListener(v -> {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        });
        mAnchorSubscribeBtn.setOnClickListener(v -> {
            if (!mSubscribeInterval.canClick()) {
                return;
            }

            // The reported label reflects the state before this tap: a subscribed presenter
            // reports "follow".
            UnityEventReporter.reportFollowClick(mSubscribeStatus ? "follow" : "unfollow", "订阅按钮");
            if (mSubscribeStatus) {
                Activity activity = UnityManager.getInstance().getActivity();
                // The confirmation dialog needs a live activity; if there is none, the tap is
                // dropped after logging.
                if (activity == null || activity.isFinishing()) {
                    UnityLog2.info("UnityInfo", "unsubscribe failed , activity == null");
                    return;
                }
                SubscribeTip subscribeTip = new SubscribeTip();
                subscribeTip.setCallback(() -> {
                    // Unsubscribes only when the user confirms the dialog, and mSubscribeStatus is
                    // left unchanged until the status event arrives.
                    ServiceCenter2.getService(IPugcService.class).unSubscribe(mPresenterUid);
                });
                subscribeTip.show(getChildFragmentManager(), "SubscribeTip");
            } else {
                ServiceCenter2.getService(IPugcService.class).subscribe(mPresenterUid);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the root, so taps do not pass through to the
        // views beneath the panel.
        return true;
    }
}
