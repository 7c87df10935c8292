/*
 * Shows a rank panel with the presenter's avatar, nickname and noble badge above three tabs (hour,
 * master, boss), and hosts each tab's list as a child FmAccompanyBaseRankFragment keyed by tag.
 * bindData attaches view binders to the live-info and presenter-info services in onViewCreated,
 * and unbindData detaches them in onDestroyView. A click first refreshes the shared mReportProp,
 * then routes by view id. A tab click checks that tab, shows or creates its child list, hides the
 * other lists and sends a report event carrying mReportProp. Leaving the channel or clicking the
 * close id hides the whole panel through the rank-list component and posts a visibility-changed
 * event.
 */
package com.duowan.kiwi.ranklist.fragment.accompany;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ranklist.RankListTitle;
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.fragment.RankH5GuideKt;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.google.gson.JsonObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.DynamicFragmentHelper;
import app.core.ServiceCenter2;
import app.core.ImageDisplayUtil;

public class FmAccompanyAllRankFragment extends BaseFragment implements IDynamicallyRecyclableFragment, View.OnClickListener {
    /**
     * Used only as the log tag for the debug messages in hideFragment.
     */
    public static String TAG = FmAccompanyAllRankFragment.class.getCanonicalName();

    public CheckedTextView mBtnMasterList;
    public CheckedTextView mBtnBossList;
    public CheckedTextView mBtnHourList;
    public NobleAvatarNewView mHeader;
    public TextView mTvNickName;
    /**
     * These three tags serve both as child fragment tags and as the "tag" argument, which
     * FmAccompanyBaseRankFragment compares against the literals "bossRank" and "hourRank", so the
     * values must stay in step.
     */
    public static final String sTagMasterRank = "masterRank";
    public static final String sTagBossRank = "bossRank";
    public static final String sTagHourRank = "hourRank";
    /**
     * Child fragment manager, assigned in onViewCreated; showRankListFragment and
     * hideOtherFragment use it, so a tab selection before that point would find it null.
     */
    public FragmentManager mFragmentManger;
    /**
     * One object reused across clicks: onClick overwrites the same keys each time, so every tab
     * report sends the context of the latest click.
     */
    public JsonObject mReportProp=new JsonObject();
    /**
     * 解绑定数据
     */
    private void unbindData() {
        // Releases the four binders registered in bindData; it is called from onDestroyView so
        // that no callback writes into views that are gone.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterName(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterAvatar(this);
        ServiceCenter2.getService(IPresenterInfoModule.class).unbindContributionPresenterRsp(this);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        final ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // When the uid changes to a non-zero value, both name and avatar are re-read from
        // liveInfo; a uid of 0 leaves the current views as they are.
        liveInfo.bindingPresenterUid(this, new ViewBinder<FmAccompanyAllRankFragment, Long>() {
            @Override
            public boolean bindView(FmAccompanyAllRankFragment viewHolder, Long newValue) {
                if (0 != newValue) {
                    mTvNickName.setText(liveInfo.getPresenterName());
                    ImageDisplayUtil.displayImageDefault(liveInfo.getPresenterAvatar(), mHeader.getAvatarImageView());
                }
                return false;
            }
        });
        ServiceCenter2.getService(IPresenterInfoModule.class).bindContributionPresenterRsp(this, new ViewBinder<FmAccompanyAllRankFragment, ContributionPresenterRsp>() {
            @Override
            public boolean bindView(FmAccompanyAllRankFragment viewHolder, ContributionPresenterRsp newValue) {
                // Either the noble info or the header view may be null, and the badge is updated
                // only when both are present.
                NobleLevelInfo levelInfo = newValue.tNobleLevel;
                if (mHeader != null && levelInfo != null) {
                    mHeader.setNobleLevel(levelInfo.iNobleLevel, levelInfo.iAttrType);
                }
                return false;
            }
        });

        liveInfo.bindingPresenterName(this, new ViewBinder<FmAccompanyAllRankFragment, String>() {
            @Override
            public boolean bindView(FmAccompanyAllRankFragment viewHolder, String newValue) {
                // The new value only triggers the update; the text itself is re-read from
                // liveInfo.getPresenterName().
                if (newValue != null) {
                    mTvNickName.setText(liveInfo.getPresenterName());
                }
                return false;
            }
        });

        liveInfo.bindingPresenterAvatar(this, new ViewBinder<FmAccompanyAllRankFragment, String>() {
            @Override
            public boolean bindView(FmAccompanyAllRankFragment viewHolder, String newValue) {
                // Unlike the uid binder, this uses the pushed avatar URL directly.
                if (newValue != null) {
                    ImageDisplayUtil.displayImageDefault(newValue, mHeader.getAvatarImageView());
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131493530, container, false);
        // View ids map to tabs: middle is master, right is boss and left is hour; onClick
        // dispatches on the same ids.
        mBtnMasterList = root.findViewById(R.id.middle);
        mBtnMasterList.setText(RankListTitle.INSTANCE.getFmAccompanyMasterRankListTitle());
        mBtnBossList = root.findViewById(R.id.right);
        mBtnBossList.setText(RankListTitle.INSTANCE.getFmAccompanyBossRankListTitle());
        mBtnHourList = root.findViewById(R.id.left);
        mBtnHourList.setText(RankListTitle.INSTANCE.getFmAccompanyHourRankListTitle());
        mHeader = root.findViewById(2131298853);
        mTvNickName = root.findViewById(2131301120);
        mBtnMasterList.setOnClickListener(this);
        mBtnBossList.setOnClickListener(this);
        mBtnHourList.setOnClickListener(this);
        // The root and the mask also route into onClick; unless their id matches the close branch,
        // a click on them only refreshes mReportProp.
        root.setOnClickListener(this);
        View clickMask = root.findViewById(2131297473);
        clickMask.setOnClickListener(this);

        // opens the H5 rank guide page
        View guide = root.findViewById(2131299750);
        guide.setOnClickListener((View v) -> {
            // The mask's height is read at click time, after layout, and passed on to the guide
            // page.
            RankH5GuideKt.startGuidePage(v.getContext(), clickMask.getHeight(), "https://events.example/23189/mobile/index.html");
        });
        return root;
    }

    /**
     * Posted when the user leaves the channel; the panel closes so it does not keep showing the
     * previous room's ranks.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onQuitChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        hideFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with onFragmentDestroy2 in onDestroy.
        DynamicFragmentHelper.onFragmentCreated2(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the manager must be set before performClick, which opens a transaction on
        // it. performClick goes through onClick, so the hour tab becomes the default and also
        // sends its report event.
        mFragmentManger = getChildFragmentManager();
        bindData();
        mBtnHourList.performClick();

    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Runs every time the panel becomes visible, not only the first time.
        DynamicFragmentHelper.removeFromLive(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicFragmentHelper.onFragmentDestroy2(this);
    }

    /**
     * Uses the parent's fragment manager, not the child manager. When the fragment is detached
     * that manager is null, and the method returns without posting the visibility event.
     */
    public void hideFragment() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "hideFragment");
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "fragmentManager is null");
            }
            return;
        }
        ServiceCenter2.getService(IHYLiveRankListComponent.class).getUI().hideFragmentWithStyle(HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany, fragmentManager);
        ArkUtils.send(new RankEvents.OnFMRankVisibilityChanged(false));
    }

    /**
     * Each of the three selection handlers checks its own tab, unchecks the other two, shows its
     * list and reports using mReportProp as filled by onClick.
     */
    private void onMasterBtnSelected() {
        mBtnMasterList.setChecked(true);
        mBtnHourList.setChecked(false);
        mBtnBossList.setChecked(false);
        showRankListFragment(sTagMasterRank);
        ServiceCenter2.getService(IReportModule.class).event("usr/click/dashenrank-tab/jiaoyouroom",mReportProp);
    }

    private void onBossBtnSelected() {
        mBtnBossList.setChecked(true);
        mBtnHourList.setChecked(false);
        mBtnMasterList.setChecked(false);
        showRankListFragment(sTagBossRank);
        ServiceCenter2.getService(IReportModule.class).event("usr/click/bossrank-tab/jiaoyouroom",mReportProp);
    }

    private void onHourBtnSelected() {
        mBtnHourList.setChecked(true);
        mBtnBossList.setChecked(false);
        mBtnMasterList.setChecked(false);
        showRankListFragment(sTagHourRank);
        ServiceCenter2.getService(IReportModule.class).event("usr/click/hourrank-tab/jiaoyouroom",mReportProp);
    }


    /**
     * Does everything in one transaction: it hides the other lists, then adds a new list or shows
     * the existing one. For example, the first master click creates a "masterRank" list; a later
     * hour click hides it and shows the existing hour list. An empty tag does nothing.
     * commitAllowingStateLoss lets the switch run even after state is saved, at the risk of it
     * being lost on restore.
     */
    private void showRankListFragment(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            FragmentTransaction transaction = mFragmentManger.beginTransaction();
            hideOtherFragment(tag, transaction);
            Fragment newInstanceFragment = mFragmentManger.findFragmentByTag(tag);
            if (newInstanceFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putString("tag", tag);
                FmAccompanyBaseRankFragment fmAccompanyBaseRankFragment = new FmAccompanyBaseRankFragment();
                fmAccompanyBaseRankFragment.setArguments(bundle);
                newInstanceFragment = fmAccompanyBaseRankFragment;
                transaction.add(2131301772, newInstanceFragment, tag);
            } else {
                transaction.show(newInstanceFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Each known tag other than the current one is hidden, but only if that fragment exists and is
     * added. An unknown tag hides all three lists.
     */
    private void hideOtherFragment(String tag, FragmentTransaction transaction) {
        Fragment otherFragment = null;

        if (!sTagMasterRank.equals(tag)) {
            otherFragment = mFragmentManger.findFragmentByTag(sTagMasterRank);
            if (otherFragment != null && otherFragment.isAdded()) {
                transaction.hide(otherFragment);
            }
        }

        if (!sTagHourRank.equals(tag)) {
            otherFragment = mFragmentManger.findFragmentByTag(sTagHourRank);
            if (otherFragment != null && otherFragment.isAdded()) {
                transaction.hide(otherFragment);
            }
        }

        if (!sTagBossRank.equals(tag)) {
            otherFragment = mFragmentManger.findFragmentByTag(sTagBossRank);
            if (otherFragment != null && otherFragment.isAdded()) {
                transaction.hide(otherFragment);
            }
        }
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Room, presenter and user ids are read fresh on every click, and the time is local time
        // formatted as yyyy/MM/dd HH:mm:ss.
        long roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        long presenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        long uid = ServiceCenter2.getService(ILoginModule.class).getUid();
        final Date d = new Date();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        final String fDate = sdf.format(d);
        mReportProp.addProperty("roomid",roomId);
        mReportProp.addProperty("auid",presenterId);
        mReportProp.addProperty("uid",uid);
        mReportProp.addProperty("live_type","peiwan");
        mReportProp.addProperty("time",fDate);
        // Any id that matches none of the branches below only refreshes the report properties.
        int id = v.getId();
        if (id == R.id.left) {
            onHourBtnSelected();
        } else if (id == R.id.middle) {
            onMasterBtnSelected();
        } else if (id == R.id.right) {
            onBossBtnSelected();
        } else if (id == 2131302216) {
            hideFragment();
        }
    }
}
