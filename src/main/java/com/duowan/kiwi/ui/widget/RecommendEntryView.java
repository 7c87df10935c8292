/*
 * A horizontally scrolling strip of tappable tag entries, each with an optional image, a name,
 * server-supplied background and text colors, and a red dot. Construction sets the vertical
 * padding, item spacing, a horizontal layout and the adapter. Callers fill Adapter.mDataList and
 * set the id via setGid. A tap records whether the dot was showing, clears the dot through
 * TagRedDotHelper and rebinds the item. If the tag has an action, the tap then opens it and
 * reports a click event carrying the stored id.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.FilterTag;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.tag.FilterTagNode;
import com.duowan.kiwi.ui.widget.tag.TagRedDotHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class RecommendEntryView extends RecyclerView {
    public static final String TAG = "RecommendEntryView";

    public RecommendEntryView(@NonNull Context context) {
        super(context);
        init();
    }

    public RecommendEntryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecommendEntryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Built by the field initializer, which runs after the superclass constructor returns but
     * before init() in each constructor, so init() can attach it.
     */
    public Adapter mAdapter = new Adapter();

    /**
     * Replaces only the top and bottom padding, both with the same dimension, and keeps any
     * horizontal padding already applied from attributes.
     */
    public final void init() {
        setPadding(
                getPaddingLeft(),
                BaseApp.gContext.getResources().getDimensionPixelOffset(2131165438),
                getPaddingRight(),
                BaseApp.gContext.getResources().getDimensionPixelOffset(2131165438)
        );
        addItemDecoration(new ItemDecoration());
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        setAdapter(mAdapter);
    }

    /**
     * The click handler reads mGid at tap time, so calling this after binding still affects later
     * reports.
     */
    public void setGid(String gid) {
        mAdapter.mGid = gid;
    }

    public static class Adapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Read by getItemCount and onBindViewHolder; after changing it, callers need a
         * RecyclerView notify call for the strip to redraw.
         */
        public List<FilterTag> mDataList = new ArrayList<>();
        public String mGid;

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void onBindViewHolder(@NonNull ItemViewHolder ui, int position) {
            FilterTag tag = ListUtils.get(mDataList, position, null);
            // On a missing tag the method returns before touching the holder, so a recycled holder
            // keeps whatever it showed before.
            if (null == tag) {
                KLog.error(TAG, "filter tag == null.");
                return;
            }
            if (!FP.empty(tag.sImage)) {
                ui.icon.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(tag.sImage, ui.icon);
            } else {
                ui.icon.setVisibility(GONE);
            }
            if (!FP.empty(tag.sName)) {
                ui.nameText.setText(tag.sName);
            } else {
                ui.nameText.setText("");
            }
            // Color.parseColor throws IllegalArgumentException for an unparseable color. Catching
            // it lets the red dot and click binding below still run, though a bad background color
            // also skips the text color step.
            try {
                if (!FP.empty(tag.sBack)) {
                    GradientDrawable bgDrawable = new GradientDrawable();
                    bgDrawable.setCornerRadius(BaseApp.gContext.getResources().getDimensionPixelOffset(2131165439));
                    bgDrawable.setColor(Color.parseColor(tag.sBack));
                    ui.itemView.setBackground(bgDrawable);
                } else {
                    ui.itemView.setBackground(BaseApp.gContext.getResources().getDrawable(2131237068));
                }
                if (!FP.empty(tag.sTextColor)) {
                    ui.nameText.setTextColor(Color.parseColor(tag.sTextColor));
                } else {
                    ui.nameText.setTextColor(BaseApp.gContext.getResources().getColor(2131101032));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same node is used to query the dot here and to clear it on click.
            FilterTagNode filterTagNode = new FilterTagNode(tag.sId, tag);
            if (TagRedDotHelper.getInstance().isNeedShowRedDot(filterTagNode)) {
                ui.redDot.setVisibility(View.VISIBLE);
            } else {
                ui.redDot.setVisibility(View.GONE);
            }
            ui.itemView.setOnClickListener((v) -> {
                // Props are filled before handleNodeClicked, so Reddot reports the dot as it was
                // before this tap, for example 1 on the first tap of a tag showing a dot.
                Map<String, String> props = new HashMap<>();
                MapUtils.put(props, "Gid", mGid);
                MapUtils.put(props, "Tagid", tag.sDesc);
                MapUtils.put(props, "Tagname", tag.sName);
                MapUtils.put(props, "Reddot", ui.redDot.getVisibility() == View.VISIBLE ? "1" : "0");
                TagRedDotHelper.getInstance().handleNodeClicked(filterTagNode);
                // Rebinds this item so the dot reflects the helper's new state; it uses the
                // position captured at bind time.
                notifyItemChanged(position);
                // With no action, the tap still clears the dot but neither navigates nor reports.
                if (FP.empty(tag.sAction)) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "on click, action == null.");
                    }
                } else {
                    // The item's context is cast to Activity, so the strip must be hosted in an
                    // Activity context.
                    ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) ui.itemView.getContext(), tag.sAction);
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/newtaglist", props);
                }
            });
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View itemRoot = LayoutInflater.from(viewGroup.getContext()).inflate(2131494644, null);
            return new ItemViewHolder(itemRoot);
        }
    }


    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Read once from application resources when the class loads and shared by every decoration
         * instance.
         */
        public static final int spacing = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165570);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.right = spacing;
            int p = parent.getChildAdapterPosition(view);
            if (p == 0) {
                outRect.left = spacing;
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView icon;
        public TextView nameText;

        public View redDot;

        /**
         * Looks up the three child views once per holder, so binding doesn't search the layout
         * again.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.recommend_entry_image);
            nameText = itemView.findViewById(R.id.recommend_entry_name);
            redDot = itemView.findViewById(R.id.recommend_entry_red_dot);
        }
    }
}
