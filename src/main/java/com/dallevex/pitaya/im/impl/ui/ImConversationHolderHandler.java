/*
 * Static helpers that create and fill the view holders of the IM conversation list. One holder
 * kind is for a conversation row and one is for a header with comment, mention and like entries.
 * Rows get their avatar, title and level badge here, and the IM component's UI module binds the
 * rest. The header shows badges from the component's interaction counts; a tap hides that entry's
 * badge and routes to the interaction page with a type id. A create method must run before its
 * bind method, since binding only reads the views the create method looked up.
 */
package com.dallevex.pitaya.im.impl.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.MasterLevelBase;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.data.ListHeaderEntity;
import com.duowan.kiwi.im.holder.CommonConversationHolder;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.DotView;
import com.duowan.kiwi.ui.widget.view.PitayaLevelView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.pitaya.im.impl.R;

import app.core.ArrayUtils2;
import ryxq.ClickGuard;
import com.duowan.biz.util.image.ImageLoader;
import ryxq.InteractionMsgCount;
import ryxq.PageRouter;
import app.core.ServiceCenter2;

public class ImConversationHolderHandler {

    /**
     * Shared by every row: the default user image is shown both while loading and on failure, and
     * avatars are decoded as ARGB_8888 and drawn circular.
     */
    private static final IImageLoaderStrategy.ImageDisplayConfig DISPLAY_OPTIONS =
            new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    .setPlaceholderResId(R.drawable.pitaya_new_user_default_img)
                    .setErrorResId(R.drawable.pitaya_new_user_default_img)
                    .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                    .setCircular(true)
                    .build();

    /**
     * Each view is looked up once by id and kept on the holder. An id missing from the row layout
     * leaves its field null, and binding then fails.
     */
    public static ImConversationHolder createConversationHolder(View itemView) {
        ImConversationHolder holder = new ImConversationHolder(itemView);
        holder.avatar = (CircleImageView) itemView.findViewById(R.id.head_img);
        holder.msgCount = (DotView) itemView.findViewById(R.id.im_msg_count);
        holder.userNameText = (TextView) itemView.findViewById(R.id.user_name_text);
        holder.tagText = (TextView) itemView.findViewById(R.id.tag_text);
        holder.failSendImage = (ImageView) itemView.findViewById(R.id.iv_fail_send);
        holder.timeText = (TextView) itemView.findViewById(R.id.time_text);
        holder.msgSummary = (TextView) itemView.findViewById(R.id.msg_summary);
        holder.notifySwitchImage = (ImageView) itemView.findViewById(R.id.img_notify_switch);
        holder.divider = itemView.findViewById(R.id.divider);
        holder.levelView = (PitayaLevelView) itemView.findViewById(R.id.pitaya_level);
        return holder;
    }

    public static void bindConversation(ImConversationHolder holder, IImModel.MsgSession entity) {
        ImageLoader.getInstance().displayImage(entity.getMsgIcon(), holder.avatar, DISPLAY_OPTIONS);

        holder.userNameText.setText(entity.getMsgTitle());

        // The summary is cleared only when there is no draft. When a draft exists, the text is
        // left untouched here.
        if (FP.empty(entity.getMsgDraft())) {
            holder.msgSummary.setText("");
        }

        // The IM component binds the rest of the row after the fields above, so anything it sets
        // on those views overrides them. The level badge below is set after it.
        ServiceCenter2.getService(IImComponent.class).getUiModule().bindConversationHolder(holder, entity);

        /** 会话等级/消费等级 */
        MasterLevelBase masterLevel = entity.getMasterLevel();
        // A master with level data shows the master level, lit only when iLightUp is exactly 1 (0
        // or 2 give an unlit badge). Everyone else, including a master whose level is null, shows
        // the accompany VIP consume level.
        if (entity.isMaster() && masterLevel != null) {
            holder.levelView.showMasterLevelView(masterLevel.iLevel, masterLevel.iLightUp == 1);
        } else {
            holder.levelView.showConsumeView(entity.getAccompanyVipLevel());
        }
    }

