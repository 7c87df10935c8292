/*
 * Callback that receives an event code and the services found by a device search.
 */
package app.core;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface DeviceBrowseListener {

    /**
     * 设备搜索结果回调
     */
    void onBrowse(int event, List<LelinkServiceInfo> services);


}
