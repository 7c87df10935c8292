/*
 * Turns super-fan data from badge server structures into badge drawables, pixel sizes, margins,
 * style codes and a nickname color for badge views. All sizes are read once from app resources
 * when the class loads, so BaseApp.gContext must already be set the first time any member is
 * touched. Flag and variety values come from SuperFansInfo or CustomBadgeDynamicExternal, with
 * null giving 0. getBadgeImageResId picks a BadgeBgType from them and getBadgeBg turns it into a
 * drawable name. The red nickname color is read lazily from dynamic config and kept in two static
 * fields until resetColorCache clears the flag.
 */
package com.duowan.kiwi.badge.view.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.CustomBadgeDynamicExternal;
import com.duowan.HUYA.SuperFansInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.mtp.utils.FP;

import app.core.DpValue;
import app.core.ServiceCenter2;

public final class SuperFansUtil {

    /**
     * Static finals are fixed at class load, so a later configuration or density change is not
     * reflected in them.
     */
    public static final int badgeMarginStart = BaseApp.gContext.getResources().getDimensionPixelSize(2131165660);

    public static final int badgeSizeSmall = BaseApp.gContext.getResources().getDimensionPixelSize(2131165926);

    public static final int badgeSizeLarge = BaseApp.gContext.getResources().getDimensionPixelSize(2131166035);

    public static final int badgeMarginEnd = BaseApp.gContext.getResources().getDimensionPixelSize(2131165460);

    public static final int viewSizeNormal;

    public static final int viewSizeLarge;

    public static final int viewSizeSuperFans;

    public static final int viewSizeSuperFansLarge;

    public static final int viewSizeSingle;

    public static final int badgeSizeWide;

    public static final int badgeOffset;

    /**
     * Default color, kept when the config key is missing, empty or fails to parse.
     */
    public static int redNickColor = Color.parseColor("#FF4C66");

    /**
     * Set before the config is read, so a bad or missing value is not retried on every call; only
     * resetColorCache clears it.
     */
    public static boolean colorInitialized = false;

    static {
        DpValue.of(8);
        // looked up without keeping the result
        BaseApp.gContext.getResources().getDimensionPixelSize(2131166041);
        BaseApp.gContext.getResources().getDimensionPixelSize(2131166045);
        BaseApp.gContext.getResources().getDimensionPixelSize(2131166051);
        viewSizeNormal = BaseApp.gContext.getResources().getDimensionPixelSize(2131166045);
        viewSizeLarge = BaseApp.gContext.getResources().getDimensionPixelSize(2131166057);
        BaseApp.gContext.getResources().getDimensionPixelSize(2131166065);
        BaseApp.gContext.getResources().getDimensionPixelSize(2131166071);
        BaseApp.gContext.getResources().getDimensionPixelSize(2131166075);
        viewSizeSuperFans = BaseApp.gContext.getResources().getDimensionPixelSize(2131166071);
        viewSizeSuperFansLarge = BaseApp.gContext.getResources().getDimensionPixelSize(2131166079);
        viewSizeSingle = BaseApp.gContext.getResources().getDimensionPixelSize(2131166038);
        badgeSizeWide = BaseApp.gContext.getResources().getDimensionPixelSize(2131166136);
        badgeOffset = BaseApp.gContext.getResources().getDimensionPixelSize(2131165438);
    }

    /**
     * Flag 2 selects the year types, any other positive flag the plain super-fan types, and
     * variety 1 adds PLUS; for example flag 2, variety 1, not extinguished, level 0 gives
     * SUPER_YEAR_FANS_PLUS and the drawable name fans_badge_with_level_0vyp.
     */
    public static int getBadgeImageResId(int iSFFlag, int iSFVariety, int isExtinguished, int iTeamMedalLevel) {
        BadgeBgType badgeBgType;
        if (isSuperFansFlag(iSFFlag)) {
            if (isVarietyTwo(iSFFlag)) {
                badgeBgType = isVarietyOne(iSFVariety) ? BadgeBgType.SUPER_YEAR_FANS_PLUS : BadgeBgType.SUPER_YEAR_FANS;
            } else {
                badgeBgType = isVarietyOne(iSFVariety) ? BadgeBgType.SUPER_FANS_PLUS : BadgeBgType.SUPER_FANS;
            }
        } else {
            badgeBgType = BadgeBgType.NORMAL;
        }
        KLog.info("SuperFansUtil", "[getBadgeImageResId] isFlag: %s, iSFVariety: %s, BadgeBgType: %s, isExtinguished: %s, level: %s.",
            iSFFlag, iSFVariety, badgeBgType, isExtinguished, iTeamMedalLevel);
        // Only an exact value of 1 counts as extinguished here, while getBadgeStyle treats any
        // nonzero value that way.
        return getBadgeBg(badgeBgType, isExtinguished == 1, iTeamMedalLevel);
    }

