/*
 * Builds the URL for an authenticated web page: buildCreditUrl appends the logged-in user's ids,
 * login token and its type, and the local version as query parameters, then passes the result
 * through appendHideShareParam to add hideShareButton=1.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.sydarel.bean.ResGetTicket;
import com.hysdkproxy.LoginProxy;

public class AuthWebUrlBuilder {
    /**
     * Returns null for a null or empty URL; a true flag joins with "?" and false with "&", so
     * ("u?a=1", false) gives "u?a=1&hideShareButton=1".
     */
    public static String appendHideShareParam(String finalUrl, boolean hasInnerParams) {
        if (TextUtils.isEmpty(finalUrl)) {
            return null;
        }

        return new StringBuilder(finalUrl).
                append(hasInnerParams ? "?" : ("&")).
                append("hideShareButton").append("=").append(1).toString();
    }

    public static String buildCreditUrl(String url, int milliseconds) {
        ILoginModule mLoginModule = ServiceCenter2.getService(ILoginModule.class);
        long uid = mLoginModule.getUserId();

        // `ResGetTicket` - 令牌信息
        ResGetTicket ticket = LoginProxy.getInstance().getToken(uid);
        String token = ticket.getToken();
        int tokenType = ticket.getTokenType();

        // An empty token is only logged; the URL is still built with an empty ticket value.
        if (TextUtils.isEmpty(token)) {
            KLog.warn("AuthWebParams", "get token empty");
        }

        long yyuid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

        StringBuilder sbNew = new StringBuilder(url);

        // The base url must carry no query string, since these parameters open with "?".
        sbNew.
                append("?isWaitingPage&type=2").
                append("&result=").append(milliseconds).
                append("&params=").
                append("&sign=").
                append("&appid=").append(5582).
                append("&ticket=").append(token).
                append("&ticketType=").append(tokenType).
                append("&ticketAppid=").append(CommonParams.getServerPort()).
                append("&yyuid=").append(yyuid).
                append("&deviceId=").
                append("&deviceData=").
                append("&version=").append(WupHelper.getLocalVersion()).
                toString();

        String finalUrl = sbNew.toString();

        // false makes the share flag join with "&" after the query started above.
        finalUrl = appendHideShareParam(finalUrl, false);

        // 不输出带令牌的完整地址
        KLog.info("AuthWebParams", "credit url: " + url);
        return finalUrl;
    }
}
