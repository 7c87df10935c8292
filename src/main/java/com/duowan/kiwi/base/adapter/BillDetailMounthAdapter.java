/*
 * Binds month labels into list rows through ArkAdapter, which receives the layout ids passed to
 * either constructor. Each MonthItem carries a text and a selected flag, and bindView copies both
 * onto the row's month_item TextView.
 */
package com.duowan.kiwi.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.pay.ui.R;

import java.util.List;

public class BillDetailMounthAdapter extends ArkAdapter<BillDetailMounthAdapter.MonthItem, ViewHolder> {
    public BillDetailMounthAdapter(Context context, int... id) {
        super(context, id);
    }

    public BillDetailMounthAdapter(Context context, List<MonthItem> items, int... id) {
        super(context, items, id);
    }

    /**
     * Both branches set the selected state, so a view bound earlier to a selected month does not
     * keep that state.
     */
    @Override
    public void bindView(View view, MonthItem monthItem, int position) {
        TextView tv  = view.findViewById(R.id.month_item);
        tv.setText(monthItem.getText());
        if (monthItem.selected) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
    }

    public static final class MonthItem {
        public boolean selected;
        public String text;

        public MonthItem() {
        }

        public MonthItem(boolean selected, String text) {
            this.selected = selected;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * Only changes the field; the row shows the new state after the adapter binds it again.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
