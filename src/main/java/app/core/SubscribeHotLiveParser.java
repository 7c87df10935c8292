/*
 * Wraps recommended-live items into a list line for SubscribeHotLiveComponent and can later flip
 * that line's insert flag. parse pairs the items with their module in a ViewObject and attaches a
 * click handler. updateHotLiveInsertStatus reaches back into the same ViewObject through the line
 * item.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.SubscribeRecModule;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.util.KLog;
import com.duowan.biz.subscribe.impl.component.SubscribeHotLiveComponent;
import com.duowan.biz.subscribe.impl.tab.SubscribeListUseCase;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;

import java.util.List;

public class SubscribeHotLiveParser {
    public static LineItem<? extends Parcelable, ? extends ItemClickCallback> parse(List<UserRecItem> siftUserRecItems, SubscribeRecModule subscribeRecModule, SubscribeListUseCase.DoNotShowBeforeCallback doNotShowBeforeCallback) {
        SubscribeHotLiveComponent.ViewObject liveRecItems = new SubscribeHotLiveComponent.ViewObject(siftUserRecItems, subscribeRecModule);
        return new LineItemBuilder<>().setLineViewType(SubscribeHotLiveComponent.class).setViewObject(liveRecItems)
                .setLineEvent(new ItemClickCallback() {
                    @Override
                    public boolean clickCallback(Activity activity, View view, String str, @NonNull Bundle bundle, int i) {
                        if (doNotShowBeforeCallback != null) {
                            KLog.info("SubscribeHotLiveParser", "callback.onClick()");
                            doNotShowBeforeCallback.onClick();
                        }
                        return true;
                    }
                })
                .build();
    }

    public static void updateHotLiveInsertStatus(LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem, boolean isInsert) {
        // A null line, or a line whose payload is not this component's ViewObject, is ignored.
        if (lineItem == null) {
            return;
        }
        Parcelable item = lineItem.getLineItem();
        if (item instanceof SubscribeHotLiveComponent.ViewObject) {
            ((SubscribeHotLiveComponent.ViewObject) item).setIsInsert(isInsert);
        }
    }
}
