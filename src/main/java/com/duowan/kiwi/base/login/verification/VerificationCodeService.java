/*
 * Opens the verification page when a union-auth push arrives. On start, the service registers
 * itself with the transmit service's push service for command 10220054, with payloads of type
 * UnionAuthPushMsg. onCastPush then handles that command: for a message with version 0, it routes
 * to the verification page with the message's authUrl, unless an IVerificationActivity is already
 * on top of the activity stack.
 */
package com.duowan.kiwi.base.login.verification;

import com.duowan.HYUDB.UnionAuthPushMsg;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.ui.IVerificationActivity;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class VerificationCodeService extends AbsXService implements IPushWatcher, IVerificationCodeModule {
    public static final String TAG = "VerificationCodeService";

    public VerificationCodeService() {
    }

    @Override
    public void onStart() {
        // The same command id is matched in onCastPush, and the cast there relies on pushes for
        // this id arriving as UnionAuthPushMsg.
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 10220054, UnionAuthPushMsg.class);
        KLog.info(TAG, "start Virification");
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onCastPush(int cmdId, Object pushObj) {
        switch (cmdId) {
            case 10220054:
                KLog.info(TAG, "receive Virification Code");
                UnionAuthPushMsg msg = (UnionAuthPushMsg) pushObj;
                // Messages with any other version are ignored without routing.
                if (msg.version == 0) {
                    // 已在验证页面时不再重复打开
                    if (BaseApp.gStack.getTopContext() instanceof IVerificationActivity) {
                        return;
                    }
                    RouterHelper.verification(BaseApp.gContext, msg.authUrl);
                }
                break;
            default:
                break;
        }
    }
}
