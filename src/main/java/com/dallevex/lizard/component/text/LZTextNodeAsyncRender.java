/*
 * Lazily created singleton using double-checked locking; the volatile field makes a fully built
 * instance visible to other threads.
 */
package com.dallevex.lizard.component.text;

public class LZTextNodeAsyncRender {

    public static volatile LZTextNodeAsyncRender mInstance = null;

    public static LZTextNodeAsyncRender getInstance() {
        if (mInstance == null) {
            synchronized (LZTextNodeAsyncRender.class) {
                if (mInstance == null) {
                    mInstance = new LZTextNodeAsyncRender();
                }
            }
        }
        return mInstance;
    }

}
