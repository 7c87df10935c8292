/*
 * Shows a popup list of send quantities for a prop and reports the picked count to a listener.
 * setListItem must run first: it builds the default rows (a custom-number row at index 0, then
 * preset counts with descriptions), creates the adapter and hooks up clicks. initPropItem may then
 * swap in the prop's own send numbers, and updateListItem sizes the list and hands the rows to the
 * adapter. While binding, the adapter reads mPropItem and mStyle to pick each row's layout and
 * decide whether the row gets a streamer icon.
 */
package com.duowan.kiwi.props.impl.selection;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.SpecialInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.util.FontUtil;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.view.ISelectionWindow;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class PropertySelectionWindow extends KiwiPopupDialog implements ISelectionWindow {

    public static final int INVALID_STREAMER_NUMBER = -1;

    /**
     * Pixel height of one row, read once from the application context when the class loads;
     * updateListItem multiplies it by the row count.
     */
    public static final int HEIGHT_SELECT_ITEM = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.select_item_height);

    public static final int PADDING_VERTICAL = 64;// 列表上下 padding 的总高度
    // 数组最小大小
    public static final int MIN_ARRAY_SIZE = 2;

    public PropItem mPropItem;
    public Resources resources;
    /**
     * Style 2 selects the small background in setStyle and view type 0 in the adapter; any other
     * value selects the large variants.
     */
    public int mStyle = 2;
    public ListView mListView;
    public SelectionAdapter mAdapter;
    @Nullable
    public IOnSelectionListener mOnSelectionListener;
    /**
     * Rows built by setListItem; they are the fallback whenever a prop has no send numbers of its
     * own.
     */
    public List<SelectionBean> defaultSelectionBeans = null;
    /**
     * Rows built from the current prop's send numbers; the list is reused and cleared rather than
     * reallocated when the prop changes.
     */
    public List<SelectionBean> mNewSelectionBeans = null;
    /**
     * Built lazily by initDescriptionMap and keyed by the hashCode of a count string.
     */
    public SparseArray<String> mDescriptionMap = null;

    public PropertySelectionWindow(Context context) {
        super(context);
        resources = context.getResources();
        mListView = (ListView) findViewById(R.id.selection_list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.select_gift_amount;
    }

    @Override
    public void initPropItem(int propId, @Nullable String propUrl) {
        initPropItem(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(propId), propUrl);
    }

    @Override
    public void initPropItem(@Nullable PropItem propItem, @Nullable String propUrl) {
        // Null or empty send numbers fall back to the defaults, which setListItem must already
        // have built. mPropItem is still assigned below, so a null prop turns off streamer icons.
        if (propItem == null || FP.empty(propItem.mSendNumber)) {
            updateListItem(defaultSelectionBeans);
        } else {
            // The rows are rebuilt only when the prop id changes; passing the same id again reuses
            // the earlier list unchanged.
            if (mPropItem == null || mPropItem.getId() != propItem.getId()) {
                if (mNewSelectionBeans != null) {
                    ListUtils.clear(mNewSelectionBeans);
                } else {
                    mNewSelectionBeans = new ArrayList<>();
                }

                // Prop id 20261 gets no custom-number row, so its list holds only its send
                // numbers.
                if (propItem.getId() != 20261) {
                    ListUtils.add(mNewSelectionBeans, new SelectionBean(-1, propUrl));
                }
                // 未配置文案时 desc = null
                initDescriptionMap();
                for (String count : propItem.mSendNumber) {
                    // The description is looked up by the count string's hash. For example, "10"
                    // is matched against the entry stored for "10" in presents_selections. A count
                    // with no entry gets a null description.
                    ListUtils.add(mNewSelectionBeans, new SelectionBean(count, mDescriptionMap.get(count.hashCode())));
                }
            }

            // An empty rebuilt list falls back to the default rows.
            updateListItem(FP.empty(mNewSelectionBeans) ? defaultSelectionBeans : mNewSelectionBeans);
        }
        mPropItem = propItem;
    }

    /**
     * Runs its body only once. Count strings and description strings are paired by index, and an
     * index missing from either array yields "", so a short description array leaves later counts
     * with "".
     */
    public final void initDescriptionMap() {
        if (mDescriptionMap == null) {
            String[] times = getContext().getResources().getStringArray(R.array.presents_selections);
            String[] titles = getContext().getResources().getStringArray(R.array.presents_selections_desc);
            mDescriptionMap = new SparseArray<>(times.length);
            for (int i = 0; i < times.length; i++) {
                int key = ArrayUtils2.getString(times, i, "").hashCode();
                String value = ArrayUtils2.getString(titles, i, "");
                mDescriptionMap.put(key, value);
            }
        }
    }

    /**
     * 设置窗口风格
     * @param style 窗口风格，2 为小尺寸
     */
    public final void setStyle(int style) {
        // Does nothing when the style is unchanged. The notify makes rows rebind with the new view
        // type. mAdapter must exist, so setListItem has to run first.
        if (style != mStyle) {
            mStyle = style;
            mAdapter.notifyDataSetChanged();
            final int resId = style == 2 ? R.drawable.bg_select_frame_bg_small : R.drawable.bg_select_frame_bg;
            mListView.setBackgroundResource(resId);
        }
    }

    /**
     * 初始化ListView所有项
     * @param context         上下文
     * @param times           x X次，即 x1、x10、x88
     * @param desces          捆绑礼物描述
     * @param strCustomNumber 自定义数量项的文案
     */
    public void setListItem(Context context, String[] times, String[] desces, String strCustomNumber) {

        // Rebuilt on every call. A description missing at an index becomes "".
        defaultSelectionBeans = new ArrayList<SelectionBean>();
        for (int idx = 0; idx < times.length; ++idx) {
            SelectionBean loadingBean = new SelectionBean(ArrayUtils2.getString(times, idx, ""), ArrayUtils2.getString(desces, idx, ""));
            ListUtils.add(defaultSelectionBeans, loadingBean);
        }

        SelectionBean loadingBean = new SelectionBean(-1, strCustomNumber);
        // Inserted at index 0, which is why needShowStreamer never marks position 0.
        ListUtils.add(defaultSelectionBeans, 0, loadingBean);

        mAdapter = new SelectionAdapter(context, defaultSelectionBeans);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnSelectionListener == null) return;

                SelectionBean bean = mAdapter.getItem(position);
                // The custom-number row reports 0 rather than a count, so the listener can tell it
                // apart from a real quantity.
                if (bean.isOthers()) {
                    mOnSelectionListener.onSelected(0);
                } else {
                    mOnSelectionListener.onSelected(bean.getCount());
                }
            }
        });
        updateListItem(defaultSelectionBeans);
    }

    @Override
    public void setOnSelectionListener(@Nullable IOnSelectionListener listener) {
        mOnSelectionListener = listener;
    }

    /**
     * Applies the style before showing, so the background and row layout match on first display.
     */
    public final void showAsAbove(int style) {
        this.setStyle(style);
        showAsAbove(this.getContext(), null, 0);
    }

    /**
     * 动态更新列表项
     *
     * @param beans 新的列表项
     */
    @Override
    public void updateListItem(@NonNull List<SelectionBean> beans) {
        if (mListView.getLayoutParams() != null) {
            // Height is rows × row height + 64. For example, 6 rows at 40 px give 304 px.
            mListView.getLayoutParams().height = beans.size() * HEIGHT_SELECT_ITEM + PADDING_VERTICAL;
        }
        if (mAdapter != null) {
            // Before setListItem has created the adapter, only the height is changed.
            mAdapter.update(beans);
        }
    }

    public class SelectionAdapter extends ArkAdapter<SelectionBean, SelectionHolder> {

        public SelectionAdapter(Context context, List<SelectionBean> list) {
            super(context, list, new int[]{R.layout.list_item_selection, R.layout.list_item_selection2});

        }

        @Override
        public int getItemViewType(int position) {
            // Every row gets the same view type, picked from mStyle, so changing the style
            // switches all rows between the two item layouts at once.
            return mStyle == 2 ? 0 : 1;
        }

        public void update(List<SelectionBean> beans) {
            replace(beans);
            notifyDataSetChanged();
        }

        /**
         * Reads the ambilight number from SpecialInfo, or from mSpecialInfoV2 when SpecialInfo is
         * null. It returns INVALID_STREAMER_NUMBER if both are null, if the number is zero or
         * below, or if the show type is 3.
         */
        private int getStreamerNum(PropItem item) {
            if (item == null)
                return INVALID_STREAMER_NUMBER;
            SpecialInfo specialInfo = item.getSpecialInfo();
            boolean isSrcV2 = (specialInfo == null);
            if (specialInfo == null && item.mSpecialInfoV2 == null) {
                return INVALID_STREAMER_NUMBER;
            }
            int streamerNum = isSrcV2 ? item.mSpecialInfoV2.iAmbilightNum : specialInfo.iAmbilightNum;
            if (streamerNum <= 0) {
                return INVALID_STREAMER_NUMBER;
            }
            int fullType = isSrcV2 ? item.mSpecialInfoV2.iShowType : specialInfo.iShowType;
            if (fullType == 3) {
                return INVALID_STREAMER_NUMBER;
            }
            return isSrcV2 ? item.mSpecialInfoV2.iAmbilightNum : specialInfo.iAmbilightNum;
        }

        // 是否在该位置显示飘屏标识
        private boolean needShowStreamer(int position, int streamerNum) {
            // Uses the adapter's row count, including the custom-number row.
            int safeCount = getCount();
            if (safeCount < MIN_ARRAY_SIZE) {
                return false;
            } else if (position < 1) {// 第一项不显示
                return false;
            } else if (position >= safeCount - 1) {// 最后一项总是显示
                return true;
            } else {
                SelectionBean nextBean = getItem(position + 1);
                // Marks a row only when the next row's count is below the threshold. For example,
                // with counts 1, 10, 99, 520 and a threshold of 99, row 99 is skipped because 520
                // is not below 99, and row 520 is marked as the last row.
                return nextBean.getCount() < streamerNum;
            }
        }

        @Override
        public boolean useNewFeature() {
            return true;
        }

        @Override
        public void onBindViewHolder(SelectionHolder holder, SelectionBean selectionBean, int position) {
            // The row text is set after the base binding.
            super.onBindViewHolder(holder, selectionBean, position);

            if (selectionBean.isOthers()) {
                holder.setText(selectionBean.getDesc());
            } else {
                // setText hides the streamer icon first, so a recycled row does not keep an icon
                // from an earlier bind; the code below can only turn it back on.
                holder.setText(selectionBean.getCount(), selectionBean.getDesc());
                if (mPropItem != null) {
                    int streamerNum = getStreamerNum(mPropItem);
                    int currentNum = selectionBean.getCount();
                    // The count must reach the threshold and pass the position rule before the
                    // icon is shown.
                    if (streamerNum != INVALID_STREAMER_NUMBER && currentNum >= streamerNum
                            && needShowStreamer(position, streamerNum)) {
                        holder.showStreamer();
                    }
                }
            }
        }

        @Override
        public SelectionHolder onCreateViewHolder(View convertView, int viewType) {
            return new SelectionHolder(convertView);
        }

    }

    public class SelectionHolder extends ViewHolder {

        public TextView txtDesc, txtCount;

        public ImageView image;

        public View divider;

        public ImageView ivStreamer;

        /**
         * Prop id 4 always gets the heart icon. Otherwise the show type, taken from SpecialInfo in
         * preference to mSpecialInfoV2, maps 1 and 2 to the bullet icons, and anything else keeps
         * icon_popup_extra.
         */
        private int getStreamerDrawableId() {
            int streamerId = R.drawable.icon_popup_extra;
            int streamerType = 0;
            if (mPropItem != null) {
                if (mPropItem.getId() == 4) {
                    return R.drawable.screen_heart;
                }
                if (mPropItem.getSpecialInfo() != null) {
                    streamerType = mPropItem.getSpecialInfo().iShowType;
                } else if (mPropItem.mSpecialInfoV2 != null) {
                    streamerType = mPropItem.mSpecialInfoV2.iShowType;
                }
                switch (streamerType) {
                case 1:
                    streamerId = R.drawable.screen_play_bar_bullet;
                    break;
                case 2:
                    streamerId = R.drawable.screen_play_bullet;
                    break;
                }
            }

            return streamerId;
        }

        public SelectionHolder(View convertView) {
            super(convertView);

            divider = convertView.findViewById(R.id.item_divider);
            image = (ImageView) convertView.findViewById(R.id.custom_img);
            txtDesc = (TextView) convertView.findViewById(R.id.selection_text);
            txtCount = (TextView) convertView.findViewById(R.id.selection_count);
            ivStreamer = (ImageView) convertView.findViewById(R.id.ivStreamer);
            // The count text is bold in both item layouts.
            FontUtil.setTextCommonBoldTypeface(txtCount);
        }

        /**
         * Layout for the custom-number row: the image and divider are shown and the count is
         * hidden but still takes its space.
         */
        public void setText(String text) {
            txtDesc.setText(text);
            image.setVisibility(View.VISIBLE);
            txtCount.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.VISIBLE);
            ivStreamer.setVisibility(View.INVISIBLE);
        }

        /**
         * Layout for a numbered row: the image and divider are removed, the count is shown, and
         * the streamer icon is reset to hidden.
         */
        public void setText(int count, String desc) {
            txtDesc.setText(desc);
            image.setVisibility(View.GONE);
            txtCount.setVisibility(View.VISIBLE);
            txtCount.setText(String.valueOf(count));
            divider.setVisibility(View.GONE);
            ivStreamer.setVisibility(View.INVISIBLE);
        }

        public void showStreamer() {
            // Uses the resources captured from the window's context in the constructor.
            ivStreamer.setImageDrawable(resources.getDrawable(getStreamerDrawableId()));
            ivStreamer.setVisibility(View.VISIBLE);
        }
    }

}
