/*
 * Factory contract that turns badge, medal, URL, level and text data into span-form decorations,
 * the text counterpart of IDecorationCreator. The fans and team medal variants require non-null
 * input. setIconSpanMargin takes the left and right margins as separate values. The returned
 * ISpanDecoration objects are what ChatListHelper.addSpanToSpannable appends to chat text.
 */
package com.duowan.pubscreen.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.MsgCommDecoText;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.UserTeamMedalInfo;

public interface ISpanDecorationCreator {

    ISpanDecoration createFansDecoration(@NonNull BadgeInfo badgeInfo);

    ISpanDecoration createNobleDecoration(int level, int type);

    ISpanDecoration createTrailFansDecoration(TrialFansBadgeInfo trialFansBadgeInfo);

    ISpanDecoration createPresenterDecoration();

    ISpanDecoration createIconDecoration(String banUrl, String decoText);

    ISpanDecoration createUserAdminDecoration(int admin);

    ISpanDecoration createGuardDecoration(String url);

    ISpanDecoration createGuildMemberDecoration(int unionId);

    ISpanDecoration createUserTeamMedalDecoration(@NonNull UserTeamMedalInfo userTeamMedalInfo);

    ISpanDecoration createLocationDecoration(String decoText);

    ISpanDecoration createRelativeTextDecoration(MsgCommDecoText decoText);

    void setIconSpanMargin(int leftMargin, int rightMargin);

}
