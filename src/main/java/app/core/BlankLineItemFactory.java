/*
 * Builds list line items for blank spacer rows. The two shorter overloads fill in a default height
 * and background resource and pass them to the three-argument version, which sets both on a new
 * view object and binds it to the BlankComponent view type.
 */
package app.core;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.duowan.kiwi.listline.components.BlankComponent;

public class BlankLineItemFactory {

    public static LineItem<BlankComponent.ViewObject, ItemClickCallback> parse() {
        return parse(R.dimen.blank_line_height);
    }

    public static LineItem<BlankComponent.ViewObject, ItemClickCallback> parse(@DimenRes int h) {
        return parse(h, R.color.list_view_background);
    }

    /**
     * Both arguments are resource ids, not pixel sizes or color values; they are stored unresolved
     * on the view object.
     */
    public static LineItem<BlankComponent.ViewObject, ItemClickCallback> parse(@DimenRes int h, @ColorRes int bg) {
        BlankComponent.ViewObject vo = new BlankComponent.ViewObject();
        vo.heightRes = h;
        vo.bgColorRes = bg;
        return new LineItemBuilder<BlankComponent.ViewObject, ItemClickCallback>()
                .setLineViewType(BlankComponent.class)
                .setViewObject(vo)
                .build();
    }

}
