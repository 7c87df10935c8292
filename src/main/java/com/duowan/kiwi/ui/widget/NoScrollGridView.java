/*
 * Grid view that grows tall enough to show every row, plus a generic adapter base for it.
 * onMeasure replaces the parent's height limit with a very large AT_MOST one. GridViewAdapter
 * keeps a context and an item list set through setObjects, and uses it for the count and for item
 * lookup. Subclasses supply the item layout and bind each item in onBindView. Rows are inflated
 * only when no recycled view is passed in.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.List;

import app.core.ListUtils;

public class NoScrollGridView extends GridView {
	
	public NoScrollGridView(Context context) {
		super(context);
	}

	/**
	 * Ignores the parent's height spec. Integer.MAX_VALUE >> 2 is 536870911, which fits the size
	 * bits of a MeasureSpec. Under AT_MOST the grid therefore reports the full height of all its
	 * rows. The width spec passes through unchanged.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		//expandSpec means AT_MOST
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * mObjects stays null until setObjects is called. getCount then returns 0 and getItem returns
	 * null, so the grid shows nothing.
	 */
	public static abstract class GridViewAdapter<T> extends BaseAdapter {
		
		public Context mContext;
		public List<T> mObjects;
		
		public GridViewAdapter(Context context) {
			this.mContext = context;
		}

		public int getCount() { 
			return mObjects == null ? 0 : mObjects.size(); 
		}

		@SuppressLint("AvoidExMethodDefaultNull")
		public Object getItem(int position) {
			return mObjects != null ? ListUtils.get(mObjects, position, null) : null;
		}

		/**
		 * The id is the position itself, so an item's id changes after an insert or remove before
		 * it.
		 */
		public long getItemId(int position) {
			return position;
		}
		
		public abstract int getItemLayout();
		
		@SuppressLint("AvoidExMethodDefaultNull")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if(convertView == null) {				
				LayoutInflater inflater = LayoutInflater.from(mContext);
				convertView = inflater.inflate(getItemLayout(), null, false);
			}

            // Binding runs on every call, for new and recycled views alike, so onBindView must
            // reset any state it sets.
            onBindView(convertView, ListUtils.get(mObjects, position, null), position);

			return convertView;
		}

		/**
		 * An index up to the list size uses the indexed add, so index == size is still positional.
		 * A larger index goes to the add without an index. No change notification is sent.
		 */
		public void insert(int index, T object) {
			if (index <= mObjects.size()) {
				ListUtils.add(mObjects, index, object);
			} else {
                ListUtils.add(mObjects, object);
			}
		}
		
		public void remove(T object) {
			ListUtils.remove(mObjects, object);
		}
		
		/**
		 * Same as remove, but skipped when no list has been set.
		 */
		public void removeObject(T object) {
			if (mObjects != null) {
                ListUtils.remove(mObjects, object);
			}
		}
		
		/**
		 * Keeps the caller's list by reference, and does not notify observers.
		 */
		public void setObjects(List<T> objects) {
			this.mObjects = objects;
		}
		
		/**
		 * Update View's data using given position
		 * 
		 * @param convertView One of the child View of this adapter
		 * @param object Object load for this convertView
		 * @param position Position of this object load in the adapter
		 */
		public abstract void onBindView(View convertView, T object, int position);
	}
}
