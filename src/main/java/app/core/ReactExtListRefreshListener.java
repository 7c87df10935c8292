package app.core;

import com.dallevex.live.hyext.api.OnLoadExtListListener;
import com.dallevex.live.hyext.api.OnWebExtRefreshListener;
import com.dallevex.live.hyext.impl.ReactService;

/**
 * Tells a web page whether the extension list could be refreshed.
 */
public class ReactExtListRefreshListener implements OnLoadExtListListener {
    public final ReactService service;
    public final OnWebExtRefreshListener listener;

    public ReactExtListRefreshListener(ReactService service, OnWebExtRefreshListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        if (listener != null) {
            listener.onSuccess(true);
        }
    }

    @Override
    public void onError(String message) {
        if (listener != null) {
            listener.onSuccess(false);
        }
    }
}
