/*
 * Pager adapter for the three download-manager tabs. It builds one fragment per position and gives
 * each the same source, init-source and guess-you-like arguments. It draws each tab header from
 * the LabeledCounter at that position in its data list, which holds the title and a badge count.
 * Header views read the strip's current position and text sizes at the moment they are built.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.Fragment;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.listframe.scheme.viewpager.HuyaStatePagerAdapter;
import com.dallevex.hybrid.react.HYReactRouter;

import app.core.LabeledCounter;
import app.core.ListUtils;

public class DownloadManagerApkAdapter extends HuyaStatePagerAdapter<LabeledCounter>
        implements PagerSlidingTabStrip.l {

    public static String TAG = "DownloadManagerApkAdapter";
    public int mFrom;
    public String mInitFrom;
    public int mHasGuessYouLike; // 是否有猜你喜欢入口的标志

    public PagerSlidingTabStrip mTabLayout;

    /**
     * The tab strip is kept so headers can be inflated with its context and can read its selection
     * and text sizes.
     */
    public DownloadManagerApkAdapter(int from, String initFrom, int hasGuessYouLike, Fragment fragment, @NonNull PagerSlidingTabStrip tabLayout) {
        super(fragment);
        this.mTabLayout = tabLayout;
        this.mFrom = from;
        this.mInitFrom = initFrom;
        this.mHasGuessYouLike = hasGuessYouLike;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 1 is appointments: a fragment built from the GameReservation module URI, or the
        // native appointment fragment when that returns null. Position 2 is upgrades, and every
        // other position, including 0, is downloads.
        if (position == 1) {
            fragment = HYReactRouter.createFragmentWithUri(Uri.parse("?hyaction=newrn&rnmodule=kiwi-GameReservation&rnentry=GameReservation"));
            if (fragment == null) {
                fragment = new DownloadManagerAppointmentTabFragment();
            }
        } else if (position == 2) {
            fragment = new DownloadManagerUpgradeTabFragment();
        } else {
            fragment = new DownloadManagerDownloadTabFragment();
        }

        // Every tab gets the same three arguments, keyed by the parent fragment's constants.
        Bundle downloadManagerApkFrgBundle = new Bundle();
        downloadManagerApkFrgBundle.putInt(DownloadManagerApkFragment.FROM_KEY, mFrom);
        downloadManagerApkFrgBundle.putString(DownloadManagerApkFragment.FROM_INIT_KEY, mInitFrom);
        downloadManagerApkFrgBundle.putInt(DownloadManagerApkFragment.GUESS_KEY, mHasGuessYouLike);
        fragment.setArguments(downloadManagerApkFrgBundle);

        return fragment;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public CharSequence getPageTitle(int position) {
        // If mTabDatas is null, the debug message reports its size as null.
        if (mTabDatas == null || mTabDatas.size() <= position) {
            // 不能开线上. 但是也不应该让用户遇到
            ArkUtils.crashIfDebug(TAG + "-->[getPageTitle] error, position=%d, mTabDatas.size=%d",
                    position, mTabDatas == null ? null : mTabDatas.size());
            // If crashIfDebug returns, an out-of-range tab shows "NULL". An in-range null entry
            // shows lowercase "null" instead.
            return "NULL";
        }
        LabeledCounter counter = ListUtils.get(mTabDatas, position, null);
        if (counter == null) {
            return "null";
        } else {
            return counter.text;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public String getRedPointSting(int position) {
        if (mTabDatas == null || mTabDatas.size() <= position) {
            // 不能开线上. 但是也不应该让用户遇到
            ArkUtils.crashIfDebug(TAG + "-->[getPageTitle] error, position=%d, mTabDatas.size=%d",
                    position, mTabDatas == null ? null : mTabDatas.size());
            return null;
        }
        String redPointText = null;
        LabeledCounter counter = ListUtils.get(mTabDatas, position, null);
        if (counter != null && counter.count > 0) {
            if (counter.count > 99) {
                redPointText = "99+";
            } else {
                redPointText = String.valueOf(counter.count);
            }
        }
        return redPointText;
    }

    @Override
    public View getCustomTabView(int index) {
        LayoutInflater from = LayoutInflater.from(mTabLayout.getContext());
        View inflate = from.inflate(2131495472, null);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        TextView points = (TextView) inflate.findViewById(2131301994);
        title.setText(getPageTitle(index));
        title.setGravity(Gravity.CENTER);
        if (index == mTabLayout.currentPosition) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabLayout.selectedTabTextSize);
        } else {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabLayout.tabTextSize);
        }
        // Null or empty badge text hides the badge view; otherwise the badge is shown with the
        // text.
        if (getRedPointSting(index) == null) {
            points.setVisibility(View.GONE);
        } else if (getRedPointSting(index).length() == 0) {
            points.setVisibility(View.GONE);
        } else {
            points.setVisibility(View.VISIBLE);
            points.setText(getRedPointSting(index));
        }
        return inflate;

    }

    @Override
    public float getCustomTabWeight(int index) {
        return -1;
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
