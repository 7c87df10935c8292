/*
 * Base for the debug mock panels: it holds the RN bridge that the host activity injects through
 * setBridge, and subclasses emit through it.
 */
package com.dallevex.live.hyext.mock;

import android.os.Bundle;

import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.live.ui.BaseSupportFragment;

public class HyExtDebugBaseDataMockFragment extends BaseSupportFragment {

    public HYRNBridge mBridge;

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    public void setBridge(HYRNBridge bridge) {
        mBridge = bridge;
    }
}
