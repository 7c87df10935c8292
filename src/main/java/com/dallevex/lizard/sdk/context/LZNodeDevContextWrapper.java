/*
 * Development-mode node context whose content size is fixed at construction instead of being
 * computed from a template config.
 */
package com.dallevex.lizard.sdk.context;

import android.content.Context;

import com.dallevex.lizard.nodemanager.Dev.LZDevLoader;
import com.dallevex.lizard.nodemanager.Dev.LZNodeDevContext;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.utils.LZSize;

import java.util.Map;

public class LZNodeDevContextWrapper extends LZNodeDevContext implements ILZNodeContext {

    public LZSize mContentSize = new LZSize(0, 0);

    public LZNodeDevContextWrapper(Context context, LZDevLoader loader, ILZNodeContextDelegate delegate, Map<String, Object> extGlobalVariables, LZSize contentSize) {
        super(context, loader, delegate, extGlobalVariables);
        // A size is adopted only when both sides are positive; null or (0, 300) keeps the default
        // (0, 0).
        if (contentSize != null && contentSize.mWidth > 0 && contentSize.mHeight > 0) {
            mContentSize = contentSize;
        }
    }

    @Override
    public LZSize getContentSize() {
        return mContentSize;
    }
}
