/*
 * Supplies a processor's extension identity: app id, sub-extension UUID, endpoint and main info.
 */
package com.dallevex.live.hyext.common.base;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;

public interface IProcessorInfoProvider {

    String getExtAppId();

    String getProcessSubExtUUID();

    ExtComEndpoint getProcessExtComEndpoint();

    ExtMain getProcessExtInfo();
}
