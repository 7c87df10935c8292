/*
 * One FM chat message in the chat list. The constructor works out the avatar URL, noble data,
 * avatar decoration id and the nickname and message colors once, and bindView applies them to an
 * FmChatHolder. Binding sets the name and avatar with their clicks, turns the text into emoticon
 * spans, and shows or hides a licence image sized from the licence item. The class also answers
 * the speaker-barrage and combine queries, and MyHolder inflates the chat row.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ACSkillLicenceItem;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.smile.SmileConst;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmChatHolder;
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.ICombinable;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AnimationContext;
import app.core.ChatMessageBase;
import app.core.DecorationUtil;
import app.core.DividerResources;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TimeRange;
import app.core.ViewInflater;

public class FmChatMessage extends ChatMessageBase
        implements IFmMessage<FmChatHolder>, ISpeakerBarrage, ICombinable {

    /**
     * Optional licence; when it is null, binding hides the licence image.
     */
    public ACSkillLicenceItem licenceItem;

    /**
     * Picks the avatar URL and the default nickname color, and makes isSupport return false.
     */
    public final boolean mIsOwn;
    /**
     * When set, the message text uses the noble color, and isSupport can return true.
     */
    public final boolean mSubscribe;
    public int mNicknameColor;
    public int mMessageColor;
    public final String mOriginText;
    /**
     * 头像框id, from the sender's decorations
     */
    public final long mDecoId;

    /**
     * Builds a message with no licence item.
     */
    public FmChatMessage(long uid, String nickname, String avatar, int nicknameColor, String originText, boolean isOwn, boolean subscribe, List<DecorationInfo> attrDecoration, List<DecorationInfo> otherDecoration) {
        this(uid, nickname, avatar, nicknameColor, originText, isOwn, subscribe, attrDecoration, otherDecoration, null);
    }

    public FmChatMessage(long uid, String nickname, String avatar, int nicknameColor, String originText,
                         boolean isOwn, boolean subscribe, List<DecorationInfo> attrDecoration,
                         List<DecorationInfo> otherDecoration, ACSkillLicenceItem licinceItem) {
        // The avatar URL depends on whether the message is the user's own, and the noble data is
        // passed through getNobleLevelAndAttr from both decoration lists.
        super(uid, nickname, DividerResources.getAvatarUrl(isOwn, avatar), getNobleLevelAndAttr(attrDecoration, otherDecoration), attrDecoration, otherDecoration);
        mOriginText = originText;
        // 0 is the fallback when no avatar decoration id is found.
        mDecoId = DecorationUtil.getAvatarDecoId(attrDecoration, 0L);
        mIsOwn = isOwn;
        mSubscribe = subscribe;
        licenceItem = licinceItem;
        // -1 means no color was given, so own messages use the accent color and others the muted
        // color; any other value is used as is.
        if (nicknameColor == -1) {
            mNicknameColor = mIsOwn ? DividerResources.colorAccent : DividerResources.colorMuted;
        } else {
            mNicknameColor = nicknameColor;
        }
        mMessageColor = mSubscribe ? DividerResources.colorNoble : DividerResources.colorText;
    }

    @Override
    public IDynamicItem.IHolderFactory<FmChatHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView view, final FmChatHolder holder, int position, @NonNull List<Object> payloads) {
        // partial updates with payloads are ignored
        if (payloads.size() == 0) {
            // The full bind runs only when the payload list is empty.
            bindView(view, holder, position);
        }
    }

    @Override
    public void bindView(IChatListView view, final FmChatHolder holder, int position) {
        holder.nameView.setTextColor(mNicknameColor);
        holder.nameView.setInfo(this);
        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s:%s", mNickname, mOriginText);
        }
        // Tapping the name forwards to the avatar, so both go through the single name-click
        // handler set just below.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarView.performClick();
            }
        });
        holder.avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                holder.performClickName(mUid, mNickname, mOriginText, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });

        holder.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        holder.loadAvatarPendant(mDecoId);
        holder.nameView.setTypeface(Typeface.DEFAULT);
        final RatioImageView licenceImage = holder.licenceImage;
        // The visibility checked here is whatever the row held before this bind, because this bind
        // sets it only further down.
        if(null != licenceImage  && licenceImage.getVisibility() != View.VISIBLE) {
            holder.container.setBackgroundResource(R.drawable.bg_message_fm);
        }
        holder.messageText.setTextColor(mMessageColor);
        // The same builder goes into the emoticon matcher inside the AnimationContext and then
        // receives the returned spans.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString ss = bindMessageContent(holder, builder, mOriginText);
        builder.append(ss);
        holder.messageText.setText(builder, TextView.BufferType.SPANNABLE);
        if (null != licenceImage) {
            if (null != licenceItem) {
                licenceImage.setVisibility(View.VISIBLE);
                // The default ratio of 1.8 is kept unless both sizes are positive; for example,
                // 300 by 400 gives 300 / 400 = 0.75.
                float widthRadioHeight = 1.8f;
                if (licenceItem.iWidth > 0 && licenceItem.iHeight > 0) {
                    widthRadioHeight = (float) licenceItem.iWidth / (float) MathUtils2.max(licenceItem.iHeight, 1);
                }
                licenceImage.setAspectRatio(widthRadioHeight);
                // A default image shows at once and is replaced by the loaded bitmap, or by a
                // different image if loading fails.
                licenceImage.setImageResource(R.drawable.bg_duwu_certified_default);
                ImageLoader.getInstance().loaderImage(licenceImage, licenceItem.sHDLicense, null, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bmp) {
                        licenceImage.setImageBitmap(bmp);
                    }

                    @Override
                    public void onLoadingFail(@Nullable String errorMsg) {
                        licenceImage.setImageResource(R.drawable.bg_duwu_certified);
                    }
                });
                licenceImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The preview needs an Activity, so it is skipped when the top context is
                        // not one; the click is reported with the sender's uid either way.
                        final ArrayList<String> imgUrl = new ArrayList<>();
                        ListUtils.add(imgUrl, licenceItem.sHDLicense);
                        Context mContext = BaseApp.gStack.getTopContext();
                        if (mContext != null && mContext instanceof Activity) {
                            ServiceCenter2.getService(IHuyaMedia.class)
                                    .previewImageDialog((Activity) mContext, 0, false, false, imgUrl);
                        }
                        Map<String, String> props = new HashMap<>();
                        MapUtils.put(props, "card_uid", String.valueOf(mUid));
                        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/zhanjicard/liveroom", props);
                    }
                });
            } else {
                licenceImage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Runs the emoticon module's matchText on the message, using the slot size when the module
     * treats the message as a big emoticon and the icon size otherwise.
     */
    public SpannableString bindMessageContent(FmChatHolder holder, SpannableStringBuilder builder, String message) {
        if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isBigEmoticon(message)) {
            return ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(holder.itemView.getContext(),
                    new AnimationContext(holder.messageText, builder), message, SmileConst.smileSlotSize);
        } else {
            return ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(holder.itemView.getContext(),
                    new AnimationContext(holder.messageText, builder), message, SmileConst.smileIconSize);
        }
    }

    public String getNickName() {
        return mNickname;
    }

    public long getUid() {
        return mUid;
    }

    public String getContent() {
        return mOriginText;
    }

    public boolean isOwn() {
        return mIsOwn;
    }

    /**
     * True only for another user's subscribed message whose noble level is at or below the text
     * module's combinable limit; for example, a limit of 3 lets level 2 through but not level 4.
     */
    public boolean isSupport() {
        return mSubscribe && !mIsOwn && mNobleLevel <= ServiceCenter2.getService(IPubTextModule.class).getCombinableSubscribeNobleLv();
    }

    @Override
    public TimeRange getBarrageFormat() {
        return null;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    /**
     * Factory that wraps the inflated chat row layout in an FmChatHolder.
     */
    public static class MyHolder implements IDynamicItem.IHolderFactory<FmChatHolder> {
        @Override
        public FmChatHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmChatHolder(ViewInflater.inflate(context, R.layout.item_fm_chat, parent, false));
        }
    }
}
