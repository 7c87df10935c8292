/*
 * Creates the decorations drawn beside chat messages, such as noble, guard, fans badge, team
 * medal, guild, admin, location and relative-text spans. Icon decorations take the factory's
 * current x and y margins at creation time, so setIconSpanMargin changes only decorations created
 * after it. Some methods return null instead of a decoration, and callers must check for that.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.MsgCommDecoText;
import com.duowan.HUYA.TrialFansBadgeCompactInfo;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.UserTeamMedalInfo;
import com.duowan.pubscreen.api.ISpanDecoration;
import com.duowan.pubscreen.api.ISpanDecorationCreator;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.duowan.pubscreen.impl.decor.async.CustomBadgeSpanDecoration;
import com.duowan.pubscreen.impl.decor.sync.LocationSpanDecoration;
import com.duowan.pubscreen.impl.decor.sync.RelativeTextSpanDecoration;

public class SpanDecorationFactory implements ISpanDecorationCreator {
    /**
     * Both start at ChatListHelper.ICON_MARGIN and change only through setIconSpanMargin.
     */
    public int iconMarginX = ChatListHelper.ICON_MARGIN;
    public int iconMarginY = ChatListHelper.ICON_MARGIN;

    public ISpanDecoration createNobleDecoration(int iNobleType, int iNobleLevel) {
        return new NobleIconDecoration(iNobleType, iNobleLevel, this.iconMarginX, this.iconMarginY);
    }

    @Override // com.duowan.pubscreen.api.ISpanDecorationCreator
    public ISpanDecoration createGuardDecoration(String guardName) {
        return new IconRightItem(guardName, this.iconMarginX, this.iconMarginY);
    }

    public ISpanDecoration createIconDecoration(String iconUrl, String iconUrlAlt) {
        // TextUtils.isEmpty covers both null and "", so either one yields null; the alternate url
        // is not checked.
        if (TextUtils.isEmpty(iconUrl)) {
            return null;
        }
        return new PubScreenIconDecoration(iconUrl, iconUrlAlt, this.iconMarginX, this.iconMarginY);
    }

    public ISpanDecoration createFansDecoration(@NonNull BadgeInfo badgeInfo) {
        return new CustomBadgeSpanDecoration(badgeInfo, this.iconMarginX, this.iconMarginY);
    }

    public ISpanDecoration createPresenterDecoration() {
        return new ImageSpanDecoration(this.iconMarginX, this.iconMarginY);
    }

    public ISpanDecoration createUserTeamMedalDecoration(@NonNull UserTeamMedalInfo info) {
        return new UserTeamMedalDecoration(info, this.iconMarginX, this.iconMarginY);
    }

    /**
     * Builds a BadgeInfo from the trial badge so it can be drawn with the same
     * CustomBadgeSpanDecoration as a regular fans badge.
     */
    public ISpanDecoration createTrailFansDecoration(TrialFansBadgeInfo badgeInfo) {
        TrialFansBadgeCompactInfo trailFansBadgeCompactInfo = badgeInfo.tCompactInfo;
        // Without compact info there is no badge id to use, so no decoration is made; a null
        // badgeInfo throws NullPointerException on the line above.
        if (trailFansBadgeCompactInfo == null) {
            return null;
        }
        BadgeInfo info = new BadgeInfo();
        // Type and level are fixed at 0; only the name and the badge id come from the trial badge.
        info.iBadgeType = 0;
        info.sBadgeName = badgeInfo.sBadgeName;
        info.lBadgeId = trailFansBadgeCompactInfo.lBadgeId;
        info.iBadgeLevel = 0;
        return new CustomBadgeSpanDecoration(info, this.iconMarginX, this.iconMarginY);
    }

    public ISpanDecoration createGuildMemberDecoration(int memberType) {
        return new GuildMemberDecoration(memberType, this.iconMarginX, this.iconMarginY);
    }

    public ISpanDecoration createUserAdminDecoration(int adminType) {
        return new ImageSpanDecoration2(adminType, this.iconMarginX, this.iconMarginY);
    }

    public ISpanDecoration createRelativeTextDecoration(MsgCommDecoText decoText) {
        // Size arrives scaled by 100, so an iSize of 120 is passed as 1.2f; the text and color
        // pass through unchanged.
        return new RelativeTextSpanDecoration(decoText.sText, decoText.iColor, ((float) decoText.iSize) / 100.0f);
    }

    @Override // com.duowan.pubscreen.api.ISpanDecorationCreator
    public ISpanDecoration createLocationDecoration(String location) {
        // Unlike the icon decorations, this one takes no margins, so setIconSpanMargin does not
        // affect it.
        return new LocationSpanDecoration(location);
    }

    @Override // com.duowan.pubscreen.api.ISpanDecorationCreator
    public void setIconSpanMargin(int marginX, int marginY) {
        this.iconMarginX = marginX;
        this.iconMarginY = marginY;
    }
}
