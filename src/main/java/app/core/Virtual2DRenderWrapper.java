package app.core;

import android.content.Context;

import com.dallevex.beautykit.BKRenderWrapper;

/**
 * The beauty kit render wrapper the virtual 2D render draws its background and Live2D model with.
 */
public class Virtual2DRenderWrapper extends BKRenderWrapper {

    public Virtual2DRenderWrapper(Context context) {
        super(context);
    }
}
