/*
 * Shows a bottom-anchored dialog with a ViewPager of two rank pages, an hourly rank container and
 * a daily rank container, each tied to a tab button and an underline view. Tab clicks and page
 * swipes both end in switchTitle, which records the index in mCurrentItemId and bolds and selects
 * the matching tab, while switchPage also moves the pager. The page indexes live in PK_RANK,
 * LOVE_BEAN_HOUR_RANK and LOVE_BEAN_DAY_RANK, which shift up by one when isShowPkRank is true.
 * mShown tracks whether the dialog is up, across show, hide, dismiss, onDismiss and onPause.
 */
package com.dallevex.giftlist.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.util.L;
import com.dallevex.giftlist.container.FaceScoreHourRankContainer;
import com.dallevex.giftlist.container.LoveBeanDayRankContainer;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.StatReporter2;

/**
 * 新爱豆dialogFragment
 */
public class NewLoveBeansDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener{
    /**
     * Used both as the fragment tag passed to show and as the log tag in switchTitle.
     */
    public static final String TAG = NewLoveBeansDialogFragment.class.getSimpleName();
    /**
     * Argument keys written by getInstance and read back in onAttach.
     */
    public static final String ARG_PK_RANK_TITLE = "ARG_PK_RANK_TITLE";
    public static final String ARG_PK_RANK_URL = "ARG_PK_RANK_URL";
    public Button mBtnDayRank, mBtnHourRank, mBtnPkRank;
    public View mTabHourRank;
    public View mTabDayRank;
    public View mTabPkRank;
    public FrameLayout mFlPkRank;
    public ViewPager mViewPager;
    public RankPagerAdapter mPagerAdapter;
    public String mPkTitle;
    public String mPkUrl;                                  //pk口号html url
    /**
     * These three are evaluated once, while the object is constructed, by calling isShowPkRank.
     * Since it returns false, PK_RANK is -1, LOVE_BEAN_HOUR_RANK is 0 and LOVE_BEAN_DAY_RANK is 1.
     * That matches the order the two containers are added in setViewActions.
     */
    public int PK_RANK = isShowPkRank() ? 0 : -1; //pk榜的位置，不展示时为-1
    public int LOVE_BEAN_HOUR_RANK = isShowPkRank() ? 1 : 0;
    public int LOVE_BEAN_DAY_RANK = isShowPkRank() ? 2 : 1;
    /**
     * Set true only in show, and cleared by hide, dismiss and onDismiss. It blocks a second show
     * request made before the fragment is added.
     */
    public boolean mShown = false;
    /**
     * Index last applied by switchTitle; -1 means no tab has been selected yet.
     */
    public int mCurrentItemId = -1;

    /**
     * Stores the title and URL in the fragment's arguments Bundle, which the framework keeps when
     * it recreates the fragment; onAttach copies them into mPkTitle and mPkUrl.
     */
    public static NewLoveBeansDialogFragment getInstance(FragmentManager fm, String pkTitle, String pkUrl) {
        NewLoveBeansDialogFragment fragment = new NewLoveBeansDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PK_RANK_TITLE,pkTitle);
        bundle.putString(ARG_PK_RANK_URL,pkUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The PK button and tab are looked up and given a listener even when the PK frame is hidden,
     * because switchTitle calls pkTab on every tab change. Only the frame's visibility and the
     * button text depend on isShowPkRank.
     */
    private void initViews() {

        mFlPkRank = findViewById(R.id.fl_pk_rank);
        mBtnPkRank = findViewById(R.id.btn_pk_rank);
        mBtnPkRank.setOnClickListener(this);
        mTabPkRank = findViewById(R.id.v_tab_pk_rank);
        if (isShowPkRank()) {
            mFlPkRank.setVisibility(View.VISIBLE);
            mBtnPkRank.setText(mPkTitle);
        } else {
            mFlPkRank.setVisibility(View.GONE);
        }
        mBtnDayRank = findViewById(R.id.left);
        mBtnDayRank.setOnClickListener(this);
        mTabDayRank = findViewById(R.id.v_tab_day_rank);
        mBtnHourRank = findViewById(R.id.bt_middle);
        mBtnHourRank.setOnClickListener(this);
        mTabHourRank = findViewById(R.id.v_tab_hour_rank);
        // Must run after the tab views above are found, because its first switchPage call selects
        // tabs through them.
        setViewActions();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Bundle.getString with a default returns "" for a missing key or a null value. If the
        // fragment has no arguments at all, both fields stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPkTitle = bundle.getString(ARG_PK_RANK_TITLE,"");
            mPkUrl = bundle.getString(ARG_PK_RANK_URL,"");
        }
    }

    public boolean isShow() {
        return mShown;
    }

    /**
     * DialogFragment.show commits a transaction asynchronously, so isAdded can still be false
     * right after a call. mShown covers that gap and stops a second show from being queued.
     */
    public void show(FragmentManager fragmentManager) {
        if (isAdded()) {
            return;
        }
        if (!mShown) {
            mShown = true;
            super.show(fragmentManager, TAG);
        }
    }

