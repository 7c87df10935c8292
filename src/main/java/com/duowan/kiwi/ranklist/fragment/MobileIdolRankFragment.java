/*
 * Shows the idol rank panel as a tab strip over a view pager, with two or three rank pages. The
 * tab set is chosen once from the RevenueActivityLevelItem read from the arguments: a valid
 * activity item adds an anchor-level page in front and passes its RN URL to that page. Pages and
 * tab views are built on demand and held by weak references, so they can be rebuilt after
 * collection. Tapping the root view hides the panel through the rank list UI component and then
 * posts a ShowInfoFragment event.
 */
package com.duowan.kiwi.ranklist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.HUYA.RevenueActivityLevelItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ranklist.R;
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.fragment.anchorlevel.MobileAnchorLevelRankFragment;
import com.duowan.kiwi.ranklist.fragment.idolrank.MobileIdolDayRankFragment;
import com.duowan.kiwi.ranklist.fragment.idolrank.MobileIdolHourRankFragment;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;
import com.duowan.kiwi.ui.widget.ScrollCompatViewPager;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.DynamicFragmentHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 手机端主播榜单
 */
public class MobileIdolRankFragment extends BaseFragment implements IDynamicallyRecyclableFragment {

    public static final String TAG = "MobileIdolRankFragment";
    public PagerSlidingTabStrip mTabs;
    public ScrollCompatViewPager mVp;
    public View mRootView;
    /**
     * Page adapter that also supplies custom tab views. fragmentClasses, tabTitles, fragmentRefs
     * and tabViewRefs are parallel by position and all sized to count by initItems.
     */
    public class MobileRankPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.l {
        public RevenueActivityLevelItem activityItem;

        public Class[] fragmentClasses = null;
        public String[] tabTitles = null;
        public List<WeakReference<Fragment>> fragmentRefs = null;
        public List<WeakReference<TextView>> tabViewRefs = null;
        /**
         * Number of pages, 2 or 3, set in initItems and returned by getCount.
         */
        public int count = 0;

        public MobileRankPagerAdapter(FragmentManager fm, RevenueActivityLevelItem item) {
            super(fm);
            this.activityItem = item;
            initItems(item);
        }

        public final void initItems(RevenueActivityLevelItem item) {
            KLog.info(TAG, "MobileRankPagerAdapter [init] item: "+item);
            // Three tabs only when every condition holds. For example, status 1 with title "X" and
            // a non-empty URL gives tabs "X", hour and all-time. Status 0, a null item or an empty
            // title or URL gives just the hour and all-time tabs.
            if( item != null && item.iStatus == 1  && !TextUtils.isEmpty(item.sTitle) && !TextUtils.isEmpty(item.sRNUrl) ) {
                this.count = 3;

                fragmentClasses = new Class[this.count];
                ArrayUtils2.set(fragmentClasses, 0, MobileAnchorLevelRankFragment.class);
                ArrayUtils2.set(fragmentClasses, 1, MobileIdolHourRankFragment.class);
                ArrayUtils2.set(fragmentClasses, 2, MobileIdolDayRankFragment.class);

                tabTitles = new String[this.count];
                ArrayUtils2.set(tabTitles, 0, item.sTitle);
                ArrayUtils2.set(tabTitles, 1, BaseApp.gContext.getString(R.string.hy_idolrank_hour_tab_title));
                ArrayUtils2.set(tabTitles, 2,BaseApp.gContext.getString(R.string.hy_idolrank_all_tab_title));
            } else {
                this.count = 2;
                fragmentClasses = new Class[this.count];
                ArrayUtils2.set(fragmentClasses, 0, MobileIdolHourRankFragment.class);
                ArrayUtils2.set(fragmentClasses, 1, MobileIdolDayRankFragment.class);

                tabTitles = new String[this.count];
                ArrayUtils2.set(tabTitles, 0, BaseApp.gContext.getString(R.string.hy_idolrank_hour_tab_title));
                ArrayUtils2.set(tabTitles, 1,BaseApp.gContext.getString(R.string.hy_idolrank_all_tab_title));
            }
            // Both cache lists are pre-filled with null for every position, so getItem and
            // getCustomTabView can replace a slot at that position later.
            fragmentRefs = new ArrayList<>(fragmentClasses.length);
            tabViewRefs = new ArrayList<>(fragmentClasses.length);
            for( int i=0; i<fragmentClasses.length; ++i) {
                ListUtils.add(fragmentRefs, i, null);
                ListUtils.add(tabViewRefs, i, null);
            }
            // Side padding of 40dp for two tabs and 0 for three. When the adapter is built from
            // initView, mTabs is already assigned, so this padding is applied.
            if( mTabs != null ) {
                int margin = DensityUtil.dip2px(BaseApp.gContext, count<=2?40:0);
                mTabs.setPadding(margin, 0, margin, 0);
            }
        }

