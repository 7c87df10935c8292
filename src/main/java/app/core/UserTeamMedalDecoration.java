package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYA.UserTeamMedalInfo;

/**
 * Team medal of a chat line: the team's logo, loaded from its url.
 */
public class UserTeamMedalDecoration extends BaseBarrageSpan {
    public final UserTeamMedalInfo info;
    public final int leftMargin;
    public final int rightMargin;

    public UserTeamMedalDecoration(@NonNull UserTeamMedalInfo info, int leftMargin, int rightMargin) {
        this.info = info;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    /**
     * Null when the medal carries no team info.
     */
    @Override
    public String getIconUrl() {
        return info.tTeamMedalInfo == null ? null : info.tTeamMedalInfo.sTeamLogo;
    }

    @Override
    public int getLeftMargin() {
        return leftMargin;
    }

    @Override
    public int getRightMargin() {
        return rightMargin;
    }
}
