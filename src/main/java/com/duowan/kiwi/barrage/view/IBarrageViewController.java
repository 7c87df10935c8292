/*
 * Extends the barrage view contract with render-loop members: a frame-rate query, canvas clearing,
 * a draw call that returns a long, a readiness check and access to the renderer.
 */
package com.duowan.kiwi.barrage.view;

import com.duowan.kiwi.barrage.render.IBarrageRender;

public interface IBarrageViewController<CONTENT> extends IBarrageView<CONTENT> {

    @Override
    int getQueueLine();


    /**
     * 获取当前渲染的FPS
     */
    float getFps();

    /**
     * 清空画布
     */
    void clearCanvas();

    /**
     * 绘制弹幕
     */
    long drawDanmakus();

    /**
     * 视图是否就绪
     */
    boolean isViewReady();

    IBarrageRender getRender();

    @Override
    boolean isQueueFixed();

}
