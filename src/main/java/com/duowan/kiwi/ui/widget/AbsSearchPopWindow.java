/*
 * A popup list of items of any type that is shown under an anchor view and reports the chosen item
 * to a listener. The constructor inflates the list, wraps the data in the inner adapter and sizes
 * the window from a width in dp; subclasses supply that width and each item's title. Clicks,
 * select() and the adapter share mCurrentPos, and the adapter highlights the row at that position
 * whenever it rebinds. Both show methods refresh the adapter before displaying and refuse to show
 * an empty list.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ArrayUtils2;

public abstract class AbsSearchPopWindow<T> extends PopupWindow {

    /** the currently selected one */
    public int mCurrentPos;
    public Context mContext;

    public GroupAdapter mAdapter;
    public OnCategoryItemClickListener mCategoryItemClickListener;


    public interface OnCategoryItemClickListener<T> {
        void onItemSelected(T data);
    }

    public AbsSearchPopWindow(Context context, List<T> list) {

        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_menu_game_category, null);
        setContentView(view);

        ListView listView = (ListView) view.findViewById(R.id.menu_list_view);
        mAdapter = new GroupAdapter(context, list);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is stored here. The row highlight changes when the adapter
                // next rebinds, for example on the notifyDataSetChanged in show.
                mCurrentPos = position;
                if (mCategoryItemClickListener != null) {
                    mCategoryItemClickListener.onItemSelected(mAdapter.getItem(position));
                }
            }
        });

        // getWidthDpValue is called during construction, so a subclass implementation runs before
        // its own fields are set and should return a constant.
        setWidth(DensityUtil.dip2px(context, getWidthDpValue()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background, together with setOutsideTouchable, lets a touch outside the
        // window dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    public int getVerticalOffset() {
        return 0;
    }

    public abstract String getItemTitle(T data);

    public abstract int getWidthDpValue();

    public int getCurrentPos() {
        return mCurrentPos;
    }

    public int getDataCount() {
        return mAdapter.getCount();
    }

    public T getItem(int index) {
        return mAdapter.getItem(index);
    }

    public void select(int index) {
        // An out-of-range index, such as -1 or any index on an empty list, leaves both the
        // selection and the listener untouched.
        if (index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        mCurrentPos = index;
        if (mCategoryItemClickListener != null) {
            mCategoryItemClickListener.onItemSelected(mAdapter.getItem(index));
        }
    }

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener listener) {
        mCategoryItemClickListener = listener;
    }

    public void show(View anchor) {

        List<T> categories = mAdapter.getDataSourceCopy();
        // An empty data set is reported through crashIfDebug, and the popup is not shown.
        if (FP.empty(categories)) {
            if (FP.empty(categories)) {
                ArkUtils.crashIfDebug("CategoryPopup.show: categories is empty");
                return;
            } else {
                mAdapter.clear();
                mAdapter.addAll(categories);
            }
        }

        mAdapter.notifyDataSetChanged();

        // This centres the popup on the anchor's measured width. A 300 px popup under a 100 px
        // anchor gives xoff = -(150 - 50) = -100.
        int xoff = -(getWidth()/2 - anchor.getMeasuredWidth()/2);

        super.showAsDropDown(anchor, xoff, getVerticalOffset());
    }

    public void showAtLocation(View anchor) {

        List<T> categories = mAdapter.getDataSourceCopy();
        if (FP.empty(categories)) {
            if (FP.empty(categories)) {
                ArkUtils.crashIfDebug("CategoryPopup.show: categories is empty");
                return;
            } else {
                mAdapter.clear();
                mAdapter.addAll(categories);
            }
        }

        mAdapter.notifyDataSetChanged();

        int[] xy = new int[2];
        anchor.getLocationInWindow(xy);
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int popupWidth = getWidth();
        // The coordinates are absolute in the window. An anchor at x 40, y 200 that is 100 by 50
        // px, with a 300 px popup, gives x = 50 - 150 + 40 = -60 and y = 50 + 200 = 250, just
        // below the anchor.
        int xOffset = anchorWidth/2 - popupWidth/2 + ArrayUtils2.getInt(xy, 0, 0);
        int yOffset = anchorHeight + ArrayUtils2.getInt(xy, 1, 0);

        super.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * This replaces the adapter contents and leaves mCurrentPos unchanged.
     */
    public void updateData(List<T> items) {
        mAdapter.clear();
        mAdapter.addAll(items);
    }

    public class GroupAdapter extends ArkAdapter<T, ViewHolder> {
        public GroupAdapter(Context context, List<T> categories) {
            super(context, categories, R.layout.popup_menu_game_category_item);
        }

        @Override
        public void bindView(View convertView, T item, int position) {
            TextView textView = (TextView) convertView.findViewById(R.id.game_category_text);
            textView.setText(getItemTitle(item));
            // Each row is compared against mCurrentPos at bind time. The first row hides its
            // cursor view and every other row shows it.
            textView.setSelected(mCurrentPos == position);
            View cursor = convertView.findViewById(R.id.current_cursor);
            cursor.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
