package com.duowan.kiwi.barrage.render;

/**
 * The barrage renderer a barrage view draws with.
 */
public interface IBarrageRender {
    void ceaseFire(boolean immediately);

    boolean isBarrageOn();
}
