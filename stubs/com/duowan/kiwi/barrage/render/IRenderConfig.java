package com.duowan.kiwi.barrage.render;

import java.util.List;

/**
 * What a renderer still has to draw: its running barrage animations.
 */
public interface IRenderConfig {
    List<?> getAnimations();
}
