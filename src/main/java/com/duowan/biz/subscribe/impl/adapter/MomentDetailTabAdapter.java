/*
 * Supplies the pages of a tabbed view pager for moment details. The caller fills the adapter
 * through setData, which sets both the page count and the data each page is built from. Page 0 is
 * always the all-moments page, built from the stored uid and traceId. Every later position gets a
 * per-person page built from the matching entry in items.
 */
package com.duowan.biz.subscribe.impl.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.SquareRecentLikeInfo;
import com.duowan.biz.subscribe.impl.tab.subscribedetail.NewAllSubscribeMomentRnFragment;
import com.duowan.biz.subscribe.impl.tab.subscribedetail.NewPersonalSubscribeMomentRnFragment;
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;
import com.duowan.kiwi.ui.widget.PreLoadViewpager;

import java.util.ArrayList;

import app.core.ListUtils;

public class MomentDetailTabAdapter extends FragmentStatePagerAdapter {

    public PreLoadViewpager viewPager;
    /**
     * Backs getCount, so the pager shows exactly items.size() pages, and index 0 is taken by the
     * all-moments page rather than a person page.
     */
    public ArrayList<SquareRecentLikeInfo> items = new ArrayList<>();

    /**
     * Read only when page 0 is built, so a new uid or traceId takes effect only after that
     * fragment is created again.
     */
    public long uid=0L;
    public String traceId="";

    public MomentDetailTabAdapter(FragmentManager fm, PreLoadViewpager viewPager) {
        super(fm);
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public Fragment getItem(int position) {
        if (position==0){ //0 为全部动态
          return new NewAllSubscribeMomentRnFragment(uid,traceId);
        } else{
            // The item at the same index is looked up with a null fallback, so a position past the
            // list's end passes null to the fragment factory instead of throwing.
            return NewPersonalSubscribeMomentRnFragment.getInstance(position,ListUtils.get(items,position,null), 134);
        }
    }

    /**
     * Clears the list and then copies dt into it, replacing the previous contents rather than
     * appending. The new uid and traceId are stored first, for the next time page 0 is created.
     */
    public void setData(ArrayList<SquareRecentLikeInfo> dt,long uid,String TraceId) {
        this.uid=uid;
        this.traceId=TraceId;
        ListUtils.clear(items);
        ListUtils.addAll(items, dt, false);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public String getTag() {
        return "MomentDetailTabAdapter";
    }

    /**
     * Returning false tells the base pager adapter not to keep saved fragment state for these
     * pages.
     */
    @Override
    public boolean needSaveState() {
        return false;
    }
}