        @Override
        public int getCount() {
            return this.count;
        }

        @Nullable
        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public Fragment getItem(int position) {
            // A cached fragment is reused only while its weak reference still holds it. Otherwise
            // a new one is created from the class at that position.
            if( fragmentRefs.size() > position ) {
                WeakReference<Fragment> ref = ListUtils.get(fragmentRefs, position, null);
                if( ref != null && ref.get() != null ) {
                    return ref.get();
                }
            }
            Class clz = ArrayUtils2.get(fragmentClasses, position, null);
            // A position with no class in the array gives null instead of a page.
            if( clz == null ) {
                return null;
            }
            // Fragment.instantiate creates the page through its public no-argument constructor.
            Fragment frag = Fragment.instantiate(getActivity(), clz.getName());
            // Only the anchor-level page gets the URL: position 0 in three-tab mode. The existing
            // arguments bundle is kept and extended, or a new one is attached first.
            if( activityItem != null && position == 0 && count == 3 ) {
                Bundle bundle = frag.getArguments();
                //可能为空
                if( bundle == null ) {
                    bundle = new Bundle();
                    frag.setArguments(bundle);
                }
                bundle.putString("key_anchor_level_url", activityItem.sRNUrl);
            }
            // Holding the page weakly keeps the adapter from keeping it alive, and getItem
            // rebuilds it if it has been collected.
            ListUtils.set(fragmentRefs, position, new WeakReference<>(frag));
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[MobileRankPagerAdapter][getItem] fragment =  %s", clz.getSimpleName());
            }
            return frag;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public long getItemId(int position) {
            Class clz = ArrayUtils2.get(fragmentClasses, position, null);
            return clz != null ? clz.hashCode() : 0;
        }

        @Override
        public String getTag() {
            return MobileRankPagerAdapter.class.getSimpleName();
        }

        @Override
        public boolean needSaveState() {
            return false;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public View getCustomTabView(int position) {
            // Tab views are cached the same way as pages. A new one is a centered TextView with
            // the title, or an empty string when the position has no title.
            if( tabViewRefs.size() > position ) {
                WeakReference<TextView> ref = ListUtils.get(tabViewRefs, position, null);
                if( ref != null && ref.get() != null ) {
                    return ref.get();
                }
            }
            TextView tabView = new TextView(getActivity());
            getResourceSafely();
            tabView.setText(ArrayUtils2.getString(tabTitles, position, ""));
            tabView.setGravity(Gravity.CENTER);
            ListUtils.set(tabViewRefs, position, new WeakReference<>(tabView));
            return tabView;
        }

        @Override
        public float getCustomTabWeight(int position) {
            // Every tab gets the same weight of 1.
            return 1;
        }
    }

    private void initView(View view) {
        mTabs = view.findViewById(R.id.idol_rank_sliding_tab);
        mVp = view.findViewById(R.id.vp_idol_rank_pager);
        mRootView = view.findViewById(R.id.root_view);
        // Requires arguments to be set. A missing or wrongly typed "rank_extra_info" value becomes
        // null, which selects the two-tab layout.
        Parcelable parcel = getArguments().getParcelable("rank_extra_info");
        RevenueActivityLevelItem item = parcel instanceof RevenueActivityLevelItem ? (RevenueActivityLevelItem) parcel : null;
        mVp.setAdapter(new MobileRankPagerAdapter(getChildFragmentManager(), item));
        // A limit of 2 keeps every page of a three-tab pager alive at once.
        mVp.setOffscreenPageLimit(2);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment();
            }
        });
        // Runs after the adapter is set, so the strip can read the tab count and custom tab views.
        mTabs.setViewPager(mVp);
    }

    /**
     * Does nothing when the fragment has no FragmentManager. Otherwise the panel is hidden with
     * the mobile idol style, then the info fragment is asked to show.
     */
    private void hideFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }

        ServiceCenter2.getService(IHYLiveRankListComponent.class).getUI().hideFragmentWithStyle(HYLiveRankLisStyle.HYLiveRankLisStyleMliveIdol, manager);
        ArkUtils.send(new RankEvents.ShowInfoFragment());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DynamicFragmentHelper.onFragmentCreated2(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hy_idol_rank_fragment, container, false);
        initView(view);
        return view;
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

    @Override
    public boolean isDynamicallyRecyclable() {
        // Reports this fragment as dynamically recyclable, alongside the DynamicFragmentHelper
        // calls in onCreate, onDestroy and onVisibleToUser.
        return true;
    }

}
