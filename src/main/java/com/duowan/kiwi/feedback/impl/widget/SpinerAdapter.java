/*
 * Backs a dropdown list of strings. getView inflates item_spiner_dropdown only when no recycled
 * row is supplied and caches its TextView in a ViewHolder2 tag. It gives the row at
 * selectedPosition the selected background and every other row the plain one. refreshData swaps in
 * a new list and selection together, then triggers a redraw through notifyDataSetChanged.
 */
package com.duowan.kiwi.feedback.impl.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.core.ListUtils;

import com.duowan.kiwi.feedback.impl.R;

public class SpinerAdapter extends BaseAdapter
    {
        public List<String> items;
        /**
         * Index of the row drawn with the selected background; starts at 0, and after refreshData
         * on an empty list it is -1, so no row matches.
         */
        public int selectedPosition = 0;
        public LayoutInflater inflater;

        public SpinerAdapter(Context context, List<String> objects)
        {
            this.items = objects;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Reads through ListUtils.get with null as the fallback argument rather than indexing
            // the list directly.
            return ListUtils.get(items,position,null);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder2 holder;
            if(convertView == null) {
                // Inflated with a null parent, so layout_ attributes on the item layout's root are
                // not resolved against the dropdown's parent.
                convertView = inflater.inflate(R.layout.item_spiner_dropdown, null);
                holder = new ViewHolder2();
                holder.textView = convertView.findViewById(R.id.item_tv);
                // The holder travels with the view as its tag, so the recycled branch below can
                // skip findViewById.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2)convertView.getTag();
            }
            holder.textView.setText(ListUtils.get(items,position,""));

            // Both branches set a background because a recycled view still carries the background
            // of the row it last showed.
            if (position == selectedPosition){
                convertView.setBackgroundResource(R.drawable.bg_spiner_item_selected);
            }else{
                convertView.setBackgroundResource(R.drawable.bg_spiner_item);
            }
            return convertView;
        }

        /**
         * Replaces the list and clamps defaultPosition into 0..size-1, then stores the
         * clamped value and notifies the adapter. With an empty list it clamps to -1.
         */
        public void refreshData(List<String> itemList,int defaultPosition){
            items = itemList;
            if(defaultPosition < 0){
                defaultPosition = 0;
            }
            int size = items.size();
            // Example: with 3 items, a requested position of 5 becomes 2, and -4 becomes 0 at the
            // earlier check.
            if(defaultPosition >= size){
                defaultPosition = size - 1;
            }
            selectedPosition = defaultPosition;
            notifyDataSetChanged();
        }
        public static class ViewHolder2
        {
            public TextView textView;
        }

        public interface IOnItemSelectListener
        {
            void onItemSelected(int position);
        }
    }
