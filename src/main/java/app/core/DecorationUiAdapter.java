package app.core;

import android.view.View;

import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IDecorationUI;

/**
 * Delegates to the shared DecorationViewPool instance; the unchecked cast in getChild trusts the
 * caller's T.
 */
public class DecorationUiAdapter implements IDecorationUI {
    @Override
    public void clear() {
        DecorationViewPool.getInstance().clearCache();
    }

    @Override
    public <T extends View> T getChild(IDecoration decoration) {
        return (T) DecorationViewPool.getInstance().getChild(decoration);
    }
}
