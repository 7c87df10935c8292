/*
 * Exposes a live page's androidx Lifecycle; it declares nothing else.
 */
package com.duowan.base.report.livestatistic;

import androidx.lifecycle.Lifecycle;

public interface ILivePageListener {
    Lifecycle getLifecycle();
}
