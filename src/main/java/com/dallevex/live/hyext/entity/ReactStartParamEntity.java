/*
 * Flags and extra values passed when opening a React Native page; all three constructors leave any
 * field they do not set at false or null.
 */
package com.dallevex.live.hyext.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 外部打开RN页面时的传参模型
 */
public class ReactStartParamEntity implements Serializable {

    public ReactStartParamEntity() {
    }

    /**
     * Only extraMap is set here, so the four display flags stay false.
     */
    public ReactStartParamEntity(Map<String, Object> appList) {
        extraMap = appList;
    }

    //当前控制条是否在切换app时需要显示
    public boolean extEnable;
    //react是否需要展示状态条
    public boolean isFullScreen;
    //react是否需要展示标题栏
    public boolean needTitleBar;
    //react是否需要透明展示
    public boolean needTransparent;
    // 额外需要传递的参数
    public Map extraMap;

    /**
     * Stores the caller's map itself rather than a copy, so later changes to that map show through
     * extraMap.
     */
    public ReactStartParamEntity(boolean extEnable, boolean isFullScreen
            , boolean needTitleBar, boolean needTransparent, Map extraMap) {
        this.extEnable = extEnable;
        this.isFullScreen = isFullScreen;
        this.needTitleBar = needTitleBar;
        this.needTransparent = needTransparent;
        this.extraMap = extraMap;
    }
}
