/*
 * Sends a video playback error to one method of onErrorCallBack. handleError is the entry point:
 * with no network, or a URL that is not http/https, it reports a plain play error. Otherwise
 * retryPlayIfNeed picks a callback: one of three decoder-specific callbacks by error code, else an
 * https retry or a final play error.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;

import java.net.URL;

public class KiwiHYVideoPlayerHandlerError {

    /**
     * Receives exactly one call per handleError or retryPlayIfNeed call. The decoder callbacks get
     * whether the URL is plain http so the receiver can choose how to replay.
     */
    public interface onErrorCallBack {
        void onH265HardwareDecodeError(boolean isHttpProtocol);

        void onPlayError(int vodErrorCode, int extra);

        void onRetryWithHttps(boolean httpsChanged, boolean isFromBackUrl);

        void onH265SoftwareDecodeError(boolean isHttpProtocol);

        void onH264HardwareDecodeError(boolean isHttpProtocol);
    }

    /**
     * Parses with java.net.URL. A string that fails to parse (for example one with no known
     * protocol) is logged and gives false, as does an empty protocol.
     */
    public static boolean isHttpOrHttps(String murl) {
        try {
            URL url = new URL(murl);
            if (!FP.empty(url.getProtocol())) {
                return (url.getProtocol().equals("http") || url.getProtocol().equals("https"));
            }
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayerHandlerError", e);
        }
        return false;
    }

    /**
     * True only for plain "http"; an "https" URL gives false, which keeps it out of the https
     * retry path.
     */
    public static boolean isHttpProtocol(String murl) {
        try {
            URL url = new URL(murl);
            if (!FP.empty(url.getProtocol())) {
                return (url.getProtocol().equals("http"));
            }
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayerHandlerError", e);
        }
        return false;
    }

    /**
     * No retry is tried without network or for non-http(s) URLs (for example a local file path);
     * those go straight to onPlayError with the original code and extra.
     */
    public static void handleError(String murl, int vodHardwareErrorId, int extra, boolean forceUseHttps, int retryHttpsCount, @NonNull onErrorCallBack onErrorCallBack) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (isHttpOrHttps(murl)) {
                retryPlayIfNeed(vodHardwareErrorId, extra, isHttpProtocol(murl), forceUseHttps, retryHttpsCount, onErrorCallBack);
            } else {
                onErrorCallBack.onPlayError(vodHardwareErrorId, extra);
            }
        } else {
            onErrorCallBack.onPlayError(vodHardwareErrorId, extra);
        }
    }

    /**
     * retryHttpsCount is only read here, never lowered, so the retry limit holds only if later
     * calls pass a smaller count.
     */
    public static void retryPlayIfNeed(int vodErrorCode, int extra, boolean isHttpProtocol, boolean forceUseHttps, int retryHttpsCount, onErrorCallBack onErrorCallBack) {
        HYConstant.VodErrorCode errorCode = HYConstant.VodErrorCode.valueOf(vodErrorCode);
        KLog.info("KiwiHYVideoPlayerHandlerError",
            "retryPlayIfNeed  vodErrorCode=%s, extra=%s, forceUseHttps=%s, retryHttpsCount=%s",
            errorCode, extra, forceUseHttps, retryHttpsCount);
        switch (errorCode) {
            case H265HardwareDecode:
                onErrorCallBack.onH265HardwareDecodeError(isHttpProtocol);
                break;
            case H264HardwareDecode:
                onErrorCallBack.onH264HardwareDecodeError(isHttpProtocol);
                break;
            case H265SoftwareDecode:
                onErrorCallBack.onH265SoftwareDecodeError(isHttpProtocol);
                break;
            default:
                //除H26X解码问题外,http播放且未强制https、仍有重试次数时,先用https重试,否则提示播放失败
                if (isHttpProtocol &&
                    !forceUseHttps &&
                    retryHttpsCount > 0) {
                    // Reached only when isHttpProtocol is true, so both arguments are true.
                    // Example: http URL, forceUseHttps false, retryHttpsCount 1 gives
                    // onRetryWithHttps(true, true). The same error with count 0 or forceUseHttps
                    // true gives onPlayError.
                    onErrorCallBack.onRetryWithHttps(isHttpProtocol, true);
                } else {
                    onErrorCallBack.onPlayError(vodErrorCode, extra);
                }
                break;
        }
    }
}
