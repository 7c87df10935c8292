/*
 * Router interceptor that can sign a user in from credentials carried in a link. For a route with
 * a non-empty action, it prefers the original URI stored in the bundle over the builder's own URI.
 * When nobody is logged in and that URI has both ppt and phh query values, it decrypts them with
 * Tea and starts a login using them as account and password. It returns true only on that path.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.android.base.Tea;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.KRBuilder;

import java.nio.charset.StandardCharsets;

public class LoginInterceptor implements RouterInterceptor {

    @Override
    public boolean onIntercepting(Context context, KRBuilder builder) {
        if (TextUtils.isEmpty(builder.getHyAction())) {
            return false;
        }
        Uri uri = builder.getUri();
        // The instanceof test also fails when the key is absent, so builder.getUri() is kept in
        // that case.
        if (builder.getBundle().getParcelable("krouter_origin_uri_key") instanceof Uri) {
            uri = (Uri) builder.getBundle().getParcelable("krouter_origin_uri_key");
        }

        return uri != null && checkAndLoginIfNeed(uri);
    }

    public static boolean checkAndLoginIfNeed(Uri uri) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.debug("LoginInterceptor", "checkAndLoginIfNeed is logined");
            return false;
        }
        String passport = uri.getQueryParameter("ppt");
        String passhash = uri.getQueryParameter("phh");
        if (!FP.empty(passport) && !FP.empty(passhash)) {
            // ISO-8859-1 turns each character up to U+00FF into a single byte, so the query text
            // reaches Tea byte for byte.
            String decryptedPassport = Tea.decryptValue("TEA_KEY_PLACEHOLDER", passport.getBytes(StandardCharsets.ISO_8859_1));
            String decryptedPasshash = Tea.decryptValue("TEA_KEY_PLACEHOLDER", passhash.getBytes(StandardCharsets.ISO_8859_1));

            KLog.debug("LoginInterceptor", "checkAndLoginIfNeed login with decrypted passport and passhash");
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().login(
                    new LoginInfoBuilder().setAccount(decryptedPassport).setPassword(decryptedPasshash).createLoginInfo()
            );
            // Returns true as soon as login is called, without checking the outcome of that login
            // here.
            return true;
        } else {
            KLog.warn("LoginInterceptor", "checkAndLoginIfNeed passport empty=%b, passhash empty=%b",
                    FP.empty(passport), FP.empty(passhash));
            return false;
        }
    }
}
