package com.dallevex.mtp.social.weixin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brisaria.social.login.listener.OnLoginListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A WeChat auth response with a general error ends the login with a failure, so the caller does
 * not wait forever.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXSocialStrategyTest {

    @Test
    public void authGeneralErrorReportsLoginFailure() {
        final OnLoginListener.LoginErrorType[] failure = new OnLoginListener.LoginErrorType[1];
        WXSocialStrategy strategy = new WXSocialStrategy();
        strategy.loginListener = new OnLoginListener() {
            @Override
            public void onAuthSuccess(String openId, String accessToken, String expiresIn,
                                      String refreshToken, String unionId) {
            }

            @Override
            public void onAuthFail(LoginErrorType errorType, String exception) {
                failure[0] = errorType;
            }
        };
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;

        WXSocialStrategy.onWxResp(resp);

        assertEquals(OnLoginListener.LoginErrorType.RUNTIME_ERROE, failure[0]);
    }
}
