/*
 * Gathers device, build and session data into the two request descriptors, aq and av, for the dual
 * SDK. The constructor fills the session key that all instances share and this instance's hardware
 * key. getPlatformInfo and getClientInfo each build their object on the first call and cache it on
 * the instance. Later getClientInfo calls refresh selected fields, so the cached object keeps up
 * with the current session key, mode, product and extra info.
 */
package app.core;

import android.content.Context;

import pelmelix.common.TMDUALSDKContext;
import pelmelix.common.dual.creator.ManagerCreatorC;

import pelmelix.dual.ao;
import pelmelix.dual.aq;
import pelmelix.dual.ar;
import pelmelix.dual.av;

public class EnvRequestBuilder {
    public static String sessionKey;
    public String hardwareKey = null;
    public Context mCtx;
    public av m_clientInfo;
    public aq m_platformInfo;

    public EnvRequestBuilder() {
        // The first instance sets this once for the process, and later instances reuse it.
        if (sessionKey == null) {
            sessionKey = PelmelixInit.getService().initService();
        }
        this.mCtx = TMDUALSDKContext.getApplicaionContext();
        hardwareKey = StringUtil.normalize(SystemProperties2.getHardwareId(this.mCtx));

    }

    public aq getPlatformInfo() {
        if (this.m_platformInfo == null) {

            this.m_platformInfo = new aq();
            this.m_platformInfo.cO = 2;
            this.m_platformInfo.aF = TMDUALSDKContext.getIntFromEnvMap("sub_platform");
        }

        return this.m_platformInfo;
    }

    public av getClientInfo() {
        // The first call fills every field; later calls take the else branch and refresh only the
        // fields that can change.
        if (this.m_clientInfo == null) {

            this.m_clientInfo = new av();

            this.m_clientInfo.ax = this.hardwareKey;

            this.m_clientInfo.aC = StringUtil.normalize(TMDUALSDKContext.getStrFromEnvMap("lc"));
            this.m_clientInfo.aD = StringUtil.normalize(TMDUALSDKContext.getStrFromEnvMap("channel"));

            this.m_clientInfo.aI = StringUtil.normalize(SystemProperties2.getDeviceInfo());

            this.m_clientInfo.aB = TMDUALSDKContext.getIntFromEnvMap("product");
            int platformVer = TMDUALSDKContext.getIntFromEnvMap("pversion");
            int coreVer = TMDUALSDKContext.getIntFromEnvMap("cversion");
            int buildNo = TMDUALSDKContext.getIntFromEnvMap("hotfix");
            // fall back to the dotted "softversion" string when no version numbers are set
            if (platformVer == 0) {
                // For example "7.3.12" gives 7, 3 and 12. With fewer than three parts all three
                // keep the values read above, and a non-numeric part makes parseInt throw.
                String[] sliptStr = TMDUALSDKContext.getStrFromEnvMap("softversion").trim().split("[\\.]");
                if (sliptStr.length >= 3) {
                    platformVer = Integer.parseInt(sliptStr[0]);
                    coreVer = Integer.parseInt(sliptStr[1]);
                    buildNo = Integer.parseInt(sliptStr[2]);
                }
            }

            ar clientVer = new ar();
            clientVer.cP = platformVer;
            clientVer.cQ = coreVer;
            clientVer.cR = buildNo;

            this.m_clientInfo.dn = clientVer;

            this.m_clientInfo.r = sessionKey;
            this.m_clientInfo.imsi = StringUtil.normalize(SystemProperties2.getImsi(mCtx));
            // Any mode other than ao.co is sent as ao.cn.
            this.m_clientInfo.dm = (DualModeProvider.getMode().value() == ao.co.value() ? ao.co : ao.cn).value();

            // This is 1 when running in a child process and 0 otherwise.
            this.m_clientInfo.cZ = ProcessUtil.isChildProcess(mCtx) ? 1 : 0;
            this.m_clientInfo.dp = AndroidVersion.getSdkInt();
            this.m_clientInfo.u = 3018;

        } else {
            this.m_clientInfo.r = sessionKey;
            this.m_clientInfo.ax = this.hardwareKey;
            this.m_clientInfo.dm = (DualModeProvider.getMode().value() == ao.co.value() ? ao.co : ao.cn).value();
        }

        // The product is re-read on every call, whichever branch ran.
        this.m_clientInfo.aB = TMDUALSDKContext.getIntFromEnvMap("product");

        ExtraInfoManager managerC = ManagerCreatorC.getManager(ExtraInfoManager.class);
        // The extra info is set only when the manager exists; otherwise dt keeps its previous
        // value.
        if (managerC != null) {
            this.m_clientInfo.dt = managerC.getExtraInfo();
        }

        return this.m_clientInfo;
    }


}
