package app.core;

import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

public class LiveSettings {

    /**
     * Both live ids start at 0L, so readers see 0 until something sets them.
     */
    public static final Property<Long> liveIdProperty = new Property<>(0L);
    public static final Property<Long> lastLiveIdProperty = new Property<>(0L);
    /**
     * 开播请求失败时重试的次数
     */
    public static final IntegerProperty beginLiveMaxRetryCount = new IntegerProperty(12, "beginLiveMaxRetryCount");
    public static final StringProperty liveBannerExtId = new StringProperty("", "liveBannerExtId");
}
