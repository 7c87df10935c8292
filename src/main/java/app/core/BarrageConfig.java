package app.core;

import android.content.Context;
import android.content.res.Resources;

import com.dallevex.mtp.utils.Config;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

/**
 * Settings of the barrage (danmaku) views; context is the application context that the settings
 * are read and stored with, set once at start by BarrageLogHelper.
 */
public class BarrageConfig {
    /**
     * White text, and 18dp text, unless the item sets its own.
     */
    public static final int DEFAULT_COLOR = 0xFFFFFFFF;
    public static final float DEFAULT_TEXT_SIZE = 18 * Resources.getSystem().getDisplayMetrics().density;
    /**
     * Border drawn around the user's own barrage.
     */
    public static final int BORDER_COLOR = 0xFFFFD200;

    public static Context context;

    public static boolean enabled = true;

    /**
     * Delays (ms) of the anti-fraud config for landscape and portrait, used for rooms other than
     * type 1.
     */
    public static int landscapeDelay;
    public static int portraitDelay;

    /**
     * Barrage model: 0 = off, 1 = open, 2 = less; open unless the user stored another.
     */
    public static int getBarrageModel() {
        return Config.getInstance(context).getInt("BARRAGE_MODEL", 1);
    }

    /**
     * Stored config of the given barrage type, 0 unless one is stored.
     */
    public static int getBarrageTypeConfig(int type) {
        return Config.getInstance(context).getInt("BARRAGE_TYPE_CONFIG_" + type, 0);
    }

    /**
     * The kind of room the barrage is shown in: 2 is a mobile game room (手游).
     */
    public static int mode;

    public static void setMode(int mode) {
        BarrageConfig.mode = mode;
    }

    /**
     * Whether barrage is shown at all (model other than 0).
     */
    public static boolean isEnabled() {
        return getBarrageModel() != 0;
    }

    /**
     * 弹幕特效 (angled and decorated barrage): on unless the user turned it off.
     */
    public static boolean isBarrageEffectOn() {
        return Config.getInstance(context).getBoolean("BARRAGE_EFFECT_ON", true);
    }

    /**
     * 弹幕字号档位, from 0 (smallest) to 4; 2 unless the user stored another.
     */
    public static int getSizeLevel() {
        return Config.getInstance(context).getInt("BARRAGE_SIZE_LEVEL", 2);
    }

    /**
     * Text size in pixels of a size level: 14dp at level 0 and 2dp more each level, so level 2 is
     * the default 18dp.
     */
    public static float sizeFor(int level) {
        return (14 + 2 * level) * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 弹幕蒙版 (the mask that keeps barrage off faces): the user's switch, its default until set.
     */
    public static boolean isBarrageMaskOpen() {
        return Config.getInstance(context).getBoolean("BARRAGE_MASK_OPEN", getMaskInitialState());
    }

    public static void setBarrageMaskOpen(boolean open) {
        Config.getInstance(context).setBoolean("BARRAGE_MASK_OPEN", open);
    }

    /**
     * The barrage switch: 0 when the user closed barrage, otherwise the model.
     */
    public static int getBarrageSwitchState() {
        return getBarrageModel();
    }

    /**
     * Default of the mask switch before the user touches it: on.
     */
    public static boolean getMaskInitialState() {
        return Config.getInstance(context).getBoolean("BARRAGE_MASK_INITIAL", true);
    }

    /**
     * With the default off, the mask follows the dynamic config's switch.
     */
    public static boolean shouldUseDynamicSwitch() {
        return !getMaskInitialState();
    }

    /**
     * Barrage alpha from 0 to 1, 1 unless stored.
     */
    public static float getAlpha() {
        return Config.getInstance(context).getFloat("BARRAGE_ALPHA", 1f);
    }

    public static void setAlpha(float alpha) {
        Config.getInstance(context).setFloat("BARRAGE_ALPHA", alpha);
    }

    /**
     * The font seek bar's progress is the size level.
     */
    public static int getFontProgress() {
        return getSizeLevel();
    }

    public static void setFontProgress(int progress) {
        Config.getInstance(context).setInt("BARRAGE_SIZE_LEVEL", progress);
    }

    /**
     * The size level of a progress, the same in both orientations.
     */
    public static int getFontSize(int progress, boolean landscape) {
        return progress;
    }

    public static float getFontSizeValue(int level) {
        return sizeFor(level);
    }

    /**
     * 弹幕方向 of the room's effect barrage: forward as the server's iDirection 1, else backward.
     */
    public static final int DIRECTION_FORWARD = 1;
    public static final int DIRECTION_BACKWARD = 0;

    /**
     * The user's 弹幕特效 switch as a state: 1 on, 0 off.
     */
    public static int getEffectState() {
        return isBarrageEffectOn() ? 1 : 0;
    }

    /**
     * Whether the backend grants barrage effects (后台配置), from the dynamic config; granted unless
     * it says otherwise.
     */
    public static boolean isEffectEnabled() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dynamic_barrage_effect_enabled", true);
    }

    /**
     * 弹幕倍速 and acceleration settings, tuned on the debug page (BarrageConfigActivity), which
     * stores each one through saveInt/saveFloat. Speeds above maxSpeed/1000 are refused there.
     */
    public static int maxSpeed = 3000;
    public static float openDoubleSpeed = 1.5f;
    public static float openDoubleSpeedDisplay = roundSpeed(openDoubleSpeed);
    public static float closeDoubleSpeed = 1.0f;
    public static float closeDoubleSpeedDisplay = roundSpeed(closeDoubleSpeed);
    public static int activateAccSize = 50;
    public static int accDenominator = 10;
    public static float accelerateCoefficient = 0.1f;
    public static int openRandomAcc = 0;

    /**
     * A speed as shown beside its label: rounded to one decimal, e.g. 1.46 shows as 1.5.
     */
    public static float roundSpeed(float speed) {
        return Math.round(speed * 10) / 10f;
    }

    public static void saveInt(String key, int value) {
        Config.getInstance(context).setInt(key, value);
    }

    public static void saveFloat(String key, float value) {
        Config.getInstance(context).setFloat(key, value);
    }
}