    /**
     * Returns the cached color after the first call, whatever that first call found.
     */
    public static int getRedNickColor() {
        if (colorInitialized) {
            return redNickColor;
        }
        colorInitialized = true;
        String colorString = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_super_fans_red_nick_color", null);
        if (!FP.empty(colorString)) {
            try {
                // Color.parseColor throws IllegalArgumentException on a malformed string; the
                // catch keeps the previous color.
                redNickColor = Color.parseColor(colorString);
            } catch (Exception ignored) {
            }
        }
        return redNickColor;
    }

    @SuppressLint("AvoidGetResourceIdCodeDetector")
    public static int getBadgeBg(BadgeBgType bgType, boolean isExtinguished, int level) {
        int targetLevel = clampLevel(level);
        String subFix = "";
        String subFix2 = "";
        if (isExtinguished) {
            subFix = "extinguished_";
        }
        if (bgType == BadgeBgType.SUPER_FANS) {
            subFix2 = "v";
        } else if (bgType == BadgeBgType.SUPER_YEAR_FANS) {
            subFix2 = "vy";
        } else if (bgType == BadgeBgType.SUPER_FANS_PLUS && targetLevel == 0) {
            subFix2 = "vp";
        } else if (bgType == BadgeBgType.SUPER_YEAR_FANS_PLUS && targetLevel == 0) {
            subFix2 = "vyp";
        }
        String name = "fans_" + subFix + "badge_with_level_" + targetLevel + subFix2;
        int res = 0;
        try {
            // getIdentifier returns 0 when no drawable has that name, so callers must handle a
            // result of 0.
            res = BaseApp.gContext.getResources().getIdentifier(name, "drawable", BaseApp.gContext.getPackageName());
        } catch (Exception e) {
            ArkUtils.crashIfDebug("getSuperFansYearDrawableResByLevel resource not found");
        }
        return res;
    }

    public static int getFansIdentity(@Nullable CustomBadgeDynamicExternal external) {
        // A missing external block counts as identity 0, which every check below treats as not a
        // super fan.
        return external == null ? 0 : external.iFansIdentity;
    }

