package com.dallevex.hybrid.framework.ui;

import androidx.annotation.Nullable;

/**
 * 承载跨平台页面的宿主（一般是 Activity），提供加载状态展示和工具条
 */
public interface CrossPlatformFragmentHost {

    String KEY_OPEN_TYPE = "com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost.KEY_OPEN_TYPE";

    CrossPlatformFrameHost onGetFrameHost();

    @Nullable
    CrossPlatformToolbarHost onGetToolbarHost();
}
