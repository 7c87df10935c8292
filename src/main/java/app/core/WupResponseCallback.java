package app.core;

import androidx.annotation.Nullable;

import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.wup.WupError;

/**
 * An untyped NS callback whose error form also carries whether the result came from the cache and
 * the server's WupError (the cause WupProtocol wraps in the NSException; null for network errors).
 * The Unity module's services enqueue it; results of a live call are never cached here.
 */
public abstract class WupResponseCallback implements NSCallback {

    public abstract void onError(NSException e, boolean isCached, @Nullable WupError wupError);

    @Override
    public void onError(NSException e) {
        Throwable cause = e != null ? e.getCause() : null;
        onError(e, false, cause instanceof WupError ? (WupError) cause : null);
    }
}
