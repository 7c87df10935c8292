/*
 * Shows a grid of registered menu items, each an icon and a label that reports its own item id
 * when tapped. Callers register items first and then call init, which binds an ItemAdapter over
 * itemModels; the adapter builds or reuses ChatMenuItem views and sends each click to that item's
 * listener. The column count is read from a styled attribute and defaults to 4.
 */
package com.duowan.live.emotion.impl.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.DisplayUtil;

/**
 * 聊天上下菜单扩展控件
 */
public class EaseChatExtendMenu extends GridView {

	/**
	 * Filled by registerMenuItem and handed to the ItemAdapter when init runs.
	 */
	public List<MenuItemModel> itemModels = new ArrayList<MenuItemModel>();

	public Context context;

	public EaseChatExtendMenu(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAttributes(context, attrs);
	}

	public EaseChatExtendMenu(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public EaseChatExtendMenu(Context context) {
		super(context);
		initAttributes(context, null);
	}

	/**
	 * Every constructor ends here, because the three-argument form delegates to the two-argument
	 * one.
	 */
	public final void initAttributes(Context context, AttributeSet attrs) {
		this.context = context;

		// attrs is null when the one-argument constructor is used; only one attribute is
		// requested, so index 0 below reads it.
		TypedArray a = context.obtainStyledAttributes(attrs,
				new int[]{2130970043});

		// Falls back to 4 columns when the attribute is absent, which includes the case where
		// attrs is null.
		int numColumns = a.getInt(0,
				4);
		
		

		// Recycled as soon as the single value has been read, before that value is applied.
		a.recycle();

		setNumColumns(numColumns);
		setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		setGravity(Gravity.CENTER_VERTICAL);
		setVerticalSpacing(DisplayUtil.dp2px(context, 8));
	}

	/**
	 * Builds the adapter from itemModels, so it is meant to run after the items have been
	 * registered.
	 */
	public void init() {
		setAdapter(new ItemAdapter(context, itemModels));
	}

	/**
	 * 注册item
	 * 
	 * @param name
	 *            item名称
	 */
	public void registerMenuItem(String name, int drawableRes, int itemId,
			EaseChatExtendMenuItemClickListener listener) {
		MenuItemModel item = new MenuItemModel();
		item.label = name;
		item.iconRes = drawableRes;
		item.itemId = itemId;
		item.clickListener = listener;
		// Items are appended in call order, which becomes the grid order; the id is not checked
		// here, so two items can share one.
		CrashSafeListUtil.add(itemModels, item);
	}

	/**
	 * 注册item
	 * 
	 * @param nameRes
	 *            item名称资源id
	 */
	public void registerMenuItem(int nameRes, int drawableRes, int itemId,
			EaseChatExtendMenuItemClickListener listener) {
		// Resolves the string with the context saved in initAttributes and then defers to the
		// String overload.
		registerMenuItem(context.getString(nameRes), drawableRes, itemId,
				listener);
	}

	public class MenuItemModel {
		public String label;
		public int iconRes;
		public int itemId;
		public EaseChatExtendMenuItemClickListener clickListener;
	}

	/**
	 * 菜单item点击监听
	 * 
	 */
	public interface EaseChatExtendMenuItemClickListener {
		/**
		 * 
		 * @param itemId
		 *            注册item时的id
		 * @param view
		 *            被点击的view
		 */
		void onMenuItemClick(int itemId, View view);
	}

	public class ItemAdapter extends ArrayAdapter<MenuItemModel> {

		public Context context;

		@SuppressLint("ResourceType")
		public ItemAdapter(Context context, List<MenuItemModel> objects) {
			// Passes 1 as the resource id, but getView below never inflates from it because it
			// builds ChatMenuItem views itself.
			super(context, 1, objects);
			this.context = context;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ChatMenuItem menuItem = null;
			// The cast holds because this adapter only ever returns ChatMenuItem views.
			if (convertView == null) {
				menuItem = new ChatMenuItem(context);
				convertView = menuItem;
			} else {
				menuItem = (ChatMenuItem) convertView;
			}

			menuItem.setIconRes(getItem(position).iconRes);
			menuItem.setText(getItem(position).label);

			// Rebound on every call so the captured position follows the item now shown in this
			// view; getItem is read again at click time, so the listener stored in the model when
			// the tap happens is the one called.
			menuItem.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (getItem(position).clickListener != null) {
						getItem(position).clickListener.onMenuItemClick(
								getItem(position).itemId, v);
					}
				}
			});

			return convertView;
		}

	}

	/**
	 * input menu item
	 * 
	 */
	public class ChatMenuItem extends LinearLayout {
		/**
		 * Both views are looked up in init from the layout inflated into this item.
		 */
		public ImageView icon;
		public TextView text;

		public ChatMenuItem(Context context) {
			super(context);
			init(context, null);
		}

		public ChatMenuItem(Context context, AttributeSet attrs, int defStyle) {
			this(context, attrs);
		}

		public ChatMenuItem(Context context, AttributeSet attrs) {
			super(context, attrs);
			init(context, attrs);
		}

		/**
		 * Inflates into this view itself, so the layout's children become the item's children and
		 * the image and text ids are found on it.
		 */
		public final void init(Context context, AttributeSet attrs) {
			LayoutInflater.from(context).inflate(2131494048, this);

			icon = (ImageView) findViewById(R.id.image);
			text = (TextView) findViewById(R.id.text);
		}

		public void setIconRes(int res) {
			// The icon is set as the view's background, not as its image content.
			icon.setBackgroundResource(res);
		}

		public void setText(String str) {
			text.setText(str);
		}
	}
}
