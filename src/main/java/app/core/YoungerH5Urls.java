/*
 * BASE_URL is chosen once, at class load, from ArkValue.isTestEnv(); GUIDE_URL appends the guide
 * page with fixed query flags.
 */
package app.core;

import com.duowan.ark.ArkValue;

public class YoungerH5Urls {

    public static final String BASE_URL = ArkValue.isTestEnv() ? "http://test-hd.example/h5/younger/" : "https://hd.example/h5/younger/";
    /**
     * 攻略页url
     */
    public static final String GUIDE_URL = BASE_URL + "guide.html?hideShareButton=1&allowRefresh=0";
}
