package app.core;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.HUYA.VipEnterBanner;
import com.duowan.live.data.NobleProperties;

/**
 * Keeps the noble and guard levels of the users entering the room, as their enter notices carry
 * them, in NobleProperties.vipBarList (read by guardLevelByUid and nobleLevelByUid); the user level
 * and noble validity the notices don't carry stay as last known.
 */
public class EnterNoticeHandler {

    public static void handleAdvanceUserEnter(AdvanceUserEnterNotice notice) {
        if (notice == null) {
            return;
        }
        update(notice.lUid, notice.iNobleLevel, notice.iGuardLevel, 0L);
    }

    public static void handleVipEnterBanner(VipEnterBanner banner) {
        if (banner == null) {
            return;
        }
        int nobleLevel = banner.tNobleInfo != null ? banner.tNobleInfo.iNobleLevel : 0;
        long validDate = banner.tNobleInfo != null ? banner.tNobleInfo.lValidDate : 0L;
        int guardLevel = banner.tGuardInfo != null ? banner.tGuardInfo.iGuardLevel : 0;
        update(banner.lUid, nobleLevel, guardLevel, validDate);
    }

    public static void update(long uid, int nobleLevel, int guardLevel, long validDate) {
        NobleProperties.VipBarData old = NobleProperties.vipBarList.get(uid);
        NobleProperties.vipBarList.put(uid, new NobleProperties.VipBarData(nobleLevel, guardLevel,
                old != null ? old.userLevel : 0, validDate != 0L ? validDate : (old != null ? old.nobelValidDate : 0L)));
    }
}
