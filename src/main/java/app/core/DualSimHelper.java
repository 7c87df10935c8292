/*
 * Sets up a dual-SIM SDK and asks it which SIM carries data traffic, returning that SIM's IMSI.
 * enableDualSim turns SDK logging off and auto connection on, then initialises it with a config
 * that copies the SDK's map unchanged and a delegate that supplies no package list and ignores
 * notifications. It reports success as true and any exception as false. getActiveImsi returns null
 * whenever the device is not adapted, no SIM positions exist, the active data SIM ID is negative,
 * the SDK throws, or the IMSI is fifteen zeros; otherwise it returns the IMSI the SDK gives for
 * the active data SIM.
 */
package app.core;

import android.app.Notification;
import android.content.pm.PackageInfo;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import dualsim.common.DualSimManager;
import dualsim.common.ISimInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelmelix.common.TMDUALSDKContext;
import pelmelix.common.dual.ITMSApplicaionConfig;

public class DualSimHelper {

    public static final String TAG = DualSimHelper.class.getSimpleName();

    /**
     * synchronized, so concurrent callers initialise one at a time, but every call runs the whole
     * setup again.
     */
    public static synchronized boolean enableDualSim() {
        try {
            TMDUALSDKContext.setPELMELIXLogEnable(false);
            TMDUALSDKContext.setAutoConnectionSwitch(true);
            TMDUALSDKContext.init(BaseApp.gContext, new ITMSApplicaionConfig() {
                @Override
                public HashMap<String, String> config(Map<String, String> map) {
                    // The returned config holds exactly the entries the SDK passed in.
                    HashMap<String, String> config = new HashMap<String, String>(map);
                    return config;
                }
            }, new TMDUALSDKContext.SystemInterfaceDelegate() {

                @Override
                public List<PackageInfo> getInstalledPackages(int flag) {
                    return null;
                }

                @Override
                public void notify(int id, Notification notification) {
                }
            });
            // true only means init did not throw.
            return true;
        } catch (Exception e) {
            KLog.error(TAG, "initDualSdk error ", e);
            return false;
        }
    }

    public static String getActiveImsi() {
        ISimInterface iSim = DualSimManager.getSinglgInstance(BaseApp.gContext);
        String activeImsi = null;
        try {
            boolean isAdapter = iSim.isAdapter();
            KLog.info(TAG, "guid=%s", iSim.getGuid());
            KLog.info(TAG, "isAdapter %b", isAdapter);
            // activeImsi is still null here, so a non-adapted device yields null.
            if (!isAdapter) {
                return activeImsi;
            }
            List<Integer> simPosList = iSim.getAvailableSimPosList(BaseApp.gContext);
            if (FP.empty(simPosList)) {
                KLog.info(TAG, "simPosList empty");
                return null;
            }
            // Only logs each SIM's IMSI; the result is taken from the active data SIM below.
            for (int simPos : simPosList) {
                KLog.info(TAG, "simPosList:%d, imsi:%s", simPos, iSim.getIMSI(simPos, BaseApp.gContext));
            }

            int activeDataTrafficSimID = iSim.getActiveDataTrafficSimID(BaseApp.gContext);
            KLog.info(TAG, "activeDataTrafficSimID %d", activeDataTrafficSimID);
            // A negative ID means no SIM is marked for data, so null is returned.
            if (activeDataTrafficSimID < 0) {
                KLog.info(TAG, "no activeDataTrafficSimID");
                return null;
            }
            activeImsi = iSim.getIMSI(activeDataTrafficSimID, BaseApp.gContext);
        } catch (Exception e) {
            KLog.error(TAG, "isAdapter error ", e);
            return null;
        }
        try {
            KLog.info(TAG, "get imsi %s", activeImsi);
            // An IMSI of fifteen zeros is returned as null, the same as having no IMSI.
            if ("000000000000000".equals(activeImsi)) {
                activeImsi = null;
            }

        } catch (Exception e) {
            KLog.error(TAG, "isAdapter error ", e);
        }
        return activeImsi;
    }

}
