/*
 * A list adapter over BarrageColorItem entries that inflates one BarrageColorChooseView per row.
 * It hands each row's rendering to OnColorBarrageListener, passing the item's index and color and
 * whether that index equals mDefaultSelectedPosition. Data arrives only through refreshData or
 * setSelectedItem, and each of them notifies the adapter. Rows whose item is missing, out of range
 * or has an index below 1 produce no view.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget.BarrageColorChooseView;

import java.util.List;

import app.core.BarrageColorItem;
import app.core.ListUtils;

public class MessageStyleAdapter extends BaseAdapter {

    public static final String TAG = MessageStyleAdapter.class.getSimpleName();

    public Context mContext;
    /**
     * Null until refreshData or setSelectedItem supplies a list; getCount returns 0 until then.
     */
    public List<BarrageColorItem> mData;//弹幕数据
    public int mDefaultSelectedPosition = 0;//默认弹幕颜色的位置
    public OnColorBarrageListener mColorBarrageListener;

    public MessageStyleAdapter(Context context, OnColorBarrageListener listener) {
        this.mContext = context;
        mColorBarrageListener = listener;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public Object getItem(int position) {

        // Returns null when no list is set or the position is outside 0 through size - 1.
        if ( mData != null && 0 <= position && position < mData.size() ) {
            return ListUtils.get(mData, position, null);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return mData != null ? position : 0;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public View getView(int position, View convertView, ViewGroup parent) {
         // Positions outside 0 through size - 1, or no list, give no row view.
         if ( mData == null || !( 0 <= position && position <= mData.size() - 1 )) {
            return null;
        }

        BarrageColorItem item = ListUtils.get(mData, position, null);
        // A null item gets style 0, so the style < 1 check below skips it.
        int style = item == null ? 0 : item.getIndex();
        int color = item == null ? 0 : item.getColor();
        boolean isNew = item != null && item.isNew();
        if (style < 1) {
            return null;
        }

        ViewHolder2 holder;
        // Inflates once per recycled row and caches the chooser view in the tag; reused rows read
        // it back from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(2131493082, null);
            holder = new ViewHolder2();
            holder.barrageColorView = (BarrageColorChooseView) convertView.findViewById(R.id.message_color);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder2)convertView.getTag();
        }
        // Set on every bind because a recycled view may still carry the previous row's flag.
        holder.barrageColorView.setNewFlagShow(isNew);

        if (mColorBarrageListener != null) {
            // Selection compares mDefaultSelectedPosition with the item's index, not the row
            // position; e.g. an item with index 2 is marked selected when mDefaultSelectedPosition
            // is 2.
            mColorBarrageListener.onColorSelected(holder.barrageColorView, style, color, mDefaultSelectedPosition == style);
        }
        return convertView;
    }



    public interface OnColorBarrageListener {

        /**
         * 选择弹幕颜色
         *
         * @param view      弹幕颜色视图
         * @param index     弹幕当前位置
         * @param color     当前弹幕颜色
         * @param selected  当前颜色是否选中
         */
        void onColorSelected(BarrageColorChooseView view, int index, int color, boolean selected);
    }


    public void refreshData(List<BarrageColorItem> data) {
        // A null or empty list is ignored and the previous data stays.
        if (data != null && !data.isEmpty()) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * 选中Item
     *
     * @param data  弹幕数据
     * @param index 选中的位置
     */
    public void setSelectedItem(List<BarrageColorItem> data, int index) {
        // Accepts index values from 0 up to and including data.size().
        if (data != null && index >= 0 && index <= data.size())
        {
            mDefaultSelectedPosition = index;
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Stored as the row view's tag so getView can reuse the chooser view without another
     * findViewById.
     */
    public static class ViewHolder2 {
        public BarrageColorChooseView barrageColorView;
    }
}
