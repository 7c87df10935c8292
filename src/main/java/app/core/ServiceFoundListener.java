/*
 * Declares one callback that receives the info of a discovered service.
 */
package app.core;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface ServiceFoundListener {
    /**
     * 乐播服务发现。
     *
     * @param info 服务信息。
     */
    void onServiceFound(LelinkServiceInfo info);
}
