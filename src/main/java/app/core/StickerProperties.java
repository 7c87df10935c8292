package app.core;

import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

/**
 * Shared sticker limits and settings, each with its default value.
 */
public class StickerProperties {

    /** 最大背景限制数  */
    public static final IntegerProperty stickerBgMax = new IntegerProperty(10, "stcikerBgMax");

    /**
     * -1 is the initial value.
     */
    public static final Property<Integer> markGiftCountId = new Property<>(-1, "markGiftCountId");

    /** 自定义贴纸最大限制数  */
    public static final IntegerProperty customStickerMax = new IntegerProperty(10, "customStickerMax");

    /** 指定的自定义贴纸字体类型  */
    public static final StringProperty stickerTypefaceRes = new StringProperty("", "stickerTypefaceRes");

    /** 游戏贴纸最大数 */
    public static final IntegerProperty gameStickerMaxCount = new IntegerProperty(3, "gameStickerMaxCount");

    /** 摄像头贴纸最大数 */
    public static final IntegerProperty cameraStickerMaxCount = new IntegerProperty(5, "cameraStickerMaxCount");

    /**
     * The only property here created without a key.
     */
    public static final Property<Integer> defaultCount = new Property<>(0);

    /**
     * Id of the dynamic gift count sticker loaded into the stream; -1 when none.
     */
    public static final Property<Integer> usingStickerId = new Property<>(-1, "usingStickerId");

    /**
     * How many times a dynamic gift count sticker was loaded (one per LOAD event).
     */
    public static final Property<Integer> stickerLoadCount = new Property<>(0, "stickerLoadCount");
}
