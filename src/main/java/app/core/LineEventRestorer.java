/*
 * Abstract lifecycle component whose subclasses reapply event information to a bound list view
 * holder.
 */
package app.core;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.LineItem;

/**
 * 恢复列表View对应数据的事件信息
 */
public abstract class LineEventRestorer extends BaseLifeCycleComponent {


    public abstract void updateLineEventOnRestoreIfNeed(ViewHolder holder, LineItem data);
}
