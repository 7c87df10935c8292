/*
 * Portrait panel that lists reported messages, built on BaseAnimFragment rather than the tab base.
 * onViewCreated finds the views, sizes a blank area above the list, wires the close taps and
 * starts a refresh. The initViews override creates the ReportedListLogic that refreshes and
 * results depend on. Each refresh marks the tip-off barrage panel as showing, and hiding or
 * destruction clears that flag. Results arrive as ReportedListResult events and go to the logic.
 * Tapping the blank area or the close view hides the panel, and so does a configuration change
 * while it is visible.
 */
package com.duowan.kiwi.tipoff.impl.report.admin;

import android.animation.Animator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.HUYA.RMessage;
import com.duowan.HUYA.RMessageBase;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.event.TipOffEvent;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.tipoff.impl.report.base.AbsReportList;
import com.duowan.kiwi.ui.channelpage.fragment.BaseAnimFragment;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ReportedListLogic;
import app.core.ReportedListResult;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

/**
 * 竖屏举报页面
 */
public class ReportedAdminFragmentPortrait extends BaseAnimFragment implements View.OnClickListener {

    public ReportedListLogic mListLogic;

    public TextView mEmpty;
    public View mLoading;
    public View mClose;
    public View mBlank;
    public ReportedAdminList mReportedList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiwi_fragment_reported_admin_portrait, container, false);
    }

    /**
     * A layout may lack the blank or close view: onViewCreated null-checks mBlank and mClose but
     * not the other views.
     */
    private void findView(View root) {
        mEmpty = root.findViewById(R.id.report_admin_empty);
        mLoading = root.findViewById(R.id.loading_progress);
        mClose = root.findViewById(R.id.close);
        mBlank = root.findViewById(R.id.reported_admin_fragment_blank);
        mReportedList = root.findViewById(R.id.reported_admin_list);
    }

    @Override
    public Animator getAnimator(boolean show) {
        return show ? NodeVisible.createShortHorizontalFadeAnimator(getView(), true, null) : NodeVisible.createShortHorizontalSlideAnimator(getView(), false, null);
    }

    @Override
    public void initViews(View container) {
        // startRefresh and onGetMessage both use mListLogic, so it must be created before the
        // first refresh in onViewCreated.
        mListLogic = new ReportedListLogic(getActivity(), mReportedList, mLoading, mEmpty);
    }

    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(ReportedListResult event) {
        mListLogic.onGetMessage(event.success, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMuteResult(TipOffEvent.MuteRoomUserResult event) {
        // Failed mute results leave the list unchanged.
        if (event.success) {
            mReportedList.notifyItemTreated(event.barrageId);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The blank area and the close view share this listener. Clicks from any other id are
        // ignored.
        if (i == R.id.reported_admin_fragment_blank || i == R.id.close) {
            hideView(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a visible panel is hidden on a configuration change. It passes true, where taps
        // pass false.
        if (isVisible()) {
            hideView(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        findView(view);
        // findView runs before super.onViewCreated so every field is set before the base's own
        // setup.
        super.onViewCreated(view, savedInstanceState);
        if (mBlank != null) {
            // The blank height is set from getBlankHeight, which subclasses override to change the
            // size.
            updateBlankHeight();
            mBlank.setOnClickListener(this);
        }
        if (mClose != null) {
            mClose.setOnClickListener(this);
        }

        // Loads as soon as the view exists. Later shows refresh again through onFragmentShow.
        startRefresh();

        mReportedList.setItemActionListener(new AbsReportList.OnItemActionListener<RMessage>() {
            @Override
            public void onItemBtnClick(long custom, RMessage data, int position) {

                // In this listener every click is logged with the InformationTip label, unlike the
                // landscape tab, which picks its label from a flag.
                ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/IllegalTextTab/Gag", "InformationTip");

                RMessageBase base = data.tBase;
                UserMessage message = new UserMessage(base.lSenderUid, base.sSenderNick,
                  base.sContent, 1, custom);
                ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().show(getFragmentManager(),message);
            }
        });
    }

    public void startRefresh() {
        // The showing flag is set before loading, so every refresh sets it, whether it comes from
        // creation or from a later show.
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().tipOffBarrageIsShowing(true);
        mListLogic.refresh();
    }

    private void updateBlankHeight() {
        ViewGroup.LayoutParams blankParams = mBlank.getLayoutParams();
        blankParams.height = getBlankHeight();
        mBlank.setLayoutParams(blankParams);
    }

    public int getBlankHeight() {
        // For example, a 1080 px wide screen gives 1080 / 1.77 = 610.17, which is truncated to 610
        // px.
        return (int) (ScreenUtil3.getScreenWidth(getActivity()) / 1.77);
    }

    @Override
    public void onDestroy() {
        // The flag is cleared on destroy as well as on hide, so it does not stay true if the panel
        // is destroyed while shown.
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().tipOffBarrageIsShowing(false);
        super.onDestroy();
    }

    @Override
    public void onFragmentHide(boolean animation) {
        super.onFragmentHide(animation);
        // Clears the flag that startRefresh set, whether or not the hide is animated.
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().tipOffBarrageIsShowing(false);
    }


    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Every show refreshes again, so reopening the panel reloads the reported messages and
        // sets the showing flag.
        startRefresh();
    }
}
