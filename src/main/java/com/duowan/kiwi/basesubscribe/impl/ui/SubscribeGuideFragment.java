/*
 * Shows a small attached node in the landscape live room with the current presenter's avatar and
 * name and a subscribe button whose look follows the subscription status. onViewCreated binds the
 * three views to live data services, and onDestroyView unbinds them. Tapping the tip view flags
 * that a subscription should follow a successful login, reports a click and toggles the
 * subscription for the current presenter. Each visibility change sets the shared showing flag in
 * ISubscribeGuideModule to true when either this guide or SubscribePopup is showing.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeGuideModule;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeGuideFragment;
import com.duowan.kiwi.ui.channelpage.unity.NodeFragment;
import com.duowan.kiwi.ui.channelpage.unity.NodeType;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ServiceCenter2;

/**
 * 横版直播引导订阅
 */
public class SubscribeGuideFragment extends NodeFragment implements ISubscribeGuideFragment{
    public static final String TAG = "SubscribeGuideFragment";

    /**
     * Longest presenter name shown in full; a 10 character name keeps its first 8 characters
     * followed by "...".
     */
    public static final int MAX_TITLE_LENGTH = 8;
    /**
     * Static, so it is shared by every instance and holds the latest visibility change made by any
     * of them.
     */
    public static final DependencyProperty<Boolean> IS_SHOWING = new DependencyProperty<>(false);

    public SimpleDraweeView mAvatarView;
    public TextView mPresenterNameView;
    public TextView mSubscribeBtn;
    /**
     * Told only when the status turns subscribed; a change to unsubscribed does not call it.
     */
    public OnSubscribeStatusListener mListener = null;

    /**
     * Does nothing until onViewCreated has found the button; the selected state, background and
     * text all follow the same flag.
     */
    private void setSubscribeStatus(boolean subscribe) {
        if (mSubscribeBtn == null) {
            return;
        }
        mSubscribeBtn.setSelected(subscribe);
        mSubscribeBtn.setBackgroundResource(subscribe ? R.drawable.shape_subscribe_guide_subscribed : R.drawable.shape_subscribe_guide_subscribe);
        mSubscribeBtn.setText(subscribe ? R.string.subscribe_need_login_subscribed : R.string.subscribe_need_login_subscribe);
    }

    @Override
    public NodeType getType() {
        return NodeType.Attach;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.subscribe_guide_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes each bind made in onViewCreated, so the services stop updating views that no
        // longer exist.
        ServiceCenter2.getService(ILiveSubscribeModule.class).unbindPresenterAvatar(mAvatarView);
        ServiceCenter2.getService(ILiveSubscribeModule.class).unbindPresenterName(mPresenterNameView);
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().unBindSubscribeStatus(this);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "invisible");
        }
        // This guide's flag is cleared first, so the shared flag stays true only if SubscribePopup
        // is still showing.
        IS_SHOWING.set(false);
        ISubscribeGuideModule.IS_SHOWING.set(IS_SHOWING.get() || SubscribePopup.IS_SHOWING.get());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAvatarView = view.findViewById(R.id.portrait_view);
        ServiceCenter2.getService(ILiveSubscribeModule.class).bindPresenterAvatar(mAvatarView, new ViewBinder<SimpleDraweeView, String>() {
            @Override
            public boolean bindView(SimpleDraweeView view, String newValue) {
                // An empty URL leaves the current image in place and returns false for the bind.
                if(TextUtils.isEmpty(newValue)) {
                    return false;
                }
                mAvatarView.setImageURI(newValue);
                return true;
            }
        });
        mPresenterNameView = view.findViewById(R.id.nick_name);
        ServiceCenter2.getService(ILiveSubscribeModule.class).bindPresenterName(mPresenterNameView, new ViewBinder<TextView,String>() {
            @Override
            public boolean bindView(TextView view, String newValue) {
                if(TextUtils.isEmpty(newValue)) {
                    return false;
                }
                String presenterName = newValue;
                if (presenterName.length() > MAX_TITLE_LENGTH) {
                    presenterName = String.format("%s...", newValue.substring(0, MAX_TITLE_LENGTH));
                }
                view.setText(presenterName);
                return true;
            }
        });

        mSubscribeBtn = view.findViewById(R.id.tv_subscribe);
        // Status 1 counts as subscribed; any other value shows the unsubscribed state.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().bindSubscribeStatus(this, new ViewBinder<SubscribeGuideFragment, Integer>() {
            @Override
            public boolean bindView(SubscribeGuideFragment subscribeGuideFragment, Integer integer) {
                if(integer == 1) {
                    setSubscribeStatus(true);
                    if (mListener != null) {
                        mListener.onChanged(true);
                    }
                } else {
                    setSubscribeStatus(false);
                }
                return true;
            }
        });

        final View landscapeTipView = findViewById(R.id.landscape_tip_view);
        landscapeTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive while the activity is gone or finishing are dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (landscapeTipView == null) {
                    return;
                }
                // Raised before subscribeAnchor runs its login check, so the flag is already set
                // when that check prompts for login.
                ISubscribeGuideModule.NEED_SUBSCRIBE_WHEN_LOGIN_SUCCESS.set(true);
                ServiceCenter2.getService(IReportModule.class).event("click/live/subscribetips", "landscape_no_title");
                subscribeAnchor();
            }
        });
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "visible");
        }
        // This guide's flag is raised before the two flags are combined, and then a page view for
        // the tip is logged.
        IS_SHOWING.set(true);
        ISubscribeGuideModule.IS_SHOWING.set(IS_SHOWING.get() || SubscribePopup.IS_SHOWING.get());
        ServiceCenter2.getService(IReportModule.class).event("pageview/live/subscribetips", "landscape_no_title");
    }

    @Override
    public Animator visibleAnimator(View contentView, boolean fadeToVisible) {
        if(fadeToVisible) {
            return NodeVisible.createShortHorizontalFadeAnimator(contentView, true, null);
        }
        View fragmentView = getView();
        if (fragmentView != null && fragmentView.getVisibility() == View.VISIBLE) {
            return NodeVisible.createShortHorizontalSlideAnimator(contentView, false, null);
        }
        return null;
    }

    /**
     * Toggles rather than only subscribes. It stops when loginAlert returns false or the current
     * presenter uid is not positive. Otherwise it unsubscribes if the status is 1 and subscribes
     * in every other case, passing an empty string and no callback.
     */
    private void subscribeAnchor() {
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.st_login_plz_login)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "no login");
            }
            return;
        }

        long presenterUid = ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid();
        if (presenterUid <= 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "presenterUid is invalid");
            }
            return;
        }

        if(ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getSubscribeStatus() == 1) {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().unSubscribeWithUid(presenterUid, null);
        } else {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(presenterUid, "", null);
        }
    }

    @Override
    public void setOnSubscribeStatusListener(OnSubscribeStatusListener listener) {
        mListener = listener;
    }
}
