/*
 * Callback that receives a ShareCodeEvent; it is registered through IShareInterface.setCallback.
 */
package com.dallevex.live.share.api;

import com.dallevex.live.share.event.ShareEvent;

public interface IShareCallback {
    void notifyAddShareCount(ShareEvent.ShareCodeEvent event);
}
