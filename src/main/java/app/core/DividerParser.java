package app.core;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.duowan.kiwi.listline.components.DividerComponent;

/**
 * Builds divider lines (DividerComponent) for list-line lists.
 */
public class DividerParser {

    /**
     * A divider line with the given top spacing on the given background.
     * Both arguments are resource ids, resolved when the line binds.
     */
    public static LineItem<DividerComponent.ViewObject, ItemClickCallback> parseDivider(@DimenRes int heightRes, @ColorRes int backgroundRes) {
        DividerComponent.ViewObject vo = new DividerComponent.ViewObject();
        vo.heightRes = heightRes;
        vo.backgroundRes = backgroundRes;
        return new LineItemBuilder<DividerComponent.ViewObject, ItemClickCallback>()
                .setLineViewType(DividerComponent.class)
                .setViewObject(vo)
                .build();
    }
}
