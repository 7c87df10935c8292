/*
 * Extends the living contribution rank panel with a header for the current presenter: avatar with
 * noble level, nickname and bean score. onViewCreated finds the views first, then binds live-info
 * and presenter-info data to them; onDestroyView removes all four bindings. Tab clicks send the
 * shared "click/tab" ref event plus per-tab report events. Hiding the panel, including when a fans
 * badge page opens, posts a ShowInfoFragment event.
 */
package com.duowan.kiwi.ranklist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ranklist.R;
import com.duowan.kiwi.ranklist.RankListTitle;
import com.duowan.kiwi.ranklist.api.MobileLiveRankHelper;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.ImageDisplayUtil;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class MobileLivingRankFragment extends StarShowLivingRankFragment{

    public static final String TAG = "MobileLivingRankFragment";
    public NobleAvatarNewView mIvHeader;
    public TextView mTvNickName;
    public TextView mTvGoldenBean;
    public RelativeLayout mRlHeaderContainer;


    /**
     * A null view is only logged and skipped, which leaves the header fields null.
     */
    private void init(View view) {
        if (view == null) {
            KLog.info(TAG, "view is null");
            return;
        }
        mRlHeaderContainer = view.findViewById(R.id.rl_header_container);
        mIvHeader = view.findViewById(R.id.iv_avatar);
        mTvNickName = view.findViewById(R.id.tv_nickname);
        mTvGoldenBean = view.findViewById(R.id.tv_golden_bean);

        TextView toolbar = view.findViewById(R.id.tv_title);
        toolbar.setText(RankListTitle.INSTANCE.getContributionRankListTitle());

        View guideHeightView = view.findViewById(R.id.tv_divider);
        View guideButton = view.findViewById(R.id.guide_details_click);
        // The divider height is read at click time, after layout, and passed to the guide page as
        // its height.
        guideButton.setOnClickListener(view1 -> {
            RankH5GuideKt.startGuidePage(view1.getContext(), guideHeightView.getHeight(),"https://events.example/23087/mobile/index.html");
        });
    }


    private void bindValues(){
        final ILiveInfo service = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // The header container is made visible only here, once the presenter uid is non-zero.
        // Until then the header stays as the layout defines it.
        service.bindingPresenterUid(this, new ViewBinder<MobileLivingRankFragment, Long>() {
            @Override
            public boolean bindView(MobileLivingRankFragment viewDataCallback, Long aLong) {
                if (aLong != 0) {
                    mTvNickName.setText(service.getPresenterName());
                    ImageDisplayUtil.displayImageDefault(service.getPresenterAvatar(), mIvHeader.getAvatarImageView());
                    ContributionPresenterRsp rsp = ServiceCenter2.getService(IPresenterInfoModule.class).getContributionPresenterRsp();
                    // Formats the contribution score into the beans string resource.
                    mTvGoldenBean.setText(BaseApp.gContext.getString(R.string.hy_your_rank_beans, MobileLiveRankHelper.formatBeanNumber(rsp.lScore)));
                    // With no noble level object the attribute type falls back to 0.
                    mIvHeader.setNobleLevel(rsp.iNobleLevel, rsp.tNobleLevel != null ? rsp.tNobleLevel.iAttrType : 0);
                    mRlHeaderContainer.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        service.bindingPresenterName(this, new ViewBinder<MobileLivingRankFragment, String>() {
            @Override
            public boolean bindView(MobileLivingRankFragment viewDataCallback, String s) {
                // Sets the name from the service's getter rather than from the bound value; a null
                // value is ignored.
                if (s!=null) {
                    mTvNickName.setText(service.getPresenterName());
                }
                return false;
            }
        });
        service.bindingPresenterAvatar(this, new ViewBinder<MobileLivingRankFragment, String>() {
            @Override
            public boolean bindView(MobileLivingRankFragment viewDataCallback, String s) {
                if (s!=null) {
                    ImageDisplayUtil.displayImageDefault(s, mIvHeader.getAvatarImageView());
                }
                return false;
            }
        });
        // Can fire separately from the uid binding, so it refreshes the score and noble level on
        // their own.
        ServiceCenter2.getService(IPresenterInfoModule.class).bindContributionPresenterRsp(this, new ViewBinder<MobileLivingRankFragment, ContributionPresenterRsp>() {
            @Override
            public boolean bindView(MobileLivingRankFragment viewDataCallback, ContributionPresenterRsp rsp) {
                // mTvGoldenBean stays null when init found no view, so the update is skipped.
                if (mTvGoldenBean == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "mTvGoldenBean is null");
                    }
                    return false;
                }
                mTvGoldenBean.setText(BaseApp.gContext.getString(R.string.hy_your_rank_beans, MobileLiveRankHelper.formatBeanNumber(rsp.lScore)));
                mIvHeader.setNobleLevel(rsp.iNobleLevel, rsp.tNobleLevel != null ? rsp.tNobleLevel.iAttrType : 0);
                return false;
            }
        });
    }

    /**
     * Removes the same four bindings that bindValues adds, so no binder writes to views after they
     * are destroyed.
     */
    private void unbindValue() {
        ServiceCenter2.getService(IPresenterInfoModule.class).unbindContributionPresenterRsp(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterName(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterAvatar(this);
    }

    @Override
    public void hideView() {
        super.hideView();
        // Runs after the base hide so the info fragment is shown once this panel is gone.
        ArkUtils.send(new RankEvents.ShowInfoFragment());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/rank ");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hy_mobile_living_rank_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindValue();
    }

    @Override
    public boolean isEnterFromActivity() {
        return true;
    }

    /**
     * Runs on the main thread and closes this panel when the fans badge page is opened.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment event){
        hideView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before bindValues, because the binders write to the views that init looks
        // up.
        init(view);
        bindValues();
    }

    @Override
    public void reportFansRankTagClicked(RefInfo refInfo, final boolean isTopContributionTab){
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);
        if (isTopContributionTab) {
            return;
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/CharmSwitch");
        ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/rankSwitch", "粉丝团");
    }

    @Override
    public void reportGuardTagClicked(@NonNull RefInfo refInfo){
        // The guard rank click carries the presenter uid, the game id and a "vertical" screen
        // type, then adds a labelled rank-switch event and the shared tab event.
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        Map<String, String> attrs = new HashMap<>();
        MapUtils.put(attrs, "anchor_uid", String.valueOf(ticket.getPresenterUid()));
        MapUtils.put(attrs, "game_id", String.valueOf(ticket.getGameId()));
        MapUtils.put(attrs, "screen_type", "vertical");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/rank/guardrank", refInfo, attrs);
        ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/rankSwitch", "守护榜");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);
    }

    @Override
    public void reportWeekRankTagClicked(RefInfo refInfo){
        // The week rank tab sends the tab event, then a rank-switch event both without and with
        // the week label.
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/tab", refInfo);
        ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/rankSwitch");
        ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/rankSwitch", "周贡榜");
    }

    @Override
    public int getMessageLifeCycle() {
        return 4;
    }
}
