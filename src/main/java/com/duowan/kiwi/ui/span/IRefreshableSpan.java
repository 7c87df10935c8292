/*
 * Contract for spans that are handed an IRefreshable host to bind to.
 */
package com.duowan.kiwi.ui.span;

import com.duowan.kiwi.ui.widget.animatable.IRefreshable;

public interface IRefreshableSpan {
    void bindView(IRefreshable refreshable);
}
