/*
 * Shows a bottom-anchored dialog with a ViewPager of two pages: a weekly gift rank at
 * GIFT_WEEK_RANK (0) and a VIP rank at VIP_IDENTITY_RANK (1), each with a tab TextView and an
 * underline view. RankPagerAdapter builds the page views itself. It picks the weekly container by
 * whether GiftRankProperties.rnRankListUrl is set, and registers the fragment to receive the VIP
 * container's count in onVipCount, which relabels the VIP tab. Tab clicks, swipes and re-shows all
 * pass through switchTitle, which keeps mCurrentItemId in step with the pager. mShown tracks
 * whether the dialog is up.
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
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.util.L;
import com.dallevex.giftlist.GiftRankProperties;
import com.dallevex.giftlist.container.FansRankReactContainer;
import com.dallevex.giftlist.container.LoveStateRankListContainer;
import com.dallevex.giftlist.container.VipRankContainer;
import com.dallevex.giftlist.container.VoiceChatVipRankContainer;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.StatReporter2;

public class VoiceChatGiftRankDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener,VipRankContainer.OnVipListener{
    public static final String TAG = "VoiceChatGiftRankDialogFragment";
    public static final int GIFT_WEEK_RANK = 0;
    public static final int VIP_IDENTITY_RANK = 1;
    public TextView mBtnGiftWeekRank;
    public View mTabGiftWeekRank;
    public TextView mBtnVipIdentityRank;
    public View mTabVipIdentityRank;
    public ViewPager mViewPager;
    public boolean mShown = false;
    public int mCurrentItemId = -1;

    /**
     * Returns the instance already registered under TAG, if any, so repeated calls reuse the live
     * fragment along with its mCurrentItemId and mShown. Otherwise it creates a new one.
     */
    public static VoiceChatGiftRankDialogFragment getInstance(FragmentManager fm) {
        VoiceChatGiftRankDialogFragment fragment = (VoiceChatGiftRankDialogFragment) fm.findFragmentByTag(TAG);
        if(null == fragment)
        {
            fragment = new VoiceChatGiftRankDialogFragment();
        }
        return fragment;
    }

    /**
     * The adapter is not set here; setViewActions sets it after these views exist. A limit of 2
     * keeps both pages attached.
     */
    private void initViews() {
        mBtnVipIdentityRank = findViewById(R.id.pk_loveBeansRvVip);
        mBtnVipIdentityRank.setOnClickListener(this);
        mTabVipIdentityRank = findViewById(R.id.v_tab_vip_rank);
        mBtnGiftWeekRank = findViewById(R.id.pk_loveBeansRvRank);
        mBtnGiftWeekRank.setOnClickListener(this);
        mTabGiftWeekRank = findViewById(R.id.v_tab_gift_rank);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onVipCount(long vipCount) {
        if (getActivity() != null && !getActivity().isFinishing() && mBtnVipIdentityRank != null) {
            mBtnVipIdentityRank.setText(getString(R.string.TuiHuoGift_String_GiftDialog_VipNum, vipCount));
        }
    }


    public boolean isShow() {
        return mShown;
    }

    /**
     * The first branch shows the dialog only when it is neither added nor flagged. The second runs
     * whenever a dialog already exists. So calling show on a fragment that is still up rebuilds
     * its pages instead of showing it again.
     */
    public void show(FragmentManager fragmentManager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fragmentManager, TAG);
        }
        if (getDialog() != null) {
            showDialogs();
        }
    }

    /**
     * Clearing the adapter first makes the pager drop its current page views. The new adapter then
     * builds fresh containers and re-reads the rank URL property. switchPage moves the pager back
     * to the remembered index. Because that index equals mCurrentItemId, switchTitle returns early
     * and the tabs keep their state. Example: last on VIP (1), the pager returns to 1; never
     * selected (-1), it falls back to GIFT_WEEK_RANK.
     */
    public void showDialogs() {
        if (mViewPager != null) {
            //重新设置视图
            mViewPager.setAdapter(null);
            mViewPager.setAdapter(new RankPagerAdapter(getActivity()));
            //重新刷新视图
            switchPage(mCurrentItemId == -1 ? GIFT_WEEK_RANK : mCurrentItemId);
        }
    }


    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            this.dismiss();
        }
    }

    /**
     * dismissAllowingStateLoss lets this run after the host has saved its state, as it does from
     * onPause.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    /**
     * Clears mShown when the dialog closes without dismiss, for example by the back key.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    /**
     * A reused instance keeps mCurrentItemId from an earlier view. Resetting it to -1 makes the
     * first switchTitle on a new view select and report the week tab instead of returning early.
     */
    private void setViewActions(View view) {
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(new RankPagerAdapter(getActivity()));
        mCurrentItemId = -1;
        switchPage(GIFT_WEEK_RANK);
    }

    private void switchPage(int position) {
        switchTitle(position);
        mViewPager.setCurrentItem(position);
    }

    /**
     * All four selection flags are cleared before the chosen pair is set. An index other than 0 or
     * 1 leaves every tab unselected. A stat event is reported on each real change, whether it
     * comes from a tap, a swipe or code.
     */
    private void switchTitle(int position) {
        if (mCurrentItemId == position) {
            L.info(TAG, "switchTitle same id return");
            return;
        }
        mCurrentItemId = position;
        mBtnVipIdentityRank.setSelected(false);
        mTabVipIdentityRank.setSelected(false);
        mBtnGiftWeekRank.setSelected(false);
        mTabGiftWeekRank.setSelected(false);
        switch (mCurrentItemId){
            case GIFT_WEEK_RANK:
                mBtnGiftWeekRank.setSelected(true);
                mTabGiftWeekRank.setSelected(true);
                StatReporter2.event("Click/Makefriends/Weekrank/Rank","\u70b9\u51fb/\u4ea4\u53cb/\u5468\u699c/\u6392\u884c");
                break;
            case VIP_IDENTITY_RANK:
                mBtnVipIdentityRank.setSelected(true);
                mTabVipIdentityRank.setSelected(true);
                StatReporter2.event("Click/Makefriends/Weekrank/vip","\u70b9\u51fb/\u4ea4\u53cb/\u5468\u699c/\u8d35\u5bbe");
                break;
        }
    }


    /**
     * Closes the dialog whenever the host pauses, unless the fragment is hidden. Going through
     * dismiss also resets mShown.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voice_chat_gift_rand, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setViewActions(view);
    }

    /**
     * Only the VIP tab reports an extra event here. Both tabs then switch through switchPage,
     * which reports its own event.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pk_loveBeansRvVip) {
            StatReporter2.event("Click/Live2/RankingList/VIP",
                    "\u70b9\u51fb/\u76f4\u64ad\u95f4\u65b0\u7248/\u699c\u5355/\u8d35\u5bbe\u5e2d");
            switchPage(VIP_IDENTITY_RANK);
        } else if (id == R.id.pk_loveBeansRvRank) {
            switchPage(GIFT_WEEK_RANK);
        }
    }

    /**
     * The window becomes full width and 450 dp tall, converted to pixels, sits at the bottom, and
     * has a transparent background so the layout's own background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(getActivity(), 450));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Gives the dialog window its slide animation style.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.anim_panel_up_to_bottom;
    }

    /**
     * setStyle must come before the dialog is created to take effect.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    /**
     * A swipe updates the tabs through switchTitle without calling setCurrentItem.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switchTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * A non-static inner class, so it can use the outer fragment's activity and child
     * FragmentManager and register the fragment as the VIP listener. Pages are added weekly first,
     * then VIP, which matches GIFT_WEEK_RANK and VIP_IDENTITY_RANK.
     */
    public class RankPagerAdapter extends PagerAdapter {
        public ArrayList<View> pages = new ArrayList<>();

        /**
         * TextUtils.isEmpty treats both null and "" as an unset URL. The React container receives
         * the child FragmentManager, the URL and a Bundle with liveScene and enableGoldBean as
         * strings.
         */
        public RankPagerAdapter(Context context) {
            //未配置rn榜单地址时展示老版本，否则展示rn
            if (TextUtils.isEmpty(GiftRankProperties.rnRankListUrl.get())) {
                //老版本
                LoveStateRankListContainer loveStateRankListContainer = new LoveStateRankListContainer(getActivity());
                CrashSafeListUtil.add(pages,loveStateRankListContainer);
            } else {
                FansRankReactContainer weekRankContainer = new FansRankReactContainer(context);
                Bundle bundle = new Bundle();
                bundle.putString("liveScene", "2");
                bundle.putString("enableGoldBean", LiveProperties.enableGoldBean.get().toString());
                weekRankContainer.setAutoShowRn(true, getChildFragmentManager(), GiftRankProperties.rnRankListUrl.get(), bundle);
                CrashSafeListUtil.add(pages, weekRankContainer);
            }
            //贵宾
            VipRankContainer container = new VoiceChatVipRankContainer(getActivity());
            // Wires the VIP container's count callback to onVipCount on this fragment.
            container.setOnVipListener(VoiceChatGiftRankDialogFragment.this);
            CrashSafeListUtil.add(pages,container);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the pager only when the lookup returns a view.
            if (CrashSafeListUtil.get(pages, position, null) != null) {
                ((ViewPager) container).removeView(CrashSafeListUtil.get(pages, position, null));
            }
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                if (CrashSafeListUtil.get(pages, position, null).getParent() == null) {
                    ((ViewPager) container).addView(CrashSafeListUtil.get(pages, position, null), 0);
                } else {
                    ((ViewGroup) (CrashSafeListUtil.get(pages, position, null).getParent())).removeView(CrashSafeListUtil.get(pages, position, null));
                    ((ViewPager) container).addView(CrashSafeListUtil.get(pages, position, null), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return CrashSafeListUtil.get(pages, position, null);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
