/*
 * Serves as a stateless MiniAppInfoAdapter singleton: convert passes the info to
 * MiniAppPopupContainerController.identity and returns that same object.
 */
package app.core;

import com.duowan.kiwi.miniapp.impl.host.MiniAppPopupContainerController;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.MiniAppInfoAdapter;

public final class MiniAppInfoConverter implements MiniAppInfoAdapter {
    public static final MiniAppInfoConverter INSTANCE = new MiniAppInfoConverter();

    private MiniAppInfoConverter() {
    }

    @Override
    public final Object convert(MiniAppInfo info) {
        MiniAppPopupContainerController.identity(info);
        return info;
    }
}
