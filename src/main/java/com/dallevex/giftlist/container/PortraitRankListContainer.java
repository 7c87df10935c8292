/*
 * Hosts a two-tab rank panel: the left tab shows the weekly contribution list, and the right tab
 * shows either the super-fans list or the ordinary fans list, depending on the current user's
 * super-fans permission. Child views are looked up in onAttachedToWindow, and the radio listener
 * installed there sends every tab change to switchPage. switchPage hides all three lists, shows
 * one, and may post a refresh event through ArkUtils. lastReqTime is shared by all switches, so
 * refresh events are spaced more than one second apart. ArkUtils registration in onCreate is
 * undone in onDestroy.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.data.NobleProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.giftlist.GiftRankProperties;
import com.dallevex.giftlist.R;
import com.dallevex.live.action.IHyActionService;

import java.util.Map;

import app.core.FansScoreUpListEvent;
import app.core.MapUtils;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.SuperFansRankEvent;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;

public class PortraitRankListContainer extends BaseViewContainer {

    /**
     * Positions understood by switchPage; any other value leaves all three lists hidden and shows
     * nothing.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_RIGHT = 1;

    public RadioGroup mRgItemTitle;
    public RadioButton mRbGiftRankLeft;
    public RadioButton mRbGiftRankRight;
    public GiftWeekRankContainer mGiftWeekRankContainer = null;
    public FansRankingContainer mFansRankingContainer = null;
    public SuperFansRankingContainer mSuperFansRankingContainer = null;

    public View mViewWeekTips;

    /**
     * Time in milliseconds of the latest switchPage call, starting at 0 so the first switch always
     * counts as a refresh.
     */
    public long lastReqTime = 0;

    public PortraitRankListContainer(Context context) {
        super(context);
    }

    /**
     * 判断当前用户是否有超粉权限
     */
    public final boolean hasSuperFansPermission() {
        // Both lookups use the current login uid, so the result is true only when the map has an
        // entry for that uid and that entry is true; the right tab's title and the list it shows
        // both follow this answer.
        Map<Long, Boolean> permissionMap = NobleProperties.superFansPermission.get();
        return MapUtils.containsKey(permissionMap, LoginApi.getUid(), false)
                && MapUtils.get(permissionMap, LoginApi.getUid(), null);
    }


    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.portrait_rank_list_layout, this, true);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // These lookups run on attach, so the fields are null until the view first joins a window
        // and switchPage must not run before that.
        mRgItemTitle = findViewById(R.id.rg_item_title);
        mRbGiftRankLeft = findViewById(R.id.rb_item_gift_rank_left);
        mRbGiftRankRight = findViewById(R.id.rb_item_gift_rank_right);

        mGiftWeekRankContainer = findViewById(R.id.siv_gift_week_rank);
        mFansRankingContainer = findViewById(R.id.ll_live_room_fans_ranking);
        mSuperFansRankingContainer = findViewById(R.id.super_fans_ranking_container);
        mViewWeekTips = findViewById(R.id.view_week_rank_tips);

        mRgItemTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbGiftRankLeft.getId()) {
                    switchPage(TAB_LEFT);
                } else if (checkedId == mRbGiftRankRight.getId()) {
                    switchPage(TAB_RIGHT);
                }
            }
        });

        // The listener is set first, so a selection change made here goes through switchPage and
        // shows the left list just as a tap would.
        mRgItemTitle.check(mRbGiftRankLeft.getId());

        // 获取周贡献榜的title
        mRbGiftRankLeft.setText(GiftRankProperties.weekRankTitle.get());
        // 根据是否有超粉权限，设置不同的标题
        if (hasSuperFansPermission()) {
            mRbGiftRankRight.setText(GiftRankProperties.superFansTitle.get());
        } else {
            mRbGiftRankRight.setText(GiftRankProperties.fansTitle.get());
        }

        // 周贡献提示信息
        mViewWeekTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating web page needs a FragmentActivity; with any other context the tap
                // does nothing.
                if (getContext() instanceof FragmentActivity) {
                    ServiceCenter.getInstance().getService(IHyActionService.class)
                            .openFloatWeb(GiftRankProperties.weekRankTipsUrl.get(), (FragmentActivity) getContext());
                }
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void switchPage(int position) {
        // Hiding all three first means exactly one list is visible afterwards for TAB_LEFT or
        // TAB_RIGHT.
        mGiftWeekRankContainer.setVisibility(View.GONE);
        mFansRankingContainer.setVisibility(View.GONE);
        mSuperFansRankingContainer.setVisibility(View.GONE);

        long curTime = System.currentTimeMillis();
        boolean update = false;
        // Example: a switch at 5000 ms and another at 5600 ms give 600, not over 1000, so the
        // second shows its list without posting an event; a third at 6700 ms gives 1100 and posts
        // again.
        if (curTime - lastReqTime > 1000) {
            update = true;
        }
        // Updated even when no event was sent, so rapid tapping keeps pushing the next refresh
        // further away.
        lastReqTime = curTime;

        switch (position) {
            case TAB_LEFT:
                mGiftWeekRankContainer.setVisibility(View.VISIBLE);
                StatReporter2.event("Click/Live2/RankingList/Contribution", "点击/直播间新版/榜单/周贡榜");
                // The tips entry only belongs to the weekly list; the right tab makes it
                // INVISIBLE, which keeps its space in the layout.
                mViewWeekTips.setVisibility(View.VISIBLE);
                if (update) {
                    ArkUtils.send(new UpdateGiftListFirstInfo());
                }
                break;
            case TAB_RIGHT:
                // Checked again on every switch: with permission the super-fans list is shown and
                // SuperFansRankEvent may be posted, otherwise the fans list is shown and
                // FansScoreUpListEvent may be posted.
                if (hasSuperFansPermission()) {
                    mSuperFansRankingContainer.setVisibility(View.VISIBLE);
                    // 通知拉取列表数据
                    if (update) {
                        ArkUtils.send(new SuperFansRankEvent());
                    }
                } else {
                    mFansRankingContainer.setVisibility(View.VISIBLE);
                    // 通知服务拉取榜单
                    if (update) {
                        ArkUtils.send(new FansScoreUpListEvent());
                    }
                }
                // Statistics are reported on every switch, including throttled ones.
                StatReporter2.event("Click/Live2/RankingList/Fans", "点击/直播间/榜单/粉丝榜");
                mViewWeekTips.setVisibility(View.INVISIBLE);
                break;
        }

    }
}
