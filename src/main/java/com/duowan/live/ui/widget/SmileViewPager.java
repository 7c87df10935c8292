/*
 * Pages all default smile keys into seven-column grids inside a view pager, with a dot indicator
 * tracking the current page. initView splits the key list into pages of PAGE_SMILE_COUNT keys and
 * pads a short last page with NONE_KEY cells. It ends every page with a DELETE_KEY cell, so each
 * page holds 21 cells in three full rows. The grids are built once and kept in mPageViews; the
 * pager adapter only attaches and detaches them. setOnItemClickListener passes a single listener
 * to every grid.
 */
package com.duowan.live.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.ArkValue;
import com.duowan.live.base.smile.DefaultSmile;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.DisplayUtil;

public class SmileViewPager extends LinearLayout {

    /**
     * Sentinel keys placed in the page key lists. The owner compares cell keys against them to
     * choose between delete, no-op and append.
     */
    public static final String DELETE_KEY = "delete_key";
    public static final String NONE_KEY = "none_key";

    public BaseViewPager mViewPager;
    public DotMark mDotView;

    public ArrayList<View> mPageViews;
    public ArrayList<String> mSmileKeys;

    /**
     * Cells and grid columns are 50 dp squares converted to pixels through the application context
     * when the view is created.
     */
    public final int SMILE_IMAGE_SIZE_LENGTH = DisplayUtil.dip2px(ArkValue.gContext, 50);
    public final int SMILE_COLUMN_WIDTH = SMILE_IMAGE_SIZE_LENGTH;
    public final int PAGE_SMILE_COUNT = 20; //每页20个有效表情
    public final int VERTICAL_SPACING = DisplayUtil.dip2px(ArkValue.gContext, 10);

    public SmileViewPager(Context context) {
        super(context);
        initView();
    }

    public SmileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SmileViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * mPageViews is filled only in initView, so a listener set here covers every page.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        for (int i = 0; i < mPageViews.size(); i++) {
            ((GridView)CrashSafeListUtil.get(mPageViews, i, null)).setOnItemClickListener(listener);
        }
    }

    /**
     * Builds one page from the half-open range start to end of mSmileKeys. For example, with 47
     * keys the third page has start 40 and end 47, which is 7 keys, so 13 NONE_KEY cells and then
     * DELETE_KEY are added to reach 21.
     */
    public final SmileKeyAdapter createPage(int start, int end) {
        List<String> subKeys = CrashSafeListUtil.subListCopy(mSmileKeys, start, end, new ArrayList<String>());

        List<String> keys = new ArrayList<>(subKeys);

        int smileCount = end - start;
        if (PAGE_SMILE_COUNT == smileCount) {
            CrashSafeListUtil.add(keys, DELETE_KEY);
        }
        if (PAGE_SMILE_COUNT > smileCount) {
            int delta = PAGE_SMILE_COUNT - smileCount;
            for (int i = 0; i < delta; i++) {
                CrashSafeListUtil.add(keys, NONE_KEY);
            }
            CrashSafeListUtil.add(keys, DELETE_KEY);
        }

        return new SmileKeyAdapter(keys);
    }

    public final void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_smile_viewpager, this, true);

        mViewPager = (BaseViewPager)findViewById(R.id.view_pager);

        mSmileKeys = new ArrayList<>(DefaultSmile.getAllDefaultKeys());
        // Ceiling division: 47 keys give 2 full pages plus 1 for the remaining 7, so 3 pages. An
        // exact multiple such as 40 gives 2, and no keys gives 0 pages.
        final int pageCount = mSmileKeys.size() / PAGE_SMILE_COUNT + (mSmileKeys.size() % PAGE_SMILE_COUNT > 0 ? 1 : 0);
        mPageViews = new ArrayList<>(pageCount);
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = new GridView(getContext());
            // end is clamped to the key count, so the last page takes only the keys that remain.
            gridView.setAdapter(createPage(i * PAGE_SMILE_COUNT, Math.min(i * PAGE_SMILE_COUNT + PAGE_SMILE_COUNT, mSmileKeys.size())));
            // Seven columns for 21 cells per page give three rows.
            gridView.setNumColumns(7);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setColumnWidth(SMILE_COLUMN_WIDTH);
            gridView.setVerticalSpacing(VERTICAL_SPACING);
            gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            gridView.setGravity(Gravity.CENTER);
            gridView.setSelector(2131100818);
            gridView.setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
            CrashSafeListUtil.add(mPageViews, gridView);
        }

        mDotView = (DotMark) findViewById(R.id.dot_mark_view);
        mDotView.setDotCount(pageCount);

        mViewPager.setAdapter(new PageAdapter());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Uses each prebuilt grid itself as the page object, which is why isViewFromObject compares by
     * identity.
     */
    public class PageAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView = CrashSafeListUtil.get(mPageViews, position, null);
            // Adds the grid only when it has no parent, since adding a view that already has a
            // parent throws.
            if (pageView.getParent() == null) {
                container.addView(CrashSafeListUtil.get(mPageViews, position, null));
            }
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the grid. It stays in mPageViews and is attached again on the next
            // instantiateItem.
            container.removeView(CrashSafeListUtil.get(mPageViews, position, null));
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Keeps the dot indicator on the selected page index.
            mDotView.setCurrentIndex(arg0);
        }
    }

    public class SmileKeyAdapter extends BaseAdapter {

        public ArrayList<String> keys;

        public SmileKeyAdapter(List<String> keys) {
            // Keeps its own list of the page's keys, separate from the list passed in.
            this.keys = new ArrayList<>();
            CrashSafeListUtil.addAll(this.keys, keys, false);
        }

        @Override
        public String getItem(int position) {
            return CrashSafeListUtil.get(keys, position, "");
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            String key = CrashSafeListUtil.get(keys, position, "");

            // convertView is reused when the grid supplies one, so each branch below must reset
            // the image, scale type and background left by a previous key.
            ImageView imageView = (ImageView) convertView;
            if (null == imageView) {
                imageView = new ImageView(SmileViewPager.this.getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(SMILE_IMAGE_SIZE_LENGTH, SMILE_IMAGE_SIZE_LENGTH));
            }
            // DELETE_KEY shows the delete icon instead of a smile bitmap.
            if (DELETE_KEY.equals(key)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(R.drawable.btn_msg_del);
            } else {
                Bitmap bitmap = DefaultSmile.loadDefaultSmileBitmap(SmileViewPager.this.getContext(), key);
                if (null == bitmap) {
                    // When no bitmap exists for the key, including NONE_KEY padding, the cell is
                    // returned without the background selector. A recycled view has its earlier
                    // image cleared.
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundResource(0);
                    return imageView;
                }

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(bitmap);
            }
            // Every cell that shows an image gets the selector background, whether it shows the
            // delete icon or a smile.
            imageView.setBackgroundResource(R.drawable.selector_smile_item);
            return imageView;
        }
    }
}
