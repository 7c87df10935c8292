/*
 * Renders filter chips in a flow: each Node is bound to a TextView inflated from the item layout,
 * which shows the node's text and selected flag.
 */
package com.duowan.kiwi.accompany.ui.popups.filterview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.duowan.kiwi.R;
import com.duowan.kiwi.ui.widget.SimpleFlowLayout;
import com.dallevex.pitaya.biz.mutex.node.Node;

public class MasterFilterFlowLayout extends SimpleFlowLayout<Node, TextView> {

    public MasterFilterFlowLayout(Context context) {
        super(context);
    }

    public MasterFilterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On each bind, the node's selected flag is copied onto the view's selected state, so
     * rebinding after the flag changes updates the chip.
     */
    @Override
    public void onBindView(Node data, TextView view) {
        view.setText(data.getText());
        view.setSelected(data.isSelected());
    }

    @Override
    public int getItemLayout() {
        return R.layout.ac_master_filter_flowlayout_item;
    }
}
