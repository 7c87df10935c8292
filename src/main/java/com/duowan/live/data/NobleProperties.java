/*
 * Holds shared static state for badges and user rank data. A map property keyed by uid stores each
 * user's noble, guard and user levels, which the two lookup methods read. Two plain maps keyed by
 * Long hold badge URLs and badge beans. Named properties hold switches and counters with built-in
 * defaults. The nested classes are data holders for that state.
 */
package com.duowan.live.data;

import android.text.TextUtils;

import com.duowan.HUYA.CustomBadgeLevelControl;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.LongProperty;
import com.duowan.auk.asignal.MapProperty;
import com.duowan.auk.asignal.Property;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public class NobleProperties {
    /**
     * Keyed by uid, as guardLevelByUid and nobleLevelByUid read it; its name equals
     * MarkVipBarList.
     */
    public static final MapProperty<Long, VipBarData> vipBarList = new MapProperty<>("VipBarList");
    public static final Map<Long, BadgeUrl> pid2BadgeLogo = new HashMap<>();

    /**
     * Starts with an empty map; its name equals MarkSuperFansPermission.
     */
    public static final Property<HashMap<Long, Boolean>> superFansPermission = new Property<>(new HashMap(), "superFansPermission");

    public static final Map<Long, BadgeBean> pid2BadgeBean = new HashMap<>();

    /**
     * Default values as constructed: testDyBadge false, dyBadgeAnimCntOld 500, enableDyBadge true,
     * dyBadgeAnimCnt -1, enableMsgBoardLog true, logMilliTimes 5000, logQueueCapacity 20.
     */
    public static final BooleanProperty testDyBadge = new BooleanProperty(Boolean.valueOf(false), "testDyBadge");
    public static final IntegerProperty dyBadgeAnimCntOld = new IntegerProperty(Integer.valueOf(500), "dyBadgeAnimCntOld");
    public static final BooleanProperty enableDyBadge = new BooleanProperty(Boolean.valueOf(true), "enableDyBadge");
    public static final IntegerProperty dyBadgeAnimCnt = new IntegerProperty(Integer.valueOf(-1), "dyBadgeAnimCnt");
    public static final BooleanProperty enableMsgBoardLog = new BooleanProperty(Boolean.valueOf(true), "enableMsgBoardLog");
    public static final LongProperty logMilliTimes = new LongProperty(Long.valueOf(5000L), "logMilliTimes");
    public static final IntegerProperty logQueueCapacity = new IntegerProperty(Integer.valueOf(20), "logQueueCapacity");
    public static final String MarkVipBarList = "VipBarList";
    public static final String MarkSuperFansPermission = "superFansPermission";

    /**
     * Returns 0 when the lookup for uid yields no entry.
     */
    public static int guardLevelByUid(long uid) {
        VipBarData data = MapUtils2.get(vipBarList, uid, null);
        return data != null ? data.guardLevel : 0;
    }

    /**
     * Returns 0 when the lookup for uid yields no entry, as for guard level.
     */
    public static int nobleLevelByUid(long uid) {
        VipBarData data = MapUtils2.get(vipBarList, uid, null);
        return data != null ? data.nobleLevel : 0;
    }

    public static class BadgeImage {
        public Object bitmap;
        public String name;

        public BadgeImage(Object bitmap, String name) {
            this.bitmap = bitmap;
            this.name = name;
        }
    }

    public static class BadgeBean {
        public String mLevelUrl;
        public String mFloorAstrictUrl;
        public String mSFUrl;
        /**
         * Starts empty, so isUrlIsEmpty returns true until it is set.
         */
        public String sIconUrl = "";
        public CustomBadgeLevelControl tIconControl = null;
        public CustomBadgeLevelControl tFloorControl = null;

        /**
         * True if any of mLevelUrl, mFloorAstrictUrl or sIconUrl is null or empty; mSFUrl is not
         * checked.
         */
        public boolean isUrlIsEmpty() {
            return (TextUtils.isEmpty(this.mLevelUrl)) || (TextUtils.isEmpty(this.mFloorAstrictUrl))
                    || (TextUtils.isEmpty(this.sIconUrl));
        }
    }

    public static class BadgeUrl {
        public String url;
        public String dynamicUrl;
        public int iEffectLevel = 0;

        public int iSFEffectLevel = 0;
        public int iYearSFEffectLevel = 0;

        /**
         * Leaves dynamicUrl null and all three effect levels at 0.
         */
        public BadgeUrl(String badgeUrl) {
            this.url = badgeUrl;
        }

        public BadgeUrl(String badgeUrl, String dynamicUrl, int iEffectLevel, int iSFEffectLevel
                , int iYearSFEffectLevel) {
            this.url = badgeUrl;
            this.dynamicUrl = dynamicUrl;
            this.iEffectLevel = iEffectLevel;
            this.iSFEffectLevel = iSFEffectLevel;
            this.iYearSFEffectLevel = iYearSFEffectLevel;
        }
    }

    public static class VipBarData {
        public int nobleLevel;
        public int guardLevel;
        public int userLevel;
        public long nobelValidDate;

        public VipBarData(int nobleLevel, int guardLevel, int userLevel,
                          long nobelValidDate) {
            this.nobleLevel = nobleLevel;
            this.guardLevel = guardLevel;
            this.userLevel = userLevel;
            this.nobelValidDate = nobelValidDate;
        }
    }
}
