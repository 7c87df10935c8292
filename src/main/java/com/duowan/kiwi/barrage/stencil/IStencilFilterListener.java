/*
 * Supplies contour type ids to skip and a config map for masking.
 */
package com.duowan.kiwi.barrage.stencil;

import java.util.List;
import java.util.Map;

public interface IStencilFilterListener {

    List<Long> onStencilFilterType();

    Map<String, Object> onStencilConfig();

}
