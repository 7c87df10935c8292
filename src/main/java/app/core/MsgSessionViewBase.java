/*
 * Declares the view contract for a message-session bar (binding, listeners, counts, name and
 * visibility) and supplies one concrete rule that decides, from the session and the current uid,
 * whether the bar is shown.
 */
package app.core;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;

public abstract class MsgSessionViewBase {
    public abstract void bindSession(IImModel.MsgSession session);

    public abstract void reset();

    public abstract void setActionbar(@Nullable ActionBar actionBar);

    public abstract void setBadgeCount(int count);

    public abstract void setName(String name);

    public abstract void setOnAvatarClickListener(View.OnClickListener onClickListener);

    public abstract void setOnCloseClickListener(View.OnClickListener onClickListener);

    public abstract void setOnFollowClickListener(View.OnClickListener onClickListener);

    public abstract void setOnMessageClickListener(View.OnClickListener onClickListener);

    public abstract void setOnline(boolean online);

    public abstract void setTitleRes(int resId);

    public abstract void setUnreadCount(int count);

    public abstract void setVisibility(int visibility);

    /**
     * Hides the bar (8 is View.GONE) for session types 1 or 4, for a session whose id equals uid,
     * or when the relation counts as subscribed, and shows it (0 is View.VISIBLE) otherwise. The
     * checks run in that order, so the relation is read only for other types and ids.
     */
    public void updateVisibility(long uid, IImModel.MsgSession session) {
        if (session.getSessionType() == 1 || session.getSessionType() == 4) {
            setVisibility(8);
        } else if (uid == session.getMsgSessionId()) {
            setVisibility(8);
        } else if (IRelation.RelationType.isSubscribeTo(session.getUserRelation())) {
            setVisibility(8);
        } else {
            setVisibility(0);
        }
    }
}
