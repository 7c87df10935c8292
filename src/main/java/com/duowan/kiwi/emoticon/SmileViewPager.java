/*
 * Builds a paged emoticon grid. At construction it reads every key from the emoticon module and
 * splits the keys into pages sized by screen orientation. Each page becomes an
 * InterceptableGridView, and all of them are kept in mPageViews. An InterceptableViewPager shows
 * these prebuilt grids through PageAdapter, and a DotMark follows the selected page through
 * PageChangeListener. Item taps on every page go to the listener set with
 * setOnPagerItemClickListener. Each page has its own long-press helper, which is reset when the
 * window loses focus. Orientation is read only in initView, so the page layout is fixed at
 * construction.
 */
package com.duowan.kiwi.emoticon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.ui.widget.DotMark;
import com.duowan.kiwi.ui.widget.InterceptableGridView;
import com.duowan.kiwi.ui.widget.InterceptableViewPager;
import com.dallevex.huyaui.widget.HuyaViewPager;

import java.util.ArrayList;
import java.util.List;

import app.core.MathUtils2;
import app.core.EmoticonLongPressListener;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SmilePagerStyles;

/**
 * 表情界面，用于显示表情的View
 *
 */
public class SmileViewPager extends LinearLayout {
	public final int SMILE_IMAGE_SIZE_LENGTH = SmilePagerStyles.largeSpacing;
	public final int SMILE_COLUMN_WIDTH = SMILE_IMAGE_SIZE_LENGTH;
	/**
	 * Each page holds one cell fewer than a full grid, leaving room for the delete key. In
	 * portrait, 17 + 1 = 18 cells make 3 rows of 6. In landscape, 19 + 1 = 20 cells make 2 rows of
	 * 10.
	 */
	public final int PORTRAIT_PAGE_SMILE_COUNT = 17;// 竖屏时，每页的表情个数
	public final int LANDSCAPE_PAGE_SMILE_COUNT = 19;// 横屏时，每页的表情个数
	public final int VERTICAL_SPACING = SmilePagerStyles.cellPadding;// 表情上下的间隔
	public final int PORTRAIT_COLUMN_COUNT = 6; // 竖屏下，每页表情按列的数量
	public final int LANDSCAPE_COLUMN_COUNT = 10;// 横屏下，每页表情按列的数量

	public InterceptableViewPager mViewPager; // 管理GridView
	public ArrayList<View> mPageViews; // 存放GridView
	/**
	 * A copy of the module's keys taken in initView. Pages are cut from this list by index.
	 */
	public ArrayList<String> mSmileKeys; // 存放表情
    public DotMark mDotView;
	/**
	 * Marker keys that createPageAdapter adds to the page lists. PagerContainer passes on
	 * "delete_key" as a delete pick.
	 */
	public static final String DELETE_KEY = "delete_key";
	public static final String NONE_KEY = "none_key";
	
	/**
	 * May be null. It is read at tap time, so a listener set after construction still receives
	 * taps.
	 */
	public BaseSmileViewPager.OnPagerItemClickListener<String> listener;
	

	public SmileViewPager(Context context) {
		super(context);
		initView();
	}

	public SmileViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SmileViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * 创建某一页的表情适配器，不足一页时用空位补齐，并在末尾追加删除键
	 */
	public final BaseSmileViewPager.BaseSmileAdapter<String> createPageAdapter(int startPosition, int endPosition, int pageSize, boolean isDynamic, int invalidType) {
		// itemSize below assumes this copy holds endPosition - startPosition keys. Every page
		// therefore ends up with pageSize + 1 entries. Example: 40 keys in portrait gives a last
		// page from 34 to 40, which is 6 keys, 11 "none_key" entries and "delete_key", so 18 cells
		// like the full pages.
		List<String> smileKeys = new ArrayList<>(ListUtils.subListCopy(mSmileKeys, startPosition, endPosition,
                new ArrayList<>()));
		int itemSize = endPosition - startPosition;
		if (pageSize == itemSize) {
            ListUtils.add(smileKeys, DELETE_KEY);
		}
		if (pageSize > itemSize) {
			int count = pageSize - itemSize;
			for (int i = 0; i < count; i++) {
                ListUtils.add(smileKeys, NONE_KEY);
			}
            ListUtils.add(smileKeys, DELETE_KEY);
		}
       // isDynamic is passed on as the adapter's shouldScale. initView always passes false and
       // invalidType 3.
       return new SmileAdapter(getContext(), smileKeys, SmilePagerStyles.standardLayout, isDynamic, invalidType);
	}

