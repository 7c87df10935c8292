/*
 * Shows props as a scrollable grid of PropItemView cells built by the inner PropsAdapter, and
 * tracks one selected prop in the adapter's selectedPosition. Data goes in through setProps, which
 * rebuilds the list and may preselect an id. Selection changes made by tap, long press or drag are
 * reported to the OnItemSelectedListener as prop ids, and the bound selected cell is reported to
 * OnGiftItemCallback. A long press records mLongClickPosition. The touch listener then maps each
 * move to a cell through getPositionAt until ACTION_UP or ACTION_CANCEL clears it. Cells read the
 * grid's tab id, coin flag and colours each time they are bound, so setting those fields affects
 * only cells bound later.
 */
package com.duowan.kiwi.props.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.impl.PropsLimitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.util.LinkedList;
import java.util.List;

import app.core.DiyGiftClickEvent;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class PropertyGridView extends GridView {
    public static final int INVALID_POSITION = -1;
    public static final String TAG = "PropertyGridView";
    public static final int defaultGiftID = 4;
    @Nullable
    public OnGiftItemCallback mOnGiftItemCallback;
    public int mItemWidth = -1;
    public int mItemHeight = -1;
    public int mRowCount;
    /**
     * Colour resource ids are resolved through getResources().getColor each time a cell binds, so
     * a setter call shows up only after the next rebind.
     */
    public int mPropNameColor = 2131101043;
    public int mPropPriceColor = 2131101135;
    public int mWeekStarDrawable = 2131237660;
    public PortraitPropertyPager.OnItemSelectedListener mOnItemSelectedListener = null;
    /**
     * Set by a long click and cleared on ACTION_UP or ACTION_CANCEL. While it holds a position,
     * ACTION_MOVE events are treated as a drag across cells; otherwise they are ignored.
     */
    public int mLongClickPosition = INVALID_POSITION;
    public boolean mForceShowHyCoin = false;
    /**
     * Read by isAllGiftTab, isPackageTab and PropsLimitUtil.isTabHidePrice; -1 until the
     * five-argument constructor sets it.
     */
    public int mTabId = -1;

    public interface OnGiftItemCallback {

        void onGiftItemSelected(long itemID, PropItem gift);

    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public class PropsAdapter extends BaseAdapter {

        /**
         * Index into props, or INVALID_POSITION when nothing is selected. setGifts resets it
         * before searching, so every setSelectedPosition comparison starts from a known value.
         */
        public int selectedPosition = INVALID_POSITION;

        public List<PropItem> props = new LinkedList<>();

        public PropItem getSelectedItem2() {
            // Returns the PropItem at the selected index, or null when nothing is selected.
            return -1 == selectedPosition ? null : getItem(selectedPosition);
        }

        public int getSelectedPosition() {
            // Despite the name, this returns the selected prop's id (through getItemId), not its
            // index; -1 means no selection.
            return -1 == selectedPosition ? -1 : (int) getItemId(selectedPosition);
        }

        /**
         * Rebinds all cells only when the index actually changes, and returns whether it did. For
         * example, calling it twice with 3 notifies once, then returns false.
         */
        public boolean setSelectedPosition(int position) {
            if (position != selectedPosition) {
                selectedPosition = position;
                notifyDataSetChanged();
                return true;
            }
            return false;
        }

        /**
         * Any position other than the current selection counts as selectable, so tapping the
         * already selected cell does not fire onItemSelected again.
         */
        public boolean isSelectable(int position) {
            return position != selectedPosition;
        }

        @Override
        public int getCount() {
            return props.size();
        }

        @Override
        public PropItem getItem(int position) {
            return ListUtils.get(props, position, null);
        }

        @Override
        public long getItemId(int position) {
            // Out-of-range positions, including INVALID_POSITION itself, map to -1, so callers
            // that cast this to int get -1 rather than an exception.
            if (position < 0 || props.size() <= position) {
                return INVALID_POSITION;
            }
            return ListUtils.get(props, position, new PropItem()).getId();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView can only be a PropItemView here, because this adapter is the only
            // producer of views for the grid.
            PropItemView itemView = (PropItemView) convertView;
            final PropItem prop = ListUtils.get(props, position, null);
            if (prop == null) {
                return itemView;
            }
            if (itemView == null) {
                // New cells span the column width and take the fixed mItemHeight passed to the
                // grid constructor; recycled cells only have their text refreshed.
                itemView = new PropItemView(getContext(),
                        new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight), prop);
            } else {
                itemView.setupItemInfo(getContext(), prop);
            }

            // Colours are applied on every bind so that a recycled cell picks up the current grid
            // colours.
            itemView.setNameColor(mPropNameColor);
            itemView.setPriceColor(mPropPriceColor);

            // The selected look is applied only when this position is the selected one and the
            // parent currently holds exactly position children. In every other case the cell is
            // reset to the unselected look, which also clears state left over from a recycled
            // view.
            if (parent.getChildCount() == position && position == selectedPosition && INVALID_POSITION != selectedPosition) {
                itemView.setBackgroundByState(true);
                itemView.updateFrame(prop, true);
            } else {
                itemView.setBackgroundByState(false);
                itemView.updateFrame(prop, false);
            }

            // The corner-mark URL and switch value decide whether the corner image is loaded in
            // bindCountAndIcon.
            bindPropItemView(itemView, prop.getId(), prop.getScornerMark(), prop.getSwitch());

            // This runs only when the selected item is bound, and passes the prop's id as the
            // itemID argument.
            if (null != mOnGiftItemCallback && position == selectedPosition) {
                mOnGiftItemCallback.onGiftItemSelected(prop.getId(), prop);
            }

            return itemView;
        }

        /**
         * Rebuilds the list and then tries to select selectGiftId. For gifts with ids [10, 20] and
         * selectGiftId 20, index 1 is selected, setSelectedPosition notifies, and the method
         * returns true. With no match, the index stays -1, nothing notifies, so
         * notifyDataSetChanged is called explicitly and false is returned.
         */
        public boolean setGifts(List<PropItem> gifts, long selectGiftId) {
            KLog.info("PropsAdapter", "setGifts propId=%s", selectGiftId);
            ListUtils.clear(props);
            // Resetting before the search means a match at the previous index still counts as a
            // change and triggers a rebind.
            selectedPosition = INVALID_POSITION;
            for (PropItem gift : gifts) {
                ListUtils.add(props, gift);
            }
            if (setPropSelected(selectGiftId)) {
                return true;
            }
            notifyDataSetChanged();
            return false;
        }

        /**
         * Asks the props module whether giftId is a week-star prop and hands that flag to the
         * cell, which uses it only when no free count or corner image is shown.
         */
        public final void bindPropItemView(PropItemView itemView, int giftId, String iconUrl, int switchValue) {
            boolean isWeekStar = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().isWeekStarProp(giftId);
            itemView.bindCountAndIcon(giftId, isWeekStar, iconUrl, switchValue);
        }

        /**
         * Linear search by id. The result is true only when the selection index changes, so
         * reselecting the current prop returns false.
         */
        public boolean setPropSelected(long propId) {
            int i = 0;
            while (i < props.size()) {
                PropItem item = ListUtils.get(props, i, null);
                if (item != null && item.getId() == propId) {
                    KLog.info("PropsAdapter", "[GiftSelection] setPropSelected propId=%s,propName=%s", item.mId, item.mName);
                    break;
                }
                i++;
            }
            // After a full scan without a break, i equals size; it is mapped to INVALID_POSITION,
            // so an unknown id clears the selection.
            if (i >= props.size()) {
                i = INVALID_POSITION;
            }
            return setSelectedPosition(i);
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public int setPropSelected2(long propId) {
            int i = 0;
            while (i < props.size()) {
                PropItem item = ListUtils.get(props, i, null);
                if (item != null && item.getId() == propId) {
                    KLog.info("PropsAdapter", "[GiftSelection] setPropSelected2 propId=%s,propName=%s", item.mId, item.mName);
                    break;
                }
                i++;
            }
            if (i >= props.size()) {
                i = INVALID_POSITION;
            }
            setSelectedPosition(i);
            return i;
        }
    }

    /**
     * One grid cell: icon, name, price texts, free-count badge, corner image and expired mask. It
     * remembers whether it was last drawn as selected so that updateFrame can detect the change to
     * selected.
     */
    public class PropItemView extends RelativeLayout {

        public SimpleDraweeView iconView; // 道具icon
        public TextView greenBeanText; // 道具对应的价格
        public TextView nameText; // 道具名字
        public TextView freeCountText; // 免费道具数量
        public TextView whiteBeanText; // 道具对应的价格.

        public ImageView propImage;
        public TextView ybText; // 道具虎牙币对应的价格
        public TextView whiteBeanIcon;
        public RelativeLayout itemBackground;
        public View expiredMask;
        /**
         * Last selected state passed to updateFrame; the async frame callback reads it to drop
         * results that arrive after the cell was deselected.
         */
        public boolean selected = false;

        public PropItemView(Context context, ViewGroup.LayoutParams layoutParams, @NonNull PropItem gift) {
            super(context);
            init(context, layoutParams, gift);
        }

        private void init(Context context, ViewGroup.LayoutParams layoutParams, @NonNull PropItem gift) {
            // The layout is inflated into this view, so the findViewById calls below search the
            // inflated children.
            LayoutInflater.from(context).inflate(2131494924, this);
            setLayoutParams(layoutParams);
            iconView = findViewById(R.id.gift_icon);
            greenBeanText = findViewById(R.id.gift_desc);
            nameText = findViewById(R.id.gift_name);
            freeCountText = findViewById(R.id.gift_choose_count);
            itemBackground = (RelativeLayout) findViewById(R.id.gift_item_bg);
            whiteBeanText = findViewById(R.id.add_inscription);
            whiteBeanIcon = findViewById(R.id.silver_bean);
            ybText = findViewById(R.id.gift_desc_yb);
            propImage = (ImageView) findViewById(R.id.new_gift_id);
            expiredMask = findViewById(R.id.gift_expired_mask);
            setupItemInfo(context, gift);
        }

        /**
         * Drops a zero fraction, so 3.0f gives "3" while 2.5f gives "2.5".
         */
        public final String formatNumber(float number) {
            if (number % 1 == 0) {
                return String.valueOf((int) number);
            } else {
                return String.valueOf(number);
            }
        }

        /**
         * The free count takes priority: when it is positive the count badge shows and the corner
         * image is hidden. Otherwise the corner image is loaded when a URL exists and sw is 1;
         * failing that, the week-star drawable shows only for week-star props.
         */
        public void bindCountAndIcon(int giftId, boolean isWeekStarProp, String imgUrl, int sw) {
            long freeCount = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getFreeCountById(giftId);
            long expiredCount = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getExpiredCountById(giftId);
            // The expired mask appears only in the package tab (mTabId -10000) and only when the
            // module reports expired units for this id.
            expiredMask.setVisibility(isPackageTab() && expiredCount > 0 ? View.VISIBLE : View.GONE);
            if (freeCount > 0) {
                String text;
                if (99 < freeCount) {
                    // Counts above 99 show a fixed string resource instead of the number.
                    text = getResources().getString(2131825374);
                } else {
                    text = String.valueOf(freeCount);
                }
                freeCountText.setText(text);
                freeCountText.setVisibility(View.VISIBLE);
                propImage.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout when there is
                // no free count.
                freeCountText.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(imgUrl) && sw == 1) {
                    propImage.setVisibility(View.VISIBLE);
                    IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
                    // Decodes the corner image as a static RGB_565 bitmap, then fades it in over
                    // 300 ms.
                    builder.setDecodeOptions(new ImageDecodeOptions(
                            new ImageDecodeOptionsBuilder().
                                    setBitmapConfig(
                                            Bitmap.Config.RGB_565).setForceStaticImage(true)));
                    builder.setFadeDuration(300);
                    IImageLoaderStrategy.ImageDisplayConfig displayConfig = builder.build();
                    ImageLoader.getInstance().loaderImage(propImage, imgUrl, displayConfig, new IImageLoaderStrategy.BitmapLoadListener() {
                        @Override
                        public void onLoadingComplete(Bitmap loadedImage) {
                            propImage.setImageBitmap(loadedImage);
                        }

                        @Override
                        public void onLoadingFail(@Nullable String message) {
                            // A failed load hides the image, so the cell does not keep a stale
                            // bitmap from an earlier bind.
                            propImage.setVisibility(View.GONE);
                        }
                    });

                } else {
                    propImage.setImageResource(mWeekStarDrawable);
                    propImage.setVisibility(isWeekStarProp ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * Every call resets the icon to its static image, which also stops a running frame
         * animation. The animated frame is requested only when the cell goes from unselected to
         * selected, so rebinding an already selected cell does not request it again.
         */
        public void updateFrame(PropItem prop, boolean selected) {
            if (prop != null) {
                loadIcon(iconView, prop.getId());
                // 刚切换为选中状态时加载道具边框动画
                if (selected && !this.selected) {

                    final IPropsComponent module = ServiceCenter2.getService(IPropsComponent.class);
                    // The frame drawable arrives through a callback. The result is posted to the
                    // main thread before it touches the view.
                    module.getPropsModule().getPropFrameDrawable(prop, frameDrawable -> {
                        Runnable action = () -> {
                            // The cell may have been deselected or rebound while the frame was
                            // loading; in that case the result is dropped.
                            if (false == this.selected) {
                                return;
                            }
                            if (frameDrawable == null) {
                                loadIcon(iconView, prop.getId());
                            } else {
                                // Only AnimationDrawable results are shown and started; other
                                // drawable types leave the static icon in place.
                                if (frameDrawable instanceof AnimationDrawable) {
                                    AnimationDrawable drawable = (AnimationDrawable) frameDrawable;
                                    iconView.setImageDrawable(drawable);
                                    drawable.start();
                                }
                            }
                        };
                        ThreadUtils.runOnMainThread(action);
                    });
                }
            }
            // Updated after the request so that the next call can compare the new state against
            // this one.
            this.selected = selected;
        }

        public void setBackgroundByState(boolean selected) {
            final Drawable drawable;
            if (selected) {
                // Chooses between two fixed background drawables according to the selected flag.
                drawable = getResources().getDrawable(2131237061);
            } else {
                drawable = getResources().getDrawable(2131237060);
            }
            itemBackground.setBackgroundDrawable(drawable);
        }

        public void setNameColor(int colorSelfId) {
            nameText.setTextColor(getResources().getColor(colorSelfId));
        }

        public void setPriceColor(int priceColor) {
            greenBeanText.setTextColor(getResources().getColor(priceColor));
        }

        /**
         * A running frame animation is stopped before the image is replaced, so it does not keep
         * running after the icon changes.
         */
        public void loadIcon(SimpleDraweeView icon, int giftId) {
            Drawable drawable = icon.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable ad = (AnimationDrawable) drawable;
                if (ad.isRunning()) {
                    ad.stop();
                }
            }
            icon.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(giftId));
        }

        /**
         * Steps run in order and later ones can override earlier ones. A hidden-price tab returns
         * early; special entrances put their tooltip text in place of the green-bean price; the
         * white-bean text shows only for defaultGiftID. The final block then sets the green-bean
         * and YB visibility for every item that gets that far.
         */
        public void setupItemInfo(Context context, @NonNull PropItem gift) {
            nameText.setText(gift.getName());
            //用于礼物tab隐藏道具价格
            if (PropsLimitUtil.isTabHidePrice(mTabId)) {
                whiteBeanText.setVisibility(GONE);
                whiteBeanIcon.setVisibility(GONE);
                greenBeanText.setVisibility(GONE);
                return;
            }
            if (mForceShowHyCoin) {
                //虎牙币模式下去掉价格图标
                greenBeanText.setCompoundDrawables(null, null, null, null);
                whiteBeanText.setCompoundDrawables(null, null, null, null);
                ybText.setCompoundDrawables(null, null, null, null);
            }
            if (gift.isGiftSpecialEntrance()) {//处理特殊入口道具
                if (gift.isMotorcadePropId()) {
                    // 车队道具入口 隐藏价格
                    greenBeanText.setVisibility(GONE);
                } else {
                    greenBeanText.setVisibility(VISIBLE);
                }
                // 将豆换成入口文案
                greenBeanText.setText(gift.getPropsToolTip());
                // 去除豆的图标
                greenBeanText.setCompoundDrawables(null, null, null, null);
            } else {

                if (mForceShowHyCoin) {
                    greenBeanText.setVisibility(GONE);
                    ybText.setVisibility(VISIBLE);

                    // gift.getYB() is formatted without a zero fraction, and the literal unit
                    // suffix is appended.
                    ybText.setText(formatNumber(gift.getYB()) + " 虎牙币");
                } else {
                    ybText.setVisibility(GONE);
                    greenBeanText.setVisibility(VISIBLE);
                    greenBeanText.setText(formatNumber(gift.getGreenBean()));
                }
            }
            // Only the prop whose id equals defaultGiftID (4) shows the white-bean price and icon;
            // all others hide both.
            if (defaultGiftID == gift.getId()) {
                KLog.info("whiteBean", "giftName:" + gift.getName() + ",gift ID:" + gift.getId() + ",whiteBean:" + gift.getWhiteBean() + ",greenBeabn:" + gift.getGreenBean());
                String text = formatNumber(gift.getWhiteBean()) + (mForceShowHyCoin ? " 银豆" : "");
                whiteBeanText.setText(text);
                whiteBeanIcon.setVisibility(VISIBLE);
                whiteBeanText.setVisibility(VISIBLE);
            } else {
                whiteBeanIcon.setVisibility(GONE);
                whiteBeanText.setVisibility(GONE);
            }

            // Props with a positive YB price and iUseType 6 show the YB price instead of green
            // beans. For example, YB 12.0 gives "12", or "12" plus the unit suffix when
            // mForceShowHyCoin is set.
            if (gift.getYB() > 0 && gift.iUseType == 6) {
                greenBeanText.setVisibility(GONE);
                String text = formatNumber(gift.getYB()) + (mForceShowHyCoin ? " 虎牙币" : "");
                ybText.setText(text);
                ybText.setVisibility(VISIBLE);
            } else if (mForceShowHyCoin) {
                ybText.setVisibility(VISIBLE);
                greenBeanText.setVisibility(GONE);
            } else {
                ybText.setVisibility(GONE);
                greenBeanText.setVisibility(VISIBLE);
            }
        }
    }

    public int getSelection() {
        // Returns the selected prop's id, not its index, because the adapter's getSelectedPosition
        // resolves through getItemId.
        return ((PropsAdapter) getAdapter()).getSelectedPosition();
    }

    public boolean isAllGiftTab() {
        return mTabId == 1;
    }

    public boolean isPackageTab() {
        return mTabId == -10000;
    }

    /**
     * This constructor skips initView, so it installs no adapter and no listeners.
     */
    public PropertyGridView(Context context) {
        super(context);
    }

    /**
     * The fields are assigned before initView because cells bound by the new adapter read
     * mItemHeight, mTabId and mForceShowHyCoin.
     */
    public PropertyGridView(Context context, int itemWidth, int itemHeight, int tabId, boolean forceShowHyCoin) {
        super(context);
        this.mItemWidth = itemWidth;
        this.mItemHeight = itemHeight;
        mTabId = tabId;
        mForceShowHyCoin = forceShowHyCoin;
        initView();
    }

    /**
     * For DIY props, this closes the props page, sends the prop id in a DiyGiftClickEvent and
     * reports the click. Returning true tells click handlers to skip normal selection.
     */
    public final boolean handleDiyGiftClick(PropItem prop) {
        if (prop == null || !prop.isDiyGiftPropId()) {
            return false;
        }

        ArkUtils.send(new PropsEvents.ClosePropertyPage(false)); // 关闭道具页面
        ArkUtils.send(new DiyGiftClickEvent(prop.mId)); // 处理diy礼物
        reportDiyCarClick();
        return true;
    }

    // 根据坐标查找item索引
    public final int getPositionAt(int eventX, int eventY) {
        // Every cell is assumed to have the size of the first visible child, and cell bounds are
        // computed from the child index.
        int x1 = getChildAt(0).getWidth();
        int y1 = getChildAt(0).getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // The column count is clamped to at least 1 so the modulo and division never divide by
            // zero. With 4 columns, 100x120 cells and a touch at (250, 130), index 6 gives column
            // 2 and row 1, i.e. x in 200..300 and y in 120..240, so 6 is returned.
            int column = i % MathUtils2.max(getNumColumns(), 1);
            int row = i / MathUtils2.max(getNumColumns(), 1);
            if ((eventX >= column * x1) && (eventX < (column + 1) * x1) && (eventY >= row * y1) && (eventY < (row + 1) * y1)) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    // 长按后拖动到其他item时切换选中
    public final void handleTouchMove(int eventX, int eventY) {
        // A new selection or long-click event fires only when the finger enters a cell other than
        // the last one recorded, so moving within one cell fires nothing.
        int position = getPositionAt(eventX, eventY);
        if (((position != INVALID_POSITION)) && (mLongClickPosition != position)) {

            PropsAdapter adapter = (PropsAdapter) getAdapter();
            if (adapter != null) {
                if (mOnItemSelectedListener != null) {
                    if (adapter.isSelectable(position)) {
                        // onItemSelected fires only if the cell is not already selected;
                        // onItemLongClicked fires on every change of cell.
                        mOnItemSelectedListener.onItemSelected((int) adapter.getItemId(position));
                    }
                    mOnItemSelectedListener.onItemLongClicked(position, (int) adapter.getItemId(position), mForceShowHyCoin);
                    mLongClickPosition = position;
                }
            }
        }
    }

    public final void initView() {
        // Columns stretch to fill the width.
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        setGravity(Gravity.CENTER);

        setSelector(2131101451);

        setOverScrollMode(GridView.OVER_SCROLL_IF_CONTENT_SCROLLS);
        setAdapter(new PropsAdapter());
        // The touch listener always returns false, so GridView still receives every event and
        // performs its own click and long-click detection.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:
                        // A move counts as a drag only after a long click has set
                        // mLongClickPosition and the listener allows moves.
                        if (mOnItemSelectedListener != null && mOnItemSelectedListener.canTouchMove()) {
                            if (mLongClickPosition != INVALID_POSITION) {
                                // Stops the parent from intercepting the gesture, so dragging
                                // across cells is not taken over as a scroll by an enclosing
                                // container.
                                getParent().requestDisallowInterceptTouchEvent(true);
                                handleTouchMove((int) event.getX(), (int) event.getY());
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Ends the drag and gives touch handling back to the parent, whether the
                        // gesture finished or was cancelled.
                        mLongClickPosition = INVALID_POSITION;

                        if (mOnItemSelectedListener != null) {
                            mOnItemSelectedListener.onTouchCanceled();
                        }
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }// end switch

                return false;
            }

        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PropsAdapter adapter = (PropsAdapter) getAdapter();
                if (adapter != null) {

                    final PropItem prop = adapter.getItem(position);
                    // DIY props are handled before any selection, so tapping one never changes the
                    // selected prop.
                    if (handleDiyGiftClick(prop)) {
                        return;
                    }
                    if (adapter.isSelectable(position)) {
                        if (mOnItemSelectedListener != null) {
                            mOnItemSelectedListener.onItemSelected((int) adapter.getItemId(position));
                        }
                    }
                }
            }
        });

        // Returning true marks the long press as handled, so GridView does not also deliver an
        // item click when the finger lifts.
        setOnItemLongClickListener((parent, v, position, id) -> {
            PropsAdapter adapter = (PropsAdapter) getAdapter();
            if (adapter != null) {
                final PropItem prop = adapter.getItem(position);
                if (handleDiyGiftClick(prop)) {
                    return true;
                }
                if (mOnItemSelectedListener != null) {
                    if (adapter.isSelectable(position)) {
                        mOnItemSelectedListener.onItemSelected((int) adapter.getItemId(position));
                    }
                    mOnItemSelectedListener.onItemLongClicked(position, (int) adapter.getItemId(position), mForceShowHyCoin);
                    // Recording the position enables drag handling in ACTION_MOVE and sets the
                    // starting cell that handleTouchMove compares against.
                    mLongClickPosition = position;

                }

            }
            return true;
        });
    }

    public final void reportDiyCarClick() {
        // Sends a fixed report event path through the report module.
        ServiceCenter2.getService(IReportModule.class).event("usr/click/diycar");
    }

    public void setOnGiftItemCallback(OnGiftItemCallback onGiftItemCallback) {
        mOnGiftItemCallback = onGiftItemCallback;
    }

    public void setOnItemSelectedListener(PortraitPropertyPager.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public void notifyDataSetChanged() {
        // Rebinds every visible cell through PropsAdapter.getView, which also reapplies the
        // colours and the selected frame.
        PropsAdapter adapter = (PropsAdapter) getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setPropNameColor(int color) {
        mPropNameColor = color;
    }

    public void setPropPriceColor(int color) {
        mPropPriceColor = color;
    }

    public boolean setPropSelected(long propId) {
        KLog.info(TAG, "setPropSelected propId=%s", propId);
        // Returns true only when the selection index changed.
        return ((PropsAdapter) getAdapter()).setPropSelected(propId);
    }

    public boolean setPropSelected2(long propId) {
        KLog.info(TAG, "setPropSelected2 propId=%s", propId);
        // True whenever the id exists in the list, regardless of whether the selection changed.
        return ((PropsAdapter) getAdapter()).setPropSelected2(propId) >= 0;
    }

    public void setPropSelection(int position) {
        KLog.info(TAG, "setPropSelection position=%s", position);
        ((PropsAdapter) getAdapter()).setSelectedPosition(position);
    }

    @Override
    public PropItem getSelectedItem() {
        // Overrides AdapterView's selection with the adapter's own selected prop, or null when
        // none is selected.
        return ((PropsAdapter) getAdapter()).getSelectedItem2();
    }

    public boolean setProps(List<PropItem> props) {
        // Passes -1 as the id to preselect, so a prop is selected only if its id is -1.
        return setProps(props, -1);
    }

    public boolean setProps(List<PropItem> props, long selectGiftId) {
        return ((PropsAdapter) getAdapter()).setGifts(props, selectGiftId);
    }

    public void setRowCount(int rowCount) {
        this.mRowCount = rowCount;
    }

    public void setWeekStarDrawable(int weekStarDrawable) {
        mWeekStarDrawable = weekStarDrawable;
    }

}
