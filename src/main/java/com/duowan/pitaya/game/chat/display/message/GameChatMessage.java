/*
 * Chat line from a user in a game room that can be shown on the public screen, offered as a
 * speaker barrage and combined with other entries. It holds the raw text, own and subscribe flags,
 * a nickname colour and an optional skill licence. bindView sets name, avatar, colours,
 * backgrounds and emoticon-matched text, and shows or hides the licence image. The payload
 * overload rebinds only when there are no payloads. isSupport decides whether the entry may be
 * combined.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACSkillLicenceItem;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.output.ICombinable;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AnimationContext;
import app.core.BaseChatMessage;
import app.core.KRouterCore;
import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.MessageUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TimeRange;
import app.core.ViewInflater;

public class GameChatMessage extends BaseChatMessage implements IChatMessage<GameChatMessage.GameChatHolder>, ISpeakerBarrage, ICombinable {

    /**
     * Raw message text, returned by getContent and passed to emoticon matching when bound.
     */
    public final String mOriginText;
    public final boolean mIsOwn;

    /**
     * Only the ten-argument constructor sets this; while it is null, bindView hides the licence
     * image.
     */
    public ACSkillLicenceItem licenceItem;
    public final boolean mSubscribe;
    /**
     * -1 means no explicit colour, so bindView falls back to the own or default name colour.
     */
    public final int mNicknameColor;

    public GameChatMessage(long uid, String avatarUrl, String nickname, int nicknameColor, String msgText, boolean isOwn, boolean subscribe, List<DecorationInfo> decorationInfos, List<DecorationInfo> decorationPrintInfos, ACSkillLicenceItem licenceItem) {
        // The nickname is stored after MessageUtils.formatNickname with isOwn, and noble level and
        // attribute are derived from both decoration lists.
        super(uid, avatarUrl, MessageUtils.formatNickname(isOwn, nickname), getNobleLevelAndAttr(decorationInfos, decorationPrintInfos), decorationInfos, decorationPrintInfos);
        mOriginText = msgText;
        mIsOwn = isOwn;
        mSubscribe = subscribe;
        mNicknameColor = nicknameColor;
        this.licenceItem = licenceItem;
    }

    /**
     * Same as the other constructor except that licenceItem stays null.
     */
    public GameChatMessage(long uid, String avatarUrl, String nickname, int nicknameColor, String msgText, boolean isOwn, boolean subscribe, List<DecorationInfo> decorationInfos, List<DecorationInfo> decorationPrintInfos) {
        super(uid, avatarUrl, MessageUtils.formatNickname(isOwn, nickname), getNobleLevelAndAttr(decorationInfos, decorationPrintInfos), decorationInfos, decorationPrintInfos);
        mOriginText = msgText;
        mIsOwn = isOwn;
        mSubscribe = subscribe;
        mNicknameColor = nicknameColor;
    }

    @Override
    public TimeRange getBarrageFormat() {
        return null;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public String getContent() {
        return mOriginText;
    }

    @Override
    public String getNickName() {
        return mNickname;
    }

    @Override
    public long getUid() {
        return mUid;
    }

    @Override
    public boolean isSupport() {
        // Combinable only for subscribed messages from other users whose noble level is at or
        // below the module threshold; with a threshold of 3, a subscribed level-2 sender gives
        // true and a level-4 sender gives false.
        return mSubscribe && !mIsOwn && mNobleLevel <= ServiceCenter2.getService(IPubTextModule.class).getCombinableSubscribeNobleLv();
    }

    @Override
    public IDynamicItem.IHolderFactory<GameChatHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, final GameChatHolder holder, int position) {
        holder.nameView.setInfo(this);
        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s:%s", mNickname, mOriginText);
        }
        // A tap on the name is forwarded to the avatar, so both run the same NameClickListener.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarView.performClick();
            }
        });
        holder.avatarView.setOnClickListener(new NameClickListener() {
            @Override
            public void doClick(View v) {
                holder.performClickName(mUid, mNickname, mOriginText, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
        holder.bindAvatarAndNobleLevel(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        if (mNicknameColor != -1) {
            holder.nameView.setTextColor(mNicknameColor);
        } else {
            holder.nameView.setTextColor(mIsOwn ? MessageUtils.ownNameColor : MessageUtils.defaultNameColor);
        }

        // Both branches set typeface and background, so a reused holder never keeps the other
        // style.
        if (mIsOwn) {
            holder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.contentView.setBackgroundResource(R.drawable.bg_pub_own);
        } else {
            holder.nameView.setTypeface(Typeface.DEFAULT);
            holder.contentView.setBackgroundResource(R.drawable.bg_pub_default);
        }
        holder.contentView.setTextColor(mSubscribe ? MessageUtils.subscribedTextColor : MessageUtils.defaultTextColor);
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The same builder is wrapped in the AnimationContext given to matchText, and the returned
        // emoticon-matched text is appended to it.
        text.append(bindMessageContent(holder, text, mOriginText));
        holder.contentView.setText(text, TextView.BufferType.SPANNABLE);

        if (holder.licenceImage != null) {
            if (licenceItem != null) {
                holder.licenceImage.setVisibility(View.VISIBLE);
                // 1.8 is used unless both sizes are positive; for example, 300 wide by 100 high
                // gives 3.0.
                float aspectRatio = 1.8f;
                if ((licenceItem.iWidth > 0) && (licenceItem.iHeight > 0)) {
                    aspectRatio = licenceItem.iWidth / (float) MathUtils2.max(licenceItem.iHeight, 1);
                }
                holder.licenceImage.setAspectRatio(aspectRatio);
                // Both licence URLs are given to the loader, with the image shown using the
                // centre-inside config.
                ImageLoader.getInstance().displayImage(licenceItem.sHDLicense, licenceItem.sLicense, holder.licenceImage, ImageOptions2.centerInsideConfig);
                holder.licenceImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the preview with a one-item list holding the HD licence at
                        // position 0, with download and GIF preview off, then reports the click
                        // with the sender uid as card_uid.
                        ArrayList<String> urlList = new ArrayList<>();
                        ListUtils.add(urlList, licenceItem.sHDLicense);
                        KRouterCore.builderFromString("preview/previews").withInt("current_position", 0).withBoolean("show_download", false)
                                .withBoolean("preview_gif_enable", false).withString("fragment_class_name", "ImagePreviewFragment")
                                .withStringArrayList("image_urls", urlList).start(holder.licenceImage.getContext());
                        HashMap<String, String> propMap = new HashMap<>();
                        MapUtils.put(propMap, "card_uid", String.valueOf(mUid));
                        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/zhanjicard/liveroom", propMap);
                    }
                });
            } else {
                holder.licenceImage.setVisibility(View.GONE);
            }
        }
    }

    public SpannableString bindMessageContent(final GameChatHolder holder, SpannableStringBuilder builder, String content) {
        return ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(holder.itemView.getContext(), new AnimationContext(holder.contentView, builder), content);
    }

    @Override
    public void bindView(IChatListView listView, GameChatHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload leaves the row as it is; only a full bind redraws it.
        if (payloads.size() == 0) {
            bindView(listView, holder, position);
        }
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<GameChatHolder> {

        @Override
        public GameChatHolder createViewHolder(Context context, ViewGroup parent) {
            return new GameChatHolder(ViewInflater.inflate(context, R.layout.item_game_chat, parent, false));
        }
    }

    /**
     * Adds the text view and the licence image; bindView treats a null licenceImage as a layout
     * without one.
     */
    public static class GameChatHolder extends AbsInfoHolder {
        public AnimatableTextView contentView;
        public RatioImageView licenceImage;

        public GameChatHolder(View itemView) {
            super(itemView);
            contentView = (AnimatableTextView) findViewById(R.id.tv_content);
            licenceImage = (RatioImageView) findViewById(R.id.iv_skill_licence_icon);
        }
    }
}
