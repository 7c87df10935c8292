/*
 * Declares a filter for mini apps, with a typed accept next to the generic Object accept inherited
 * from Filter.
 */
package com.dallevex.oak.miniapp.utils;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.duowan.kiwi.filter.Filter;

public interface IMiniAppFilter extends Filter {
    boolean accept(MiniAppInfo miniAppInfo);

    @Override
    boolean accept(Object t);
}
