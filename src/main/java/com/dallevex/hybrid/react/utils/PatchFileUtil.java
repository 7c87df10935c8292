/*
 * Asks the network service for the URL of a diff package that moves a bundle from its current
 * version to a target version. It sends the current package URL and MD5, then forwards the answer
 * or the error to a RequestPatchFileCallback.
 */
package com.dallevex.hybrid.react.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtDiff.GetDiffUrlReq;
import com.duowan.MidExtDiff.GetDiffUrlRsp;
import com.dallevex.hybrid.react.net.NetService;
import com.dallevex.hybrid.react.net.RequestCallback;
import com.velvator.android.comet.downloader.DownloadException;

public class PatchFileUtil {
    public static void getDiffRsp(String bundleId, String originalVer, String originalDownloadUrl, String originalDownloadUrlMd5, String finalVer, final PatchFileCallback.RequestPatchFileCallback callback) {
        GetDiffUrlReq req = new GetDiffUrlReq();
        req.source = bundleId;
        req.sourceVersion = originalVer;
        req.sourcePackageUrl = originalDownloadUrl;
        req.sourcePackageUrlMd5 = originalDownloadUrlMd5;
        req.historyVersion = finalVer;
        NetService.getDiffUrl(req, new RequestCallback<GetDiffUrlReq, GetDiffUrlRsp>() {
            @Override
            public void onError(@NonNull GetDiffUrlReq request, @Nullable Exception ex) {
                if (callback != null) {
                    // A network error reaches the callback wrapped in a DownloadException with an
                    // empty message and the original exception as its cause.
                    DownloadException exception = new DownloadException("", ex);
                    callback.onFailed(exception);
                }
            }

            @Override
            public void onResponse(@NonNull GetDiffUrlReq request, @NonNull GetDiffUrlRsp rsp) {
                if (callback != null) {
                    // diffUrl and diffUrlMd5 are passed on as received. With a null callback, both
                    // outcomes are dropped.
                    callback.onSuccess(rsp.diffUrl, rsp.diffUrlMd5);
                }
            }
        });
    }


}
