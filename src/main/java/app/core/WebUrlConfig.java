/*
 * Builds web page URL properties once, when the class loads, and picks test or production
 * endpoints with ArkValue.debuggable(). Only verifyUrlProperty and brokerageBaseUrl are kept in
 * fields. The other properties get a default and a string name. verifyUrlProperty overrides set to
 * pass each new value to L.debug before calling the inherited set.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.LongProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;

public class WebUrlConfig {
    public static StringProperty verifyUrlProperty;
    public static final String brokerageBaseUrl;

    static {
        ArkValue.debuggable();
        new Property<>("https://hd.liveapp.example/h5/anchor_level/index.html?pid=" + LoginApi.getUid());
        new Property<>(Boolean.FALSE);

        // The default depends on debuggable(). "verifyUrl" and "new_verify_url" are passed as the
        // property's names.
        verifyUrlProperty = new StringProperty(ArkValue.debuggable() ? "https://test-hd.liveapp.example/liveapp_auth_h5/app/test/index.html" : "https://hd.liveapp.example/liveapp_auth_h5/app/index.html", "verifyUrl", "new_verify_url") {
            @Override
            public boolean set(String value) {
                L.debug("new_verify_url = " + value);
                return super.set(value);
            }
        };

        new BooleanProperty(Boolean.FALSE, "enableMasterCertificate");
        // Fixed once at class load, then also used as the default of the "brokerageUrl" property.
        brokerageBaseUrl = ArkValue.debuggable() ? "http://testzhifu.liveapp.example/h5/index.html#/" : "https://zhifu.liveapp.example/h5/index.html";
        new StringProperty(brokerageBaseUrl, "brokerageUrl");
        new StringProperty("", "anchorShopUrl");
        new LongProperty(Long.valueOf(50000L), "anchorPopThreshold");
        new StringProperty("https://hd.liveapp.example/h5/anchor-new-task/index.html", "anchorTipsUrl");
    }

}
