package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;

/**
 * Dynamic settings of the extension panel: whether a default title bar is shown, the mini-apps
 * shown without a title ("|"-separated uuids), and the device models ("brand_model&&release")
 * whose panels are destroyed instead of hidden.
 */
public class ExtConfig {
    public static final BooleanProperty showDefaultTitle = new BooleanProperty(true, "showDefaultTitle");
    public static final Property<String> emptyTitleMiniAppList = new Property<>("", "emptyTitleMiniAppList");
    public static final Property<String> dismissDeviceList = new Property<>("", "dismissDeviceList");
}
