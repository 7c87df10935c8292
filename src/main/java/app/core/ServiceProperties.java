/*
 * Static shared settings holders, each created with a default value. The three Property values
 * seeded from WupConstants hold those constants. The keyed BooleanProperty and StringProperty also
 * carry a string key alongside their default.
 */
package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.live.feedback.WupConstants;

public class ServiceProperties {

    public static final Property<String> feedbackTitle = new Property<>(WupConstants.feedbackPageUrl);
    public static final Property<String> feedbackSubtitle = new Property<>(WupConstants.feedbackHistoryUrl);


    /**
     * 是否开启在线客服
     */
    public static final BooleanProperty onlineServiceOpen = new BooleanProperty(true, "online_service_open");
    /**
     * Plain Property with no key, unlike the keyed properties around it.
     */
    public static final Property<Boolean> enabledFlag = new Property<>(true);
    /**
     * 在线客服地址
     */
    public static final StringProperty onlineServiceUrl = new StringProperty("https://kf.appvendor.example/s/talk/app.html?product=APP_MOB&typeId=40", "online_service_url");

    public static final Property<String> feedbackTag = new Property<>(WupConstants.helpCenterHidUrl);

    /**
     * Holds a bare host name, with no scheme or path.
     */
    public static final Property<String> loginHost = new Property<>("lgn.appvendor.example");

}
