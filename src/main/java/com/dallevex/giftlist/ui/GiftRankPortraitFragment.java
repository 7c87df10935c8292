/*
 * Shows a bottom-docked dialog, 430dp tall, that holds a three-page ViewPager: VIP rank, a rank
 * list and the gift stream. The rank list is a native container, or a React container when
 * GiftRankProperties.rnRankListUrl is set. Tab clicks go through switchPage, which moves the
 * pager, highlights the tab and records mCurrentItemId. Swipes only update the highlight, through
 * switchTitle. show(manager) adds the fragment once, guarded by mShown. Once the dialog exists,
 * show calls showDialogs, which rebuilds every page with a new adapter. onDismiss clears mShown
 * and broadcasts a GiftRankDismissEvent.
 */
package com.dallevex.giftlist.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.ArkUtils;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.dallevex.giftlist.GiftRankProperties;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.container.FansRankReactContainer;
import com.dallevex.giftlist.container.PortraitRankListContainer;
import com.dallevex.giftlist.container.VipRankContainer;
import com.dallevex.giftlist.giftstream.MainGiftStreamContainer;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;

import app.core.ChannelTypeUtils;
import app.core.StatReporter2;
import app.core.CrashSafeListUtil;
import app.core.GiftRankDismissEvent;

/**
 * 直播间礼物列表
 */

public class GiftRankPortraitFragment extends BaseSupportDialogFragment implements View.OnClickListener, VipRankContainer.OnVipListener {

    /**
     * Used both as the fragment tag in show and as the key for the lookup in getInstance.
     */
    public static final String TAG = "GiftRankPortraitFragment";

    /**
     * Page indexes; these equal the positions at which RankPagerAdapter adds its containers.
     */
    public static final int VIP_IDENTITY_RANK = 0;
    public static final int GIFT_WEEK_RANK = 1;
    public static final int GIFT_STREAM_LIST = 2;

    public TextView mTvVipIdentityRank;
    public TextView mTvGiftWeekRank;
    public TextView mTvGiftStreamList;

    public View mTabVipIdentityRank;
    public View mTabGiftWeekRank;
    public View mTabGiftStreamList;

    public ViewPager mViewPager;
    /**
     * Set before the fragment is added and cleared on every dismiss path, so repeated show calls
     * add the fragment only once.
     */
    public boolean mShown = false;
    /**
     * -1 means no page has been chosen yet, and showDialogs then falls back to VIP_IDENTITY_RANK.
     * onViewCreated sets it to 0 through switchPage.
     */
    public int mCurrentItemId = -1;

    /**
     * Reuses the fragment the manager already holds under TAG, so a new one is created only when
     * none is registered.
     */
    public static GiftRankPortraitFragment getInstance(FragmentManager manager) {
        GiftRankPortraitFragment fragment = (GiftRankPortraitFragment) manager
            .findFragmentByTag(TAG);
        return (fragment == null) ? new GiftRankPortraitFragment() : fragment;
    }

    private void initViews() {
        mTvVipIdentityRank = (TextView) findViewById(R.id.tv_vip_identity);
        mTvVipIdentityRank.setOnClickListener(this);
        mTabVipIdentityRank = findViewById(R.id.tab_vip_identity);
        mTvGiftWeekRank = (TextView) findViewById(R.id.tv_gift_week_rank);
        mTvGiftWeekRank.setOnClickListener(this);
        mTabGiftWeekRank = findViewById(R.id.tab_gift_week_rank);
        mTvGiftStreamList = (TextView) findViewById(R.id.tv_gift_stream_list);
        mTvGiftStreamList.setOnClickListener(this);
        mTabGiftStreamList = findViewById(R.id.tab_gift_stream_list);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // The week-rank tab title comes from configuration rather than from the layout.
        mTvGiftWeekRank.setText(GiftRankProperties.rankTabTitle.get());
        // A limit of 3 covers both neighbours of any of the three pages, so no page view is
        // destroyed while swiping.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void setViewActions(View view) {
        // Making the root clickable and routing it to onClick lets a tap outside the tabs reach
        // the hide branch.
        view.setClickable(true);
        view.setOnClickListener(this);
        // setOnPageChangeListener replaces any earlier listener, so only this one tracks page
        // changes.
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(new RankPagerAdapter(getActivity()));
        switchPage(VIP_IDENTITY_RANK);
    }

    private void switchPage(int selectItemId) {
        switchTitle(selectItemId);
        mViewPager.setCurrentItem(selectItemId);
        mCurrentItemId = selectItemId;
    }

