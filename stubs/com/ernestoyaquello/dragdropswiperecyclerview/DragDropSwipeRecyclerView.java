// Stand-in for the DragDropSwipeRecyclerView library's list (library not served): a RecyclerView whose
// rows, inflated from its item_layout, are reordered by long-press dragging (ItemTouchHelper), told to
// the drag listener as they move and when they are dropped.
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener;

public class DragDropSwipeRecyclerView extends RecyclerView {

    public enum ListOrientation {
        VERTICAL_LIST_WITH_VERTICAL_DRAGGING(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
        HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN),
        GRID_LIST_WITH_HORIZONTAL_SWIPING(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
        GRID_LIST_WITH_VERTICAL_SWIPING(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);

        final int dragFlags;
        final int swipeFlags;

        ListOrientation(int dragFlags, int swipeFlags) {
            this.dragFlags = dragFlags;
            this.swipeFlags = swipeFlags;
        }
    }

    private int mItemLayoutId;
    private ListOrientation mOrientation = ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING;
    private boolean mLongPressToStartDragging;
    @Nullable
    private OnItemDragListener<Object> mDragListener;
    private int mDragStartPosition = NO_POSITION;

    public DragDropSwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragDropSwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragDropSwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragDropSwipeRecyclerView);
            mItemLayoutId = a.getResourceId(R.styleable.DragDropSwipeRecyclerView_item_layout, 0);
            a.recycle();
        }
        new ItemTouchHelper(new TouchCallback()).attachToRecyclerView(this);
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public void setItemLayoutId(int itemLayoutId) {
        mItemLayoutId = itemLayoutId;
    }

    public ListOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(ListOrientation orientation) {
        mOrientation = orientation;
    }

    public void setLongPressToStartDragging(boolean longPressToStartDragging) {
        mLongPressToStartDragging = longPressToStartDragging;
    }

    @SuppressWarnings("unchecked")
    public <T> void setDragListener(@Nullable OnItemDragListener<T> dragListener) {
        mDragListener = (OnItemDragListener<Object>) dragListener;
    }

    @Nullable
    private DragDropSwipeAdapter<Object, ?> dragAdapter() {
        Adapter<?> adapter = getAdapter();
        return adapter instanceof DragDropSwipeAdapter ? (DragDropSwipeAdapter<Object, ?>) adapter : null;
    }

    private class TouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            DragDropSwipeAdapter<Object, ?> adapter = dragAdapter();
            if (adapter == null) {
                return 0;
            }
            int drag = adapter.canDrag(viewHolder) ? mOrientation.dragFlags : 0;
            int swipe = adapter.canSwipe(viewHolder) ? mOrientation.swipeFlags : 0;
            return makeMovementFlags(drag, swipe);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return mLongPressToStartDragging;
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull ViewHolder current, @NonNull ViewHolder target) {
            DragDropSwipeAdapter<Object, ?> adapter = dragAdapter();
            return adapter != null && adapter.canDropOver(target);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
            DragDropSwipeAdapter<Object, ?> adapter = dragAdapter();
            if (adapter == null) {
                return false;
            }
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from == NO_POSITION || to == NO_POSITION) {
                return false;
            }
            adapter.moveItem(from, to);
            if (mDragListener != null) {
                mDragListener.onItemDragged(from, to, adapter.getDataSet().get(to));
            }
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                mDragStartPosition = viewHolder.getAdapterPosition();
            }
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            DragDropSwipeAdapter<Object, ?> adapter = dragAdapter();
            int position = viewHolder.getAdapterPosition();
            if (adapter != null && position != NO_POSITION) {
                adapter.removeItem(position);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            DragDropSwipeAdapter<Object, ?> adapter = dragAdapter();
            int position = viewHolder.getAdapterPosition();
            if (mDragStartPosition != NO_POSITION && adapter != null && position != NO_POSITION && mDragListener != null) {
                mDragListener.onItemDropped(mDragStartPosition, position, adapter.getDataSet().get(position));
            }
            mDragStartPosition = NO_POSITION;
        }
    }
}
