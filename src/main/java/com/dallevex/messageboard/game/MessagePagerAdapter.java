/*
 * Hosts two gift-message pages in a ViewPager: the first container has no filter, and the second
 * is given a filter that accepts only gift messages whose type id is empty or "0". Incoming
 * messages go through addMessage to every GiftContainer, and each container's own filter decides
 * what it keeps. Each page's view is the container itself, so instantiateItem attaches the
 * container and returns it as the page key. The host's onResume and onDestroy calls are forwarded
 * to every container, and onDestroy maps to the containers' onStop.
 */
package com.dallevex.messageboard.game;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.messageboard.IMessageFilter;
import com.dallevex.messageboard.container.MessageContainer;

import java.util.ArrayList;

import app.core.BaseMessageItem;
import app.core.CrashSafeListUtil;

public class MessagePagerAdapter extends PagerAdapter {

    /**
     * List order defines page positions: index 0 is the unfiltered container and index 1 the
     * filtered one, and getCount is its size.
     */
    public ArrayList<BaseViewContainer> containers = new ArrayList<>();

    public MessagePagerAdapter(Context context) {
        GiftContainer normalGiftContainer = new GiftContainer(context);
        CrashSafeListUtil.add(containers, normalGiftContainer);

        // Typed as MessageContainer so setMessageFilter can be called on it.
        MessageContainer gameGiftContainer = new GiftContainer(context);
        gameGiftContainer.setMessageFilter(new IMessageFilter() {
            @Override
            public boolean matches(BaseMessageItem msg) {
                // Only GiftMessage items can pass; any other message type returns false.
                if (msg instanceof GiftMessage) {
                    String typeId = ((GiftMessage) msg).getGiftData().typeId;
                    // For example, typeId null, "" or "0" is accepted, while "5" is rejected.
                    if (TextUtils.isEmpty(typeId) || "0".equals(typeId)) {
                        return true;
                    }
                }
                return false;
            }
        });
        CrashSafeListUtil.add(containers, gameGiftContainer);
    }

    public void addMessage(BaseMessageItem message) {
        // Returns without doing anything if the list has been cleared to null.
        if (containers == null) {
            return;
        }

        for (BaseViewContainer container : containers) {
            // Only GiftContainer entries receive the message; both containers built in the
            // constructor are GiftContainers.
            if (container instanceof GiftContainer) {
                ((GiftContainer) container).addItem(message);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the container view itself as
        // the page key.
        return view == o;
    }

    @Override
    public int getCount() {
        return containers.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The lookup has null as its fallback, and a view is removed only when a non-null
        // container comes back.
        if (CrashSafeListUtil.get(containers, position, null) != null) {
            container.removeView(CrashSafeListUtil.get(containers, position, null));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // A View can have only one parent, so a container still attached elsewhere is detached
            // before being added here at index 0.
            if (CrashSafeListUtil.get(containers, position, null).getParent() == null) {
                container.addView(CrashSafeListUtil.get(containers, position, null), 0);
            } else {
                ((ViewGroup) CrashSafeListUtil.get(containers, position, null).getParent()).removeView(CrashSafeListUtil.get(containers, position, null));
                container.addView(CrashSafeListUtil.get(containers, position, null), 0);
            }
        } catch(Exception e) {
            // Any exception, including one from a null lookup, is printed, and the lookup result
            // is still returned as the page key.
            e.printStackTrace();
        }
        return CrashSafeListUtil.get(containers, position, null);
    }

    public void onDestroy() {
        for (BaseViewContainer container : containers) {
            container.onStop();
        }
    }

    public void onResume() {
        for (BaseViewContainer container: containers) {
            container.onResume();
        }
    }
}
