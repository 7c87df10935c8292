/*
 * Handles a pick in the bubble list popup: it closes the popup, then, if the hot-live component
 * has a line event, passes that event a click on the component's action button with an empty
 * Bundle, and logs the pick. It reaches the component, activity and holder through the
 * MoreClickListener that opened the popup.
 */
package com.duowan.biz.subscribe.impl.component;

import android.os.Bundle;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.PopupCustomView;

import app.core.BubblePopupHelper;

public class BubbleItemClickListener implements PopupCustomView.ItemClickListener {
    public final MoreClickListener moreClickListener;

    public BubbleItemClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }


    @Override
    public void onItemClick(int index, String text, int id) {
        BubblePopupHelper.dismissPopup();

        // The index, text and id of the picked entry are not read, because the popup built by
        // MoreClickListener has a single entry.
        if (moreClickListener.component.getLineEvent() != null) {
            Bundle bundle = new Bundle();
            moreClickListener.component.getLineEvent().clickCallback(moreClickListener.activity, moreClickListener.holder.mActionBtn, "", bundle, 0);
        }

        KLog.info(moreClickListener.component.TAG, "on click KiwiSimpleListBubble don't show recently");
    }
}
