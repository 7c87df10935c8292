/*
 * Contract for collecting Closeable objects through a single add method.
 */
package com.duowan.kiwi.close;

import java.io.Closeable;

public interface CloseableCleaner {

    public void add(Closeable closeable);
}