    public static ViewHolder createHeaderHolder(View itemView) {
        ImConversationHeaderHolder holder = new ImConversationHeaderHolder(itemView);
        holder.commentRow = itemView.findViewById(R.id.msg_comment_rl);
        holder.atRow = itemView.findViewById(R.id.msg_at_rl);
        holder.goodRow = itemView.findViewById(R.id.msg_good_rl);
        holder.commentDot = (DotView) itemView.findViewById(R.id.msg_comment_dot);
        holder.atDot = (DotView) itemView.findViewById(R.id.msg_at_dot);
        holder.goodDot = (DotView) itemView.findViewById(R.id.msg_good_dot);
        return holder;
    }

    public static void bindHeader(Activity activity, ViewHolder holder, ListHeaderEntity entity) {
        // Other holder types or a null entity leave the header untouched. The entity is only
        // null-checked; the badge counts come from the IM component.
        if (holder instanceof ImConversationHeaderHolder && entity != null) {
            ImConversationHeaderHolder headerHolder = (ImConversationHeaderHolder) holder;
            // Listeners are replaced on every bind, and each lambda captures the activity and
            // holder passed to that bind.
            headerHolder.commentRow.setOnClickListener(view -> onCommentClick(activity, headerHolder, view));
            headerHolder.atRow.setOnClickListener(view -> onAtClick(activity, headerHolder, view));
            headerHolder.goodRow.setOnClickListener(view -> onGoodClick(activity, headerHolder, view));
            InteractionMsgCount[] newMsgCounts = ServiceCenter2.getService(IImComponent.class).getImConversionInteractionNewMsgCount();
            // Indexes 0, 1 and 2 feed the comment, mention and like badges. A missing entry yields
            // the null default, which updateDot treats as hidden.
            updateDot(ArrayUtils2.get(newMsgCounts, 0, null), headerHolder.commentDot);
            updateDot(ArrayUtils2.get(newMsgCounts, 1, null), headerHolder.atDot);
            updateDot(ArrayUtils2.get(newMsgCounts, 2, null), headerHolder.goodDot);
        }
    }

    private static void onCommentClick(Activity activity, ImConversationHeaderHolder holder, View view) {
        // When ClickGuard rejects the tap, the badge is not cleared and no navigation happens.
        if (!ClickGuard.INSTANCE.allowClick()) {
            return;
        }
        // interaction type id for comments
        openInteraction(activity, holder.commentDot, 1860462485L);
    }

    private static void onAtClick(Activity activity, ImConversationHeaderHolder holder, View view) {
        if (!ClickGuard.INSTANCE.allowClick()) {
            return;
        }
        // interaction type id for mentions
        openInteraction(activity, holder.atDot, 1099531740257L);
    }

    private static void onGoodClick(Activity activity, ImConversationHeaderHolder holder, View view) {
        if (!ClickGuard.INSTANCE.allowClick()) {
            return;
        }
        // interaction type id for likes
        openInteraction(activity, holder.goodDot, 1860749853L);
    }

    /**
     * A dot-only item shows an empty dot whatever its count. Otherwise a positive count is shown
     * as text (3 shows "3"). A count of 0 or less, like a null item, hides the dot.
     */
    private static void updateDot(InteractionMsgCount item, DotView dotView) {
        if (item != null) {
            if (item.isDotOnly()) {
                dotView.setVisibility(View.VISIBLE);
                dotView.setText("");
            } else if (item.getCount() > 0) {
                dotView.setVisibility(View.VISIBLE);
                dotView.setText("" + item.getCount());
            } else {
                dotView.setVisibility(View.GONE);
            }
        } else {
            dotView.setVisibility(View.GONE);
        }
    }
    private static void openInteraction(Activity activity, View dotView, long type) {
        // No navigation happens from a missing or finishing activity, and the badge is then left
        // as it is.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Only the view is hidden here; the next bindHeader re-reads the counts from the IM
        // component.
        dotView.setVisibility(View.GONE);
        PageRouter.build("impitaya/imPitayaInteract")
                .withLong("key_interact_type", type)
                .navigate(activity);
    }

    static class ImConversationHeaderHolder extends ViewHolder {
        View commentRow;
        View atRow;
        View goodRow;
        DotView commentDot;
        DotView atDot;
        DotView goodDot;

        ImConversationHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the avatar and level views to the shared conversation holder. The other row fields used
     * above are inherited from CommonConversationHolder.
     */
    public static class ImConversationHolder extends CommonConversationHolder {
        CircleImageView avatar;
        PitayaLevelView levelView;

        ImConversationHolder(View itemView) {
            super(itemView);
        }
    }
}
