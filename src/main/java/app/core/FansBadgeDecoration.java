/*
 * Public-screen decoration that shows a fan badge for a chat message. The constructor picks the
 * label text by badge type, and setup returns no view when that text is empty. Otherwise bindView
 * fetches this decoration's child view from the public-screen component's decoration UI and fills
 * it with the badge info. createChild builds a fixed-size label view from dimension resources.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.FaithInfo;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.util.ChatListHelper;

public class FansBadgeDecoration implements IDecoration {
    public BadgeInfo badgeInfo;
    public final boolean messageBoard;
    public final int badgeLevel;
    public String badgeText;

    public FansBadgeDecoration(@NonNull BadgeInfo info, boolean isMessageBoard) {
        badgeLevel = info.iBadgeLevel;
        badgeInfo = info;
        messageBoard = isMessageBoard;

        // Type 0 uses the badge name and type 1 the faith name. Any other type, or type 1 without
        // faith info, leaves badgeText null, so setup returns null.
        switch (info.iBadgeType) {
            case 0:
                badgeText = info.sBadgeName;
                break;
            case 1:
                FaithInfo faithInfo = info.tFaithInfo;
                if (faithInfo != null) {
                    badgeText = faithInfo.sFaithName;
                }
                break;
        }
    }

    @Override
    public String getDecorationName() {
        return "FansDecoration";
    }

    @Override
    public String getDesc() {
        return ChatListHelper.parseString(R.string.decoration_personal_livegift_desc, badgeText, badgeLevel);
    }

    @Override
    public View setup(Context context) {
        if (TextUtils.isEmpty(badgeText)) {
            return null;
        }
        return bindView();
    }


    public final View bindView() {
        // The child returned for this decoration must be a FansLabelView, or the cast throws.
        FansLabelView labelLayout = (FansLabelView) ServiceCenter2.getService(IPubscreenComponent.class).getDecorationUI().getChild(this);
        labelLayout.setViews(badgeInfo, messageBoard ? FansLabelView.FansLabelType.MESSAGE_BOARD : FansLabelView.FansLabelType.MOBILE_MESSAGE_BOARD);//测高度时这个一定要放前面，否则布局里的文字变化分割时会有高度不一致问题
        labelLayout.setVisibility(View.VISIBLE);//kiwi消息列表复用了consume的滑动控件，如果消息没显示出来，再滚动消息列表，labelLayout有概率不可见，此处强制显示
        return labelLayout;
    }

    @Override
    public View createChild(Context ctx) {

        FansLabelView textView = new FansLabelView(ctx);
        int height = ctx.getResources().getDimensionPixelSize(R.dimen.fans_badge_height);
        int width = ctx.getResources().getDimensionPixelSize(R.dimen.fans_gan_badge_width);
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        textView.setTextSize(10);
        return textView;
    }
}
