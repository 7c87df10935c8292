/*
 * Converts an ExtMain into whatever type the implementation chooses.
 */
package com.dallevex.kiwi.hyext.adapter;

import com.duowan.HUYA.ExtMain;

public interface ExtMainAdapter<T> {
    T convert(ExtMain extMain);
}
