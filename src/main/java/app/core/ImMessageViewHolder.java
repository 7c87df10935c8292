/*
 * Binds a chat session header. The constructor looks up its child views once, bindSession fills
 * master level, user level, avatar and follow state from a MsgSession, and
 * setOnline(ACUserOnlineState) shows live, online or last-active status. Most overrides route to a
 * single view, and the target follows the code rather than the method name. The unread count
 * toggles the VIP badge, the title resource sets the more icon's visibility, follow clicks go to
 * the more icon and message clicks go to the follow view. setBadgeCount, setOnline(boolean) and
 * reset do nothing.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.duowan.HUYA.ACUserOnlineState;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.accompany.api.view.MasterLevelViewExtKt;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.ui.utils.ViewBindUtilExtKt;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.facebook.drawee.backends.pipeline.Fresco;

public final class ImMessageViewHolder extends MsgSessionViewBase {
    public ImageView actionIcon;
    public CircleImageView avatarView;
    public TextView followView;
    public ImageView moreIcon;
    public TextView nameView;
    public TextView onlineStatusView;
    public final View rootView;
    public ImageView userLevelView;
    public ImageView vipBadge;
    public final FrescoFileWebpView webpIcon;
    public MasterLevelView masterLevelView;



    public ImMessageViewHolder(View view) {
        this.rootView = view;
        this.masterLevelView = view.findViewById(R.id.user_level_master);
        this.userLevelView = this.rootView.findViewById(R.id.user_level);
        this.actionIcon = this.rootView.findViewById(R.id.icon_action);
        this.nameView = this.rootView.findViewById(R.id.title);
        this.followView = this.rootView.findViewById(R.id.sub);
        this.moreIcon = this.rootView.findViewById(R.id.icon_more);
        this.vipBadge = this.rootView.findViewById(R.id.iv_vip_badge);
        this.avatarView = this.rootView.findViewById(R.id.avatar);
        this.onlineStatusView = this.rootView.findViewById(R.id.userOnline);
        this.webpIcon = this.rootView.findViewById(R.id.webp_icon);
    }

    @Override
    public void setBadgeCount(int count) {

    }

    @Override
    public void setOnline(boolean s) {

    }

    @Override
    public void bindSession(IImModel.MsgSession data) {
        MasterLevelViewExtKt.setMasterLevel(this.masterLevelView,data.getMasterLevel());
        ViewBindUtilExtKt.setPitayaUserLevel(this.userLevelView,data.getAccompanyVipLevelInfo());
        this.avatarView.setImageURI(data.getMsgIcon());
        // A tap on the avatar opens the personal page route for the session id, passing the
        // session's srcType and a flag of "1", then reports the click.
        this.avatarView.setOnClickListener(v -> {
                KRouterCore.builderFromString("personalpage/personalPage").withLong(PersonalPageParams.uid, data.getMsgSessionId()).withInt(PersonalPageParams.srcType,data.srcType).withString(BundleKeys.KEY_FLAG, "1").navigate(v.getContext());
            ServiceCenter2.getService(IReportModule.class).event("Click/Chat/Avatar");
        });
        // Bit 0 of the relation means followed: relation 3 counts as followed and 2 does not.
        this.updateFollowState((data.getUserRelation() & 1) == 1);
    }

    @Override
    public void reset() {
    }

    @Override
    public void setTitleRes(int visibility) {
        this.moreIcon.setVisibility(visibility);
    }

    @Override
    public void setUnreadCount(int nUnReadCount) {
        // Any nonzero count, negative included, shows the badge; only zero hides it.
        this.vipBadge.setVisibility(nUnReadCount == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        // Also restores the enabled state and the subscribe label, whatever visibility is passed.
        followView.setVisibility(visibility);
        followView.setEnabled(true);
        followView.setText("订阅");
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * Buckets the elapsed time with integer division. 30 s gives 0 minutes, which is raised to 1;
     * 2.5 h gives 2 hours; exactly 24 h still gives 24 hours; anything over 30 days gets the fixed
     * 30-day label.
     */
    public final String formatLastActive(long intervalMillis) {
        if (intervalMillis < 3600000L) { // 1小时内
            long minutes = intervalMillis / 60000L;
            return (minutes < 1 ? 1 : minutes) + "分钟前";
        } else if (intervalMillis <= 86400000L) { // 24小时内
            long hours = intervalMillis / 3600000L;
            return hours + "小时前";
        } else if (intervalMillis <= 30L * 86400000L) { // 30天内
            long days = intervalMillis / 86400000L;
            return days + "天前";
        }
        return "30天前";
    }

    public void updateFollowState(boolean mIsFollowed) {
        if (mIsFollowed) {
            // A followed user's button is hidden. The unfollowed branch re-enables and relabels it
            // but leaves its visibility unchanged.
            followView.setVisibility(View.GONE);
        } else {
            followView.setEnabled(true);
            followView.setText("订阅");
        }
    }

    @Override
    public void setActionbar(@Nullable ActionBar actionBar) {
        if (actionBar == null) {
            KLog.warn("IMActionBar", "[setActionbar] actionBar is null");
            return;
        } else if (this.rootView.getParent() instanceof Toolbar) {
            ViewParent viewParent = this.rootView.getParent();
            Toolbar parent = (Toolbar) viewParent;
            parent.setPadding(0, 0, 0, 0);
            parent.setContentInsetsAbsolute(0, 0);
        }
    }

    @Override
    public void setOnAvatarClickListener(View.OnClickListener onClickListener) {
        this.rootView.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnCloseClickListener(View.OnClickListener onClickListener) {
        this.actionIcon.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnFollowClickListener(View.OnClickListener onClickListener) {
        this.moreIcon.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnMessageClickListener(View.OnClickListener onClickListener) {
        this.followView.setOnClickListener(onClickListener);
    }

    public void setOnline(@Nullable ACUserOnlineState onlineState) {
        // A null state hides both the status text and the live animation.
        if (onlineState == null) {
            this.onlineStatusView.setVisibility(View.GONE);
            this.webpIcon.setVisibility(View.GONE);
            return;
        }
        this.onlineStatusView.setVisibility(View.VISIBLE);
        if (onlineState.iIsLiving == 1 && onlineState.lPid > 0) {
            this.webpIcon.setVisibility(View.VISIBLE);
            this.webpIcon.setController(Fresco.newDraweeControllerBuilder().setUri("res://" + BaseApp.gContext.getPackageName() + "/2131235520").setAutoPlayAnimations(true).build());
            this.onlineStatusView.setCompoundDrawables(null, null, null, null);
            this.onlineStatusView.setText("直播中");
        } else {
            this.webpIcon.setVisibility(View.GONE);
            this.onlineStatusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.avatar_tagfriend_online, 0, 0, 0);
            if (onlineState.iIsOnline == 1) {
                this.onlineStatusView.setText("在线");
                this.onlineStatusView.setActivated(true);
            } else {
                final long currentTimeMillis = System.currentTimeMillis();
                // lActiveTime is in seconds, so it is scaled to milliseconds before being
                // subtracted from the current time.
                final long intervalMillis = currentTimeMillis - (onlineState.lActiveTime * 1000);
                // Only activity from the last 24 hours is shown, so formatLastActive is reached
                // here only in its minutes or hours branches. An unset time of 0, or older
                // activity, hides the text.
                if (onlineState.lActiveTime > 0 && intervalMillis < 86400000L) { // 24小时
                    this.onlineStatusView.setText(formatLastActive(intervalMillis));
                } else {
                    this.onlineStatusView.setVisibility(View.GONE);
                }
                this.onlineStatusView.setActivated(false);
            }
        }
    }
}
