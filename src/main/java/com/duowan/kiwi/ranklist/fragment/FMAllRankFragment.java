/*
 * Ranking panel for FM live rooms, with a presenter header (avatar, nickname, popularity, noble
 * level) above four tabs: hour rank, contribution, heart beat and heart block. Each tab is a child
 * fragment kept in the child fragment manager under its class's simple name. A tab click goes from
 * TabClickListener to a selectX method, which first sets the checked state of all four buttons and
 * then calls showFragment; that hides the other children and adds or shows the chosen one in a
 * single transaction. bindData (from onViewCreated) fills the header through live-info and
 * presenter-info bindings, and unbindData (from onDestroyView) removes them. The close button and
 * leaving the channel both go through hideFragment.
 */
package com.duowan.kiwi.ranklist.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ranklist.R;
import com.duowan.kiwi.ranklist.RankListTitle;
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent;
import com.duowan.kiwi.ranklist.api.MobileLiveRankHelper;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.fragment.hourrank.HourRankListFragment;
import com.duowan.kiwi.ranklist.fragment.weekrank.FMBHeartBeatFragment;
import com.duowan.kiwi.ranklist.fragment.weekrank.FMContributionFragment;
import com.duowan.kiwi.ranklist.fragment.weekrank.FMHeartBlockFragment;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.DynamicFragmentHelper;
import app.core.ServiceCenter2;
import app.core.ImageDisplayUtil;

public class FMAllRankFragment extends BaseFragment implements IDynamicallyRecyclableFragment {

    public static final String TAG = "FMAllRankFragment";

    /**
     * Each tag is used both to find an existing child and to choose the class showFragment
     * creates, so it stays consistent with the class it names.
     */
    public static final String sContributionTag = FMContributionFragment.class.getSimpleName();
    public static final String sHeartBeatTag = FMBHeartBeatFragment.class.getSimpleName();
    public static final String sHeartBlockTag = FMHeartBlockFragment.class.getSimpleName();
    public static final String sHourRankTag = HourRankListFragment.class.getSimpleName();

    /**
     * The checked state of these four buttons records the current tab; TabClickListener reads it
     * to ignore taps on the tab already shown.
     */
    public NobleAvatarNewView mIvHeader;
    public TextView mTvNickName;
    public TextView mTvPopularity;
    public CheckedTextView mBtnContribution;
    public CheckedTextView mBtnHeartBeat;
    public CheckedTextView mBtnHourRank;
    public CheckedTextView mBtnHeartBlock;

