/*
 * Attaches one super-fans header to a container and stores it as a view tag keyed by
 * TAG_SUPERFANS_HEADER, so later calls find that same instance instead of building another. Adding
 * either inserts and tags a new header or shows again a header that already has a parent. Removing
 * only hides it. The click-listener setter and getHeaderView find the header through that tag, so
 * they only see a header after realAddHeader has stored it.
 */
package com.duowan.kiwi.props.impl.utils;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.impl.view.GiftPanelSuperFansHeader;

/**
 * helper class for gift panel header
 */
@Deprecated
public class GiftPanelHeaderHelper {

    public static final String TAG = "GiftPanelHeaderHelper";
    /**
     * Key that realAddHeader uses to store the header on the container and that
     * findSuperFansHeader reads back.
     */
    public static final int TAG_SUPERFANS_HEADER = R.id.superfans_header;

    @Deprecated
    public static void addSuperFansHeader(ViewGroup container) {
        if (container == null) {
            KLog.warn(TAG, "container is null");
            return;
        }
        View header = getHeaderView(container);
        if (header == null) {
            return;
        }
        // A header fresh from getHeaderView has no parent, so it is added and tagged. A tagged
        // header still attached only needs showing, because removeSuperFansHeader just hides it.
        if (header.getParent() == null) {
            realAddHeader(container, header, TAG_SUPERFANS_HEADER);
        } else {
            header.setVisibility(View.VISIBLE);
        }
    }


    public static void removeSuperFansHeader(ViewGroup container) {
        Object headerObj = findSuperFansHeader(container);
        if (headerObj instanceof View) {
            View header = (View) headerObj;
            // Hides instead of detaching, so the tag keeps pointing at the same view and
            // addSuperFansHeader can reuse it.
            header.setVisibility(View.GONE);
        }
    }

    public static void setOnHeaderClickedListener(ViewGroup container, View.OnClickListener listener) {
        if (container == null) {
            KLog.warn(TAG, "container is null");
            return;
        }
        Object headerObj = findSuperFansHeader(container);
        if (headerObj instanceof View) {
            View header = (View) headerObj;
            // The button is looked up inside the header's own inflated layout.
            View btn = header.findViewById(R.id.btn_go_superfans);
            btn.setOnClickListener(listener);
        }
    }

    public static View getHeaderView(ViewGroup container) {
        if (container == null) {
            return null;
        }
        View header = null;
        Object headerObj = findSuperFansHeader(container);
        // Only a GiftPanelSuperFansHeader stored under the tag is reused. No tag, or any other tag
        // value, produces a fresh header that is neither attached nor tagged yet.
        if (headerObj instanceof GiftPanelSuperFansHeader) {
            header = (View) headerObj;
        }
        if (header == null) {
            header = new GiftPanelSuperFansHeader(container.getContext());
        }
        return header;
    }

    public static Object findSuperFansHeader(ViewGroup container) {
        if (container == null) {
            return null;
        }
        return container.getTag(TAG_SUPERFANS_HEADER);
    }


    public static void realAddHeader(ViewGroup container, View header, int tag) {
        if (container == null || header == null) {
            return;
        }
        container.addView(header);
        // Storing the header under the tag is what lets findSuperFansHeader return it later.
        // Without it, each add would build and insert another header.
        container.setTag(tag, header);
    }

}
