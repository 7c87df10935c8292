/*
 * A LineEventRestorer whose restore hook is empty, so restoring a line item changes nothing here.
 */
package app.core;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.LineItem;

public class NoRestoreLineItem extends LineEventRestorer {
    public NoRestoreLineItem() {
    }

    @Override
    public void updateLineEventOnRestoreIfNeed(ViewHolder viewHolder, LineItem lineItem) {
    }
}
