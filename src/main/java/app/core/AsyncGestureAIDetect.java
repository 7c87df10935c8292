/*
 * Async AI detector that reports AI mode 8, tags itself AsyncGestureDetect and delegates to
 * GestureAIDetect.
 */
package app.core;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

public class AsyncGestureAIDetect extends AbsAsyncAIDetect {
    @Override
    public IAiDetect getImpl() {
        // A fresh instance is created on every call.
        return new GestureAIDetect();
    }

    @Override
    public int getAIMode() {
        return 8;
    }

    @Override
    public String getTag() {
        return "AsyncGestureDetect";
    }
}
