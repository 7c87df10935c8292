/*
 * A drop-down popup lists the players of a multi-person PK as clickable rows, with the streamer's
 * own side on top and the other side below. showPopup resets and refills the five row views
 * through refreshViews, clears the click flag and starts watching live-status alerts. A row click
 * dismisses the popup and jumps to that player's channel. The dismiss listener reports each hide,
 * with the click flag, to the registered listener and the event bus. hidePopup removes the alert
 * watch again.
 */
package com.duowan.kiwi.linkmic.impl.view.pk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

import com.duowan.HUYA.PKTeamInfo;
import com.duowan.HUYA.PKUserInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.linkmic.api.event.LinkMicEvent;
import com.duowan.kiwi.linkmic.impl.module.GameLinkMicBaseLogic;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;

public class GameMultiPkPopupWindow extends PopupWindow {

    public static final String TAG = "GameMultiPkPopupWindow";
    public Activity mActivity;
    public View mItem1Container;
    public View mItem3Container;
    public View mLineView;

    /**
     * bindViews fills this array with the five rows in layout order; slots 0 and 1 form the upper
     * group and slots 2 to 4 the lower group.
     */
    public GameMultiPkPopupItemView[] mItemViews = null;

    public OnGameMultiPkPopupListener listener;

    /**
     * 标识是否点击了item
     */
    public boolean mHasClickItem;

    public GameMultiPkPopupWindow(Activity activity) {
        initPopup(activity);
    }

    public interface OnGameMultiPkPopupListener {
        void onShow();

        void onDismiss();
    }

    /**
     * Fills rows from slot 2 onward with the team's members in list order, so at most three are
     * placed; a null team or member list leaves the lower group hidden. Example: four members fill
     * slots 2, 3 and 4, and the fourth is dropped.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setCompetitorViews(PKTeamInfo partnerTeam) {
        if (partnerTeam == null) {
            return;
        }

        final ArrayList<PKUserInfo> vMemberInfo = partnerTeam.vMemberInfo;
        if (vMemberInfo == null) {
            return;
        }

        int i = 2;
        for (PKUserInfo pkUserInfo : vMemberInfo) {
            if (i >= mItemViews.length) {
                break;
            }

            GameMultiPkPopupItemView pkPopupItemView = ArrayUtils2.get(mItemViews, i, null);
            if (pkPopupItemView != null) {
                pkPopupItemView.setViewData(pkUserInfo.sAvatarUrl, pkUserInfo.sNickName);
                pkPopupItemView.setTag(pkUserInfo);
            }

            i++;
        }

        mItem3Container.setVisibility(View.VISIBLE);
    }

    /**
     * Fills rows from slot 0, skipping the streamer by uid, and shows the upper group and divider
     * only if at least one member was placed. The member list must be non-null, which refreshViews
     * checks before each call. Example: a team of three that includes the streamer fills slots 0
     * and 1.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setPartnerViews(PKTeamInfo competitorTeam) {
        final ArrayList<PKUserInfo> vMemberInfo = competitorTeam.vMemberInfo;
        int i = 0;
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        for (PKUserInfo pkUserInfo : vMemberInfo) {

            if (presenterUid == pkUserInfo.lPid) {
                //将主播本人的信息排除。
                continue;
            }

            if (i >= mItemViews.length) {
                break;
            }

            GameMultiPkPopupItemView pkPopupItemView = ArrayUtils2.get(mItemViews, i, null);
            if (pkPopupItemView != null) {
                pkPopupItemView.setViewData(pkUserInfo.sAvatarUrl, pkUserInfo.sNickName);
                pkPopupItemView.setTag(pkUserInfo);
            }

            i++;
        }
        if (i > 0) {
            mLineView.setVisibility(View.VISIBLE);
            mItem1Container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the current room's streamer uid with each member; a null team or member list gives
     * false.
     */
    public final boolean isPresenterInTeam(PKTeamInfo team) {
        if (team == null || team.vMemberInfo == null) {
            return false;
        }

        final ArrayList<PKUserInfo> vMemberInfo = team.vMemberInfo;
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        for (PKUserInfo pkUserInfo : vMemberInfo) {
            if (presenterUid == pkUserInfo.lPid) {
                return true;
            }
        }

        return false;
    }

