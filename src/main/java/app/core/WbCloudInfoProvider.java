/*
 * Supplies the licence, read from the app's string resources through the global context, and a
 * fixed client-type string.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.dallevex.live.audiencesdk.common.verify.api.IWbCloudInfoProvider;

public class WbCloudInfoProvider implements IWbCloudInfoProvider {
    @Override
    public String getWBLicence() {
        return BaseApp.gContext.getString(R.string.wb_license);
    }

    @Override
    public String getClientType() {
        return "adr_pitaya";
    }
}
