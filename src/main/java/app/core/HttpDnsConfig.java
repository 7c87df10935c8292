/*
 * Lazily built singleton holding two HTTP DNS switches and an experiment label. Construction first
 * tries locally stored overrides in Config. Only when the override flag is unset does it read the
 * dynamic config result, and it keeps the false and empty defaults when no result exists.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.dallevex.mtp.utils.Config;

public class HttpDnsConfig {
    public boolean useLocalDns = false;
    public boolean useConsistentHash = false;
    public String experiment = "";

    public HttpDnsConfig() {
        if (!loadLocalConfig()) {
            IDynamicConfigResult result = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
            if (result != null) {
                useLocalDns = result.getBooleanValue("hyadr_cdnline_use_local_dns", false);
                useConsistentHash = result.getBooleanValue("hyadr_use_consisten_hash", false);
                experiment = result.get("experiment", "");
                if (ArkValue.debuggable()) {
                    KLog.debug("HttpDnsConfigGetter", "mExperiment = %s", this.experiment);
                }
            } else if (ArkValue.debuggable()) {
                KLog.debug("HttpDnsConfigGetter", "result is null");
            }
        }
    }

    /**
     * Returns false without touching any field unless the override flag is set. When the flag is
     * set, useLocalDns becomes true only for select index 1 and otherwise keeps its prior value,
     * while useConsistentHash is always overwritten; experiment stays empty on this path.
     */
    public final boolean loadLocalConfig() {
        if (!Config.getInstance(BaseApp.gContext).getBoolean("local_httpdns_config_seted", false)) {
            return false;
        }

        if (Config.getInstance(BaseApp.gContext).getInt("local_httpdns_select_index_config", 0) == 1) {
            useLocalDns = true;
        }

        useConsistentHash = Config.getInstance(BaseApp.gContext).getBoolean("local_enabled_consisten_hash_config", false);

        if (ArkValue.debuggable()) {
            KLog.debug("HttpDnsConfigGetter", "get from loadLocalConfig mCdnLineUseLocalDns = %b, mUseConsistenHash = %b", Boolean.valueOf(useLocalDns), Boolean.valueOf(useConsistentHash));
        }
        return true;
    }

    /**
     * Holder idiom: the JVM initializes InstanceHolder on the first getInstance call, so the
     * config is loaded once and only when first needed.
     */
    public static class InstanceHolder {
        public static HttpDnsConfig instance = new HttpDnsConfig();
    }

    public static HttpDnsConfig getInstance() {
        return InstanceHolder.instance;
    }

    public boolean getUseLocalDns() {
        return useLocalDns;
    }

    public boolean getUseConsistentHash() {
        return useConsistentHash;
    }
}
