/*
 * A FrameLayout that hosts an emoticon picker. init inflates a layout holding a view pager, a dot
 * indicator and a delete button, then resolves a PagerStyle from a style number and an optional
 * package. updateSmileKeys reads that style to size the pager. It then builds a single grid page
 * whose adapter comes from the subclass's constructSmileAdapter, and relays item clicks to
 * listeners set on this view. The nested BaseSmileAdapter binds each key to a grid cell, shows
 * lock overlays for unavailable emoticons and, for type 2, loads animated images from local files;
 * taps are reported through the report module.
 */
package com.duowan.kiwi.emoticon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewpager.widget.PagerAdapter;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.ui.widget.DotMark;
import com.duowan.kiwi.ui.widget.InterceptableGridView;
import com.duowan.kiwi.ui.widget.InterceptableViewPager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.EmoticonLongPressListener;
import app.core.MathUtils2;
import app.core.SmilePagerStyles;
import app.core.ViewInflater;
import app.core.DensityUtil2;
import app.core.ServiceCenter2;
import app.core.ArrayUtils2;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.EmoticonPackage;
import app.core.UnavailEmoticonInfo;
import app.core.ParseUtil2;

/**
 * 表情界面
 *
 */
public abstract class BaseSmileViewPager<T> extends FrameLayout {
    public static final String TAG = "BaseSmileViewPager";
    /**
     * getView compares the key that parseKey returns against this value and draws a delete icon
     * instead of an emoticon.
     */
    public static final String DELETE_KEY = "delete_key";
    /* 空key */
    public static final String NONE_KEY = "none_key";

    /**
     * Bound in init from the inflated layout; updateSmileKeys later overwrites its padding, layout
     * params, adapter and page listener.
     */
    public InterceptableViewPager mViewPager;

    /**
     * Moved to the selected index by the page listener set in updateSmileKeys.
     */
    public DotMark mDotView;
    /**
     * Only wired to onDelete when init finds no package, or a package that is neither special nor
     * normal type.
     */
    public ImageView mDelView;

    /**
     * Set by init, which every constructor calls, and read for every size in updateSmileKeys; a
     * null style there would throw.
     */
    public PagerStyle mStyle;

    /**
     * Replaced with a new list on each updateSmileKeys call, so earlier pages are dropped with the
     * old PageViewAdapter.
     */
    public List<View> mPageViews;
    /**
     * Both listeners may stay null; every call site checks for null before calling.
     */
    public OnPagerItemClickListener<T> mOnPagerItemClickListener;
    public OnPagerItemJumpClickListener<T> mOnPagerJumpItemClickListener;

    public void setOnPagerItemClickListener(OnPagerItemClickListener<T> onPagerItemClickListener) {
        this.mOnPagerItemClickListener = onPagerItemClickListener;
    }

