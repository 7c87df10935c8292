/*
 * Lazily created singleton that sends byte packets through SignalClient and relays pushes and link
 * state to HuyaAuth. init must be called before any request: it sets up SignalClient and registers
 * a push listener. If the link is already at status 4, init also triggers trust registration and
 * sets net type 4 itself. Requests carry a server type, package type, method and body, and the
 * result code routes the reply to MarsCallBackResponse or MarsFail. The public callback fields
 * should be set before the events they serve.
 */
package com.sydarel;

import android.content.Context;
import android.util.Base64;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.PushListener;

import common.SignalClient;
import common.SignalRequest;

/**
 * 用于去Mars通道上请求
 */
public class HuyaAuthMarsNet {
    private static HuyaAuthMarsNet mInstance;

    public static synchronized HuyaAuthMarsNet getInstance() {
        if (mInstance == null) {
            mInstance = new HuyaAuthMarsNet();
        }
        return mInstance;
    }

    /**
     * Used by sendNet; while null, its replies are dropped.
     */
    public MarsCallBack mCallBack = null;

    /**
     * Called whenever the link is at status 4, in init or on a later change; set it before init to
     * catch a link that is already up.
     */
    public RegTrustInfoCallBack mTrustInfoCallBack = null;


    public void init(Context ctx, boolean isDev) {

        SignalClient.init(ctx, isDev);

        SignalClient.addPushListener(new PushListener() {
            @Override
            public void onPush(int uri, byte[] buffer) {
                // Only these two URIs are forwarded; the payload is Base64-encoded with the
                // DEFAULT flag, which adds line breaks, so HuyaAuth receives a String.
                if (uri == 10220052 || uri == 10220053) {
                    String base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                    String msg = base64;
                    HuyaAuth.getInstance().pushMessage(uri, msg);
                }
            }

            @Override
            public void onLinkStateChange(int i) {
                // Any status other than 4 maps to net type 3; status 4 calls regTrustInfo before
                // setting net type 4.
                if (i != 4) {
                    HuyaAuth.getInstance().setNetType(3);
                } else {
                    if (mTrustInfoCallBack != null) {
                        mTrustInfoCallBack.regTrustInfo();
                    }
                    HuyaAuth.getInstance().setNetType(4);
                }
            }
        });
        if (SignalClient.getLinkStatus() == 4) {
            if (mTrustInfoCallBack != null) {
                mTrustInfoCallBack.regTrustInfo();
            }
            HuyaAuth.getInstance().setNetType(4);
        }


    }

    /**
     * Uses server and package type 3 with the shared mCallBack.
     */
    public void sendNet(String componentMethod, byte[] packet) {
        sendMarsNet(3, 3, componentMethod, packet, mCallBack);
    }

    public interface MarsCallBack {
        void MarsCallBackResponse(byte[] datas);

        void MarsFail();
    }

    public void sendMarsNet(int serverType, int packageType, String componentMethod, byte[] packet,
                            final MarsCallBack marsCallBack) {
        SignalRequest.Builder reqBuilder = new SignalRequest.Builder();
        reqBuilder.setServerType(serverType);
        reqBuilder.setBody(packet);
        reqBuilder.setPackageType(packageType);
        reqBuilder.setMethod(componentMethod);

        SignalClient.newCall(reqBuilder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(byte[] bytes, int i, int i1) {
                // Result code 0 means success; any other code calls MarsFail and the bytes are not
                // passed on.
                if (i == 0) {
                    if (marsCallBack != null) {
                        marsCallBack.MarsCallBackResponse(bytes);
                    }
                } else {
                    if (marsCallBack != null) {
                        marsCallBack.MarsFail();
                    }
                }
            }
        });

    }

}