    /**
     * 初始化表情界面
     */
	public final void initView() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.layout_smile_pager, this, true);

		// Orientation comes from the application context's configuration, not from this view's
		// context.
		int orientation = BaseApp.gContext.getResources().getConfiguration().orientation;
		boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

		mViewPager = findViewById(R.id.smile_viewpager);
		// Only landscape gets horizontal padding. Portrait instead gets a top margin, set below.
		mViewPager.setPadding(isLandscape?SmilePagerStyles.rowPadding:0,0,isLandscape?SmilePagerStyles.rowPadding:0,0);
		// This cast requires the view pager's parent in layout_smile_pager to be a FrameLayout.
		// Any other parent would throw a ClassCastException here.
		FrameLayout.LayoutParams pLp = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();
		pLp.height = isLandscape? SmilePagerStyles.largeIconSize:SmilePagerStyles.smallIconSize;
		pLp.setMargins(0,isLandscape? 0:SmilePagerStyles.rowPadding,0,0);
		mViewPager.setLayoutParams(pLp);

		mSmileKeys = new ArrayList<>(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getAllKeys());
        int pageSmileCount = isLandscape ? LANDSCAPE_PAGE_SMILE_COUNT : PORTRAIT_PAGE_SMILE_COUNT;
		// Ceiling division, with clampMin keeping the divisor at least 1. Example: 40 keys at 17
		// per page gives 2 + 1 = 3 pages, and 34 keys gives exactly 2. No keys gives 0 pages, an
		// empty pager and no dots.
		int pageCount = mSmileKeys.size() / MathUtils2.clampMin(pageSmileCount, 1)+
                (mSmileKeys.size() % MathUtils2.clampMin(pageSmileCount, 1) > 0 ? 1 : 0);

        mPageViews = new ArrayList<>(pageCount);

		for (int i = 0; i < pageCount; i++) {
			InterceptableGridView pageView = new InterceptableGridView(getContext());
			int startIndex = i * pageSmileCount;
			// The last page's end is clamped to the key count. A short page is then padded by
			// createPageAdapter.
			int endIndex = Math.min(startIndex+pageSmileCount, mSmileKeys.size());
			BaseSmileViewPager.BaseSmileAdapter<String> adapter  = createPageAdapter(startIndex, endIndex, pageSmileCount, false, 3);
			adapter.setOnItemClickListener(new BaseSmileViewPager.BaseSmileAdapter.OnEmoticonItemListener<String>() {
				@Override
				public void onItemClick(View view, String key) {
					// The field is looked up at tap time, not captured, so replacing or clearing
					// the listener later takes effect on all pages.
					if (SmileViewPager.this.listener != null)
						SmileViewPager.this.listener.onItemClick(key, view);
				}
			});
			pageView.setAdapter(adapter);
			pageView.setNumColumns(isLandscape?LANDSCAPE_COLUMN_COUNT:PORTRAIT_COLUMN_COUNT);
			pageView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            pageView.setColumnWidth(SMILE_COLUMN_WIDTH);
            pageView.setVerticalSpacing(VERTICAL_SPACING);
            pageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            pageView.setGravity(Gravity.CENTER);
			pageView.setSelector(R.color.transparent);
			pageView.setOverScrollMode(GridView.OVER_SCROLL_IF_CONTENT_SCROLLS);
            // One helper per page serves as that grid's long-click and touch listener. It is also
            // given the view pager.
            EmoticonLongPressListener helper = new EmoticonLongPressListener(getContext(), adapter, mViewPager);
			pageView.setOnItemLongClickListener(helper);
			pageView.setOnTouchListener(helper);
			pageView.setWindowFocusChangedListener(new InterceptableGridView.IWindowFocusChangedListener() {
				@Override
				public void onWindowFocusChanged(boolean hasFocus) {
					// Only losing window focus triggers a reset. Regaining focus does nothing.
					if (!hasFocus) {
						helper.reset();
					}
				}
			});
            ListUtils.add(mPageViews, pageView);
		}
		// The indicator gets one dot per page, matching the PageAdapter count.
		mDotView = (DotMark)findViewById(R.id.viewpager_indicator);
		mDotView.setDotCount(pageCount);
		// An empty click listener makes the indicator clickable, so taps on it are consumed
		// instead of reaching views behind it.
		mDotView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 拦截点击，不做处理
			}
		});
		// The adapter is attached only after mPageViews is filled, because getCount and
		// instantiateItem read that list.
		mViewPager.setAdapter(new PageAdapter());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
	}

	@SuppressLint("AvoidExMethodDefaultNull")
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Sets a plain AdapterView listener on every page grid. This is separate from the pager
        // listener that the page adapters call.
        for (int i = 0; i < mPageViews.size(); i++) {
            GridView gridView = (GridView) ListUtils.get(mPageViews, i, null);
			if (gridView != null)
				gridView.setOnItemClickListener(listener);
		}
	}

	public void setOnPagerItemClickListener(BaseSmileViewPager.OnPagerItemClickListener<String> listener)
	{
		this.listener = listener;
	}


	/**
	 * GridView中的适配器
	 */
    public class SmileAdapter extends BaseSmileViewPager.BaseSmileAdapter<String> {

        public SmileAdapter(Context context, List<String> smileKeys, int smileWidth, boolean shouldScale, int invalidType) {
            super(context, false, smileKeys, smileWidth, shouldScale, invalidType);
        }

        @Override
        public Bitmap getBitmapByKey(String s) {
            return ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmile(SmileViewPager.this.getContext(), s);
        }

        @Override
        public String parseKey(String s) {
            return s;
        }
    }

	/**
	 * Serves the grids prebuilt in mPageViews. Pages are never created or thrown away here; they
	 * are only attached to and detached from the container.
	 */
	public class PageAdapter extends PagerAdapter {
		@SuppressWarnings("deprecation")
		@SuppressLint("AvoidExMethodDefaultNull")
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Destroying a page only detaches its view, so it can be added back later without
			// being rebuilt.
			View view = ListUtils.get(mPageViews, position, null);
			if (view != null)
				container.removeView(view);
		}

		@Override
		public int getCount() {
			return mPageViews.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// The inherited default treats every page as unchanged, so notifyDataSetChanged does
			// not move or drop existing pages.
			return super.getItemPosition(object);
		}

		@SuppressWarnings("deprecation")
		@SuppressLint("AvoidExMethodDefaultNull")
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = ListUtils.get(mPageViews, position, null);
			// A view is added only if it has no parent, since adding a child that is still
			// attached elsewhere throws IllegalStateException.
			if (view != null && view.getParent() == null)
				container.addView(view);
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object returned by instantiateItem is the view itself, so identity is
			// enough.
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			// Returns null, so the pager keeps no adapter state across a save and restore.
			return null;
		}

	}

    public class PageChangeListener implements HuyaViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only page selection is handled: it moves the dot indicator to the new index. The
            // scroll callbacks are left empty.
            mDotView.setCurrentIndex(position);
        }
    }
}