    /**
     * Clears all six views before setting one pair; an id outside 0..2 leaves every tab
     * unselected.
     */
    private void switchTitle(int selectId) {
        mTvVipIdentityRank.setSelected(false);
        mTabVipIdentityRank.setSelected(false);
        mTvGiftWeekRank.setSelected(false);
        mTabGiftWeekRank.setSelected(false);
        mTvGiftStreamList.setSelected(false);
        mTabGiftStreamList.setSelected(false);
        switch (selectId) {
            case VIP_IDENTITY_RANK:
                mTvVipIdentityRank.setSelected(true);
                mTabVipIdentityRank.setSelected(true);
                break;
            case GIFT_WEEK_RANK:
                mTvGiftWeekRank.setSelected(true);
                mTabGiftWeekRank.setSelected(true);
                break;
            case GIFT_STREAM_LIST:
                mTvGiftStreamList.setSelected(true);
                mTabGiftStreamList.setSelected(true);
                break;
        }
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets dismiss run after the state has been saved, as it can from
        // onPause, without throwing.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Only an added fragment that is marked shown is dismissed, so repeated taps or calls do
        // nothing.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the dialog and its window exist by this lifecycle step; the sheet
        // animates from the bottom.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BOTTOM_ACTIVITY_ANIMATION;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_vip_identity) {
            StatReporter2.event("Click/Live2/RankingList/VIP", "点击/直播间新版/榜单/贵宾席");
            switchPage(VIP_IDENTITY_RANK);
        } else if (id == R.id.tv_gift_week_rank) {
            StatReporter2.event("Click/Live2/RankingList/Contribution", "点击/直播间新版/榜单/周贡榜");
            switchPage(GIFT_WEEK_RANK);
        } else if (id == R.id.tv_gift_stream_list) {
            StatReporter2.event("Click/Live2/RankingList/Bill", "点击/直播间新版/榜单/本次流水");
            switchPage(GIFT_STREAM_LIST);
        } else {
            // Any other clicked view, such as the root view, closes the dialog.
            hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFragment);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.giftlist_dialog_fragment_portrait, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal reaches here, so listeners on GiftRankDismissEvent learn that the list
        // closed.
        mShown = false;
        ArkUtils.send(new GiftRankDismissEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and 430dp tall, pinned to the bottom on a transparent background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 430f));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setViewActions(view);

    }

    @Override
    public void onVipCount(long vipCount) {
        // getString needs an attached fragment, and VipRankContainer may report after a detach.
        if (!isAdded()) {
            return;
        }
        if (mTvVipIdentityRank != null) {
            mTvVipIdentityRank.setText(getString(R.string.list_vip_num, vipCount));
        }
    }

    public void show(FragmentManager manager) {
        // The fragment is added only on the first call; later calls just refresh the pages.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
        // getDialog is non-null only once the dialog has been created, so pages are rebuilt only
        // for a dialog that exists.
        if (getDialog() != null) {
            showDialogs();
        }
    }

    public void showDialogs() {
        if (mViewPager != null) {
            // Clearing the adapter first lets the pager drop its old page views before new
            // containers are built. The new containers load their data again.
            mViewPager.setAdapter(null);
            mViewPager.setAdapter(new RankPagerAdapter(getActivity()));
            // Restores the last clicked page; a page reached by swiping is not stored in
            // mCurrentItemId.
            int currentItem = (mCurrentItemId == -1) ? VIP_IDENTITY_RANK : mCurrentItemId;
            switchPage(currentItem);
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab highlight in step with swipes without changing mCurrentItemId.
            switchTitle(position);
        }
    }

    /**
     * Builds all three page views once, in the constructor, in the order of the page constants.
     * Most are created with the activity; the React container uses the passed context.
     */
    public class RankPagerAdapter extends PagerAdapter {
        public ArrayList<View> containers = new ArrayList<>();

        public RankPagerAdapter(Context context) {
            super();
            VipRankContainer vipRankContainer = new VipRankContainer(getActivity());
            vipRankContainer.setOnVipListener(GiftRankPortraitFragment.this);
            CrashSafeListUtil.add(containers, vipRankContainer);
            String url = GiftRankProperties.rnRankListUrl.get();
            // An empty URL selects the native rank list; otherwise a React container loads that
            // URL.
            if(TextUtils.isEmpty(url)) {
                CrashSafeListUtil.add(containers, (new PortraitRankListContainer(getActivity())));
            }else {
                FansRankReactContainer reactContainer = new FansRankReactContainer(context);
                Bundle launch = new Bundle();
                // liveScene is "1" when ChannelTypeUtils.isDefaultInt accepts the last label type
                // from ChannelInfoConfig, otherwise "0".
                launch.putString("liveScene",  ChannelTypeUtils.isDefaultInt(ChannelInfoConfig.getLastLabelType()) ? String.valueOf(1) : String.valueOf(0));
                launch.putString("enableGoldBean", LiveProperties.enableGoldBean.get().toString());
                // The URL is read from the property again rather than from url. The React content
                // is hosted through this fragment's child fragment manager.
                reactContainer.setAutoShowRn(true,getChildFragmentManager(), GiftRankProperties.rnRankListUrl.get(), launch);
                CrashSafeListUtil.add(containers, reactContainer);
            }
            CrashSafeListUtil.add(containers, (new MainGiftStreamContainer(getActivity())));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The lookup passes null as its fallback, and removal only happens when a view is
            // found.
            if ( CrashSafeListUtil.get(containers,position, null) != null) {
                ((ViewPager) container).removeView(CrashSafeListUtil.get(containers, position, null));
            }
        }

        @Override
        public int getCount() {
            // containers is set when it is declared, so the count is always the number of views
            // the constructor added.
            return containers.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // A View can have only one parent, so a container still attached elsewhere, for
                // example to an earlier pager, is detached before it is added. Any exception is
                // printed and swallowed.
                if (CrashSafeListUtil.get(containers, position, null).getParent() == null) {
                    ((ViewPager) container).addView(CrashSafeListUtil.get(containers, position, null), 0);
                } else {
                    ((ViewGroup) CrashSafeListUtil.get(containers, position, null)
                        .getParent()).removeView(CrashSafeListUtil
                        .get(containers, position, null));
                    ((ViewPager) container).addView(
                        CrashSafeListUtil.get(containers, position, null), 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each page view serves as its own key, which isViewFromObject matches by identity.
            return CrashSafeListUtil.get(containers, position, null);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

}