    public static int getFansVariety(@Nullable CustomBadgeDynamicExternal external) {
        // Identities 3 and 4 map to variety 1, the same set isSuperFansPlus accepts.
        switch (getFansIdentity(external)) {
            case 3:
            case 4:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * badgeInfo itself must not be null; a null tSuperFansInfo yields the default flag 0.
     */
    public static int getSuperFansType(@NonNull BadgeInfo badgeInfo) {
        return getSuperFansFlagOf(badgeInfo.tSuperFansInfo);
    }

    public static int getSuperFansVariety(@NonNull BadgeInfo badgeInfo) {
        return getSuperFansVarietyOf(badgeInfo.tSuperFansInfo);
    }

    /**
     * Extra end margin only for a positive flag; otherwise none.
     */
    public static int getMarginByFlag(int flag) {
        return (isSuperFansFlag(flag)) ? badgeMarginEnd : 0;
    }

    /**
     * Whether is SuperFans1
     */
    public static boolean isSuperFans1(@Nullable CustomBadgeDynamicExternal external) {
        return external != null && external.iFansIdentity > 0;
    }

    /**
     * Same margin rule as getMarginByFlag, but keyed on a positive fans identity instead of a
     * flag.
     */
    public static int getViewMarginByLevel(@Nullable CustomBadgeDynamicExternal external) {
        return isSuperFans1(external) ? badgeMarginEnd : 0;
    }

    /**
     * Variety 1 wins over flag and level. Otherwise the level threshold is strict: level 41 picks
     * the large size, level 40 the normal one.
     */
    public static int getViewSizeByFlag(int flag, int iSFVariety, int level) {
        if (isVarietyOne(iSFVariety)) {
            return viewSizeSingle;
        }
        if (isSuperFansFlag(flag)) {
            return level > 40 ? viewSizeSuperFansLarge : viewSizeSuperFans;
        }
        return level > 40 ? viewSizeLarge : viewSizeNormal;
    }

    /**
     * Same choice as getViewSizeByFlag, with the super-fan test taken from the external identity.
     */
    public static int getViewSizeByLevel(@Nullable CustomBadgeDynamicExternal external, int iSFVariety, int level) {
        if (isVarietyOne(iSFVariety)) {
            return viewSizeSingle;
        }
        if (isSuperFans1(external)) {
            return level > 40 ? viewSizeSuperFansLarge : viewSizeSuperFans;
        }
        return level > 40 ? viewSizeLarge : viewSizeNormal;
    }

    /**
     * Badge icon size switches above level 40, matching the view size threshold.
     */
    public static int getBadgeSizeByLevel(int level) {
        return level > 40 ? badgeSizeLarge : badgeSizeSmall;
    }

    /**
     * Only the flag is cleared, so if the next config read is empty the last parsed color stays in
     * use.
     */
    public static void resetColorCache() {
        colorInitialized = false;
    }

    /**
     * For a non-super-fan flag the view's current text color is left untouched.
     */
    public static void applyNickColor(TextView textView, int flag) {
        if (isSuperFansFlag(flag)) {
            textView.setTextColor(getRedNickColor());
        }
    }

    public static boolean isSuperFansPlus(@Nullable CustomBadgeDynamicExternal external) {
        if (external != null) {
            int fansType = external.iFansIdentity;
            if (fansType == 3 || fansType == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chosen by getBadgeImageResId; getBadgeBg maps each value except NORMAL to a name suffix.
     */
    public static enum BadgeBgType {
        NORMAL,
        SUPER_FANS,
        SUPER_FANS_PLUS,
        SUPER_YEAR_FANS,
        SUPER_YEAR_FANS_PLUS;

    }

    /**
     * Keeps levels within 0..40, for example -3 becomes 0 and 57 becomes 40, so drawable names
     * stay within that range.
     */
    public static int clampLevel(int level) {
        if (level < 0) {
            level = 0;
        } else if (level > 40) {
            level = 40;
        }
        return level;
    }

    /**
     * Used by getSuperFansFlagOf when no SuperFansInfo is present.
     */
    public static int getDefaultFlag() {
        return 0;
    }

    public static int getDefaultVariety() {
        return 0;
    }

    public static int getFixedVariety() {
        return 1;
    }

    public static boolean isFlagZero(int iSFFlag) {
        return iSFFlag == 0;
    }

    /**
     * Any positive flag counts, not just 1 or 2.
     */
    public static boolean isSuperFansFlag(int flag) {
        return  flag > 0;
    }

    public static boolean isVarietyOne(int iSFVariety) {
        return iSFVariety == 1;
    }

    public static boolean isVarietyTwo(int iSFVariety) {
        return iSFVariety == 2;
    }

    public static int getSuperFansFlagOf(SuperFansInfo superFansInfo) {
        return superFansInfo != null ? superFansInfo.iSFFlag : getDefaultFlag();
    }

    public static int getSuperFansVarietyOf(SuperFansInfo superFansInfo) {
        return superFansInfo != null ? superFansInfo.iSFVariety : getDefaultVariety();
    }

    /**
     * Variety 1 gives style 1, or 3 when extinguished; variety 2 gives 2, or 4; any nonzero
     * isExtinguished counts as extinguished.
     */
    public static int getBadgeStyle(int iSFVariety, int isExtinguished) {
        switch (iSFVariety) {
            case 1:
                //超粉Plus
                return isExtinguished != 0 ? 3 : 1;
            case 2:
                return isExtinguished != 0 ? 4 : 2;
            default:
                //使用原来逻辑
                return 0;
        }
    }
}
