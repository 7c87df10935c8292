package app.core;

import android.net.Uri;

/**
 * 绑定手机的网页跳到了成功地址：sourceHashCode 是发起绑定的页面，手机号在地址的 phone 参数里
 */
public class PhoneBindSuccessEvent {
    private final int sourceHashCode;
    private final String url;

    public PhoneBindSuccessEvent(int sourceHashCode, String url) {
        this.sourceHashCode = sourceHashCode;
        this.url = url;
    }

    public int getSourceHashCode() {
        return sourceHashCode;
    }

    public String getPhone() {
        return url == null ? null : Uri.parse(url).getQueryParameter("phone");
    }
}
