/*
 * Carries the outcome of a size probe. The success constructor fills size, range support and
 * redirect URL, while the failure constructors keep only a Throwable, leaving the numbers at zero,
 * false and null.
 */
package com.dallevex.downloadmanager.connect;

@Deprecated
public class ConnectResult {

    public boolean success;

    public Throwable failReason;

    public long downloadFileSizeByte;

    public boolean isAcceptRanges;

    public String redirectUrl;  // 跳转之后的Url

    public ConnectResult(long downloadFileSizeByte, boolean isAcceptRanges, String redirectUrl) {
        this.success = true;
        this.downloadFileSizeByte = downloadFileSizeByte;
        this.isAcceptRanges = isAcceptRanges;
        this.redirectUrl = redirectUrl;
    }

    /**
     * A plain message is wrapped in a RuntimeException, so message and exception failures are both
     * read through getFailReason.
     */
    public ConnectResult(String msg) {
        this(new RuntimeException(msg));
    }

    public ConnectResult(Throwable throwable) {
        success = false;
        failReason = throwable;
    }


    public long getDownloadFileSizeByte() {
        return downloadFileSizeByte;
    }

    public Throwable getFailReason() {
        return failReason;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public boolean isAcceptRanges() {
        return isAcceptRanges;
    }

    public boolean isSuccess() {
        return success;
    }
}
