/*
 * Reads profile decoration data out of a list of DecorationInfo entries. findDecorationInfo picks
 * the matching entry by app id. The noble getters and getAvatarDecoId then parse that entry's
 * vData bytes into a JCE struct with WupHelper.parseJce. They fall back to caller-supplied
 * defaults when the list is empty, the entry is missing or parsing yields null. getIconRightUrl is
 * a separate string helper that rewrites a dotted URL.
 */
package app.core;

import android.text.TextUtils;
import android.util.Pair;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.WeekRankUserAvatarDeco;
import com.duowan.biz.wup.WupHelper;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 头像装扮工具方法
 */
public class DecorationUtil {

    /**
     * 获取贵族等级，没有就是默认值
     *
     * @param defaultLevel 默认值
     */
    public static int getNobleLevel(List<DecorationInfo> decorationList, int defaultLevel) {
        // An empty list returns the default without searching or parsing.
        if (FP.empty(decorationList)) {
            return defaultLevel;
        }

        // Only the first entry whose iAppId is 10200 is parsed; later entries with the same id are
        // ignored.
        DecorationInfo nobleInfo = findDecorationInfo(decorationList, 10200);
        if (nobleInfo == null) {
            return defaultLevel;
        }

        NobleBase nobleBase = WupHelper.parseJce(nobleInfo.vData, new NobleBase());
        // Only a null parse result falls back to the default; a parsed struct always supplies its
        // own iLevel, even when that is zero.
        return nobleBase != null ? nobleBase.iLevel : defaultLevel;
    }

    /**
     * 获取贵族信息，没有就是默认值
     *
     * @param defaultLevel    默认等级
     * @param defaultAttrType 默认属性类型
     */
    public static Pair<Integer, Integer> getNobleLevelAndAttrType(List<DecorationInfo> decorationList, int defaultLevel, int defaultAttrType) {
        if (FP.empty(decorationList)) {
            return new Pair<>(defaultLevel, defaultAttrType);
        }

        DecorationInfo nobleInfo = findDecorationInfo(decorationList, 10200);
        if (nobleInfo == null) {
            return new Pair<>(defaultLevel, defaultAttrType);
        }

        NobleBase nobleBase = WupHelper.parseJce(nobleInfo.vData, new NobleBase());

        if (nobleBase != null) {
            // Level and attribute type fall back independently: a parsed NobleBase without tLevel
            // keeps its own iLevel but takes defaultAttrType.
            int attrType = nobleBase.tLevel != null ? nobleBase.tLevel.iAttrType : defaultAttrType;
            return new Pair<>(nobleBase.iLevel, attrType);
        }
        return new Pair<>(defaultLevel, defaultAttrType);
    }

    /**
     * 获取贵族等级信息，没有就是默认值
     *
     * @param defaultLevel    默认等级
     * @param defaultAttrType 默认属性类型
     */
    public static NobleLevelInfo getNobleLevelInfo(List<DecorationInfo> decorationList, int defaultLevel, int defaultAttrType) {
        if (FP.empty(decorationList)) {
            NobleLevelInfo nobleLevelInfo = new NobleLevelInfo();
            nobleLevelInfo.iNobleLevel = defaultLevel;
            nobleLevelInfo.iAttrType = defaultAttrType;
            return nobleLevelInfo;
        }

        DecorationInfo nobleInfo = findDecorationInfo(decorationList, 10200);
        if (nobleInfo == null) {
            NobleLevelInfo nobleLevelInfo = new NobleLevelInfo();
            nobleLevelInfo.iNobleLevel = defaultLevel;
            nobleLevelInfo.iAttrType = defaultAttrType;
            return nobleLevelInfo;
        }

        NobleBase nobleBase = WupHelper.parseJce(nobleInfo.vData, new NobleBase());

        if (nobleBase != null) {
            // Same fallback rules as getNobleLevelAndAttrType, but the result is packed into a
            // fresh NobleLevelInfo instead of a Pair.
            int attrType = nobleBase.tLevel != null ? nobleBase.tLevel.iAttrType : defaultAttrType;

            NobleLevelInfo nobleLevelInfo = new NobleLevelInfo();
            nobleLevelInfo.iNobleLevel = nobleBase.iLevel;
            nobleLevelInfo.iAttrType = attrType;
            return nobleLevelInfo;
        }

        NobleLevelInfo nobleLevelInfo = new NobleLevelInfo();
        nobleLevelInfo.iNobleLevel = defaultLevel;
        nobleLevelInfo.iAttrType = defaultAttrType;
        return nobleLevelInfo;
    }

    @Nullable
    public static DecorationInfo findDecorationInfo(List<DecorationInfo> decorationList, int appId) {
        if (FP.empty(decorationList)) {
            return null;
        }

        // Linear scan that skips null elements and stops at the first match, so with duplicate app
        // ids the earliest wins; null is returned when none match.
        DecorationInfo result = null;
        for (DecorationInfo decorationInfo : decorationList) {
            if (decorationInfo != null && decorationInfo.iAppId == appId) {
                result = decorationInfo;
                break;
            }
        }
        return result;
    }

    /**
     * 在倒数第二段后追加 "_8" 后缀
     */
    @Nullable
    @Deprecated
    public static String getIconRightUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            // Splits on a literal dot; e.g. "a/b/icon.png" gives ["a/b/icon", "png"], the
            // second-to-last part becomes "a/b/icon_8", and the rejoin yields "a/b/icon_8.png".
            String[] xs = url.split("\\.");
            // A URL with no dot, or only a trailing one (split drops trailing empty parts), has a
            // single segment and returns an empty string.
            if (xs.length < 2) {
                return "";
            }

            String name = ArrayUtils2.getString(xs, xs.length - 2, "");
            ArrayUtils2.set(xs, xs.length - 2, name + "_8");

            StringBuilder sb = new StringBuilder(ArrayUtils2.getString(xs, 0, ""));
            for (int i = 1; i < xs.length; i++) {
                sb.append(".").append(ArrayUtils2.getString(xs, i, ""));
            }

            return sb.toString();
        }

    }

    /**
     * 获取头像框id
     */
    public static long getAvatarDecoId(List<DecorationInfo> decorationList, long defaultId) {
        if (FP.empty(decorationList)) {
            return defaultId;
        }

        // Looks up the entry with app id 100009 and returns its parsed lDecoId, or defaultId when
        // the entry is absent or does not parse.
        DecorationInfo info = findDecorationInfo(decorationList, 100009);
        if (info == null) {
            return defaultId;
        }
        WeekRankUserAvatarDeco deco = WupHelper.parseJce(info.vData, new WeekRankUserAvatarDeco());
        if (deco == null) {
            return defaultId;
        }
        return deco.lDecoId;
    }

}
