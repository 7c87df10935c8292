/*
 * Custom action bar content for a message session screen, built from one layout whose child views
 * are looked up by id in both constructors, whether the layout is inflated here or passed in. The
 * base class's session callbacks are mapped onto those child views, and bindSession shows or hides
 * the fans badge through updateFansLabel. setActionbar installs the root view as the bar's custom
 * view and saves its elevation, which setOnline later restores or sets to zero, so setActionbar
 * must run first.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.im.api.IImModel;

public class IMActionBarView extends MsgSessionViewBase{

    /**
     * Either inflated by the first constructor or passed to the second; every child view below is
     * found inside it.
     */
    public final View rootView;

    public FansLabelView fansLabelView;
    public ImageView iconView;
    public TextView titleText;
    public TextView rightText;
    public ImageView leftIcon;
    public ImageView moreIcon;
    public View extraView;
    public TextView subtitleText;

    public ActionBar actionBar;
    /**
     * Null until setActionbar runs on Lollipop or later; while it is null, setOnline only logs.
     */
    public Float actionBarElevation;

    public IMActionBarView(Context context){
        rootView = ViewInflater.inflate(context, R.layout.layout_more_menu);
        fansLabelView =rootView.findViewById(R.id.fanlabel_view);
        iconView = rootView.findViewById(R.id.close_img);
        titleText = rootView.findViewById(R.id.title_text);
        rightText = rootView.findViewById(R.id.right_text);
        leftIcon = rootView.findViewById(R.id.avatar_img);
        moreIcon = rootView.findViewById(R.id.more);
        extraView = rootView.findViewById(R.id.menu_desc);
        subtitleText = rootView.findViewById(R.id.time_text);
    }
    /**
     * The given view must contain the same ids as the inflated layout, or the matching fields stay
     * null.
     */
    public IMActionBarView(View actionBarView) {
        rootView = actionBarView;
        fansLabelView =rootView.findViewById(R.id.fanlabel_view);
        iconView = rootView.findViewById(R.id.close_img);
        titleText = rootView.findViewById(R.id.title_text);
        rightText = rootView.findViewById(R.id.right_text);
        leftIcon = rootView.findViewById(R.id.avatar_img);
        moreIcon = rootView.findViewById(R.id.more);
        extraView = rootView.findViewById(R.id.menu_desc);
        subtitleText = rootView.findViewById(R.id.time_text);
    }

    /**
     * 更新粉丝徽章显示
     * @param badgeLayoutView 徽章窗口
     * @param fansBadge 徽章信息
     * @param labelNo 徽章样式
     */
    public static void updateFansLabel(FansLabelView badgeLayoutView, BadgeInfo fansBadge, FansLabelView.FansLabelType labelNo) {
        if (null == badgeLayoutView) { return; }
        // The badge is shown only when there is a badge, its level is positive and a label type is
        // given; anything else hides it with GONE so it takes no space.
        if (fansBadge != null && fansBadge.iBadgeLevel > 0 && labelNo != null) {
            badgeLayoutView.setVisibility(View.VISIBLE);
            badgeLayoutView.setViews(fansBadge, labelNo);
        }else {
            badgeLayoutView.setVisibility(View.GONE);
        }
    }

    @Override
    public void reset() {
        rootView.setBackgroundResource(R.drawable.im_bottom_bg_filled);
    }

    @Override
    public void bindSession(IImModel.MsgSession session) {
        // session must not be null; a missing badge or a level of 0 hides the label by passing
        // nulls.
        BadgeInfo info = session.getBadgeInfo();
        if (info != null && info.iBadgeLevel > 0) {
            updateFansLabel(fansLabelView, info, FansLabelView.FansLabelType.NORMAL);
        } else {
            updateFansLabel(fansLabelView, null, null);
        }
    }

    @Override
    public void setUnreadCount(int unRead) {
        // Any nonzero count, negative ones included, shows the icon.
        moreIcon.setVisibility(unRead == 0? View.GONE: View.VISIBLE);
    }

    @Override
    public void setOnAvatarClickListener(View.OnClickListener listener) {
        rootView.setOnClickListener(listener);
    }

    @Override
    public void setOnCloseClickListener(View.OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    @Override
    public void setOnFollowClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    @Override
    public void setOnMessageClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    @Override
    public void setTitleRes(int badgeCount) {
        // The int is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE; setBadgeCount below follows the same rule.
        leftIcon.setVisibility(badgeCount);
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        subtitleText.setVisibility(badgeCount);
    }

    @Override
    public void setVisibility(int visibility){
        rightText.setVisibility(visibility);
    }

    @Override
    public void setName(String nick) {
        titleText.setText(nick);
    }

    @Override
    public void setOnline(boolean isOnline) {
        // Online restores the saved elevation and offline sets it to 0; before setActionbar, or
        // below Lollipop, nothing changes and an error is logged.
        if (actionBar != null && actionBarElevation != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(isOnline? actionBarElevation : 0);
            }
        }else{
            KLog.error("IMActionBar", "showDividerLine failed!");
        }
    }


    @Override
    public void setActionbar(@Nullable ActionBar actionBar){
        if (actionBar == null) {
            KLog.warn("IMActionBar", "[setActionbar] actionBar is null");
            return;
        }
        // A hidden bar is shown first so that the custom view becomes visible.
        if (!actionBar.isShowing()) {
            actionBar.show();
        }
        this.actionBar = actionBar;
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // setDisplayOptions replaces the whole option mask, leaving only custom-view display
        // switched on.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(rootView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The original elevation is saved so setOnline can put it back.
            actionBarElevation = actionBar.getElevation();
        }
    }
}
