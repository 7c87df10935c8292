/*
 * Shows a popup list of unpack quantities for one prop and reports the chosen number to a
 * listener. setListItem loads the rows through loadUnpackBeans and installs an adapter that draws
 * the prop's icon beside each count. setStyle swaps the container and row backgrounds. It casts
 * the current adapter, so it needs setListItem to have run when the style actually changes.
 */
package com.duowan.kiwi.props.impl.selection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.duowan.kiwi.adapter.BaseListViewAdapter;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.view.ISelectionWindow;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import facebook.drawee.span.EasySpanKt;
import facebook.drawee.span.SimpleDraweeSpanTextView;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class UnpackPropertySelectionWindow extends KiwiPopupDialog {

    public View mContainer;
    public ListView mListView;
    // 窗口风格
    public int mStyle = 2;
    public ISelectionWindow.IOnSelectionListener mOnSelectionListener;

    /**
     * Each pair holds a count string and a unit description; the list is built once and kept for
     * the window's lifetime.
     */
    public List<Pair<String, String>> mUnpackSelectionBeans = null;

    public UnpackPropertySelectionWindow(Context context) {
        super(context);
        mContainer = findViewById(R.id.container);
        mListView = (ListView) findViewById(R.id.selection_list);

        updateContainerBackground();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.unpack_gift_amount;
    }

    /**
     * Builds the rows only on the first call, so a later call with another prop id keeps the first
     * prop's rows.
     */
    public final void loadUnpackBeans(int propId) {
        PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(propId);
        if (mUnpackSelectionBeans == null) {
            String[] times;
            String[] desces = getContext().getResources().getStringArray(R.array.present_unpack_gift_unit);
            if (propItem == null || FP.empty(propItem.mSendNumber)) {
                // With no send numbers there is a single row with count "1", paired with the last
                // entry of the unit array.
                times = new String[]{ "1" };
                desces = new String[]{ ArrayUtils2.getString(desces, desces.length - 1, "") };
            } else {
                times = new String[propItem.mSendNumber.size()];
                // The send numbers are copied in order. Units are paired by index, so counts
                // beyond the unit array's length get "".
                ListUtils.toArray(propItem.mSendNumber, times, new String[]{});
            }

            mUnpackSelectionBeans = new ArrayList<>();
            for (int idx = 0; idx < times.length; ++idx) {
                ListUtils.add(mUnpackSelectionBeans, new Pair<>(ArrayUtils2.getString(times, idx, ""), ArrayUtils2.getString(desces,idx, "")));
            }
        }
    }

    public final void updateContainerBackground() {
        // Style 2 uses the small container background; any other value uses the large one.
        if (mStyle == 2) {
            mContainer.setBackgroundResource(R.drawable.bg_unpack_gift_list_small);
        } else {
            mContainer.setBackgroundResource(R.drawable.bg_unpack_gift_list);
        }
    }

    /**
     * 设置窗口风格
     * @param style 窗口风格，2 为小尺寸
     */
    public final void setStyle(int style) {
        if (style != mStyle) {
            mStyle = style;
            // Rows are rebound so each one picks up the row background for the new style.
            updateContainerBackground();
            ((BaseListViewAdapter) mListView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * 初始化ListView所有项
     * @param context         上下文
     * @param propId          礼物ID
     */
    public void setListItem(Context context, int propId) {
        loadUnpackBeans(propId);
        mListView.setAdapter(new BaseListViewAdapter<Pair<String,String>>(context, mUnpackSelectionBeans, R.layout.list_item_unpack) {
            @Override
            public void convert(ViewHolder2 holder, Pair<String, String> bean, int position, int groupPos) {
                // The row background follows mStyle at bind time, which is why setStyle only needs
                // to notify the adapter.
                if (mStyle == 2) {
                    holder.getItemView().setBackgroundResource(R.drawable.item_gift_amount_bg_small);
                } else {
                    holder.getItemView().setBackgroundResource(com.duowan.kiwi.play.R.drawable.unpack_gift_item_bg_with_dropdown);
                }

                SimpleDraweeSpanTextView unpackTextView = holder.getView(R.id.tv_gift_unpack_description);
                // Every row shows the icon of the prop the list was built for.
                Uri giftIconUri = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSmallPropIconUri(propId);
                // The icon is square and uses the small size in both styles.
                int[] sizes = new int[]{context.getResources().getDimensionPixelSize(R.dimen.unpack_gift_icon_size_small)};
                int iconSize = sizes[0];
                // Renders the icon span followed by "x" and the count, for example the icon then
                // "x10".
                unpackTextView.setRichText("%1$s x%2$s", EasySpanKt.createSpan(context, giftIconUri, iconSize, iconSize), String.valueOf(bean.first));

                holder.setText2(R.id.selection_text, bean.second);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnSelectionListener != null) {
                    // A position outside the list yields null and nothing is reported. A count
                    // that cannot be parsed is reported as 0.
                    Pair<String, String> bean = ListUtils.get(mUnpackSelectionBeans, position, null);
                    if (bean != null) {
                        mOnSelectionListener.onSelected(DecimalUtils.safelyParseInt(bean.first, 0));
                    }
                }
            }
        });
    }

    public void setOnSelectionListener(ISelectionWindow.IOnSelectionListener listener) {
        mOnSelectionListener = listener;
    }

    public final void showAsAbove(Context context, int style) {
        // Applies the style first so the backgrounds are right before the window appears.
        setStyle(style);
        showAsAbove(context, null, 0);
    }

}
