/*
 * Feeds a grid of recharge packages: each PayPackageItem becomes a tile with its bean count and a
 * price line, and the grid's final position becomes a custom-amount edit field. updateData fills
 * items, optionally adding an Empty placeholder at the end. getView then asks getItemViewType
 * which builder to call. Every getView call inflates a fresh view, so createEditView carries the
 * previous edit field's text and selected state into the new one through the customView and
 * editText fields. The price line depends on payType and on the coinRate and goldBeanRate
 * divisors, which callers set on the public fields before views are bound.
 */
package com.duowan.kiwi.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.Empty;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class CopyAmountAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Holds PayPackageItem objects plus, when requested, one trailing Empty placeholder; it is
     * typed as Object so both kinds can share the list.
     */
    public List<Object> items;
    /**
     * Chooses the price line format in formatDescText; a value matching none of its checks shows
     * the cash price.
     */
    public String payType = "";
    public GridView gridView;
    /**
     * Divisor applied to the exchange bean count for the YB and HuyaB formats; it must be non-zero
     * before such a tile is bound.
     */
    public int coinRate = 0;
    /**
     * Divisor applied to the exchange bean count for the Goldbean format; it must be non-zero
     * before such a tile is bound.
     */
    public int goldBeanRate = 0;
    public int tagMode = 2; // 1 显示角标，其他值隐藏
    /**
     * Start drawable for package tiles; createItemView applies it only when positive, so the
     * default -1 leaves tiles without an icon.
     */
    public int iconRes = -1;
    public String logTag = "AmountAdapter";

    /**
     * The most recently inflated edit view, kept so the next createEditView can copy its text
     * before replacing it.
     */
    public View customView;
    public EditText editText;

    public OtherEditTextListener editTextListener;

    /**
     * Called with each newly inflated EditText after its accessibility delegate is set and before
     * the previous text and selection are restored.
     */
    public interface OtherEditTextListener{
        void onEditTextReady(EditText editText);
    }

    // Constructors
    public CopyAmountAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Nullable
    @Override
    public PayPackageItem getItem(int position) {
        PayPackageItem result;

        // Out-of-range positions return null instead of throwing. The Empty placeholder also
        // yields null because it is not a PayPackageItem, so callers must treat null as either the
        // custom-amount cell or no package.
        if (position < 0 || position >= items.size()) {
            result = null;
        } else {
            Object item = ListUtils.get(items, position, null);
            if (item instanceof PayPackageItem) {
                result = (PayPackageItem) item;
            } else {
                result = null;
            }
        }

        return result;
    }

    /**
     * Type 1 is a package that is not the last entry; everything else is type 2. The last
     * position is the custom-amount package the callers append, so it renders the edit view.
     */
    @Override
    public int getItemViewType(int position) {
        KLog.info(logTag, "getItemViewType position=" + position + " count=" + getCount());
        Object item = ListUtils.get(items, position, null);
        if(item instanceof PayPackageItem && position < getCount() - 1) {
            return 1;
        }else{
            return 2;
        }
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 1 builds a package tile and any other type builds the edit field. Neither path
        // reuses convertView, which is why the ViewHolder lint warning is suppressed.
        if (getItemViewType(position) == 1) {
            return createItemView(position);
        } else {
            return createEditView();
        }
    }

    public final View createEditView(){
        // The old field's text and selected flag are captured before inflation replaces customView
        // and editText; without this, anything typed would vanish whenever the grid rebinds, for
        // instance after notifyDataSetChanged.
        String savedText = "";

        boolean isEditFocused = false;
        if (customView != null) {
            EditText editText = getEditText(this);
            if (editText != null) {
                savedText = editText.getText().toString();
                isEditFocused = editText.isSelected();
            }
        }
        customView = ViewInflater.inflate(context, R.layout.ly_other_amount);
        editText = (EditText) customView.findViewById(R.id.et);

        // On Lollipop and later, ACTION_SET_TEXT is handled here: the text from the action
        // arguments is written into the field and the cursor moves to its end. All other actions
        // go to the default delegate.
        editText.setAccessibilityDelegate(
                new View.AccessibilityDelegate() {

                    @Override
                    public boolean performAccessibilityAction(final View host, final int action, final Bundle args) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && action == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                            CharSequence newSel = null;
                            if (args != null) {
                                newSel = args.getCharSequence("ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE");
                            }
                            // Targets host, the edit view the action was performed on.
                            ((EditText) host).setText(newSel);
                            CharSequence chars = ((EditText) host).getText();
                            // The cursor is placed only when there is text; empty text leaves
                            // nothing to move past.
                            if (chars != null && chars.length() > 0) {
                                ((EditText) host).setSelection(chars.length());
                            }
                            return true;
                        } else {
                            return super.performAccessibilityAction(host, action, args);
                        }
                    }

                });

        if(editTextListener != null) {
            editTextListener.onEditTextReady(this.editText);
        }

        // The selected flag stands in for the remembered focus state; focus is requested again
        // only when the old field was selected.
        this.editText.setSelected(isEditFocused);
        if (isEditFocused) {
            this.editText.requestFocus();
        }
        // Restoring happens after the listener runs; setSelection puts the cursor after the last
        // character, e.g. saved text "50" gives cursor position 2.
        if (!FP.empty(savedText)) {
            this.editText.setText(savedText);
            this.editText.setSelection(savedText.length());
        }

        return customView;
    }

    public final View createItemView(int position){
        View v = ViewInflater.inflate(context, R.layout.ly_pay_packgae_item);

        PayPackageItem payPackageItem = getItem(position);
        // A non-package item at a type-1 position calls ArkUtils.crashIfDebug and then returns the
        // bare layout with no data bound.
        if (payPackageItem == null) {
            ArkUtils.crashIfDebug("item is null");
            return v;
        }

        TextView moneyText = (TextView) v.findViewById(R.id.package_item_text);
        TextView payText = (TextView) v.findViewById(R.id.package_item_desc);
        View tag = v.findViewById(R.id.tv_tag);

        if(iconRes > 0) {
            moneyText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }

        tag.setVisibility(tagMode == 1 ? View.VISIBLE : View.GONE);
        moneyText.setText(formatPayText(payPackageItem));
        payText.setText(formatDescText(payPackageItem));

        return v;
    }

    public final String formatGoldBeanCount(int count) {
        // count = 金币/金豆数量
        count = count / goldBeanRate;
        String countText = ServiceCenter2.getService(IChargeToolModule.class).formatPayCount(count);

        return context.getString(R.string.goldbean_text, countText);
    }

    public final String formatBCoinCount(int count){
        // count = 金币/金豆数量
        count /= coinRate;
        return context.getString(2131825516, count);
    }

    public final String formatMoneyText(PayPackageItem payPackageItem) {
        // Shows getPayMoney directly, with no rate applied.
        return context.getString(R.string.cash_package_text, payPackageItem.getPayMoney());
    }

    public final String formatYBCount(int count) {
        // count = 金币/金豆数量
        count /= coinRate;
        return context.getString(R.string.yb_text_format,count);
    }

    /**
     * Static accessor that createEditView uses to read the previous edit field before it is
     * replaced.
     */
    public static EditText getEditText(CopyAmountAdapter adapter) {
        return adapter.editText;
    }

    /**
     * The headline is the formatted exchange bean count. The symbol_plus string and the formatted
     * gift count follow only when the gift is positive. Exchange 600 with gift 60 yields the two
     * counts joined by that symbol; gift 0 yields the exchange count alone.
     */
    public final String formatPayText(PayPackageItem payPackageItem) {
        StringBuilder payPackageStr = new StringBuilder();
        payPackageStr.append(ServiceCenter2.getService(IChargeToolModule.class).formatPayCount(payPackageItem.getExchangeBean()));
        if (payPackageItem.getGiftBean() > 0) {
            payPackageStr.append(context.getString(R.string.symbol_plus));
            payPackageStr.append(ServiceCenter2.getService(IChargeToolModule.class).formatPayCount(payPackageItem.getGiftBean()));
        }
        return payPackageStr.toString();
    }

    public final String formatDescText(final PayPackageItem payPackageItem) {
        String str;

        // The YB check runs first, so a payType that the charge tool module treats as YB wins over
        // the literal Goldbean and HuyaB matches.
        if (ServiceCenter2.getService(IChargeToolModule.class).isYBChannel(payType)) {
            str = formatYBCount(payPackageItem.getExchangeBean());
        } else if ("Goldbean".equals(payType)) {
            str = formatGoldBeanCount(payPackageItem.getExchangeBean());
        } else if ("HuyaB".equals(payType)) {
            str = formatBCoinCount(payPackageItem.getExchangeBean());
        } else {
            str = formatMoneyText(payPackageItem);
        }

        return str;
    }

    public void setGridView(GridView gv) {
        gridView = gv;
    }

    public void setEditTextListener(OtherEditTextListener listener) {
        editTextListener = listener;
    }

    public void showIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void updateData(List<PayPackageItem> list) {
        updateData(list, false);
    }

    /**
     * An empty list returns early, keeping the previous items and skipping notifyDataSetChanged.
     * Otherwise items are replaced and, with showOtherAmount, one Empty placeholder is added at
     * the end so it fills the last grid cell.
     */
    public void updateData(List<PayPackageItem> list, boolean showOtherAmount) {
        if (FP.empty(list)) {
            return;
        }
        ListUtils.clear(items);
        ListUtils.addAll(items, list, false);
        if (showOtherAmount) {
            ListUtils.add(items, new Empty());
        }
        notifyDataSetChanged();
    }
}
