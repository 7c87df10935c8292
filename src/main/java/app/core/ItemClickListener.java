/*
 * Handles taps and long presses on one list item: it first offers the event to an
 * ItemClickCallback and, unless the callback claims it, opens the item's target through the
 * ISpringBoard service. The callback receives key, not target, as its schema argument.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.springboard.api.ISpringBoard;

/**
 * Click and long-click listener for an item
 */
public class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {

    public ItemClickCallback clickCallback;
    public Activity activity;
    public String target;

    @NonNull
    public Bundle reportExt;

    public int index;
    public String key;

    public ItemClickListener(
            Activity ctx,
            ItemClickCallback clickCallback,
            String target,
            @NonNull Bundle reportExt,
            int index, String key
    ) {
        this.clickCallback = clickCallback;
        this.activity = ctx;
        this.target = target;
        this.reportExt = reportExt;
        this.index = index;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        // Without a callback a tap does nothing, not even the jump to target.
        if (clickCallback != null) {
            if (!clickCallback.clickCallback(activity, view, key, reportExt, index)) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(activity, target, "");
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Without a callback the long press is not consumed, so the view system may handle it
        // further.
        if (clickCallback != null) {
            if (clickCallback.longClickCallback(key, reportExt, index)) {
                return true;
            }
            // After a jump it returns true, so the long press is reported consumed.
            ServiceCenter2.getService(ISpringBoard.class).iStart(activity, target, "");
            return true;
        }
        return false;
    }

}
