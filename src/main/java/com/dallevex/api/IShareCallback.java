/*
 * Declares a single callback that receives the ShareInfo carried by a ShareEvent.
 */
package com.dallevex.api;

import com.dallevex.live.share.event.ShareEvent;

public interface IShareCallback {
	public void onShareEvent(ShareEvent.ShareInfo info);
}
