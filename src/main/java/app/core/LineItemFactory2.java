/*
 * Builds list divider items that show a title through DoubleLineTitleComponent. Each method fills
 * a DoubleLineTitleComponent.ViewObject with a bold title and fixed style constants, then passes
 * it to a LineItemBuilder with that component as the line view type. The three methods differ only
 * in where the title comes from, the background and the top padding.
 */
package app.core;

import android.os.Parcelable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.duowan.kiwi.listline.components.DoubleLineTitleComponent;

/**
 * Des：组装不同页面的分割线
 */
public class LineItemFactory2 {

    public static LineItem<? extends Parcelable, ? extends ItemClickCallback> parse(final String title) {
        // This leaves bgColor unset, so the ViewObject's own default applies; the other two
        // methods set it.
        DoubleLineTitleComponent.ViewObject doubleLinesViewObject = new DoubleLineTitleComponent.ViewObject(title);
        doubleLinesViewObject.titleBold = true;
        // These style constants are repeated in all three methods, so changing the look means
        // editing each copy.
        doubleLinesViewObject.titleTextColor = 2131101043;
        doubleLinesViewObject.lineMarginInner = 2131165438;
        doubleLinesViewObject.lineWidth = 2131165482;
        return new LineItemBuilder<DoubleLineTitleComponent.ViewObject, ItemClickCallback>()
                .setViewObject(doubleLinesViewObject)
                .setLineViewType(DoubleLineTitleComponent.class)
                .build();
    }

    /***
     * 更多订阅列表的分割线
     */
    public static LineItem<? extends Parcelable, ? extends ItemClickCallback> parseForNewSubscribe(final String title) {
        // Same as parse, plus a bgColor value.
        DoubleLineTitleComponent.ViewObject doubleLinesViewObject = new DoubleLineTitleComponent.ViewObject(title);
        doubleLinesViewObject.titleBold = true;
        doubleLinesViewObject.titleTextColor = 2131101043;
        doubleLinesViewObject.bgColor = 2131101013;
        doubleLinesViewObject.lineMarginInner = 2131165438;
        doubleLinesViewObject.lineWidth = 2131165482;
        return new LineItemBuilder<DoubleLineTitleComponent.ViewObject, ItemClickCallback>()
                .setViewObject(doubleLinesViewObject)
                .setLineViewType(DoubleLineTitleComponent.class)
                .build();
    }

    /**
     * Takes a flag instead of a title string.
     */
    public static LineItem<? extends Parcelable, ? extends ItemClickCallback> parseForPersonalPage(boolean isSelf) {
        DoubleLineTitleComponent.ViewObject doubleLinesViewObject;
        // The title is one of two string resources chosen by isSelf and read from the application
        // context on each call.
        if (isSelf) {
            doubleLinesViewObject = new DoubleLineTitleComponent.ViewObject(BaseApp.gContext.getString(2131821794));
        } else {
            doubleLinesViewObject = new DoubleLineTitleComponent.ViewObject(BaseApp.gContext.getString(2131821795));
        }

        doubleLinesViewObject.titleBold = true;
        doubleLinesViewObject.titleTextColor = 2131101043;
        doubleLinesViewObject.bgColor = 2131101013;
        doubleLinesViewObject.lineMarginInner = 2131165438;
        doubleLinesViewObject.lineWidth = 2131165482;
        // Only this variant sets paddingTop.
        doubleLinesViewObject.paddingTop = 2131165570;
        return new LineItemBuilder<DoubleLineTitleComponent.ViewObject, ItemClickCallback>()
                .setViewObject(doubleLinesViewObject)
                .setLineViewType(DoubleLineTitleComponent.class)
                .build();
    }

}
