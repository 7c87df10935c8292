/*
 * Horizontal strip that shows at most the first three VIP entries as avatar cells. setVipTopThree
 * reuses existing child cells, creates missing ones and trims extras. A click on a cell asks the
 * listener to open that user's info card.
 */
package com.duowan.kiwi.fm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.HUYA.VipBarItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ListUtils;

public class FMRoomContributionView extends LinearLayout {
    public static final String TAG = "FMRoomContributionView";
    public FMRoomPresenterInfoView.PresenterInfoViewListener mListener;

    public FMRoomContributionView(Context context) {
        this(context, null);
    }

    public FMRoomContributionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomContributionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontal();
    }

    public final void setHorizontal() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setListener(FMRoomPresenterInfoView.PresenterInfoViewListener listener) {
        mListener = listener;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setVipTopThree(ArrayList<VipBarItem> items) {
        // An empty list clears the strip entirely.
        if (FP.empty(items)) {
            removeAllViews();
            return;
        }
        // childCount is captured before any view is added, so both the reuse check and the final
        // trim compare against the old count.
        int targetCount = Math.min(3, items.size());
        final int childCount = getChildCount();
        KLog.info(TAG, "setVipTopThree count=%d, childCount=%d", targetCount, childCount);
        for (int i = 0; i < targetCount; i++) {
            // Entries are read with a null fallback, and null entries are skipped.
            final VipBarItem item = ListUtils.get(items, i, null);
            if (item == null) {
                continue;
            }
            final FMRoomContributionItemView itemView;
            //Reuse
            if (childCount > i) {
                // Assumes every child is a cell added by this method.
                itemView = (FMRoomContributionItemView) getChildAt(i);
            } else {
                //Create if not enough.
                itemView = new FMRoomContributionItemView(getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Every cell after the first gets a left margin for spacing; the first sits flush.
                int margin = i > 0 ? BaseApp.gContext.getResources().getDimensionPixelOffset(2131165881) : 0;
                layoutParams.setMargins(margin, 0, 0, 0);
                addView(itemView, layoutParams);
            }
            itemView.bindData(i, item.sLogo);
            // The click listener is replaced on each bind, so a reused cell opens the card of its
            // current entry.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOpenUserInfoCard(item.lUid);
                    }
                }
            });
        }
        // Example: 3 old cells and a 1-item list remove 2 cells starting at index 1.
        if (childCount > targetCount) {
            removeViews(targetCount, childCount - targetCount);
        }
    }
}
