/*
 * Declares two independent view predicates, primary and secondary, for implementers.
 */
package app.core;

import android.view.View;

/**
 * 对View进行两级判断的过滤器
 */
public interface ViewFilter {
    boolean acceptsPrimary(View view);

    boolean acceptsSecondary(View view);
}
