/*
 * Describes one scripted node. It has a final id and effect path, plus a mutable layer flag,
 * z-order, init parameter string, optional width and height, and an update flag. isPreLua and
 * isPostLua test the flag by equality, so Layer (1) satisfies neither.
 */
package com.dallevex.mint.filter.api.beatuty.config;

import androidx.annotation.IntDef;

import org.jetbrains.annotations.NotNull;

public class BKNodeConfig {
    public final String nodeId;
    public final String effectPath;

    /**
     * The values 2, 1 and 4 look like bits, but the checks below use ==, so a combined flag such
     * as 6 counts as neither pre nor post.
     */
    @IntDef({NodeFlg.Front, NodeFlg.Layer, NodeFlg.Back})
    public @interface NodeFlg {
        int Front = 2;
        int Layer = 1;
        int Back = 4;
    }

    public int flag;
    public int zOrder = 0;
    /**
     * Both constructors overwrite this default with their initParam argument, which may be null.
     */
    public String initParam = "";
    //为了兼容，宽高非必带，是否需要底层区分UI的宽高，这些值启用，宽高
    public int width;
    public int height;
    /**
     * Neither constructor sets it, so it starts false.
     */
    public boolean needOutPushUpdate;

    public boolean isPreLua() {
        return flag == NodeFlg.Front;
    }

    public boolean isPostLua() {
        return flag == NodeFlg.Back;
    }

    //不需要区分宽高的模式
    public BKNodeConfig(@NodeFlg int flag, String nodeId, String effectPath, String initParam) {
        this.flag = flag;
        this.nodeId = nodeId;
        this.effectPath = effectPath;
        this.initParam = initParam;
    }

    /***
     * @param width      在需要自定义sticker width的时候使用，否则无效
     * @param height     在需要自定义sticker height的时候使用，否则无效,和width一起使用，否则无效
     */
    public BKNodeConfig(@NodeFlg int flag, @NotNull String nodeId, String effectPath, int width, int height, String initParam) {
        this.flag = flag;
        this.nodeId = nodeId;
        this.effectPath = effectPath;
        this.width = width;
        this.height = height;
        this.initParam = initParam;
    }
}
