/*
 * Wraps a grid of recharge amounts. The grid's single checked position is the selection that
 * getCost and getCurrentPayPackageInfo read. Rows whose adapter view type is 2 stand for a custom
 * amount, which is kept in customAmount and entered through a dialog. Every change of selection or
 * custom amount calls dispatchUpdateCostEvent, so the listener can re-read the cost.
 * saveCheckedPosition and restoreCheckedItem carry the checked row across state changes.
 * setAmountAdapter must run before any click, cost, or package update that uses the adapter.
 */
package com.duowan.kiwi.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.adapter.AmountAdapter;
import com.duowan.kiwi.base.fragment.PayCustomAmountInputDialog;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.ui.widget.NoScrollGridView;

import java.util.List;

import app.core.CheckedPositionState;
import app.core.ResourceHelper2;

public class RechargePackageView extends ResourceHelper2 {

    public AmountAdapter amountAdapter;
    public NoScrollGridView gridView;
    public TextView titleView;
    public double customAmount;
    public CheckedPositionState checkedPosition;

    public RechargePackageView(ViewGroup parent) {
        View root = inflate(2131495362, parent);
        titleView = (TextView) root.findViewById(R.id.title);
        gridView = (NoScrollGridView) root.findViewById(2131298776);
        // Clicking the custom row opens the dialog but checks the row immediately. getCost then
        // returns the previous customAmount until the dialog callback stores the new value and
        // fires the cost event again.
        gridView.setOnItemClickListener((adapterView, view, position, id) -> {
            // view type 2 is the custom amount entry
            if (amountAdapter.getItemViewType(position) == 2) {
                showCustomAmountDialog(view.getContext());
            }

            // Clearing before checking leaves exactly one checked row.
            gridView.clearChoices();
            gridView.setItemChecked(position, true);
            dispatchUpdateCostEvent();
            amountAdapter.notifyDataSetChanged();
        });

        parent.addView(root);
    }

    /**
     * Does nothing if nothing was saved or if the saved position is negative, such as
     * INVALID_POSITION when no row was checked.
     */
    public void restoreCheckedItem() {
        if (checkedPosition == null)
            return;

        if (checkedPosition.position >= 0)
            gridView.setItemChecked(checkedPosition.position, true);
    }

    public final void dispatchUpdateCostEvent() {
        if (onUpdateCostListener != null)
            onUpdateCostListener.onCostUpdated();
    }

    public void saveCheckedPosition() {
        checkedPosition = new CheckedPositionState(gridView.getCheckedItemPosition());
    }

    /**
     * The checked position is read before the swap; only when nothing was checked is row 0 checked
     * once the new adapter is set.
     */
    public void setAmountAdapter(AmountAdapter adapter) {
        int check = gridView.getCheckedItemPosition();

        amountAdapter = adapter;
        amountAdapter.showIcon(2131235483);
        gridView.setAdapter(amountAdapter);

        if (check == ListView.INVALID_POSITION)
            gridView.setItemChecked(0, true);
    }

    public void showCustomAmountDialog(Context activity) {
        int nameResId = 2131822423;
        int iconResId = 2131235483;

        // With a multiplier of 1, the selected exchange is the integer part of the amount entered.
        // For example, 12.5 is stored as customAmount and 12 becomes the exchange value.
        PayCustomAmountInputDialog.Companion.show(activity, false, iconResId, nameResId, customAmount, getMultiplier(), (editable, doubleAmount, integerAmount) -> {
            customAmount = doubleAmount;
            amountAdapter.setTotalAmount(customAmount);
            amountAdapter.setSelectedExchange((int) (customAmount * getMultiplier()));
            amountAdapter.refreshFooter();

            dispatchUpdateCostEvent();
        });
    }

    /**
     * Returns 0 when there is no adapter, no checked row, or no item at the checked position. A
     * checked custom row returns customAmount; any other row returns its package's pay money.
     */
    public double getCost() {
        if (amountAdapter == null) {
            KLog.warn("RechargePackageView", "[getCost] mAmountAdapter is null");
            return 0;
        }

        int checkedItem = gridView.getCheckedItemPosition();
        if (checkedItem == ListView.INVALID_POSITION)
            return 0;

        int itemViewType = amountAdapter.getItemViewType(checkedItem);
        if (itemViewType == 2) {
            return customAmount;
        } else {
            PayPackageItem item = amountAdapter.getItem(checkedItem);
            return item != null ? item.getPayMoney() : 0;
        }
    }

    @Nullable
    public PayPackageItem getCurrentPayPackageInfo() {
        // Returns the adapter's item even for the custom row. This requires an adapter to be set
        // whenever a row is checked.
        int checkedItem = gridView.getCheckedItemPosition();
        return checkedItem == ListView.INVALID_POSITION ? null : amountAdapter.getItem(checkedItem);
    }

    /**
     * Holds the single listener notified on every cost change; setting another listener replaces
     * it, and null turns notifications off.
     */
    public OnUpdateCostListener onUpdateCostListener;
    public void setOnPackageItemClickListener(OnUpdateCostListener l) {
        this.onUpdateCostListener = l;
    }

    public interface OnUpdateCostListener {
        void onCostUpdated();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void updatePayPackages(List<PayPackageItem> list) {
        // Requires setAmountAdapter to have been called.
        amountAdapter.updateData(list, true);
    }

    /**
     * The factor that converts a custom amount into the adapter's exchange value; it is fixed at
     * 1.
     */
    public final int getMultiplier() {
        return 1;
    }
}
