package support;

import com.duowan.auk.asignal.StringProperty;

/**
 * The anchor level page's address; AnchorModule sets it with the uid at each login.
 */
public class AnchorLevelConfig {
    public static final StringProperty levelPageUrl = new StringProperty("", "anchorLevelPageUrl");
}
