/*
 * Sets the dynamic-config query bizId to "pitaya", then initializes and starts the config module.
 * The order matters: init must run before startService. It then installs a provider into
 * SystemInfoUtils whose switch defaults to true and whose interval defaults to
 * ACCESS_CLIPBOARD_TIME_INTERVAL.
 */
package app.core;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.utils.SystemInfoUtils;

public class PitayaDynamicConfigTask extends BaseRunnable {

    @Override
    public void run() {
        MobileUiWupFunction.queryDynamicConfig.bizId = "pitaya";
        ServiceCenter2.getService(IDynamicConfigModule.class).init("pitaya");
        ServiceCenter2.startService(IDynamicConfigModule.class);

        // Each provider method looks up the service and reads the key on every call instead of
        // caching the value.
        SystemInfoUtils.initNewConfig(new SystemInfoUtils.IDynamicConfigProvider() {
            @Override
            public boolean isEnabled() {
                return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("kiwi_clip_data_id_open", true);
            }

            @Override
            public long getTimeInterval() {
                return ServiceCenter2.getService(IDynamicConfigModule.class).getLong("kiwi_clip_data_time_interval", SystemInfoUtils.ACCESS_CLIPBOARD_TIME_INTERVAL);
            }
        });
    }
}
