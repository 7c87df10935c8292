/*
 * Defines how a toast view is built and filled: getCustomView inflates the layout a subclass names
 * through getLayoutId, then fillView writes a typed payload into that view, so a view must be
 * inflated before it is filled.
 */
package com.duowan.biz.util.toaststrategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import java.lang.ref.WeakReference;

import app.core.TextLayoutParams;

public interface IShowToastStrategy<T extends TextLayoutParams> {
    void fillView(View view, T toast);

    View getCustomView(Context context);

    abstract class BaseStrategy<T extends TextLayoutParams> implements IShowToastStrategy<T> {
        public WeakReference<View> mViewRef;
        @LayoutRes
        public abstract int getLayoutId();

        @Override
        public View getCustomView(Context context) {
            // Inflates with a null parent, so the root's layout params are not applied and the
            // view comes back unattached to any hierarchy.
            return LayoutInflater.from(context).inflate(getLayoutId(), null);
        }

        /**
         * Inflates any given layout id in the same way, without going through getLayoutId.
         */
        public View getView(Context context, @LayoutRes int id) {
            return LayoutInflater.from(context).inflate(id, null);
        }
    }
}
