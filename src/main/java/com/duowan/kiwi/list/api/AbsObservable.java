/*
 * Registers and removes Observer callbacks, and accepts an Intent for dispatch.
 */
package com.duowan.kiwi.list.api;

import android.content.Intent;

public interface AbsObservable {
    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    void dispatchParseIntent(Intent intent);
}
