/*
 * Adds a mutable textSize, starting at 0, to a TvStyleBean built from a text color and text.
 */
package com.dallevex.live.gesturemagic.style

import com.dallevex.live.beauty.base.bean.TvStyleBean

class GestureTvStyleBean : TvStyleBean {
    var textSize = 0

    constructor(textColor: Int, textContext: String) : super(textColor, textContext) {}
}
