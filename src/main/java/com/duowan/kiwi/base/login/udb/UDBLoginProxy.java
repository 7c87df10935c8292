/*
 * A service that forwards SMS login requests and third-party token authorization directly to the
 * LoginProxy singleton, with every argument unchanged. It adds no checks and no state of its own,
 * and neither method returns a result.
 */
package com.duowan.kiwi.base.login.udb;

import com.duowan.kiwi.base.login.api.IUDBLoginProxy;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.hysdkproxy.LoginProxy;

@Service
public class UDBLoginProxy extends AbsXService implements IUDBLoginProxy {

    @Override
    public void sendLoginPhoneSms(String phone, int user, int type, String picCode) {
        LoginProxy.getInstance().sendLoginPhoneSms(phone, user, type, picCode);
    }

    @Override
    public void thirdLoginAuth(String accessToken, boolean registerIfNotExist) {
        LoginProxy.getInstance().thirdLoginAuth(accessToken, registerIfNotExist);
    }

}
