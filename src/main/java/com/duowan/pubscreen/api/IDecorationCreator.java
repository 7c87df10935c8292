/*
 * Factory contract that turns badge, medal, level or URL data into an IDecoration. Most methods
 * take a userWebp flag alongside their data. The noble and icon variants take an isSelf flag
 * instead, and the team medal variant requires a non-null UserTeamMedalInfo.
 */
package com.duowan.pubscreen.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.UserTeamMedalInfo;

public interface IDecorationCreator {
    IDecoration createTrailFansDecoration(TrialFansBadgeInfo badgeInfo, boolean userWebp);

    IDecoration createFansDecoration(BadgeInfo badgeInfo, boolean userWebp);

    IDecoration createNobleDecoration(int level, int type, boolean isSelf);

    IDecoration createPresenterDecoration(boolean userWebp);

    IDecoration createIconDecoration(String banUrl, String uid, boolean isSelf);

    IDecoration createUserAdminDecoration(int roomAdminlevel, boolean userWebp);

    IDecoration createGuardDecoration(String guardLevelUrl, boolean userWebp);

    IDecoration createGuildMemberDecoration(int unionId, boolean userWebp);

    IDecoration createDaiyanDecoration(int presenterNum);

    IDecoration createUserTeamMedalDecoration(@NonNull UserTeamMedalInfo userTeamMedalInfo);
}