    /**
     * Does nothing unless the fragment is both added and flagged as shown.
     */
    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            this.dismiss();
        }
    }

    public boolean isShowPkRank() {
        //如果想关闭，直接返回false
        return false;
    }

    /**
     * Uses dismissAllowingStateLoss so closing does not throw when it happens after the host has
     * saved its state, as can happen when it is called from onPause.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    /**
     * Also clears mShown when the dialog closes without going through dismiss, for example by the
     * back key.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    /**
     * The list order fixes the page indexes: the hourly container at 0 and the daily container at
     * 1. The adapter copies the list.
     */
    private void setViewActions() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        ArrayList<View> list = new ArrayList<>();
        CrashSafeListUtil.add(list, new FaceScoreHourRankContainer(getActivity()));
        CrashSafeListUtil.add(list, new LoveBeanDayRankContainer(getActivity()));
        mPagerAdapter = new RankPagerAdapter(getActivity(), list);
        mViewPager.setAdapter(mPagerAdapter);
        // With two pages, a limit of 2 keeps both containers attached, so swiping between them
        // never destroys and rebuilds a page.
        mViewPager.setOffscreenPageLimit(list.size());
        // mCurrentItemId is reset to -1 here, so switchTitle never short-circuits on this first call
        // and one tab always ends up highlighted.
        mCurrentItemId = -1;
        switchPage(isShowPkRank() ? PK_RANK : LOVE_BEAN_HOUR_RANK);
    }

    /**
     * switchTitle runs first and stores the index. When setCurrentItem then changes the page,
     * onPageSelected calls switchTitle again, and that call returns early because the index
     * already matches.
     */
    private void switchPage(int position) {
        switchTitle(position);
        mViewPager.setCurrentItem(position);
    }

    /**
     * Swipes and taps both reach this method. The same-index check keeps it from re-styling the
     * tabs and from reporting the stat event twice. The indexes are instance fields rather than
     * constants, so an if/else chain is used instead of a switch. Example: tapping bt_middle gives
     * LOVE_BEAN_HOUR_RANK = 0, so only the hour tab is selected and bold, and the hour event is
     * reported. An index that matches no field still updates mCurrentItemId but leaves every tab
     * as it was.
     */
    private void switchTitle(int position) {
        if (mCurrentItemId == position) {
            L.info(TAG, "switchTitle same id return");
            return;
        }
        mCurrentItemId = position;
        //各榜位置随是否展示pk榜而变，按编号对应处理
        if (mCurrentItemId == PK_RANK) {
            pkTab(true);
            dayTab(false);
            hourTab(false);
        } else if (mCurrentItemId == LOVE_BEAN_DAY_RANK) {
            pkTab(false);
            dayTab(true);
            hourTab(false);
            StatReporter2.event("Click/shangjing/DayList",
                    "\u70b9\u51fb/\u989c\u503c/\u7231\u8c46\u65e5\u699c");
        } else if (mCurrentItemId == LOVE_BEAN_HOUR_RANK) {
            pkTab(false);
            dayTab(false);
            hourTab(true);
            StatReporter2.event("Click/shangjing/HourList",
                    "\u70b9\u51fb/\u989c\u503c/\u7231\u8c46\u5c0f\u65f6\u699c");
        }
    }

    /**
     * The active tab is marked by the selected flag on its underline view plus a bold typeface on
     * its button; inactive tabs get NORMAL.
     */
    private void pkTab(boolean selected) {
        mTabPkRank.setSelected(selected);
        mBtnPkRank.setTypeface(Typeface.defaultFromStyle(selected? Typeface.BOLD : Typeface.NORMAL));
    }

    private void dayTab(boolean selected) {
        mTabDayRank.setSelected(selected);
        mBtnDayRank.setTypeface(Typeface.defaultFromStyle(selected? Typeface.BOLD : Typeface.NORMAL));
    }

    private void hourTab(boolean selected) {
        mTabHourRank.setSelected(selected);
        mBtnHourRank.setTypeface(Typeface.defaultFromStyle(selected? Typeface.BOLD : Typeface.NORMAL));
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

    /**
     * fragment_donation supplies every view looked up in initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_donation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * The left button maps to the daily rank and bt_middle to the hourly rank. The events reported
     * here are sent in addition to the ones switchTitle reports.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_pk_rank) {
            switchPage(PK_RANK);
        } else if (id == R.id.left) {
            StatReporter2.event("Click/Live2/RankingList/VIP",
                    "\u70b9\u51fb/\u76f4\u64ad\u95f4\u65b0\u7248/\u699c\u5355/\u8d35\u5bbe\u5e2d");
            switchPage(LOVE_BEAN_DAY_RANK);
        } else if (id == R.id.bt_middle) {
            StatReporter2.event("Click/Live2/RankingList/Contribution",
                    "\u70b9\u51fb/\u76f4\u64ad\u95f4\u65b0\u7248/\u699c\u5355/\u5468\u8d21\u699c");
            switchPage(LOVE_BEAN_HOUR_RANK);
        }
    }

    /**
     * Runs once the dialog window exists. The window becomes full width and 460 dp tall, converted
     * to pixels for the device, and sits at the bottom. The transparent window background lets the
     * layout's own background show.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(getActivity(), 460));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Only selection changes matter: a swipe reaches switchTitle directly, without setCurrentItem.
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
     * Gives the dialog window its slide animation style before onStart shows it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.anim_panel_up_to_bottom;
    }

    /**
     * setStyle only takes effect if it is called before the dialog is created, which is why it is
     * set here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    /**
     * The page set is fixed at construction. Each page View also serves as its own key object.
     */
    public class RankPagerAdapter extends PagerAdapter {
        public ArrayList<View> pages;

        public RankPagerAdapter(Context context, ArrayList<View> lst) {
            pages = new ArrayList<View>(lst);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the pager only when the lookup returns a view.
            if(CrashSafeListUtil.get(pages, position, null) != null) {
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

        /**
         * Works because instantiateItem returns the page view itself as the key.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