    /**
     * Inflates and binds the content once, from the constructor. The popup is 130dp wide, wraps
     * its height, and is focusable and outside-touchable; the transparent background lets touches
     * outside close it.
     */
    public final void initPopup(Activity activity) {
        mActivity = activity;
        LayoutInflater inflater = LayoutInflater.from(BaseApp.gContext);
        View view = inflater.inflate(R.layout.game_multi_pk_popup_view, null, false);
        bindViews(view);
        setContentView(view);

        setClippingEnabled(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setWidth(DensityUtil.dip2px(BaseApp.gContext, 130));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs on every dismissal, whether it comes from a row, the container, an outside touch or
        // hidePopup.
        setOnDismissListener(()->{
            if (listener != null) {
                listener.onDismiss();
            }
            ArkUtils.send(new LinkMicEvent.OnMultiPkPopWindowHide(mHasClickItem));
        });
    }

    public final void bindViews(View view) {
        // Taps on the content that land outside a row close the popup.
        view.findViewById(R.id.container).setOnClickListener(v -> dismiss());

        final int[]    ids            = {R.id.pk_multi_item1, R.id.pk_multi_item3, R.id.pk_multi_item4, R.id.pk_multi_item6, R.id.pk_multi_item7};

        mItemViews = new GameMultiPkPopupItemView[ids.length];
        for (int i = 0; i < ids.length && i < mItemViews.length; i++) {
            final GameMultiPkPopupItemView linearLayout = view.findViewById(ArrayUtils2.getInt(ids, i, 0));
            ArrayUtils2.set(mItemViews, i, linearLayout);
            // The flag is set before dismiss so that the hide event sent by the dismiss listener
            // reports the click. The jump happens only for rows whose tag holds a player.
            linearLayout.setOnClickListener(v -> {
                mHasClickItem = true;
                dismiss();
                if (v.getTag() instanceof PKUserInfo) {
                    GameLinkMicBaseLogic.jumpChannel(mActivity, (PKUserInfo) v.getTag());
                }
            });
        }

        mItem1Container = view.findViewById(R.id.pk_multi_item2_container);

        mLineView = view.findViewById(R.id.line_view);

        mItem3Container= view.findViewById(R.id.pk_multi_item5_container);
    }

    /**
     * Hides every row and both groups so that a refresh starts blank; only rows filled by
     * setViewData become visible again. The divider keeps its space.
     */
    public final void resetViews() {
        mItem1Container.setVisibility(View.GONE);
        mLineView.setVisibility(View.INVISIBLE);
        mItem3Container.setVisibility(View.GONE);

        for (GameMultiPkPopupItemView pkPopupItemView : mItemViews) {
            pkPopupItemView.setVisibility(View.GONE);
        }
    }

    /**
     * The team that contains the streamer goes on top and the other team goes below. When the
     * streamer is in neither team, the second argument goes on top and the first goes below.
     */
    public final void refreshViews(PKTeamInfo partnerTeam, PKTeamInfo competitorTeam) {
        resetViews();

        if (isPresenterInTeam(partnerTeam)) { //自己这边为合作者
            setPartnerViews(partnerTeam);
            setCompetitorViews(competitorTeam);
        } else { //自己这边为竞争对手
            if (competitorTeam != null && competitorTeam.vMemberInfo != null) {
                setPartnerViews(competitorTeam);
            }
            setCompetitorViews(partnerTeam);
        }
    }

    /**
     * Dismisses only if showing, but always removes the alert listener.
     */
    public void hidePopup() {

        if (isShowing()) {
            KLog.info(TAG, "hidePopup");
            dismiss();
        }

        ServiceCenter2.getService(ILiveStatusModule.class).removeOnAlertVisibleListener(0L, mAlertVisibleListener);
    }

    /**
     * While the popup is showing, a video-load failure or network-unavailable alert posts
     * hidePopup to the main thread, where a popup must be dismissed.
     */
    public ILiveStatusModule.OnAlertVisibleListener mAlertVisibleListener = new ILiveStatusModule.OnAlertVisibleListener() {
        @Override
        public void onAlertVisible(AlertId alertId) {

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onAlertVisible] alertId = %s", alertId);
            }
            if (isShowing()) {
                if ((alertId == AlertId.VideoLoadFailed
                    || alertId == AlertId.NetWorkUnavailable
                    || alertId == AlertId.VideoLoadFailedInChannel
                    || alertId == AlertId.VideoLoadFailedOutChannel)) {

                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[onAlertVisible] try hide popup");
                    }

                    ThreadUtils.runOnMainThread(() -> {
                        hidePopup();
                    });
                }
            }
        }

        @Override
        public void onAlertHidden() {

        }
    };

    /**
     * Alerts are watched only in mobile live rooms and star show rooms.
     */
    public final void registerAlertListener() {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        boolean isContains = liveInfo.isMobileLiveRoom() || liveInfo.isStarShowRoom();
        if (isContains) {
            ServiceCenter2.getService(ILiveStatusModule.class).addOnAlertVisibleListener(0L, mAlertVisibleListener);
        }
    }

    public void setOnGameLinkMicPopupListener(OnGameMultiPkPopupListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if the popup is already showing. onShow runs before the rows are filled, and
     * the popup's top is placed 24dp above the anchor's bottom edge.
     */
    public void showPopup(View anchorView, PKTeamInfo partnerTeam, PKTeamInfo competitorTeam) {
        if (!isShowing()) {
            KLog.info(TAG, "showPopup");

            if (this.listener != null) {
                this.listener.onShow();
            }

            refreshViews(partnerTeam, competitorTeam);

            mHasClickItem = false;

            showAsDropDown(anchorView, 0, -DensityUtil.dip2px(mActivity, 24));

            registerAlertListener();

            ArkUtils.send(new LinkMicEvent.OnMultiPkPopWindowShow());
        }
    }

    /**
     * Refills only while the popup is visible; a hidden popup is refilled by the next showPopup.
     */
    public void updatePkPresenter(PKTeamInfo partnerTeam, PKTeamInfo competitorTeam) {
        if (isShowing()) {
            refreshViews(partnerTeam, competitorTeam);
        }
    }
}
