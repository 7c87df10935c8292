/*
 * Builds a debug menu view: a hidden panel holding a horizontal list of six toggle buttons, each
 * made of a name read from string resources and an icon. RNDebugWdsBtnAdapter binds RNDebugBtnData
 * items, flips an item's selection on tap, recolors it and reports the button name to the listener
 * set through setRNDebugListener. changeRcvState shows or hides the panel, and unSelectAllItem and
 * unSelectItem clear selection from outside and then rebind the list. The adapter holds the same
 * list object as mList, so the selection stored on items is shared by both.
 */
package com.dallevex.hybrid.react.debug.windows.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.hybrid.react.ReactLog;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class RNDebugFWindow extends RelativeLayout implements IMenuWindow {
    public LinearLayout mLlDebugMenu;
    public RecyclerView mRcvExtensionDebug;
    public RNDebugWdsBtnAdapter mAdapter;
    /**
     * Button data in display order; the adapter stores this list itself, not a copy.
     */
    public List<RNDebugBtnData> mList = new ArrayList<>();

    public RNDebugFWindow(Context context) {
        this(context, null);
    }

    public RNDebugFWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RNDebugFWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate before initView, which finds the panel and the list among the inflated children.
        LayoutInflater.from(context).inflate(2131495831, this);
        initView();
    }

    private void initView() {
        mLlDebugMenu=(LinearLayout)findViewById(2131300160);
    	mRcvExtensionDebug = (RecyclerView) findViewById(2131301847);
        mAdapter = new RNDebugWdsBtnAdapter(getContext());
        // Names come from string resources, so listener callbacks and unSelectItem match on this
        // displayed text.
        ListUtils.add(mList,new RNDebugBtnData(getContext().getString(2131821678),2131232256));
        ListUtils.add(mList,new RNDebugBtnData(getContext().getString(2131821676),2131232254));
        ListUtils.add(mList,new RNDebugBtnData(getContext().getString(2131821679),2131232257));
        ListUtils.add(mList,new RNDebugBtnData(getContext().getString(2131821674),2131232249));
        ListUtils.add(mList,new RNDebugBtnData(getContext().getString(2131821677),2131232255));
        ListUtils.add(mList,new RNDebugBtnData(getContext().getString(2131821675),2131232252));
        mAdapter.setData(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvExtensionDebug.setLayoutManager(layoutManager);
        mRcvExtensionDebug.setAdapter(mAdapter);
        // The panel starts hidden, and changeRcvState opens it.
        mLlDebugMenu.setVisibility(View.GONE);
    }

    public void setRNDebugListener(OnDebugBtnStateChange listener){
        mAdapter.setOnDebugBtnStateChange(listener);
    }

    /**
     * Toggles the panel by its own visibility; ancestor visibility does not affect the toggle.
     */
    public void changeRcvState(){
        // A panel that is INVISIBLE counts as hidden and becomes VISIBLE on the next call.
        if (mLlDebugMenu.getVisibility() == VISIBLE){
            mLlDebugMenu.setVisibility(GONE);
        }else{
            mLlDebugMenu.setVisibility(VISIBLE);
        }
    }

    public void unSelectAllItem(){
        mAdapter.unSelectAllItem();
    }

    public void unSelectItem(String btnName){
        mAdapter.unSelectItem(btnName);
    }

    /**
     * Receives only the tapped button's name, not whether it became selected or cleared; that
     * state is on the item data.
     */
    public interface OnDebugBtnStateChange {
        void onStateChange(String name);
    }

    public static class RNDebugBtnData {
        public String name;
        public int iconResource;
        /**
         * Selection lives on the data item so it survives view recycling, and each bind rebuilds
         * the view state from it.
         */
        public boolean isSelected;

        public RNDebugBtnData(String name, int iconResource) {
            this.name = name;
            this.iconResource = iconResource;
        }

        public String getName() {
            return name;
        }

        public int getIconResource() {
            return iconResource;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIconResource(int iconResource) {
            this.iconResource = iconResource;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public static class RNDebugWdsBtnAdapter extends RecyclerView.Adapter<RNDebugWdsBtnHolder> {
        public Context mContext;
        public List<RNDebugBtnData> mData;
        public OnDebugBtnStateChange mOnDebugBtnStateChangeListener;

        public RNDebugWdsBtnAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull final RNDebugWdsBtnHolder rnDebugWdsBtnHolder, int position) {
            // Skips positions outside the list and missing items, leaving the holder as it was
            // last bound.
            if (mData.size() <= position) {
                return;
            }
            final RNDebugBtnData itemData = ListUtils.getOrNull(mData, position);
            if (itemData == null) {
                return;
            }
            rnDebugWdsBtnHolder.tvAdapterExtensionDebugBtnName.setText(itemData.getName());
            // Zero means no icon, and the image view is then left as it is.
            if (itemData.getIconResource() != 0) {
                rnDebugWdsBtnHolder.ivAdapterExtensionDebugBtnIcon.setImageResource(itemData.getIconResource());
            }
            // Selected and unselected states each use one color resource for both the icon tint
            // and the text, and the view's selected flag mirrors the item.
            if (itemData.isSelected()){
                rnDebugWdsBtnHolder.itemView.setSelected(true);
                rnDebugWdsBtnHolder.ivAdapterExtensionDebugBtnIcon.setColorFilter(mContext.getResources().getColor(2131100436));
                rnDebugWdsBtnHolder.tvAdapterExtensionDebugBtnName.setTextColor(mContext.getResources().getColor(2131100436));
            }else{
                rnDebugWdsBtnHolder.itemView.setSelected(false);
                rnDebugWdsBtnHolder.ivAdapterExtensionDebugBtnIcon.setColorFilter(mContext.getResources().getColor(2131100437));
                rnDebugWdsBtnHolder.tvAdapterExtensionDebugBtnName.setTextColor(mContext.getResources().getColor(2131100437));
            }
            rnDebugWdsBtnHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the view's selected flag, which bind has just aligned with the item,
                    // then flips the item and the view together so a later rebind shows the same
                    // state.
                    if (!rnDebugWdsBtnHolder.itemView.isSelected()) {
                        itemData.setSelected(true);
                        rnDebugWdsBtnHolder.itemView.setSelected(true);
                        rnDebugWdsBtnHolder.ivAdapterExtensionDebugBtnIcon.setColorFilter(mContext.getResources().getColor(2131100436));
                        rnDebugWdsBtnHolder.tvAdapterExtensionDebugBtnName.setTextColor(mContext.getResources().getColor(2131100436));
                    }else{
                        itemData.setSelected(false);
                        rnDebugWdsBtnHolder.itemView.setSelected(false);
                        rnDebugWdsBtnHolder.ivAdapterExtensionDebugBtnIcon.setColorFilter(mContext.getResources().getColor(2131100437));
                        rnDebugWdsBtnHolder.tvAdapterExtensionDebugBtnName.setTextColor(mContext.getResources().getColor(2131100437));
                    }
                    // The listener fires, and the change is logged, on both select and deselect;
                    // with no listener the toggle still happens silently.
                    if (mOnDebugBtnStateChangeListener != null) {
                        mOnDebugBtnStateChangeListener.onStateChange(itemData.getName());
                        ReactLog.info(RNDebugWdsBtnAdapter.class.getName(),"onStateChange:"+itemData.getName());
                    }
                }
            });
        }

        @NonNull
        @Override
        public RNDebugWdsBtnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RNDebugWdsBtnHolder(LayoutInflater.from(mContext).inflate(2131493055, parent, false));
        }

        /**
         * Keeps the caller's list itself, so changes made through mList show up here once the
         * adapter is notified.
         */
        public void setData(List<RNDebugBtnData> list) {
            mData = list;
        }

        public void setOnDebugBtnStateChange(OnDebugBtnStateChange listener) {
            mOnDebugBtnStateChangeListener = listener;
        }

        /**
         * Clears every item's flag and rebinds all rows without calling the listener.
         */
        public void unSelectAllItem(){
            if (mData!=null){
                for(RNDebugBtnData item:mData){
                    item.setSelected(false);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Matches by exact name equality, so every item with that name is cleared; then all rows
         * are rebound without calling the listener.
         */
        public void unSelectItem(String btnName){
            if (mData!=null){
                for(RNDebugBtnData item:mData){
                    if (item.getName().equals(btnName)){
                        item.setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    public static class RNDebugWdsBtnHolder extends RecyclerView.ViewHolder {
        public TextView tvAdapterExtensionDebugBtnName;
        public ImageView ivAdapterExtensionDebugBtnIcon;

        public RNDebugWdsBtnHolder(@NonNull View itemView) {
            super(itemView);
            tvAdapterExtensionDebugBtnName = (TextView) itemView.findViewById(2131303192);
            ivAdapterExtensionDebugBtnIcon = (ImageView) itemView.findViewById(2131299473);
        }
    }
}
