/*
 * Shows one horizontal row of filter labels: a live tab, an optional video tab, as many sub labels
 * of the selected tab as fit the width, and a detail button when some do not fit. updateData
 * stores a LabelData and calls refreshView. refreshView reads mShowVideo and mCurTabId, picks the
 * live or video list, sizes it with calculateMaxShowLabelCount and fills the container from reused
 * LabelItemView instances. Tab clicks go through updateTabSelection, which writes mCurTabId back
 * into the shared LabelData before refreshing. Text widths come from one static Paint that each
 * measuring method reconfigures before use, and clicks are forwarded to an OnElementClickListener.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.tag.FilterTagNode;

import java.util.ArrayList;
import java.util.List;

import app.core.ClickGuard;
import app.core.ListUtils;

public class LabelLineView extends LinearLayout {
    public static final int ID_LIVE = 1;
    public static final int ID_VIDEO = 2;
    @NonNull
    public List<LabelItemView> mCachedLabelItemViews = new ArrayList<>();

    public OnElementClickListener mOnElementClickListener;
    public TextView mLiveBtn;
    public TextView mVideoBtn;
    public LinearLayout mSubLabelContainer;
    public ImageView mGoToDetailBtn;

    /**
     * Set by updateData and null until then; while it is null, refreshView only calls
     * ArkUtils.crashIfDebug and returns.
     */
    public LabelData mLabelData;

    /**
     * Shared by every instance. measureTitleWidth and preGetWidth each set text size and bold flag
     * before measuring, so neither relies on the state the other left behind.
     */
    public static final Paint TEXT_PAINT = new Paint();
    public static final String TITLE_LIVE = BaseApp.gContext.getString(R.string.live_tab_filter_item_direct_broadcast);
    public static final String TITLE_VIDEO = "视频";

    public LabelLineView(Context context) {
        this(context, null);
    }

    public LabelLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_label_line_view, this, true);
        mLiveBtn = findViewById(R.id.live_btn);
        mVideoBtn = findViewById(R.id.video_btn);
        mSubLabelContainer = findViewById(R.id.sub_list_item_container);
        mGoToDetailBtn = findViewById(R.id.go_detail);

        // Runs before any LabelData exists, so it only marks the video button selected and leaves
        // mCurTabId untouched. Since mVideoBtn starts unselected, this call returns true.
        updateTabSelection(true);

        mLiveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                // false selects the live tab. Refresh and notify happen only when the selection
                // actually changed, so clicking the tab that is already selected does nothing.
                if (updateTabSelection(false)) {
                    refreshView();
                    if (mOnElementClickListener != null) {
                        mOnElementClickListener.onTabClick(view, ID_LIVE);
                    }
                }
            }
        });

        mVideoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                if (updateTabSelection(true)) {
                    refreshView();
                    if (mOnElementClickListener != null) {
                        mOnElementClickListener.onTabClick(view, ID_VIDEO);
                    }
                }
            }
        });

        mGoToDetailBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                if (mOnElementClickListener != null) {
                    // Reports the tab currently shown, which is live whenever the data does not
                    // show video, even if the video button is selected.
                    mOnElementClickListener.onDetailClick(view, getSelectedTabId());
                }
            }
        });
    }

    private float getDimen(@DimenRes int id) {
        return getResources().getDimension(id);
    }

    // Counts how many sub labels fit into the row while still leaving room for the "more" button.
    @SuppressLint("AvoidExMethodDefaultNull")
    private int calculateMaxShowLabelCount(boolean isSupportVideo, List<FilterTagNode> labelItems) {
        // Space kept for the right end of the row: spacing_xxxxlarge plus the detail image size.
        float reservedWidth = getDimen(R.dimen.spacing_xxxxlarge) + getDimen(R.dimen.label_detail_image_size);
        float titleWidth = measureTitleWidth(isSupportVideo);

        // Label budget is gShortSide minus the reserved space and the tab titles. Example: budget
        // 300, more-button width 40, margin 10, labels 100, 100, 80. The budget falls to 200, 90,
        // then 0. The last value is below 40, but it is the last label, nothing was dropped and 0
        // >= 0, so 3 are shown. With a last label of 100 the budget ends at -20 and the result is
        // 2.
        float maxLabelsWidth = ArkValue.gShortSide - reservedWidth - titleWidth;
        int ret = 0;
        int iter = 0;
        int size = labelItems.size();
        while (iter < size) {
            maxLabelsWidth -= iter == 0 ? preGetWidth(ListUtils.get(labelItems, iter, null)) :
                    (preGetWidth(ListUtils.get(labelItems, iter, null)) + getDimen(R.dimen.label_margin_left));
            ++ret;
            // A label is dropped again when the space left falls below the "more" button width.
            // The last label is kept if it still fits and no earlier label was dropped, since no
            // button is needed then; any other such label is dropped.
            if (maxLabelsWidth < getDimen(R.dimen.more_label_btn_max_width)) {
                if (iter == size - 1 && ret == size && maxLabelsWidth >= 0) {
                } else {
                    // The subtracted width is not added back, so with nonnegative widths the
                    // budget only falls; once one label is dropped every later one is dropped too,
                    // and the count covers leading labels only.
                    --ret;
                }
            }
            ++iter;
        }
        return ret;
    }

    public final float measureTitleWidth(boolean isSupportVideo) {
        // Each title takes the line width plus horizontal padding on both sides. With video there
        // are two titles, so this doubles, and the divider padding is added only then.
        float paddinglines = getDimen(R.dimen.label_line_width) + 2 * getDimen(R.dimen.label_line_padding_horizontal);
        if (isSupportVideo) {
            paddinglines *= 2;
        }

        float dividelines = isSupportVideo ? getDimen(R.dimen.divide_line_padding_horizontal) : 0;
        // Titles are measured bold at tab_font_size; preGetWidth later switches the same Paint
        // back to non-bold.
        TEXT_PAINT.setTextSize(getDimen(R.dimen.tab_font_size));
        TEXT_PAINT.setFakeBoldText(true);

        float textWidth = isSupportVideo ? TEXT_PAINT.measureText(TITLE_LIVE) + TEXT_PAINT.measureText(TITLE_VIDEO) : TEXT_PAINT.measureText(TITLE_LIVE);

        return paddinglines + dividelines + textWidth;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @NonNull
    private LabelItemView getItemView(int index) {
        // Reuses the cached view at this index, otherwise creates one and appends it. refreshView
        // asks for indexes from 0 upward, so a miss happens at index == size and the appended view
        // ends up at that index.
        if (index < mCachedLabelItemViews.size() && ListUtils.get(mCachedLabelItemViews, index, null) != null) {
            return ListUtils.get(mCachedLabelItemViews, index, null);
        }
        LabelItemView labelItemView = new LabelItemView(getContext());
        // Wraps its text width and fills the row height.
        labelItemView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        ListUtils.add(mCachedLabelItemViews, labelItemView);
        return labelItemView;
    }

    public int preGetWidth(FilterTagNode labelItem) {
        // A null node counts as zero width, so in the budget it costs only its margin.
        if (labelItem == null) {
            KLog.error("LabelLineView", "preGetWidth, labelItem is null");
            return 0;
        }
        TEXT_PAINT.setFakeBoldText(false);
        TEXT_PAINT.setTextSize(getDimen(R.dimen.sub_label_font_size));
        // Base width is the name text at sub_label_font_size, non-bold, plus padding on both
        // sides.
        float labelWidth = (TEXT_PAINT.measureText(labelItem.getFilterTag().sName) +
                getDimen(R.dimen.label_padding_horizontal) * 2);
        // Icon type 1 adds the rec image and its left margin but gives back one side's padding.
        // Type 2 adds the hot image width, and any other type adds nothing. The sum is truncated
        // toward zero to an int.
        switch (labelItem.getTagIconType()) {
            case 1: {
                float newWidth = getDimen(R.dimen.label_rec_image_width) - getDimen(R.dimen.label_padding_horizontal) +
                        getDimen(R.dimen.label_rec_margin_left);
                labelWidth += newWidth;
                break;
            }
            case 2: {
                float hotWidth = getDimen(R.dimen.label_hot_image_width);
                labelWidth += hotWidth;
                break;
            }
        }
        return (int) labelWidth;
    }

    private void refreshView() {
        if (mLabelData == null) {
            ArkUtils.crashIfDebug("label data is null");
            return;
        }


        boolean isSupportVideo = mLabelData.mShowVideo;
        mVideoBtn.setVisibility(isSupportVideo ? VISIBLE : GONE);

        // Cached item views are still children of the container from the last refresh. Removing
        // them first lets addView below take them again without the error Android raises for a
        // view that already has a parent.
        mSubLabelContainer.removeAllViews();

        // Selection is rebuilt from mCurTabId so the row follows the data passed in.
        // getSelectedTabId below reads these button states, so this must come before it.
        mLiveBtn.setSelected(isSupportVideo && mLabelData.mCurTabId == ID_LIVE);
        mVideoBtn.setSelected(mLabelData.mCurTabId == ID_VIDEO);

        // The video list is used only when video is shown and selected; otherwise the live list is
        // used.
        List<FilterTagNode> labelItems = mLabelData.mShowVideo && getSelectedTabId() == ID_VIDEO ? mLabelData.mVideoSubLabelItems : mLabelData.mLiveSubLabelItems;
        int maxShowCount = calculateMaxShowLabelCount(isSupportVideo, labelItems);
        // The detail button appears only when some labels were left out.
        updateDetailButton(maxShowCount < labelItems.size());

        for (int index = 0; index < maxShowCount; index++) {
            LabelItemView itemView = getItemView(index);
            FilterTagNode tagNode = ListUtils.get(labelItems, index, null);
            // A null entry leaves its cached view unused and not added, so the row may show fewer
            // than maxShowCount labels.
            if (tagNode == null) {
                continue;
            }
            itemView.updateData(tagNode);
            // The listener is replaced on every refresh and captures this pass's node, so a reused
            // view reports its current label. The outer listener is notified before the item
            // handles its own click.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isRapidClick()) {
                        return;
                    }
                    if (mOnElementClickListener != null) {
                        mOnElementClickListener.onSubLabelClick(v, getSelectedTabId(), tagNode);
                    }
                    itemView.handleOnClick();
                }
            });
            mSubLabelContainer.addView(itemView);
        }
    }

    /**
     * With the button shown, the right padding is 0; when it is hidden, label_area_margin_right is
     * used as the right padding.
     */
    public final void updateDetailButton(boolean needShow) {
        if (needShow) {
            mGoToDetailBtn.setVisibility(VISIBLE);
            setPadding(getPaddingLeft(), getPaddingTop(), 0, getPaddingBottom());
        } else {
            mGoToDetailBtn.setVisibility(GONE);
            setPadding(getPaddingLeft(), getPaddingTop(), (int) getDimen(R.dimen.label_area_margin_right), getPaddingBottom());
        }
    }

    public int getSelectedTabId() {
        // Reads button state, not mCurTabId. Video counts only when its button is selected and the
        // data allows video; any other case gives ID_LIVE.
        return mVideoBtn.isSelected() && mLabelData.mShowVideo ? ID_VIDEO : ID_LIVE;
    }

    public final boolean updateTabSelection(boolean isVideo) {
        // Returns false without changes when the video button already has the requested state, and
        // true after switching, which tells callers to refresh and notify.
        if (mVideoBtn.isSelected() == isVideo) {
            return false;
        }

        if (mLabelData != null) {
            // Writes into the LabelData the caller passed, so the caller's object sees the new
            // tab.
            mLabelData.mCurTabId = isVideo ? ID_VIDEO : ID_LIVE;
        }

        mLiveBtn.setSelected(!isVideo);
        mVideoBtn.setSelected(isVideo);

        return true;
    }

    public void updateData(LabelData labelData) {
        mLabelData = labelData;
        refreshView();
    }

    public void setOnElementClickListener(OnElementClickListener onElementClickListener) {
        mOnElementClickListener = onElementClickListener;
    }

    public interface OnElementClickListener {
        void onTabClick(View view, int tabId);
        void onSubLabelClick(View view, int tabId, FilterTagNode labelItem);
        void onDetailClick(View view, int tabId);
    }

    /**
     * Data for one row, made Parcelable. writeToParcel and the Parcel constructor must keep the
     * same field order: the show-video byte, the tab id, the live list, then the video list.
     */
    public static class LabelData implements Parcelable {
        public List<FilterTagNode> mLiveSubLabelItems = new ArrayList<>();
        public List<FilterTagNode> mVideoSubLabelItems = new ArrayList<>();
        public boolean mShowVideo;
        public int mCurTabId;

        public LabelData() {

        }

        public LabelData(Parcel in) {
            // Any nonzero byte means video is shown.
            mShowVideo = in.readByte() != 0;
            mCurTabId = in.readInt();
            mLiveSubLabelItems = in.createTypedArrayList(FilterTagNode.CREATOR);
            mVideoSubLabelItems = in.createTypedArrayList(FilterTagNode.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (mShowVideo ? 1 : 0));
            dest.writeInt(mCurTabId);
            dest.writeTypedList(mLiveSubLabelItems);
            dest.writeTypedList(mVideoSubLabelItems);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LabelData> CREATOR = new Creator<LabelData>() {
            @Override
            public LabelData createFromParcel(Parcel in) {
                return new LabelData(in);
            }

            @Override
            public LabelData[] newArray(int size) {
                return new LabelData[size];
            }
        };
    }
}