    /**
     * Set in onViewCreated; showFragment and hideOtherFragment use it, so no tab can be selected
     * before the view exists.
     */
    public FragmentManager mFragmentManger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fm_rank, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before selectHourRank runs below, because showFragment starts its
        // transaction on this manager.
        mFragmentManger = getChildFragmentManager();
        // findView comes before bindData because the binders write into the views found here.
        findView(view);
        bindData();
        // The hour rank tab is checked here and its fragment shown, so exactly one tab is checked
        // from the start.
        selectHourRank();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the four bindings made in bindData, so their binders stop writing into views of
        // a destroyed layout.
        unbindData();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDestroyView");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with DynamicFragmentHelper.onFragmentDestroy2 in onDestroy.
        DynamicFragmentHelper.onFragmentCreated2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicFragmentHelper.onFragmentDestroy2(this);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        DynamicFragmentHelper.removeFromLive(this);
    }

    /**
     * Delivered on the posting thread; leaving the channel closes the panel the same way the close
     * button does.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onQuitChannel(LiveChannelEvent.OnLeaveChannel onLogout) {
        hideFragment();
    }

    /**
     * One listener is shared by all four tabs and dispatches on the view id. Each branch acts only
     * when the tapped tab is unchecked, so a report event and a transaction happen only on a real
     * switch.
     */
    public class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.wrt_list) {
                // Hour rank is checked at start, so tapping it first neither reports nor
                // recommits the already shown fragment.
                if (!mBtnHourRank.isChecked()) {
                    selectHourRank();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Glamour/HourList");
                }
            } else if (id == R.id.btn_contribute) {
                // The contribution branch switches tabs without sending a report event.
                if (!mBtnContribution.isChecked()) {
                    selectContributionRank();
                }
            } else if (id == R.id.btn_heart_beat) {
                if (!mBtnHeartBeat.isChecked()) {
                    selectHeartBeat();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Glamour/love");
                }
            } else if (id == R.id.btn_heart_block) {
                if (!mBtnHeartBlock.isChecked()) {
                    selectHeartBlock();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Glamour/diss");
                }
            }
        }
    }

    /**
     * Each selectX method sets the button states first and then shows the child, which keeps the
     * checked tab and the visible child in step.
     */
    private void selectContributionRank() {
        setContributionSelected();
        showFragment(sContributionTag);

    }

    private void selectHeartBeat() {
        setHeartBeatSelected();
        showFragment(sHeartBeatTag);
    }

    private void selectHourRank() {
        setHourRankSelected();
        showFragment(sHourRankTag);
    }

    private void selectHeartBlock() {
        setHeartBlockSelected();
        showFragment(sHeartBlockTag);
    }

    /**
     * Each setXSelected method writes all four buttons, checking one and clearing three, so
     * exactly one tab is checked afterwards.
     */
    private void setContributionSelected() {
        mBtnContribution.setChecked(true);
        mBtnHeartBeat.setChecked(false);
        mBtnHourRank.setChecked(false);
        mBtnHeartBlock.setChecked(false);
    }

    private void setHeartBeatSelected() {
        mBtnHeartBeat.setChecked(true);
        mBtnContribution.setChecked(false);
        mBtnHourRank.setChecked(false);
        mBtnHeartBlock.setChecked(false);
    }

    private void setHourRankSelected() {
        mBtnHourRank.setChecked(true);
        mBtnHeartBeat.setChecked(false);
        mBtnContribution.setChecked(false);
        mBtnHeartBlock.setChecked(false);
    }

    private void setHeartBlockSelected() {
        mBtnHeartBlock.setChecked(true);
        mBtnHourRank.setChecked(false);
        mBtnHeartBeat.setChecked(false);
        mBtnContribution.setChecked(false);
    }

    /**
     * Every tab's child is added into this one container; showing one depends on hiding the others
     * in the same place.
     */
    private int getContainerId() {
        int containerId = R.id.ranklist_container;

        return containerId;
    }

    /**
     * Hides the other children, then shows the child stored under tag, or creates it if none
     * exists yet. Example: the first tap on heart beat hides the hour-rank child, finds no child
     * under sHeartBeatTag, and adds a new FMBHeartBeatFragment. Going back to hour rank later
     * shows the existing hour-rank child again instead of creating it anew.
     */
    private void showFragment(String tag) {
        if (FP.empty(tag)) {
            return;
        }

        FragmentTransaction transaction = mFragmentManger.beginTransaction();

        hideOtherFragment(tag, transaction);

        Fragment fragment = mFragmentManger.findFragmentByTag(tag);
        // Each of the four tag constants maps to exactly one fragment class here.
        if (fragment == null) {
            if (sContributionTag.equals(tag)) {
                fragment = new FMContributionFragment();
            } else if (sHeartBeatTag.equals(tag)) {
                fragment = new FMBHeartBeatFragment();
            } else if (sHourRankTag.equals(tag)) {
                fragment = new HourRankListFragment();
            } else if (sHeartBlockTag.equals(tag)) {
                fragment = new FMHeartBlockFragment();
            }
            transaction.add(getContainerId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw when the host state has already been saved; a
        // switch made then may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every added child except the one under tag, and never removes any, so hidden tabs keep
     * their state for reuse. The null and isAdded checks cover tabs that have never been opened.
     */
    private void hideOtherFragment(String tag, FragmentTransaction transaction) {
        Fragment fragmentB = mFragmentManger.findFragmentByTag(sHeartBeatTag);
        Fragment fragmentH = mFragmentManger.findFragmentByTag(sHourRankTag);
        Fragment fragmentC = mFragmentManger.findFragmentByTag(sContributionTag);
        Fragment fragmentS = mFragmentManger.findFragmentByTag(sHeartBlockTag);

        if (!sHourRankTag.equals(tag) && fragmentH != null && fragmentH.isAdded()) {
            transaction.hide(fragmentH);
        }

        if (!sContributionTag.equals(tag) && fragmentC != null && fragmentC.isAdded()) {
            transaction.hide(fragmentC);
        }

        if (!sHeartBeatTag.equals(tag) && fragmentB != null && fragmentB.isAdded()) {
            transaction.hide(fragmentB);
        }

        if (!sHeartBlockTag.equals(tag) && fragmentS != null && fragmentS.isAdded()) {
            transaction.hide(fragmentS);
        }

    }

    private void findView(View root) {
        mIvHeader = root.findViewById(R.id.iv_catcher_silver_avatar_rank);
        mTvNickName = root.findViewById(R.id.tv_top_nickname);
        mTvPopularity = root.findViewById(R.id.tv_top_popularity);
        mBtnContribution = root.findViewById(R.id.btn_contribute);
        // Tab captions come from RankListTitle rather than from the layout.
        mBtnContribution.setText(RankListTitle.INSTANCE.getFmContributionRankListTitle());
        mBtnHeartBeat = root.findViewById(R.id.btn_heart_beat);
        mBtnHeartBeat.setText(RankListTitle.INSTANCE.getFmHeartBeatListTitle());
        mBtnHourRank = root.findViewById(R.id.wrt_list);
        mBtnHourRank.setText(RankListTitle.INSTANCE.getFmHourRankListTitle());
        mBtnHeartBlock = root.findViewById(R.id.btn_heart_block);
        mBtnHeartBlock.setText(RankListTitle.INSTANCE.getFmHeartBlockListTitle());
        View btnClose = root.findViewById(R.id.btn_close);
        // The close button uses the same hideFragment path as leaving the channel.
        btnClose.setOnClickListener(lis -> hideFragment());
        TabClickListener tabClickListener = new TabClickListener();
        mBtnContribution.setOnClickListener(tabClickListener);
        mBtnHeartBeat.setOnClickListener(tabClickListener);
        mBtnHourRank.setOnClickListener(tabClickListener);
        mBtnHeartBlock.setOnClickListener(tabClickListener);

        View topBar = root.findViewById(R.id.top_container);
        View guideG = root.findViewById(R.id.guide_details);
        // The top bar height is read when the button is clicked, after layout, and passed to the
        // guide page together with the fixed page address.
        guideG.setOnClickListener(lis -> {
            int height = topBar.getHeight();
            RankH5GuideKt.startGuidePage(lis.getContext(), height, "https://events.example/23191/mobile/index.html");
        });

    }

    /**
     * Registers four binders, each keyed on this fragment and each returning false. The uid binder
     * refreshes the whole header; the name and avatar binders update only their own view; the
     * contribution binder updates popularity and noble level.
     */
    private void bindData() {
        // 数据绑定
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        liveInfo.bindingPresenterUid(this, new ViewBinder<FMAllRankFragment, Long>() {
            @Override
            public boolean bindView(FMAllRankFragment fragmentRankList, Long aLong) {
                // A uid of 0 leaves the header unchanged. Otherwise the name, avatar, popularity
                // and noble level are all read again from the modules' current values.
                if (0 != aLong) {
                    mTvNickName.setText(liveInfo.getPresenterName());
                    ImageDisplayUtil.displayImageDefault(liveInfo.getPresenterAvatar(), mIvHeader.getAvatarImageView());
                    ContributionPresenterRsp mRsp = ServiceCenter2.getService(IPresenterInfoModule.class).getContributionPresenterRsp();
                    // The score is formatted by MobileLiveRankHelper.formatBeanNumber and inserted
                    // into the ranklist_user_popular string.
                    mTvPopularity.setText(BaseApp.gContext.getString(R.string.ranklist_user_popular, MobileLiveRankHelper.formatBeanNumber(mRsp.lScore)));
                    // The noble attribute type falls back to 0 when tNobleLevel is null.
                    mIvHeader.setNobleLevel(mRsp.iNobleLevel, mRsp.tNobleLevel != null ?mRsp.tNobleLevel.iAttrType: 0);
                }

                return false;
            }
        });

        liveInfo.bindingPresenterName(this, new ViewBinder<FMAllRankFragment, String>() {
            @Override
            public boolean bindView(FMAllRankFragment fragmentRankList, String s) {
                if (null != s) {
                    // The binder's value only gates the update; the text itself is read again from
                    // liveInfo.
                    mTvNickName.setText(liveInfo.getPresenterName());
                }
                return false;
            }
        });

        liveInfo.bindingPresenterAvatar(this, new ViewBinder<FMAllRankFragment, String>() {
            @Override
            public boolean bindView(FMAllRankFragment fragmentRankList, String s) {
                if (null != s) {
                    ImageDisplayUtil.displayImageDefault(s, mIvHeader.getAvatarImageView());
                }

                return false;
            }
        });

        // 人气值
        ServiceCenter2.getService(IPresenterInfoModule.class).bindContributionPresenterRsp(this, new ViewBinder<FMAllRankFragment, ContributionPresenterRsp>() {
            @Override
            public boolean bindView(FMAllRankFragment fragmentRankList, ContributionPresenterRsp contributionPresenterRsp) {
                // Guards against an update that arrives before findView has set the popularity
                // view.
                if (mTvPopularity == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "mTvPopularity is null");
                    }
                    return false;
                }
                mTvPopularity.setText(BaseApp.gContext.getString(R.string.ranklist_user_popular, MobileLiveRankHelper.formatBeanNumber(contributionPresenterRsp.lScore)));

                mIvHeader.setNobleLevel(contributionPresenterRsp.iNobleLevel, contributionPresenterRsp.tNobleLevel != null ?contributionPresenterRsp.tNobleLevel.iAttrType: 0);

                return false;
            }
        });
    }

    /**
     * Removes exactly the four bindings registered in bindData, all keyed on this fragment.
     */
    private void unbindData() {
        ServiceCenter2.getService(IPresenterInfoModule.class).unbindContributionPresenterRsp(this);

        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterName(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterAvatar(this);
    }

    /**
     * Returns the child fragment manager on API 17 and higher and the enclosing fragment manager
     * below that.
     */
    private FragmentManager getRankFragmentManger() {
        FragmentManager fragmentManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fragmentManager = getChildFragmentManager();
        } else {
            fragmentManager = getFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * Hides this panel through the enclosing fragment manager using the FM live style, then posts
     * OnFMRankVisibilityChanged(false). When the fragment is detached the manager is null, and the
     * method returns without hiding anything or posting the event.
     */
    public void hideFragment() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "hideFragment");
        }
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "fragmentManager is null");
            }
            return;
        }
        ServiceCenter2.getService(IHYLiveRankListComponent.class).getUI().hideFragmentWithStyle(HYLiveRankLisStyle.HYLiveRankLisStyleFMLive, fragmentManager);

        ArkUtils.send(new RankEvents.OnFMRankVisibilityChanged(false));
    }

    /**
     * Returns true, marking this fragment as dynamically recyclable.
     */
    @Override
    public boolean isDynamicallyRecyclable() {
        return true;
    }

}
