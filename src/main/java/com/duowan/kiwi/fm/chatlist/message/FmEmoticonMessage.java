/*
 * Shows one user's emoticon in the FM chat list, with the sender's name and avatar followed by
 * either a still frame or an animated webp of the emoticon. Both the name and the avatar lead to
 * the holder's performClickName. Every image is fetched from the emoticon module through
 * ServiceCenter2, keyed by mEmoticonId. The mutable mAnimated flag carries over between binds: the
 * first bind of an unplayed message starts the webp and sets the flag, and later binds of the same
 * message show only the frame at mFrameIndex.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmEmoticonHolder;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.webp.IWebpView;
import com.duowan.pubscreen.api.output.IChatListView;

import java.util.List;

import app.core.ChatMessageBase;
import app.core.DynamicItemDefaults;
import app.core.FmNameFilter;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmEmoticonMessage extends ChatMessageBase implements IFmMessage {
    public final String mEmoticonId;
    /**
     * Frame index of the still image shown once playback ends or is cancelled, or when the message
     * counts as already played.
     */
    public final int mFrameIndex;
    /**
     * False means the webp has not been started for this message yet. bindView sets it to true as
     * soon as playback starts.
     */
    public boolean mAnimated;


    public FmEmoticonMessage(long uid, String name, String nameIcon, int level, int displayType, List<DecorationInfo> decorationData,
                      List<DecorationInfo> klValueDecorationData, String emoticonId, int frameIndex, boolean animated) {
        super(uid, name, nameIcon, level, displayType, decorationData, klValueDecorationData);
        mEmoticonId = emoticonId;
        mFrameIndex = frameIndex;
        mAnimated = animated;
    }

    @Override
    public void bindView(Object holder1, RecyclerView.ViewHolder h, int position) {
        bindView((IChatListView) holder1, (FmEmoticonHolder) h, position);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmEmoticonHolder> createFactory() {
        return new MyHolder();
    }

    public void bindView(IChatListView viewable, final FmEmoticonHolder b, int position) {
        b.nameView.setInfo(this);



        if (ArkValue.debuggable()) {
            KLog.debug("FmMessage", "%s >> user emoticon room", mNickname);
        }

        b.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        // Name taps are passed on to the avatar, so both views run the one handler set just below.
        b.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.avatarView.performClick();
            }
        });
        b.avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                b.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
        // Already played, so the still frame is shown straight away and no webp listener is
        // installed.
        if (mAnimated) {
            b.showBitmap(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonFrameBitmap(mEmoticonId, mFrameIndex));
        } else {
            // Each outcome of playback falls back to a still image: the chosen frame after the
            // animation ends or is cancelled, and the whole emoticon bitmap by key when playback
            // reports an error.
            b.webpView.setWebpAnimListener(new IWebpView.WebpAnimListener<String>() {
                @Override
                public void onAnimationReady(String path) {

                }

                @Override
                public void onAnimationFrame(int currentFrame, int totalFrame) {

                }

                @Override
                public void onAnimationStart(String path) {

                }

                @Override
                public void onAnimationEnd(String path) {
                    b.showBitmap(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonFrameBitmap(mEmoticonId, mFrameIndex));
                }

                @Override
                public void onAnimationError(String path, String error) {
                    b.showBitmap(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonBitmapWithKey(mEmoticonId));
                }

                @Override
                public void onAnimationCancel(String path) {
                    b.showBitmap(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonFrameBitmap(mEmoticonId, mFrameIndex));
                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            b.showWebp(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonAnimPath(mEmoticonId));
            // The flag is set when playback starts, not when it finishes, so a rebind during
            // playback shows the still frame instead of starting the webp again.
            mAnimated = true;
        }

    }

    @Override
    public boolean isOwn() {
        // Returns FmNameFilter.shouldHideName for this message, so the item counts as own exactly
        // when that filter hides its name.
        return FmNameFilter.shouldHideName(this);
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmEmoticonHolder> {

        @Override
        public FmEmoticonHolder createViewHolder(Context parent, ViewGroup holder) {
            return new FmEmoticonHolder(ViewInflater.d(parent, 2131493537, holder, false));
        }
    }

    @Override
    public void bindView(Object view, RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        // A bind that carries payloads is handed to DynamicItemDefaults' default behaviour for
        // this item.
        DynamicItemDefaults.$default$bindView(this, view, viewHolder, position, payloads);
    }
}
