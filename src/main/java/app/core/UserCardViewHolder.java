package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.pitaya.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.duowan.kiwi.presenterinfo.GuildView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.SpringButton;
import com.duowan.kiwi.ui.widget.view.MasterLevelTagView;
import com.duowan.kiwi.ui.widget.view.ReceptionLevelTagView;
import com.duowan.kiwi.usercard.impl.widget.GiftWallView;
import com.duowan.kiwi.usercard.impl.widget.MasterLevelCardView;
import com.duowan.kiwi.usercard.impl.widget.PendantView;
import com.duowan.kiwi.usercard.impl.widget.PresenterLevelCardView;
import com.duowan.kiwi.usercard.impl.widget.VipCardIconView;

/**
 * Views of the user card. Each card layout holds only some of them; the others stay null.
 */
public class UserCardViewHolder {
    public View contentLayout;
    public View failedLayout;
    public View refreshButton;
    public NobleAvatarViewWithPendant avatarView;
    public TextView nickNameView;
    public ImageView userLevelView;
    public TextView ageView;
    public TextView locationView;
    public View extraInfoLayout;
    public View extraInfoDivider;
    public TextView signatureView;
    public TextView announcementView;
    public ImageView certifiedTagView;
    public SimpleDraweeView badgeView;
    public SimpleDraweeView highConsumerBackgroundView;
    public ImageView nobleBackgroundView;
    public ImageView nobleFrameView;
    public View nobleLayout;
    public View guardLayout;
    public TextView guardTextView;
    public ImageView guardArrowView;
    public View fansLayout;
    public TextView fansNumView;
    public TextView manageButton;
    public SpringButton springButton;
    public VipCardIconView vipCardIconView;
    public PresenterLevelCardView presenterLevelView;
    public MasterLevelCardView masterLevelProgressView;
    public MasterLevelTagView masterLevelTagView;
    public ReceptionLevelTagView receptionLevelView;
    public GiftWallView giftWallView;
    public GuildView guildView;
    public PendantView pendantView;

    public void bindViews(View root) {
        contentLayout = root.findViewById(R.id.content_layout);
        failedLayout = root.findViewById(R.id.failed_layout);
        refreshButton = root.findViewById(R.id.refresh_button);
        avatarView = root.findViewById(R.id.avatar_view);
        nickNameView = root.findViewById(R.id.nick_name_view);
        userLevelView = root.findViewById(R.id.user_level_view);
        ageView = root.findViewById(R.id.age_view);
        locationView = root.findViewById(R.id.location_view);
        extraInfoLayout = root.findViewById(R.id.extra_info_layout);
        extraInfoDivider = root.findViewById(R.id.extra_info_divider);
        signatureView = root.findViewById(R.id.signature_view);
        announcementView = root.findViewById(R.id.announcement_view);
        certifiedTagView = root.findViewById(R.id.certified_tag_view);
        badgeView = root.findViewById(R.id.badge_view);
        highConsumerBackgroundView = root.findViewById(R.id.high_consumer_background_view);
        nobleBackgroundView = root.findViewById(R.id.noble_background_view);
        nobleFrameView = root.findViewById(R.id.noble_frame_view);
        nobleLayout = root.findViewById(R.id.noble_layout);
        guardLayout = root.findViewById(R.id.guard_layout);
        guardTextView = root.findViewById(R.id.guard_text_view);
        guardArrowView = root.findViewById(R.id.guard_arrow_view);
        fansLayout = root.findViewById(R.id.fans_layout);
        fansNumView = root.findViewById(R.id.fans_num_view);
        manageButton = root.findViewById(R.id.manage_button);
        springButton = root.findViewById(R.id.spring_button);
        vipCardIconView = root.findViewById(R.id.vip_card_icon_view);
        presenterLevelView = root.findViewById(R.id.presenter_level_view);
        masterLevelProgressView = root.findViewById(R.id.master_level_progress_view);
        masterLevelTagView = root.findViewById(R.id.master_level_tag_view);
        receptionLevelView = root.findViewById(R.id.reception_level_view);
        giftWallView = root.findViewById(R.id.gift_wall_view);
        guildView = root.findViewById(R.id.guild_view);
        pendantView = root.findViewById(R.id.pendant_view);
    }
}
