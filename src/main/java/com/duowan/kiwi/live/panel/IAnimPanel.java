/*
 * Contract for panels that are opened and closed through show and dismiss.
 */
package com.duowan.kiwi.live.panel;

/**
 * 带有显示、消失动画的panel接口
 */

public interface IAnimPanel {
    void show();

    void dismiss();
}
