/*
 * Turns a list of serialized DecorationInfo entries into decoration objects for chat lines. Each
 * entry is dispatched on its view type and, for custom entries, on its app id; the matching
 * payload is decoded from vData and passed to one shared SpanDecorationFactory. Entries that are
 * empty, unknown or fail to decode are skipped, so the result can be shorter than the input.
 */
package app.core;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.GuildCard;
import com.duowan.HUYA.MessageLocationInfo;
import com.duowan.HUYA.MsgCommDecoGuardInfo;
import com.duowan.HUYA.MsgCommDecoIcon;
import com.duowan.HUYA.MsgCommDecoText;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.UserTeamMedalInfo;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.pubscreen.api.ISpanDecoration;
import com.duowan.pubscreen.api.ISpanDecorationParser;
import com.duowan.pubscreen.api.util.ChatListHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SpanDecorationParser implements ISpanDecorationParser {
    /**
     * One factory is shared by all calls; its icon margins are overwritten before each decoration,
     * so they always hold the latest values passed in.
     */
    public final SpanDecorationFactory decorationFactory = new SpanDecorationFactory();

    @Override
    public List<ISpanDecoration> parse(List<DecorationInfo> list, boolean isInAppMode, int marginLeft, int marginRight) {
        // A null or empty input returns the shared immutable empty list, not a new ArrayList.
        if (ListUtils.empty(list)) {
            return Collections.emptyList();
        }
        List<ISpanDecoration> decorations = new ArrayList<>();
        for (DecorationInfo decoInfo : list) {
            // A null result means the entry was skipped, so three entries with one unknown app id
            // yield two decorations.
            ISpanDecoration decoration = parseDecoration(decoInfo, isInAppMode, marginLeft, marginRight);
            if (decoration != null) {
                ListUtils.add(decorations, decoration);
            }
        }
        return decorations;
    }

    @Override
    public List<ISpanDecoration> parse(List<DecorationInfo> decorationInfoList, boolean isInAppMode) {
        // Uses ChatListHelper.ICON_MARGIN for both sides when the caller gives no margins.
        return parse(decorationInfoList, isInAppMode, ChatListHelper.ICON_MARGIN, ChatListHelper.ICON_MARGIN);
    }
    
    public final ISpanDecoration parseDecoration(DecorationInfo decorationInfo, boolean isInAppMode, int marginLeft, int marginRight) {
        // Entries whose vData is null or zero-length produce nothing, since every branch below
        // depends on a payload.
        if (Boolean.valueOf(hasVData(decorationInfo)).booleanValue()) {
            // Margins are set on the factory before creating a decoration so icon spans use this
            // call's values.
            this.decorationFactory.setIconSpanMargin(marginLeft, marginRight);
            int iViewType = decorationInfo.iViewType;
            // View type 0 is dispatched again by app id, 1 becomes a text or presenter decoration,
            // 2 an icon; any other type returns null.
            if (iViewType == 0) {
                return getCustomDecoration(decorationInfo, isInAppMode);
            }
            if (iViewType == 1) {
                return getViewTextDecoration(decorationInfo);
            }
            if (iViewType == 2) {
                // If parseJce returns null the icon branch falls through to the null return below.
                MsgCommDecoIcon decoIcon = WupHelper.parseJce(decorationInfo.vData, new MsgCommDecoIcon());
                if (decoIcon != null) {
                    return this.decorationFactory.createIconDecoration(decoIcon.sUrl, decoIcon.sGifUrl);
                }
            }
            return null;
        }
        return null;
    }

    @Nullable
    private ISpanDecoration getCustomDecoration(@NotNull DecorationInfo decorationInfo, boolean removeNoble) {
        int appId = decorationInfo.iAppId;
        if (appId == 10090) {
            GuildCard guildCard = WupHelper.parseJce(decorationInfo.vData, new GuildCard());
            if (guildCard != null) {
                return this.decorationFactory.createGuildMemberDecoration(guildCard.iPos);
            }
            return null;
        } else if (appId == 5011) {
            MessageLocationInfo messageLocationInfo = WupHelper.parseJce(decorationInfo.vData, new MessageLocationInfo());
            if (messageLocationInfo != null) {
                return this.decorationFactory.createLocationDecoration(messageLocationInfo.sLocation);
            }
            return null;
        } else if (appId == 10400) {
            BadgeInfo badgeInfo = WupHelper.parseJce(decorationInfo.vData, new BadgeInfo());
            if (badgeInfo != null) {
                return this.decorationFactory.createFansDecoration(badgeInfo);
            }
            return null;
        } else if (appId == 10399) {
            TrialFansBadgeInfo trialFansBadgeInfo = WupHelper.parseJce(decorationInfo.vData, new TrialFansBadgeInfo());
            if (trialFansBadgeInfo != null) {
                return this.decorationFactory.createTrailFansDecoration(trialFansBadgeInfo);
            }
            return null;
        } else if (appId == 10200) {
            NobleBase nobleBase2 = WupHelper.parseJce(decorationInfo.vData, new NobleBase());
            // A noble payload without tLevel also yields null, because both the level and
            // attribute type come from it.
            if (!removeNoble && nobleBase2 != null && nobleBase2.tLevel != null) {
                return this.decorationFactory.createNobleDecoration(nobleBase2.tLevel.iNobleLevel, nobleBase2.tLevel.iAttrType);
            }
            return null;
        } else if (appId == 10100) {
            // Only the app id 10100 branch catches RuntimeException during decoding; it logs the
            // error and skips the entry, while other branches let such exceptions propagate.
            try {
                GetUserTypeRsp userTypeRsp2 = WupHelper.parseJce(decorationInfo.vData, new GetUserTypeRsp());
                if (userTypeRsp2 != null) {
                    return this.decorationFactory.createUserAdminDecoration(userTypeRsp2.iType);
                }
                return null;
            } catch (RuntimeException e) {
                KLog.error("ASpanParser", "[getCustomDecoration] _kDecorationAppTypeAdmin error:%s", e);
                return null;
            }
        } else if (appId == 10350) {
            UserTeamMedalInfo userTeamMedalInfo = WupHelper.parseJce(decorationInfo.vData, new UserTeamMedalInfo());
            if (userTeamMedalInfo != null) {
                return this.decorationFactory.createUserTeamMedalDecoration(userTeamMedalInfo);
            }
            return null;
        } else if (appId == 10300) {
            MsgCommDecoGuardInfo msgCommDecoGuardInfo = WupHelper.parseJce(decorationInfo.vData, new MsgCommDecoGuardInfo());
            if (msgCommDecoGuardInfo != null) {
                return this.decorationFactory.createGuardDecoration(msgCommDecoGuardInfo.sIcon);
            }
            return null;
        } else {
            // App ids not listed above produce no decoration.
            return null;
        }
    }

    public final boolean hasVData(DecorationInfo decorationInfo) {
        // Checks the entry and its payload together, so a null DecorationInfo is treated the same
        // as an empty one.
        return decorationInfo != null && decorationInfo.vData != null && decorationInfo.vData.length > 0;
    }

    @Nullable
    private ISpanDecoration getViewTextDecoration(@NotNull DecorationInfo decorationInfo) {
        int appId = decorationInfo.iAppId;
        // App id 0 decodes vData as text; 10900 needs no payload and builds a presenter
        // decoration; any other id returns null.
        if (appId != 0) {
            if (appId != 10900) {
                return null;
            }
            return this.decorationFactory.createPresenterDecoration();
        }
        MsgCommDecoText decoText = WupHelper.parseJce(decorationInfo.vData, new MsgCommDecoText());
        if (decoText != null) {
            return this.decorationFactory.createRelativeTextDecoration(decoText);
        }
        return null;
    }
}
