/*
 * Decides whether scanned QR content is consumed. In debuggable builds or with the feature flag
 * on, the React QR interceptor gets the first chance. If it takes the content, the scanning
 * activity is finished and true is returned; otherwise the wrapped delegate decides.
 */
package app.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.kiwi.scan.impl.QRScanHelper;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.dev.ReactQrCodeInterceptor;

public class QrDecodeInterceptorChain implements QRScanHelper.HandleDecodeInterceptor {

    public final QRScanHelper.HandleDecodeInterceptor delegate;

    public QrDecodeInterceptorChain(QRScanHelper.HandleDecodeInterceptor delegate) {
     this.delegate = delegate;
    }

    public final boolean delegateIntercept(Activity activity, String content) {
        // A null delegate means nothing else intercepts, so false is returned.
        return delegate != null && delegate.isIntercept(activity, content);
    }

    @Override
    public boolean isIntercept(@NonNull Activity activity, String content) {
        if (DebugUtils2.isDebuggable() || DebugUtils2.isFeatureEnabled()) {
            if (ReactQrCodeInterceptor.getInstance().intercept(content)) {
                ReactLog.info("ReactQrCodeHandler", "ReactQrCodeInterceptor has intercept this %s", content);
                activity.finish();
                return true;
            }
        }

        return delegateIntercept(activity, content);
    }
}
