/*
 * Renders one dated group of replay videos: a date label above a nested two-column grid whose
 * cells are themselves list-line items. Each component instance owns one RecycledViewPool and
 * gives it to every nested grid it sets up, so inner item views can be reused across groups.
 * Binding either swaps the data in the grid's existing ListLineAdapter or, on a holder's first
 * bind, installs a new adapter along with the pool. ReplayVideoViewOuterObject carries the date
 * text, spacing values and the inner LineItem list, and writes them to a Parcel in a fixed order
 * that its Parcel constructor reads back.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.ListLineAdapter;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import java.util.ArrayList;

import app.core.ItemClickCallback;

@ViewComponent(209)
public class ReplayVideoItemComponent extends BaseListLineComponent<ReplayVideoItemComponent.ReplayVideoItemViewHolder, ReplayVideoItemComponent.ReplayVideoViewOuterObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_replay_video_item;

    public static final String TAG = "ReplayVideoItemComponent";

    /**
     * Created per component instance, so grids bound by different component instances do not share
     * recycled views.
     */
    public RecyclerView.RecycledViewPool mRecycledViewPool;

    public ReplayVideoItemComponent(@NonNull LineItem<ReplayVideoViewOuterObject, ItemClickCallback> item, int viewType) {
        super(item, viewType);
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 may keep up to 9 recycled views; other view types use the pool's default
        // limit.
        mRecycledViewPool.setMaxRecycledViews(0, 9);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull final ReplayVideoItemViewHolder holder, @NonNull final ReplayVideoViewOuterObject object, @NonNull final ListLineCallback callback) {
        // Forced visible on every bind, so a holder hidden elsewhere shows again when it is
        // reused.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.mTvDate.setText(object.mDateText);

        // A holder bound before already has a ListLineAdapter, so only its items change; a fresh
        // holder has none and takes the setup branch.
        RecyclerView.Adapter adapter = holder.mRecyclerView.getAdapter();
        if (adapter instanceof ListLineAdapter) {
            ((ListLineAdapter) adapter).replaceAndNotify(object.mDataList);
        } else {
            ListLineAdapter recyclerAdapter = new ListLineAdapter(activity);
            // Pool, adapter and scrolling setup run once per holder, because later binds take the
            // first branch.
            holder.mRecyclerView.setRecycledViewPool(mRecycledViewPool);
            holder.mRecyclerView.setAdapter(recyclerAdapter);
            // With nested scrolling off, the grid does not scroll on its own inside the outer
            // list.
            holder.mRecyclerView.setNestedScrollingEnabled(false);
            recyclerAdapter.appendAndNotify(object.mDataList);
        }
    }

    @ComponentViewHolder
    public static class ReplayVideoItemViewHolder extends ListViewHolder {
        public TextView mTvDate;
        public RecyclerView mRecyclerView;

        public ReplayVideoItemViewHolder(View itemView) {
            super(itemView);
            mTvDate = itemView.findViewById(R.id.tv_date_replay);
            mRecyclerView = itemView.findViewById(R.id.rv_video_replay);
            // Two spans, vertical, not reversed: for example, 5 items fill 3 rows, and the last
            // row has one cell.
            GridLayoutManager layoutManage = new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManage);
        }
    }

    public static class ReplayVideoViewOuterObject extends BaseViewObject implements Parcelable {
        public int mDateJoinVisibility = View.VISIBLE;
        public int mDateVisibility = View.VISIBLE;
        public long mDate;
        public String mDateText;
        public String mTimeText;
        public int mSpaceVisibility = View.VISIBLE;
        /**
         * Static values are resolved to pixels once, when the class initialises, so
         * BaseApp.gContext must already be set by then.
         */
        public static int SPACE_VIEW_HEIGHT_SAME_DAY = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165548);
        public static int SPACE_VIEW_HEIGHT_OTHER_DAY = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165882);
        /**
         * New objects default to the same-day spacing height.
         */
        public int mSpaceHeight = SPACE_VIEW_HEIGHT_SAME_DAY;

        public ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mDataList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Base state first, then the fields in the exact order the Parcel constructor reads
            // them; mDataList is written last.
            super.writeToParcel(dest, flags);
            dest.writeInt(mDateJoinVisibility);
            dest.writeInt(mDateVisibility);
            dest.writeLong(mDate);
            dest.writeString(mDateText);
            dest.writeString(mTimeText);
            dest.writeInt(mSpaceVisibility);
            dest.writeInt(mSpaceHeight);
            dest.writeList(mDataList);
        }

        public ReplayVideoViewOuterObject() {
        }

        public ReplayVideoViewOuterObject(Parcel in) {
            super(in);
            mDateJoinVisibility = in.readInt();
            mDateVisibility = in.readInt();
            mDate = in.readLong();
            mDateText = in.readString();
            mTimeText = in.readString();
            mSpaceVisibility = in.readInt();
            mSpaceHeight = in.readInt();
            // If reading the list throws, mDataList stays null and ArkUtils.crashIfDebug is called
            // with the TAG.
            try {
                mDataList = in.readArrayList(LineItem.class.getClassLoader());
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, new Object[]{"====Parcelable error====="});
            }
        }

        public static final Creator<ReplayVideoViewOuterObject> CREATOR = new Creator<ReplayVideoViewOuterObject>() {
            @Override
            public ReplayVideoViewOuterObject createFromParcel(Parcel source) {
                return new ReplayVideoViewOuterObject(source);
            }

            @Override
            public ReplayVideoViewOuterObject[] newArray(int size) {
                return new ReplayVideoViewOuterObject[size];
            }
        };
    }
}
