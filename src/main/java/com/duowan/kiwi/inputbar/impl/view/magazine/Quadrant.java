/*
 * Six constants: an invalid marker, four directions and a prop-item marker.
 */
package com.duowan.kiwi.inputbar.impl.view.magazine;

public enum Quadrant {
    INVALID,//无效区域
    RIGHT,
    DOWN,
    LEFT,
    TOP,
    PropItem,//点到了道具
}
