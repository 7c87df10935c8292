package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.duowan.kiwi.emoticon.BaseSmileViewPager;
import com.duowan.kiwi.ui.widget.InterceptableViewPager;

/**
 * Long-press preview for an emoticon grid page: a long press shows the pressed emoticon enlarged
 * above its cell and stops the pager from scrolling; while the finger stays down the preview
 * follows it from cell to cell; lifting the finger (or reset) hides it and lets the pager scroll
 * again.
 */
public class EmoticonLongPressListener implements AdapterView.OnItemLongClickListener, View.OnTouchListener {

    private final BaseSmileViewPager.BaseSmileAdapter<?> mAdapter;
    private final InterceptableViewPager mViewPager;
    private final ImageView mPreviewImage;
    private final PopupWindow mPreview;
    private int mPosition = AdapterView.INVALID_POSITION;

    public EmoticonLongPressListener(Context context, BaseSmileViewPager.BaseSmileAdapter<?> adapter, InterceptableViewPager viewPager) {
        mAdapter = adapter;
        mViewPager = viewPager;
        mPreviewImage = new ImageView(context);
        mPreview = new PopupWindow(mPreviewImage, DisplayUtil.dip2px(context, 64), DisplayUtil.dip2px(context, 64));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        mViewPager.setScanScroll(false);
        showPreview(parent, view, position);
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mPreview.isShowing()) {
            return false;
        }
        AbsListView parent = (AbsListView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = parent.pointToPosition((int) event.getX(), (int) event.getY());
                if (position != AdapterView.INVALID_POSITION && position != mPosition) {
                    showPreview(parent, parent.getChildAt(position - parent.getFirstVisiblePosition()), position);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
            default:
                return true;
        }
    }

    private void showPreview(AdapterView<?> parent, View cell, int position) {
        mPosition = position;
        mPreviewImage.setImageBitmap(mAdapter.getBitmapByKey(parseKey(position)));
        int[] location = new int[2];
        cell.getLocationInWindow(location);
        int x = location[0] + (cell.getWidth() - mPreview.getWidth()) / 2;
        int y = location[1] - mPreview.getHeight();
        if (mPreview.isShowing()) {
            mPreview.update(x, y, -1, -1);
        } else {
            mPreview.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private String parseKey(int position) {
        BaseSmileViewPager.BaseSmileAdapter adapter = mAdapter;
        return adapter.parseKey(adapter.getItem(position));
    }

    /**
     * Hides the preview and lets the pager scroll again.
     */
    public void reset() {
        mPosition = AdapterView.INVALID_POSITION;
        mPreview.dismiss();
        mViewPager.setScanScroll(true);
    }
}
