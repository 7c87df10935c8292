/*
 * A flow layout that builds one child per data item. Subclasses supply the item layout resource
 * and bind an item to its inflated view. setItems removes all current children and adds one new
 * view per item, each wired to report its item to the shared click listener. The listener is read
 * when a click happens, so it may be set before or after setItems.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.ViewInflater;

public abstract class SimpleFlowLayout<T, VIEW extends View> extends FlowLayout {

    public SimpleFlowLayout(Context context) {
        super(context);
    }

    public SimpleFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnItemClickListener<T> mOnItemClickListener;

    @LayoutRes
    public abstract int getItemLayout();

    public abstract void onBindView(T item, VIEW itemView);

    /**
     * An empty list leaves the layout empty. Items are added in list order.
     */
    public final void setItems(@NotNull List<T> items) {
        removeAllViews();
        for (T item : items) {
            final VIEW view = createItemView(item);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item);
                    }
                }
            });
            addView(view);
        }
    }

    public VIEW createItemView(T item) {
        View itemView = ViewInflater.inflate(getContext(), getItemLayout());
        // Both casts are unchecked. If the layout root is not a VIEW, the error appears only where
        // the view is used as that type.
        onBindView(item, (VIEW) itemView);
        return (VIEW) itemView;
    }

    public void setOnItemClickListener(OnItemClickListener<T> l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
