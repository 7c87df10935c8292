/*
 * Builds list line items shown by TextComponent: a placeholder text for an empty list, and a
 * centered check-all title that can carry a line event. Both use a side padding read from
 * R.dimen.padding_8 once, when the class initializes. getDimensionOffset turns other dimension
 * resources into pixel offsets through the application context.
 */
package app.core;

import android.view.Gravity;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.duowan.kiwi.listline.components.TextComponent;

public class TextLineItemFactory {

    /**
     * Read at class load through BaseApp.gContext, so that context must be set before this class
     * is first used. The value is never read again.
     */
    public static final int horizontalPadding = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.padding_8);

    public static LineItem<TextComponent.ViewObject, TextComponent.TextLineEvent> buildSimpleTextLineItem() {
        TextComponent.ViewObject viewObject = new TextComponent.ViewObject();
        // The top uses padding_28, and the other three sides reuse horizontalPadding.
        viewObject.mTvSimpleTextParams.setPadding(horizontalPadding, getDimensionOffset(R.dimen.padding_28), horizontalPadding, horizontalPadding);
        viewObject.mTvSimpleTextParams.setText(BaseApp.gContext.getString(R.string.tv_default_list_blank_text));
        viewObject.mTvSimpleTextParams.mTextSizeSp = 14;
        viewObject.mTvSimpleTextParams.setTextColor(BaseApp.gContext.getResources().getColor(R.color.color_b06d6d6d_100));
        viewObject.mTvSimpleTextParams.setBackgroundColor(R.color.white);

        return new LineItemBuilder<TextComponent.ViewObject, TextComponent.TextLineEvent>()
                .setLineViewType(TextComponent.class)
                .setViewObject(viewObject)
                .build();
    }


    /**
     * title is shown as given. action goes straight to setLineEvent and may be null, as its
     * annotation allows.
     */
    public static LineItem<TextComponent.ViewObject, TextComponent.TextLineEvent> parseForSubscribeCheckAll(String title, @Nullable TextComponent.TextLineEvent action) {
        TextComponent.ViewObject viewObject = new TextComponent.ViewObject();
        viewObject.mTvSimpleTextParams.setText(title);
        // Text color is given as a color-list resource id, not a resolved color value.
        viewObject.mTvSimpleTextParams.mTextColorListRes = R.color.color_cp_color_e81a12_100;
        viewObject.mTvSimpleTextParams.mTextSizeSp = 13;
        viewObject.mTvSimpleTextParams.setBackgroundColor(R.color.white);
        // Vertical padding is padding_1 on top and padding_10 below, with the shared side padding.
        viewObject.mTvSimpleTextParams.setPadding(horizontalPadding, getDimensionOffset(R.dimen.padding_1), horizontalPadding, getDimensionOffset(R.dimen.padding_10));
        viewObject.mTextLayoutGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        return new LineItemBuilder<TextComponent.ViewObject, TextComponent.TextLineEvent>()
                .setLineViewType(TextComponent.class)
                .setViewObject(viewObject)
                .setLineEvent(action).build();
    }

    /**
     * Reads through BaseApp.gContext, so it needs that context to be set, just as
     * horizontalPadding does.
     */
    public static int getDimensionOffset(int resId) {
        return BaseApp.gContext.getResources().getDimensionPixelOffset(resId);
    }
}
