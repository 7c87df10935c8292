package app.core;

import android.graphics.Bitmap;

import com.duowan.HUYA.NobleInfo;
import com.duowan.auk.asignal.Property;
import com.dallevex.component.user.api.data.PresenterInfo;
import com.dallevex.component.user.api.data.UserInfo;

/**
 * Static holders for the signed-in presenter's own profile and noble state, read by the JS/RN
 * modules; each property is a single global value. The presenter is the current user here, so one
 * nick and one avatar serve both the "presenter" and the "current user" readings.
 */
public class ChannelInfoCache {
    public static final Property<String> nickName = new Property<>("", "nickName");
    public static final Property<String> avatarUrl = new Property<>("", "avatarUrl");
    public static final Property<String> signature = new Property<>("", "signature");
    public static final Property<UserInfo.Gender> gender = new Property<>(null, "gender");
    public static final Property<Integer> userLevel = new Property<>(0, "userLevel");
    /**
     * The presenter's live room id.
     */
    public static final Property<Integer> roomId = new Property<>(0, "roomId");
    public static final Property<NobleInfo> nobleInfo = new Property<>(null, "nobleInfo");
    /**
     * The presenter's sign, level and room, from the own profile; null until it arrives.
     */
    public static final Property<PresenterInfo> presenterInfo = new Property<>(null, "presenterInfo");
    /**
     * The live room's cover image url, which the share panels send as the share picture; "" until
     * set.
     */
    public static final Property<String> imageUrl = new Property<>("", "imageUrl");
    /**
     * The picture url the voice chat room shares; "" until set.
     */
    public static final Property<String> shareImageUrl = new Property<>("", "shareImageUrl");
    /**
     * The presenter's subscriber count, which the mini-app revenue reports send; 0 until set.
     */
    public static final Property<Integer> subscribesCount = new Property<>(0, "subscribesCount");
    /**
     * The presenter's own noble level, set when the noble list of the room names the presenter; 0
     * when the presenter is no noble.
     */
    public static final Property<Integer> nobleLevel = new Property<>(0, "nobleLevel");
    /**
     * The presenter's avatar as a loaded picture; null until one is loaded.
     */
    public static final Property<Bitmap> avatarBitmap = new Property<>(null, "avatarBitmap");
    /**
     * The presenter's fans count shown on the anchor card; 0 until set.
     */
    public static final Property<Integer> fansCount = new Property<>(0, "fansCount");
    /**
     * The live cover and background pictures the voice chat room holds; recycled and reset when
     * the live ends.
     */
    public static final Property<Bitmap> coverBitmap = new Property<>(null, "coverBitmap");
    public static final Property<Bitmap> backgroundBitmap = new Property<>(null, "backgroundBitmap");
    /**
     * The number of gifts the presenter received in this live; 0 until counted.
     */
    public static final Property<Integer> giftCounter = new Property<>(0, "giftCounter");
    /**
     * The live watermark picture's url and its loaded picture, which the voice chat push draws as
     * its logo; "" and null until set, when the push falls back to the bundled logo.
     */
    public static final Property<String> watermarkUrl = new Property<>("", "watermarkUrl");
    public static final Property<Bitmap> watermarkBitmap = new Property<>(null, "watermarkBitmap");
}
