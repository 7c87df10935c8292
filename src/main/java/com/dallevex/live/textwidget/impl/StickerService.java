package com.dallevex.live.textwidget.impl;

import com.duowan.auk.util.L;
import com.dallevex.live.api.IStickerService;

import app.core.ScreenLifecycle;

/**
 * Sticker service that ServiceCenter registers under IStickerService. The sticker tab itself is
 * opened by the live screens through StickerDialogManager, which holds their FragmentManager; this
 * service has no screen of its own, so a request without one is only logged.
 */
public class StickerService extends ScreenLifecycle implements IStickerService {

    private static final String TAG = "StickerService";

    @Override
    public void openAddStickerDialog() {
        L.info(TAG, "openAddStickerDialog: no screen attached");
    }
}
