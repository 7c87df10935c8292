/*
 * Pages a ViewPager over prebuilt views, one per TabStickerInfo, looked up by tab id in the map
 * from setViews. setInfos supplies the page order and count. Neither setter calls
 * notifyDataSetChanged.
 */
package com.dallevex.live.textwidget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.live.textwidget.bean.TabStickerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabStickerAdapter extends PagerAdapter {
    public List<TabStickerInfo> mInfos = new ArrayList<>();
    /**
     * Keyed by tab id, not by page position; it must be set before pages are instantiated.
     */
    public Map<Integer,View> mViews;

    public TabStickerAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabStickerInfo info = mInfos.get(position);
        View view = mViews.get(info.getTabId());
        // A View can have only one parent, so a view still attached elsewhere is detached before
        // being added to this container.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    public void setInfos(List<TabStickerInfo> infos) {
        mInfos = infos;
    }

    public void setViews(HashMap<Integer,View> views) {
        mViews = views;
    }
}
