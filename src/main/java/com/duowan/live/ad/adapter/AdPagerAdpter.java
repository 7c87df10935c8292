/*
 * Builds the pages of a two-page ViewPager from view containers that are created once in the
 * constructor: a simple ad page first, then a bounty ad page, with both pages sharing one
 * AdListener. refresh passes a refresh call to each page, choosing the call by the page's concrete
 * type. instantiateItem attaches the page's container view to the pager and returns that same view
 * as the page key, which isViewFromObject compares by identity. destroyItem only detaches the
 * view, so the containers stay in the list and are reused when the pager asks for the page again.
 */
package com.duowan.live.ad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.UserId;
import com.duowan.live.ad.BountyAdContainer;
import com.duowan.live.ad.SimpleAdContainer;
import com.duowan.live.ad.listener.AdListener;
import com.duowan.live.common.framework.BaseViewContainer;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;

public class AdPagerAdpter extends PagerAdapter {

    /**
     * The order is fixed by the constructor: index 0 is the simple ad page and index 1 is the
     * bounty page, and a pager position maps directly to a list index.
     */
    public List< BaseViewContainer > containers;
    public Context                   context;
    public UserId                    userId;

    public AdPagerAdpter(Context context, final UserId userId, final int gameId, AdListener adListener, BountyAdContainer.IBountyAdCallback callback) {
        this.context = context;
        this.userId = userId;
        containers = new ArrayList<>();

        SimpleAdContainer container = new SimpleAdContainer(this.context, this.userId);
        container.setListener(adListener);
        CrashSafeListUtil.add(containers, container);

        BountyAdContainer bountyContainer = new BountyAdContainer(this.context, this.userId, gameId, callback);
        bountyContainer.setListener(adListener);
        CrashSafeListUtil.add(containers, bountyContainer);
    }

    /**
     * The isDefaultBounty flag goes only to the simple ad page; the bounty page refreshes without
     * it.
     */
    public void refresh(boolean isDefaultBounty) {
        for (BaseViewContainer container : containers) {
            if (container instanceof SimpleAdContainer) {
                ((SimpleAdContainer) container).onRefresh(isDefaultBounty);
            }

            if (container instanceof BountyAdContainer) {
                ((BountyAdContainer) container).onRefresh();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An out-of-range position yields null here, and the null check skips the removal in that
        // case.
        if (CrashSafeListUtil.get(containers, position, null) != null) {
            ((ViewPager) container).removeView(CrashSafeListUtil.get(containers, position, null));
        }
    }

    @Override
    public int getCount() {
        return containers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // A view can have only one parent, so a container still attached elsewhere is detached
            // first; adding it without that step would throw IllegalStateException. Any failure is
            // caught and printed, and the container is returned anyway.
            if (CrashSafeListUtil.get(containers, position, null).getParent() == null) {
                ((ViewPager) container).addView(CrashSafeListUtil.get(containers, position, null), 0);
            } else {
                ((ViewGroup) CrashSafeListUtil.get(containers, position, null).getParent()).removeView(
                        CrashSafeListUtil.get(containers, position, null));
                ((ViewPager) container).addView(CrashSafeListUtil.get(containers, position, null), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The container view itself is returned as the page key, which is what makes the identity
        // test in isViewFromObject work.
        return CrashSafeListUtil.get(containers, position, null);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
