/*
 * Provides static forwarders for INewLiveStatusModule: each takes the module plus an id (and, for
 * listeners, an AlertHelperType) and calls the module's shorter overload.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.status.api.INewLiveStatusModule;

public final class NewLiveStatusModuleDefaults {

    /**
     * The id and alert type are ignored in every method here; only the bitmap or the listener is
     * passed on.
     */
    public static void $default$setBackgroundBitmap(INewLiveStatusModule _this, long id, Bitmap bitmap) {
        _this.setBackgroundBitmap(bitmap);
    }

    public static void $default$addOnAlertVisibleListener(INewLiveStatusModule _this, long id, AlertHelperType alertHelperType, ILiveStatusModule.OnAlertVisibleListener listener) {
        _this.addOnAlertVisibleListener(listener);
    }

    public static void $default$removeOnAlertVisibleListener(INewLiveStatusModule _this, long id, AlertHelperType alertHelperType, ILiveStatusModule.OnAlertVisibleListener listener) {
        _this.removeOnAlertVisibleListener(listener);
    }
}
