/*
 * Render item that carries its CustomPropBean alongside the rectangle and prop id passed to
 * BaseRenderItem.
 */
package app.core;

import android.graphics.RectF;

import com.dallevex.live.props.render.custom.CustomPropBean;

public class PropItem2 extends BaseRenderItem {

    public CustomPropBean propBean;

    public PropItem2(RectF rectF, String propId, CustomPropBean propBean) {
        super(rectF, propId);
        this.propBean = propBean;
    }
}
