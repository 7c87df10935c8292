/*
 * Single-method callback that receives the outcome of a tip-off, typed by its payload.
 */
package com.duowan.kiwi.tipoff.api.interfaces;

import com.duowan.kiwi.tipoff.api.event.TipOffResultEntity;

public interface ITipOffResultCallback<T> {
    void onResult(TipOffResultEntity<T> result);
}
