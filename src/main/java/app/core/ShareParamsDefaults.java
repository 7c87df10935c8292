/*
 * Supplies no common share base info: getCommonShareBaseInfo ignores the proxy and returns null.
 */
package app.core;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;

public final class ShareParamsDefaults {

    public static CommonShareBaseInfo getCommonShareBaseInfo(
            @SuppressWarnings("unused") IShareParamsProxy proxy) {
        return null;
    }

}
