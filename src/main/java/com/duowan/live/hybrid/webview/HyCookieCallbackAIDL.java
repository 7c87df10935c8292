/*
 * Binder interface that adds no methods beyond IInterface.
 */
package com.duowan.live.hybrid.webview;

import android.os.IInterface;

public interface HyCookieCallbackAIDL extends IInterface {
}
