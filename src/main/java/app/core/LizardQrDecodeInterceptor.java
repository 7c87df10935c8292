/*
 * Wraps another decode interceptor. In debuggable builds a scanned QR result first goes to the
 * Lizard singleton interceptor; if that interceptor claims the result, the scanning activity is
 * finished and the result counts as handled. Otherwise, and in every non-debuggable build, the
 * wrapped delegate decides.
 */
package app.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.scan.impl.QRScanHelper;
import com.dallevex.lizard.sdk.devHelpers.LZQrCodeInterceptor;
import com.dallevex.lizard.sdk.log.LizardLog;

/**
 * QRScanHelper.HandleDecodeInterceptor 的实现类，用于拦截 debug 模式下的 Lizard 二维码
 *
 */
public class LizardQrDecodeInterceptor implements QRScanHelper.HandleDecodeInterceptor {

    public final QRScanHelper.HandleDecodeInterceptor delegate;

    public LizardQrDecodeInterceptor(QRScanHelper.HandleDecodeInterceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isIntercept(@NonNull Activity activity, String result) {
        if (!ArkValue.debuggable()) {
            return delegateIntercept(activity, result);
        }

        LZQrCodeInterceptor interceptor = LZQrCodeInterceptor.getInstance();
        boolean isIt = interceptor.intercept(result);
        if (isIt) {
            LizardLog.info("LZQrCodeHandler", "LZQrCodeInterceptor has intercept this %s", result);
            // A claimed result finishes the activity here, so the delegate never sees it.
            activity.finish();
        } else {

            return delegateIntercept(activity, result);
        }

        return true;
    }

    /**
     * A null delegate means nothing else intercepts the result, so false is returned.
     */
    public final boolean delegateIntercept(Activity activity, String result) {
        if (delegate != null) {
            return delegate.isIntercept(activity, result);
        }
        return false;
    }
}