    public void setOnPagerJumpItemClickListener(OnPagerItemJumpClickListener<T> onPagerItemJumpClickListener) {
        this.mOnPagerJumpItemClickListener = onPagerItemJumpClickListener;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Called once per updateSmileKeys call with all keys and the style's page size in the columns
     * argument; the types varargs become the adapter's mType.
     */
    public abstract BaseSmileAdapter<T> constructSmileAdapter(boolean isClearBg, List<T> keys, int columns, int itemLayoutId, boolean isForLive, int scene, int... type);

    /**
     * Every constructor ends in init(Context, int, EmoticonPackage); the ones taking an
     * AttributeSet go through init(Context, AttributeSet), which takes the style from the view
     * tag.
     */
    public BaseSmileViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public BaseSmileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseSmileViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BaseSmileViewPager(Context context, int style) {
        super(context);
        init(context, style, null);
    }

    /**
     * A non-null package can pick a different style and can suppress the delete button wiring; see
     * init.
     */
    public BaseSmileViewPager(Context context, int style, EmoticonPackage packTmp) {
        super(context);
        init(context, style, packTmp);
    }

    /**
     * The AttributeSet is not read here; the style number comes from the tag string, which the
     * View constructor has already filled from android:tag. A missing tag gives style 0 through
     * toInt.
     */
    public void init(Context context, AttributeSet attrs) {
        init(context, toInt((String) getTag()), null);
    }

    /**
     * 更新表情key值
     *
     * @param smileKeys    表情key值集合
     * @param scene        场景
     * @param types        显示表情的类型
     */
    public final void updateSmileKeys(boolean isClearItemBg, List<T> smileKeys, boolean isForLive, int scene, int... types) {
        //设置Viewpager的padding、高、和外边距
        int[] padding = mStyle.getPadding();
        // Padding is read by index in left, top, right, bottom order, with 0 passed as the
        // fallback for each side.
        mViewPager.setPadding(ArrayUtils2.getInt(padding, 0, 0), ArrayUtils2.getInt(padding, 1, 0), ArrayUtils2.getInt(padding, 2, 0), ArrayUtils2.getInt(padding, 3, 0));
        // The cast assumes the pager's parent gave it FrameLayout params; the height and margins
        // below are written into this same object before it is set back.
        final FrameLayout.LayoutParams vpLayoutParams = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();
        vpLayoutParams.height = mStyle.getViewHeight();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateSmileKeys set height:%s, tag:%s", vpLayoutParams.height, getTag());
        }
        int[] margins = mStyle.getMargins();
        vpLayoutParams.setMargins(ArrayUtils2.getInt(margins, 0, 0), ArrayUtils2.getInt(margins, 1, 0), ArrayUtils2.getInt(margins, 2, 0), ArrayUtils2.getInt(margins, 3, 0));
        mViewPager.setLayoutParams(vpLayoutParams);

        // MathUtils2.max guards the divisor, so a page size of 0 is divided as 1 instead of
        // throwing; for example, 23 keys with a page size of 8 give count 2 and mod 7.
        final int pageSize = mStyle.getPageSize();
        int count = smileKeys.size() / MathUtils2.max(pageSize, 1);
        int mod = smileKeys.size() % MathUtils2.max(pageSize, 1);

        // The loop below runs exactly once, so the pager always holds one grid page that contains
        // every key and scrolls vertically.
        mPageViews = new ArrayList<View>(1);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        InterceptableGridView gridView;
        for (int i = 0; i < 1; i++) {
            gridView = new InterceptableGridView(getContext());
            gridView.setClipToPadding(false);
            // With clipToPadding off, items still draw inside the 80dp bottom padding, so the last
            // row can be scrolled up 80dp past the grid's bottom edge.
            gridView.setPadding(0, 0, 0, DensityUtil2.dpToPx(80));
            BaseSmileAdapter<T> adapter = constructSmileAdapter(isClearItemBg, smileKeys, pageSize, mStyle.getItemLayout(), isForLive, scene, types);
            // The listener field is read at tap time, so a pager listener set after this call
            // still receives clicks; note that the argument order flips to (key, view).
            adapter.setOnItemClickListener(new BaseSmileAdapter.OnEmoticonItemListener<T>() {
                @Override
                public void onItemClick(View view, T key) {
                    if (mOnPagerItemClickListener != null) {
                        mOnPagerItemClickListener.onItemClick(key, view);
                    }
                }
            });

            adapter.setOnItemJumpClickListener(new BaseSmileAdapter.OnEmoticonItemJumpListener<T>() {
                @Override
                public void onItemJumpClick(T key) {
                    if (mOnPagerJumpItemClickListener != null) {
                        mOnPagerJumpItemClickListener.onItemJumpClick(key);
                    }
                }
            });

            gridView.setAdapter(adapter);
            gridView.setNumColumns(mStyle.getNumColumns());
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setColumnWidth(mStyle.getColumnWidth());
            gridView.setVerticalSpacing(mStyle.getVerticalSpacing());
            gridView.setLayoutParams(lp);
            gridView.setGravity(Gravity.CENTER);
            gridView.setSelector(2131101451);
            gridView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
            // For every type except 2, a long-press listener gets both long-click and raw touch
            // events; it is reset when the window loses focus, so gesture state does not linger
            // after focus leaves mid-press.
            if (adapter.mType != 2) {
                final EmoticonLongPressListener gestureListener = new EmoticonLongPressListener(getContext(), adapter, mViewPager);
                gridView.setOnItemLongClickListener(gestureListener);
                gridView.setOnTouchListener(gestureListener);
                gridView.setWindowFocusChangedListener(new InterceptableGridView.IWindowFocusChangedListener() {
                    @Override
                    public void onWindowFocusChanged(boolean hasWindowFocus) {
                        if (!hasWindowFocus) {
                            gestureListener.reset();
                        }
                    }
                });
            } else {
                // Type 2 grids get no long-press handling and use the vertical spacing for
                // horizontal spacing too.
                gridView.setHorizontalSpacing(mStyle.getVerticalSpacing());
            }
            ListUtils.add(mPageViews, gridView);
        }
        mViewPager.setAdapter(new PageViewAdapter(mPageViews));
        // With a single page this always reports position 0, but the dot indicator still follows
        // the pager if more pages are added.
        mViewPager.setOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mDotView.setCurrentIndex(position);
            }
        });
    }

    public void init(Context context, int style, EmoticonPackage packTmp) {
        // Inflating attaches the layout's children to this FrameLayout before the findViewById
        // calls can find them.
        LayoutInflater.from(context).inflate(2131493144, this, true);
        mViewPager = findViewById(2131298833);
        mDotView = findViewById(2131297760);
        mDelView = findViewById(2131299555);
        // Matches on the class's simple name only, so a subclass with a different name gets the
        // default delete background.
        if (context.getClass().getSimpleName().equals("VirtualRoomActivity")) {
            mDelView.setBackgroundResource(2131231419);
        }

        // Because && binds tighter than ||, this reads as: no package, or a package that is
        // neither special nor normal. For example, a normal-type package skips this block, so the
        // delete view keeps its layout visibility and gets no click handler.
        if (packTmp == null || !packTmp.isSpecialType() && !packTmp.isNormalType()) {
            mDelView.setVisibility(VISIBLE);
            mDelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPagerItemClickListener != null) {
                        mOnPagerItemClickListener.onDelete();
                    }
                }
            });
        }
        // The style is resolved last and depends on both the style number and the package;
        // updateSmileKeys cannot run safely until this is set.
        mStyle = SmilePagerStyles.getStyle(style, packTmp);
    }

    /**
     * Returns 0 for null, and ParseUtil2 returns 0 for text it cannot parse, so the style lookup
     * always gets a number.
     */
    public static int toInt(String api) {
        if (api == null) {
            return 0;
        }
        return ParseUtil2.parseInt(api, 0);
    }

    /**
     * onItemClick receives grid taps relayed from the adapter; onDelete is only called from the
     * delete view's click handler set in init.
     */
    public interface OnPagerItemClickListener<T> {
        void onItemClick(T key, View view);

        void onDelete();
    }

    public interface OnPagerItemJumpClickListener<T> {
        void onItemJumpClick(T key);
    }

    /**
     * The null check covers a call made before init has bound the delete view.
     */
    public void hideDeleteKey() {
        if (mDelView != null) {
            mDelView.setVisibility(GONE);
        }
    }

    /**
     * Pages are created up front and reused, so this adapter attaches and detaches existing views
     * instead of building them; the view itself is the page key, which is why isViewFromObject
     * compares by identity.
     */
    public static class PageViewAdapter extends PagerAdapter {

        public List<View> pageViews;

        public PageViewAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = ListUtils.get(pageViews, position, null);
            if (view != null) {
                container.removeView(view);
            }
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view is added only if it has no parent, so re-instantiating a page whose view is
            // still attached does not hit Android's "child already has a parent" error.
            View view = ListUtils.get(pageViews, position, null);
            if (view != null && view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }
    }

    /**
     * Binds a list of keys to grid cells. Subclasses supply parseKey to turn an item into a string
     * key, and getBitmapByKey to draw a static image.
     */
    public static abstract class BaseSmileAdapter<T> extends BaseAdapter {
        public final Context mContext;
        public final List<T> mKeys;
        public final int mLayout;
        public final boolean isForLive;
        public int mScene;
        /**
         * Stays 0 unless a types array is passed; only its first element is used, and the value 2
         * switches on the lock-tap, URL lock-icon and animated-image behaviour in getView.
         */
        public int mType;
        public AdapterView.OnItemLongClickListener mOnItemLongClickListener;
        public boolean mClearItemBackground;//是否清楚图片背景

        public BaseSmileAdapter(Context context, boolean isClearItemBg, List<T> key, int layout, boolean isForLive, int scene, int... types) {
            mClearItemBackground = isClearItemBg;
            mContext = context;
            mKeys = key;
            mLayout = layout;
            this.isForLive = isForLive;
            this.mScene = scene;
            // Any varargs call with no types leaves mType at 0; the null check also covers a
            // caller passing a null array explicitly.
            if (null != types && types.length > 0) {
                mType = ArrayUtils2.getInt(types, 0, 0);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public T getItem(int position) {
            return ListUtils.get(mKeys, position, null);
        }

        @Override
        public int getCount() {
            return mKeys.size();
        }

        public abstract Bitmap getBitmapByKey(String key);

        public abstract String parseKey(T key);

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled cells keep earlier state, so the branches below reset lock views and images
            // rather than assume a fresh layout.
            if (convertView == null) {
                convertView = ViewInflater.inflate(mContext, mLayout, parent, false);
            }
            // An index outside the list yields null through ListUtils.get, and the cell is
            // returned with no listener or image update.
            final T item = ListUtils.get(mKeys, position, null);
            if (item == null) {
                return convertView;
            }
            final String key = parseKey(item);
            // The emoticon id drives lock lookups and reporting; the string key drives images and
            // names.
            final String emoticonId = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonIdWithKey(key);
            convertView.setClickable(true);
            final View itemView = convertView;
            // For type 2, a locked item opens the unlock flow, and only ExpressionEmoticon items
            // reach the item listener; other types always forward the tap. A scene value of 1
            // picks the chat reference path for the report, and any other value picks the button
            // path.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isLocked = false;
                    if (mType == 2) {
                        if (getUnavailEmoticon(emoticonId) != null) {
                            onClickOnLock(emoticonId, key, item);
                            isLocked = true;
                        } else if (item instanceof ExpressionEmoticon) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(itemView, item);
                            }
                        }
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(itemView, item);
                        }
                    }

                    String emotionName = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(key);
                    RefInfo refInfo = mScene == 1 ?
                            RefManager.getInstance().getUnBindViewRef("聊天/表情包") : RefManager.getInstance().getUnBindViewRef("表情按钮/表情包");
                    // Unlocked taps are reported here; a locked tap is reported by onClickOnLock.
                    if (!isLocked) {
                        reportClickEmoticon(refInfo, emoticonId, isLocked ? "1" : "0", emotionName);
                    }
                }
            });

            ImageView ibSmile = (ImageView) convertView.findViewById(R.id.image);
            if (mClearItemBackground) {
                View itemLayout = convertView.findViewById(2131304339);
                if (itemLayout != null) {
                    itemLayout.setBackground(null);
                }
            }

            // DELETE_KEY and NONE_KEY skip lock lookup entirely; NONE_KEY sets a null bitmap so
            // that a recycled cell shows no leftover image.
            if (DELETE_KEY.equals(key)) {
                ibSmile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ibSmile.setImageResource(2131237276);
                ibSmile.setContentDescription("delete_button");
            } else if (NONE_KEY.equals(key)) {
                ibSmile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ibSmile.setImageBitmap(null);
            } else {
                // 加载锁定表情
                final ImageView lockIcon = convertView.findViewById(2131299263);
                final FrameLayout imageContainer = convertView.findViewById(2131299276);
                final SimpleDraweeView imageView = convertView.findViewById(2131299277);
                final UnavailEmoticonInfo info = getUnavailEmoticon(emoticonId);
                // Outside type 2, a locked item drops its whole-cell click handler and reacts only
                // through the lock icon, which opens the unlock flow; the URL image is loaded into
                // a separate overlay view.
                if (info != null) {
                    if (mType == 2) {
                        // For type 2, the URL image becomes the lock icon itself, and the cell's
                        // own click handler deals with the lock.
                        if (!FP.empty(info.imageUrl)) {
                            lockIcon.setVisibility(VISIBLE);
                            ImageLoader.getInstance().loaderImage(lockIcon, info.imageUrl, null,  new IImageLoaderStrategy.BitmapLoadListener() {
                                @Override
                                public void onLoadingComplete(Bitmap bitmap) {
                                    lockIcon.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onLoadingFail(@Nullable String s) {

                                }
                            });
                        }
                    } else {
                        lockIcon.setVisibility(VISIBLE);
                        lockIcon.setBackgroundResource(2131237166);
                        lockIcon.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickOnLock(emoticonId, key, item);
                            }
                        });
                        convertView.setOnClickListener(null);
                        if (!FP.empty(info.imageUrl)) {
                            imageContainer.setVisibility(VISIBLE);
                            imageView.setVisibility(VISIBLE);
                            ImageLoader.getInstance().loaderImage(imageView, info.imageUrl, null,  new IImageLoaderStrategy.BitmapLoadListener() {
                                @Override
                                public void onLoadingComplete(Bitmap bitmap) {
                                    imageView.setImageBitmap(bitmap);
                                    imageView.setVisibility(VISIBLE);
                                }

                                @Override
                                public void onLoadingFail(@Nullable String s) {
                                    imageView.setVisibility(VISIBLE);
                                }
                            });
                        }
                    }
                } else {
                    // Hidden explicitly because a recycled cell may have shown a lock for a
                    // previous item.
                    lockIcon.setVisibility(View.GONE);
                    imageContainer.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }

                ibSmile.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // 加载表情大图资源
                boolean isFlxiEmoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule().isFlxiEmoticon(key);
                if (mType == 2) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "key:%s, id:%s" , key, emoticonId);
                    }
                    String animatablePath = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getAnimatablePath(key);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "isFlxiEmoticon:%s, animatablePath:%s", isFlxiEmoticon, animatablePath);
                    }
                    if (TextUtils.isEmpty(animatablePath)) {
                        ibSmile.setImageBitmap(getBitmapByKey(key));
                    } else {
                        Uri uri = Uri.parse(String.format("%sfile://%s", "", animatablePath));
                        setImageView((SimpleDraweeView) ibSmile, uri);
                    }

                    String path = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getAnimatablePath(emoticonId);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "animatablePath:%s", path);
                    }
                } else {
                    ibSmile.setImageBitmap(getBitmapByKey(key));
                }
            }
            return convertView;
        }

        /**
         * 上报点击表情
         */
        private void reportClickEmoticon(RefInfo refInfo, String emoticonId, String isLocked,String emotionName) {
            // All four values are strings; locked carries "1" or "0" as passed by the caller.
            Map<String,String> map = new HashMap<>();
            MapUtils.put(map,"expression id",emoticonId );
            MapUtils.put(map,"resule","1" );
            MapUtils.put(map,"locked",isLocked );
            MapUtils.put(map,"expression name",emotionName);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(
                    "usr/click/huyasister/emoji",refInfo,
                    map);
        }

        /**
         * A null or empty id returns null without asking the service; otherwise isForLive chooses
         * between the live and the moment availability lookup. A non-null result means the
         * emoticon is treated as locked.
         */
        public final UnavailEmoticonInfo getUnavailEmoticon(String emoticonId) {
            UnavailEmoticonInfo info = null;
            if (isForLive)
                info = StringUtils.isNullOrEmpty(emoticonId) ? null : ServiceCenter2.getService(IEmoticonComponent.class).getModule().getUnavailEmoticonForLive(emoticonId);
            else
                info = StringUtils.isNullOrEmpty(emoticonId) ? null : ServiceCenter2.getService(IEmoticonComponent.class).getModule().getUnavailEmoticonForMoment(emoticonId);
            return info;
        }

        /**
         * Looks up the lock info again and returns quietly if the emoticon is no longer locked. An
         * ExpressionEmoticon item is used as is, and a String item is resolved through the
         * emoticon module. For any other item type nothing is shown or reported. Otherwise it
         * opens the unlock screen for the item's package and reports the tap with locked set to
         * "1".
         */
        private void onClickOnLock(String emoticonId, String key, T item) {
            UnavailEmoticonInfo info = getUnavailEmoticon(emoticonId);
            if (info == null) {
                return;
            }
            ExpressionEmoticon emotion = null;
            if (item instanceof ExpressionEmoticon) {
                emotion = (ExpressionEmoticon) item;
            } else if (item instanceof String) {
                emotion = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticon((String) item);
            }
            if (emotion != null) {
                ServiceCenter2.getService(IInputBarComponent.class).getUI().showEmotionUnLockFragment(AppUtils3.getActivity(mContext), emotion.lPackageId, emoticonId, mScene);
                String emotionName = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(key);
                RefInfo refInfo = mScene == 1 ?
                        RefManager.getInstance().getUnBindViewRef("聊天/表情包") : RefManager.getInstance().getUnBindViewRef("表情按钮/表情包");
                reportClickEmoticon(refInfo, emoticonId, "1", emotionName);
            }
        }

        private void setImageView(final SimpleDraweeView imageView, Uri uri) {
            ControllerListener<ImageInfo> controllerListener = new ControllerListener<ImageInfo>() {
                @Override
                public void onSubmit(String id, Object callerContext) {
                }

                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    // Sizes the view to the decoded image's own pixel width and height; a null
                    // info leaves the layout unchanged.
                    if (imageInfo == null) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = imageInfo.getHeight();
                    layoutParams.width = imageInfo.getWidth();
                    imageView.setLayoutParams(layoutParams);
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                }

                @Override
                public void onRelease(String id) {
                }
            };

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setControllerListener(controllerListener);
            // Animations play automatically only when the image loader allows it; otherwise the
            // builder keeps its default.
            boolean canAllowAutoPlay = ImageLoader.getInstance().canAllowAutoPlay();
            if (canAllowAutoPlay) {
                controllerBuilder.setAutoPlayAnimations(true);
            }
            controllerBuilder.setUri(uri);
            DraweeController controller = controllerBuilder.build();
            imageView.setController(controller);
        }

        public OnEmoticonItemListener<T> mOnItemClickListener;
        public OnEmoticonItemJumpListener<T> mOnItemJumpClickListener;

        public void setOnItemClickListener(OnEmoticonItemListener<T> listener) {
            mOnItemClickListener = listener;
        }

        public void setOnItemJumpClickListener(OnEmoticonItemJumpListener<T> listener) {
            mOnItemJumpClickListener = listener;
        }

        public interface OnEmoticonItemListener<T> {
            void onItemClick(View view, T key);
        }

        public interface OnEmoticonItemJumpListener<T> {
            void onItemJumpClick(T key);
        }
    }

    /**
     * Supplies every size that updateSmileKeys applies. getPadding and getMargins are read by
     * index in left, top, right, bottom order, and getPageSize is passed to the adapter and used
     * as the divisor there.
     */
    public interface PagerStyle {
        int getItemLayout();

        int getPageSize();

        int getNumColumns();

        int getColumnWidth();

        int getVerticalSpacing();

        int[] getMargins();

        int[] getPadding();

        int getViewHeight();
    }
}
