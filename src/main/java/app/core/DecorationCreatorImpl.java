package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.TrialFansBadgeCompactInfo;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.UserTeamMedalInfo;
import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IDecorationCreator;

/**
 * Builds the view decorations of a chat line (the view forms of SpanDecorationFactory's spans).
 */
public class DecorationCreatorImpl implements IDecorationCreator {

    /**
     * As SpanDecorationFactory: the trial badge shows as a fans badge of type and level 0; null
     * without its compact info.
     */
    @Override
    public IDecoration createTrailFansDecoration(TrialFansBadgeInfo badgeInfo, boolean userWebp) {
        TrialFansBadgeCompactInfo compactInfo = badgeInfo.tCompactInfo;
        if (compactInfo == null) {
            return null;
        }
        BadgeInfo info = new BadgeInfo();
        info.iBadgeType = 0;
        info.sBadgeName = badgeInfo.sBadgeName;
        info.lBadgeId = compactInfo.lBadgeId;
        info.iBadgeLevel = 0;
        return new FansBadgeDecoration(info, userWebp);
    }

    @Override
    public IDecoration createFansDecoration(BadgeInfo badgeInfo, boolean userWebp) {
        return new FansBadgeDecoration(badgeInfo, userWebp);
    }

    @Override
    public IDecoration createNobleDecoration(int level, int type, boolean isSelf) {
        return new NobleIconDecoration2(level, type);
    }

    @Override
    public IDecoration createPresenterDecoration(boolean userWebp) {
        return new ResIconDecoration("PresenterDecoration", 2131235625, R.string.pubscreen_presenter_desc, userWebp);
    }

    /**
     * As the span form: the second (animated) url wins over the first; no first url, no
     * decoration.
     */
    @Override
    public IDecoration createIconDecoration(String banUrl, String uid, boolean isSelf) {
        if (TextUtils.isEmpty(banUrl)) {
            return null;
        }
        return new UrlIconDecoration("IconDecoration", DecorationUtil.getIconRightUrl(TextUtils.isEmpty(uid) ? banUrl : uid));
    }

    @Override
    public IDecoration createUserAdminDecoration(int roomAdminlevel, boolean userWebp) {
        return new UserTypeDecoration(roomAdminlevel, userWebp);
    }

    @Override
    public IDecoration createGuardDecoration(String guardLevelUrl, boolean userWebp) {
        return new UrlIconDecoration("GuardDecoration", DecorationUtil.getIconRightUrl(guardLevelUrl));
    }

    @Override
    public IDecoration createGuildMemberDecoration(int unionId, boolean userWebp) {
        return new ResIconDecoration("GuildMemberDecoration", R.drawable.pubscreen_guild_member, R.string.pubscreen_guild_member_desc, userWebp);
    }

    @Override
    public IDecoration createDaiyanDecoration(int presenterNum) {
        return new DaiyanClubDecoration(presenterNum);
    }

    @Override
    public IDecoration createUserTeamMedalDecoration(@NonNull UserTeamMedalInfo userTeamMedalInfo) {
        return new UrlIconDecoration("UserTeamMedalDecoration", userTeamMedalInfo.tTeamMedalInfo == null ? null : userTeamMedalInfo.tTeamMedalInfo.sTeamLogo);
    }
}
