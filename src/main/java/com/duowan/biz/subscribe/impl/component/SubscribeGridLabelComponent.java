/*
 * Shows a row of recommended labels as a four-column grid inside a nested RecyclerView.
 * bindViewHolderInner hands the stored line item's LiveListAdInfo list to a new
 * RecommendItemAdapter. The adapter binds each label's icon and title and requests its exposure
 * URLs; on a click it opens the label's action URL, requests its click URLs and sends a report.
 * GridSpacingItemDecoration gives the grid equal column widths with a fixed gap, and reportBind
 * sends one summary report of all labels on each bind. SubscribeGridItemBean carries the label
 * list and can be written to and read back from a Parcel.
 */
package com.duowan.biz.subscribe.impl.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LiveListAdInfo;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.KiwiStringFunction;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.DensityUtil4;
import app.core.ItemClickCallback;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@ViewComponent(516)
public class SubscribeGridLabelComponent
        extends BaseListLineComponent<SubscribeGridLabelComponent.SubscribeGridLabelViewHolder, SubscribeGridLabelComponent.SubscribeGridItemBean, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_subscribe_grid_label;

    /**
     * Layout resource for one grid cell, inflated by RecommendItemAdapter.onCreateViewHolder.
     */
    public static final int ITEM_LAYOUT_ID = 2131494666;

    /**
     * Splits the spacing across the columns of a grid so that every cell ends up the same width.
     * With includeEdge the outer edges also get a full gap; without it they get none. Only left
     * and right offsets are set, so this decoration adds no vertical gap between rows.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column is the adapter position modulo the span count, and the divisor is passed
            // through MathUtils2.max with 1 before any division.
            int column = position % MathUtils2.max(spanCount, 1); // item column
            if (includeEdge) {
                //把控好每个区间内的间隙之和 == spacing就可以保证任何一个Item宽度一致了
                outRect.left = spacing - column * spacing / MathUtils2.max(spanCount, 1);
                outRect.right = (column + 1) * spacing / MathUtils2.max(spanCount, 1);
            } else {
                // The same example without edges gives left offsets 0, 7, 14, 21 and right offsets
                // 21, 14, 7, 0. Each cell loses 21, the inner gaps still sum to 28, and the outer
                // edges get 0.
                outRect.left = column * spacing / MathUtils2.max(spanCount, 1);
                outRect.right = spacing - (column + 1) * spacing / MathUtils2.max(spanCount, 1);
            }
        }
    }

    @ComponentViewHolder
    public static class SubscribeGridLabelViewHolder extends ListViewHolder {

        public RecyclerView mRvLabelContainer;

        public SubscribeGridLabelViewHolder(View view) {
            super(view);
            // The layout manager and decoration are set once per holder; adding the decoration at
            // bind time would stack another one on each rebind and multiply the gaps. The 4
            // columns here must match the decoration's span count for its column math to hold.
            mRvLabelContainer = view.findViewById(R.id.rv_label_container);
            mRvLabelContainer.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
            mRvLabelContainer.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil4.dpToPx(7.0), true));
        }
    }

    /**
     * Holds the title text and icon of one label cell.
     */
    public static class RecommendItemViewHolder extends ViewHolder {

        public TextView recommendText;
        public SimpleDraweeView recommendIcon;

        public RecommendItemViewHolder(View view) {
            super(view);
            recommendText = view.findViewById(R.id.recommend_text);
            recommendIcon = (SimpleDraweeView) view.findViewById(R.id.recommend_icon);
        }
    }

    /**
     * Keeps the activity that the click target is started with, and keeps the label list as it was
     * given; a null list yields zero items.
     */
    public static class RecommendItemAdapter extends RecyclerView.Adapter<RecommendItemViewHolder> {

        public List<LiveListAdInfo> labelList;
        public Activity activity;

        public RecommendItemAdapter(Activity activity, List<LiveListAdInfo> labelList) {
            this.labelList = labelList;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return labelList == null ? 0 : labelList.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(RecommendItemViewHolder holder, int position) {
            // ListUtils.get is given null as its default, and a null label returns without
            // binding, so the recycled cell keeps its previous content.
            final LiveListAdInfo labelInfo = ListUtils.get(labelList, position, null);
            if (labelInfo == null) {
                return;
            }
            // Clears the recycled icon before deciding whether to load a new one.
            holder.recommendIcon.setImageResource(0);
            if (FP.empty(labelInfo.sImageUrl)) {
                holder.recommendIcon.setVisibility(View.GONE);
            } else {
                holder.recommendIcon.setTag(2131298482, "");
                ImageLoader.getInstance().displayImage(labelInfo.sImageUrl, holder.recommendIcon);
                holder.recommendIcon.setVisibility(View.VISIBLE);
            }
            holder.recommendText.setText(labelInfo.sTitle);

            // Exposure URLs are requested on every bind, so a cell that is bound again after
            // scrolling requests them again.
            KiwiStringFunction.requestUrlBatch(labelInfo.vExposureUrl);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the label's action URL through ISpringBoard with the adapter's
                    // activity, then requests the click URLs.
                    ServiceCenter2.getService(ISpringBoard.class).iStart(activity, labelInfo.sActionUrl);
                    KiwiStringFunction.requestUrlBatch(labelInfo.vClickUrl);

                    final Map<String, String> map = new HashMap<>();
                    // Prefixing with an empty string turns a null field into the text "null"
                    // instead of leaving the map entry null.
                    MapUtils.put(map, "id", "" + labelInfo.iId);
                    MapUtils.put(map, "label", "" + labelInfo.sTitle);
                    MapUtils.put(map, "actionurl", "" + labelInfo.sActionUrl);
                    // The click report uses the same event id as reportBind, but its prop JSON
                    // holds only the clicked label's id, label and actionurl.
                    ServiceCenter2.getService(IReportModule.class).eventDelegate("PageView/SubscribeTab/RecommendLabel").put("prop", JsonUtils.toJson(map)).send();
                }
            });
        }

        @Override
        public RecommendItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ITEM_LAYOUT_ID, parent, false);
            return new RecommendItemViewHolder(view);
        }
    }

    /**
     * Carries the label list for one grid row; only the list travels through a Parcel.
     */
    public static class SubscribeGridItemBean implements Parcelable {

        public List<LiveListAdInfo> labelList;
        /**
         * isNewSubscribe is not written to the Parcel, so a bean rebuilt from a Parcel always has
         * it false.
         */
        public boolean isNewSubscribe = false;

        public SubscribeGridItemBean() {
        }

        public SubscribeGridItemBean(Parcel in) {
            // Reads the list in the same typed form that writeToParcel writes it.
            labelList = in.createTypedArrayList(LiveListAdInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(labelList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubscribeGridItemBean> CREATOR = new Creator<SubscribeGridItemBean>() {
            @Override
            public SubscribeGridItemBean createFromParcel(Parcel in) {
                return new SubscribeGridItemBean(in);
            }

            @Override
            public SubscribeGridItemBean[] newArray(int size) {
                return new SubscribeGridItemBean[size];
            }
        };
    }

    public SubscribeGridLabelComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity context, @NonNull SubscribeGridLabelViewHolder holder, @NonNull SubscribeGridItemBean listlineItem, @NonNull ListLineCallback callback) {
        // Each bind builds a new adapter from the stored line item's list, not from the
        // listlineItem parameter, and sends the summary report again.
        if (mListLineItem.getLineItem() != null) {
            final SubscribeGridLabelComponent.SubscribeGridItemBean item = mListLineItem.getLineItem();
            holder.mRvLabelContainer.setAdapter(new RecommendItemAdapter(context, item.labelList));
            reportBind(item);
        }

    }

    /**
     * Joins the title, id and action URL of every label into three strings, with a semicolon after
     * each entry. Labels A and B with ids 1 and 2 give "A;B;" and "1;2;". The three strings are
     * sent as JSON under prop in one report.
     */
    private void reportBind(final SubscribeGridItemBean item) {
        if (FP.empty(item.labelList)) {
            return;
        }
        StringBuilder labels = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        StringBuilder actions = new StringBuilder();
        for (LiveListAdInfo labelInfo : item.labelList) {
            // String concatenation writes a null title or action URL as "null".
            labels.append(labelInfo.sTitle + ";");
            ids.append(labelInfo.iId + ";");
            actions.append(labelInfo.sActionUrl + ";");
        }
        final Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "labels", labels.toString());
        MapUtils.put(map, "ids", ids.toString());
        MapUtils.put(map, "actions", actions.toString());

        ServiceCenter2.getService(IReportModule.class).eventDelegate("PageView/SubscribeTab/RecommendLabel").put("prop", JsonUtils.toJson(map)).send();
    }
}
