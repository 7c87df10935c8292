/*
 * Generic converter that turns an ExtMain into a caller-chosen type T.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import com.duowan.MidExtQuery.ExtMain;

public interface ExtMainAdapter<T> {
    T convert(ExtMain extMain);
}
