/*
 * Binds the multi-live device list to a RecyclerView, highlights the selected device and relays
 * clicks. The selected index is mirrored in MultiLiveManager. It is read on construction and in
 * setData, and written when a real device is clicked and after a removal, so the container and
 * later adapters agree on it. A click is refused with a SnackBarEvent while switching is blocked
 * or a stream switch is running. Otherwise the click updates the selection (except for the
 * placeholder entry) and is forwarded to the listener.
 */
package com.dallevex.live.multilive.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.dallevex.live.multilive.data.MultiLiveItem;
import com.dallevex.live.multilive.even.MultiLiveEvent;
import com.dallevex.live.ui.TopSnackBar;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.MultiLiveManager;

public class MultiLiveDeviceAdapter extends RecyclerView.Adapter<MultiLiveDeviceAdapter.MultiLiveDeviceHolder> {

    /**
     * setData keeps the caller's reference, so this field and the container's list are the same
     * object.
     */
    public ArrayList<MultiLiveItem> mItems;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted entry. Removal resets it to 0, which makes position 0 the fallback
     * selection.
     */
    public int mCurSel = 0; //当前选中项

    public MultiLiveDeviceAdapter() {
        mCurSel = MultiLiveManager.getInstance().getCurSelIndex();
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    public boolean isEmpty() {
        // A null list and a zero-size list both count as empty.
        return mItems == null || (mItems != null && mItems.size() == 0);
    }

    /**
     * Returns the entry that was selected. The lookup uses null as its fallback value, and null is
     * also returned when mItems is null.
     */
    public MultiLiveItem removeCurItem() {
        MultiLiveItem lastItem = null;
        if (mItems != null) {
            lastItem = CrashSafeListUtil.get(mItems, mCurSel, null);
        }
        notifyItemRemoved(mCurSel);
        CrashSafeListUtil.remove(mItems, mCurSel);
        // The selection goes back to index 0 and is written to the manager. The full rebind that
        // follows repaints the highlight at the new position.
        mCurSel = 0;
        MultiLiveManager.getInstance().setCurSelIndex(mCurSel);
        notifyDataSetChanged();
        return lastItem;
    }

    public void setData(ArrayList<MultiLiveItem> items) {
        mItems = items;
        // Re-reads the shared index so the highlight matches the manager even if the index changed
        // while another list was shown.
        mCurSel = MultiLiveManager.getInstance().getCurSelIndex();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MultiLiveDeviceHolder multiLiveDeviceHolder, int position) {
        MultiLiveItem item = CrashSafeListUtil.get(mItems, position, null);
        // The placeholder entry is never highlighted. It shows the "more" icon and label in the
        // unselected grey.
        if (item.isMoreItem()) {
            multiLiveDeviceHolder.rootView.setSelected(false);
            multiLiveDeviceHolder.iconView.setImageResource(R.drawable.ic_multi_ctrl_device_more);
            multiLiveDeviceHolder.nameView.setText(R.string.multi_ctrl_device_more);
            multiLiveDeviceHolder.nameView.setTextColor(Color.parseColor("#666666"));
        } else {
            multiLiveDeviceHolder.iconView.setImageResource(R.drawable.ic_multi_ctrl_device_v_flip);
            multiLiveDeviceHolder.nameView.setText(item.deviceName);
            // Example: with mCurSel 1, the device at position 1 gets the selected state and
            // #222222 text, and every other device gets #666666.
            if (position == mCurSel) {
                multiLiveDeviceHolder.rootView.setSelected(true);
                multiLiveDeviceHolder.nameView.setTextColor(Color.parseColor("#222222"));
            } else {
                multiLiveDeviceHolder.rootView.setSelected(false);
                multiLiveDeviceHolder.nameView.setTextColor(Color.parseColor("#666666"));
            }
        }

        // The click handler captures this bind's position and item. The adapter's own data changes
        // end in notifyDataSetChanged, which rebinds rows with fresh values.
        multiLiveDeviceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already selected does nothing, and the listener is not
                // called.
                if (mCurSel == position) {
                    return;
                }
                // The guards run in order: first blocked switching, then an in-flight stream
                // switch. Either one shows a warning and leaves the selection unchanged.
                if (MultiLiveManager.getInstance().isSwitchBlocked()) {
                    String warning = ArkValue.gContext.getString(R.string.multi_ctrl_device_switch_warning);
                    ArkUtils.send(new MultiLiveEvent.SnackBarEvent(warning, TopSnackBar.SnackBarType.TYPE_WARNING));
                    return;
                }
                if (MultiLiveManager.getInstance().isSwitchingStream()) {
                    ArkUtils.send(new MultiLiveEvent.SnackBarEvent("切流中请稍候", TopSnackBar.SnackBarType.TYPE_WARNING));
                    return;
                }

                // The placeholder never becomes the selection, so the previous device stays
                // highlighted while the QR panel opens.
                if (!item.isMoreItem()) {
                    mCurSel = position;
                    MultiLiveManager.getInstance().setCurSelIndex(mCurSel);
                }

                // Without a listener the selection still changes in the manager, but no rebind
                // happens here.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item, position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public MultiLiveDeviceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_multi_ctrl_item_device, viewGroup, false);
        return new MultiLiveDeviceHolder(view);
    }

    //----------------------------------------------------inner class or interface--------------------------------------------------------

    /**
     * 点击监听 点击多屏直播切换播放
     */
    public interface OnItemClickListener {
        void onItemClick(MultiLiveItem item, int position);
    }


    /**
     * Caches the three views found by id in the item layout. rootView carries the selected state.
     */
    public static class MultiLiveDeviceHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView iconView;
        public TextView nameView;

        public MultiLiveDeviceHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }


        public final void initView(View root) {
            rootView = root.findViewById(R.id.ll_root);
            iconView = root.findViewById(R.id.iv_device_icon);
            nameView = root.findViewById(R.id.tv_device_name);
        }

    }
}
