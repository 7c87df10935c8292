package app.core;

import java.util.Map;

/**
 * Tells the ad server that an ad config reached the client: the common report params plus the
 * config as "e", posted to the receive url.
 */
public class AdConfigReporter {

    public static void reportAdConfigReceived(String config) {
        try {
            Map<String, String> commonParams = AnchorOrderReporter.getCommonMap();
            commonParams.put("e", config);
            String pingUrl = AdUrlUtils.getAdRcvUrl();
            AdHttpClient.sendPost(pingUrl, AdUrlUtil.getParamsMap(pingUrl, commonParams));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
