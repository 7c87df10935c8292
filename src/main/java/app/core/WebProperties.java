/*
 * Declares web-loading configuration flags as static property objects, each with a default value
 * and most with a config key. useRemoteWebActivity and useRemoteWeb read as false whenever the
 * static remoteWebDisabled flag is true, whatever their configured value. The enableX5 property,
 * built in a static block, also passes each value it resolves to WebViewConfig, but only in the
 * main process.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;

import java.util.Map;

/**
 * web加载需要用到的属性
 *
 */
public class WebProperties {

    public static final BooleanProperty supportH5FaceVerify = new BooleanProperty(true, "supportH5FaceVerify");

    public static final BooleanProperty alipayCertification = new BooleanProperty(true, "alipayCertification");

    public static final Property<Boolean> pendingFlag = new Property<>(false);

    static {
        new Property<>(true);
    }

    public static final Property<Boolean> enabledFlag = new Property<>(false);

    static {
        // Not kept in a field. onConfigGetImpl logs the resolved value and applies it through
        // WebViewConfig.setX5Enabled only in the main process, then returns it unchanged.
        new BooleanProperty(false, "enableX5") {
            @Override
            public Boolean onConfigGetImpl(Map<String, String> newValues, long version, boolean defValue) {
                boolean value = super.onConfigGetImpl(newValues, version, defValue);
                L.info("WebviewProperties", "enableX5: " + value);
                if (ProcessUtils4.isMainProcess(ArkValue.gContext)){
                    WebViewConfig.setX5Enabled(value);
                }
                return value;
            }
        };
    }

    public static final BooleanProperty useRemoteWebActivity = new BooleanProperty(false, "useRemoteWebActivity") {
        @Override
        public synchronized Boolean get() {
            // remoteWebDisabled is read on every get, so setting it at runtime takes effect on the
            // next read.
            if (remoteWebDisabled){
                return false;
            }
            return super.get();
        }
    };

    public static final BooleanProperty useRemoteWeb = new BooleanProperty(false, "useRemoteWeb") {
        @Override
        public synchronized Boolean get() {
            if (remoteWebDisabled){
                return false;
            }
            return super.get();
        }
    };

    static {
        new StringProperty("", "liveWebviewInternalHost");
        new StringProperty("", "liveWebviewMainProcessUrl");
    }

    public static final BooleanProperty enableLgnJump = new BooleanProperty(false, "enableLgnJump");


    public static boolean webFlag = false;
    /**
     * When true, forces both remote-web properties above to read false.
     */
    public static boolean remoteWebDisabled = false;

}
