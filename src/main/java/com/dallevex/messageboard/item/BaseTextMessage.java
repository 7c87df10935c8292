/*
 * Base for message-board text rows that take one of two shapes chosen by constructor: a plain
 * single-text row (NORMAL_MESSAGE) built from message data of type T, or an avatar row
 * (AVATAR_MESSAGE) built from a BaseBanner user record. mViewType, set by the constructor or by
 * setViewType, drives both createViewHolder and bindView. That keeps the holder that is made
 * matched with the branch that binds it. Plain rows show getShowText in a bold text view; avatar
 * rows show the avatar, the styled nickname and getMessageCharSequence. The color and size helpers
 * give subclasses values that depend on the MessageContentViews flags.
 */
package com.dallevex.messageboard.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.helper.MessageBindHelper;

import app.core.AppConfig;
import app.core.BaseBanner;
import app.core.ImageLoader2;
import app.core.BaseMessageItem;
import app.core.SelfAvatarClickEvent;
import app.core.StyleUtil;
import app.core.UserClickEvent;

public abstract class BaseTextMessage<T> extends BaseMessageItem {
    public boolean mIsSystem;
 
    //消息数据实体
    public T mMessage;

    /**
     * Null when the plain-row constructor is used; only the avatar branch of bindView reads it.
     */
    public final BaseBanner mUserData;

    public int color = Color.WHITE;

    public boolean isClickable = true;

    /**
     * isSystem is read later by bindView, which centers the text horizontally for system rows and
     * left-aligns the rest.
     */
    public BaseTextMessage(boolean isSystem, T message){
        super(R.layout.message_board_normal_message_layout);
        this.mIsSystem = isSystem;
        this.mMessage = message;
        mViewType = MessageViewType.NORMAL_MESSAGE;
        mUserData = null;
    }

    /**
     * Leaves mIsSystem false and mMessage null; the avatar branch of bindView reads neither
     * directly.
     */
    public BaseTextMessage(BaseBanner userData){
        super(R.layout.message_board_with_avatar_message_layout);
        mUserData = userData;
        mViewType = MessageViewType.AVATAR_MESSAGE;
    }
    public boolean ismIsSystem() {
        return mIsSystem;
    }

    public static final String TAG = "BaseTextMessage";

    /**
     * Yellow shades when isHasField is true, blue shades otherwise; isEnableIcon makes the yellow
     * translucent but the blue opaque. For example, CangbaotuMessage passes false and hasSuffix,
     * getting COLOR_BLUE with a suffix and COLOR_BLUE_TRANSLUCENT without.
     */
    public int getNickNameColor(boolean isHasField, boolean isEnableIcon) {
        if (isHasField) {
            if (isEnableIcon) {
                return MessageBindHelper.COLOR_YELLOW_TRANSLUCENT;
            } else {
                return MessageBindHelper.COLOR_YELLOW;
            }
        } else {
            if (isEnableIcon) {
                return MessageBindHelper.COLOR_BLUE;
            } else {
                return MessageBindHelper.COLOR_BLUE_TRANSLUCENT;
            }
        }
    }
 
    /**
     * The icon flag wins over the prefix flag: hasPrefix alone gives PREFIX_HEIGHT_SMALL, hasIcon
     * gives PREFIX_HEIGHT_BIG with or without a prefix, and neither gives PREFIX_HEIGHT.
     */
    public int getIconSize(MessageContentViews viewsStates) {
        int size = viewsStates.hasPrefix ? PREFIX_HEIGHT_SMALL : PREFIX_HEIGHT;
        size = viewsStates.hasIcon ? PREFIX_HEIGHT_BIG : size;
        return size;
    }

    public int getGuardNameColor(boolean guarded) {
        if (guarded) {
            return MessageBindHelper.COLOR_ROSE;
        }
        //平民
        return MessageBindHelper.COLOR_BLUE;
    }

    /**
     * The value is in scaled pixels, since bindView applies it with COMPLEX_UNIT_SP.
     */
    public float getTextSize(MessageContentViews viewsStates) {
        return viewsStates.hasIcon ? 17.0F : 14.0F;
    }

    @Override
    public ViewHolder createViewHolder(@NonNull View view) {
        // The holder type follows mViewType, which bindView checks again before choosing its
        // branch.
        if(mViewType == MessageViewType.AVATAR_MESSAGE){
            return new ThisViewHolder(view);
        }else {
            return new SingleViewHolder(view);
        }
    }

    /**
     * 显示内容
     */
    public abstract CharSequence getShowText(MessageContentViews viewsStates);

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    @Override
    public void bindView(@NonNull ViewHolder viewHolder, @NonNull MessageContentViews viewsStates) {
        if(viewHolder instanceof ThisViewHolder && mViewType == MessageViewType.AVATAR_MESSAGE){
            ThisViewHolder holder = (ThisViewHolder) viewHolder;

            // A new listener is set on every bind, replacing the one left by an earlier bind of
            // the same holder.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on one's own avatar posts SelfAvatarClickEvent. Another user's
                    // avatar posts UserClickEvent only when the uid is positive, so a uid of zero
                    // or below does nothing.
                    if(mUserData.uid == LoginApi.getUid()){
                        ArkUtils.send(new SelfAvatarClickEvent());
                    }else if(mUserData.uid > 0) {
                        ArkUtils.call(new UserClickEvent(mUserData.uid,
                                mUserData.nickName,
                                mUserData.avatarUrl,
                                mUserData.nobleLevel));
                    }
                }
            });

            holder.nameView.setText(StyleUtil.buildNickName(mUserData,holder.nameView));
            holder.nameView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.nameView.setLongClickable(false);
            // A null or empty avatar URL shows a built-in picture, chosen by AppConfig.isFitMode,
            // instead of loading an image.
            if(TextUtils.isEmpty(mUserData.avatarUrl)){
                if(AppConfig.isFitMode()){
                    holder.avatarView.getAvatarImageView().setImageResource(R.drawable.defaut_fit_pic);
                }else {
                    holder.avatarView.getAvatarImageView().setImageResource(R.drawable.png_default_avatar);
                }
            }else {
                ImageLoader2.displayImage(holder.avatarView.getAvatarImageView(), mUserData.avatarUrl);
            }
            holder.avatarView.setNobleLevel(mUserData.nobleLevel);
            if(viewsStates.hasPrefix) {
                holder.messageView.setTextSize(12.0F);
            } else {
                // Restores the pixel size saved by ThisViewHolder, so a holder shrunk to 12 by a
                // prefixed row returns to the layout size.
                holder.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.messageTextSize);
            }

            CharSequence text = getMessageCharSequence(viewsStates);

            holder.messageView.setText(text);
            holder.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.messageView.setLongClickable(false);
        }else{
            SingleViewHolder holder = (SingleViewHolder) viewHolder;
            // The base size comes from getTextSize: 17 with an icon and 14 without. The prefix
            // check below runs afterwards, so a prefixed row ends at 12 even when it also has an
            // icon.
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize(viewsStates));

            int gravity;
            if(ismIsSystem()) {
                gravity = Gravity.CENTER_HORIZONTAL;
            }else {
                gravity = Gravity.LEFT;
            }

            if(viewsStates.hasPrefix) {
                holder.textView.setTextSize(12.0F);
            }
            // Stored before getShowText runs, so the subclass can reach the text view while it
            // builds the text.
            viewsStates.titleView = holder.textView;

            holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.textView.setText(getShowText(viewsStates));
            holder.textView.setClickable(isClickable());
            holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.textView.setLongClickable(false);
            // Null unless a subclass overrides getOnMessageClickListener to react to taps on the
            // whole row.
            holder.textView.setOnClickListener(getOnMessageClickListener());
            holder.textView.setGravity(gravity);
        }
    }

    public View.OnClickListener getOnMessageClickListener() {
        return null;
    }

    /**
     * Gives the text for the avatar branch; the plain branch uses getShowText instead.
     */
    public abstract CharSequence getMessageCharSequence(MessageContentViews viewsStates);

    public static class ThisViewHolder extends ViewHolder{

        public NobleAvatarView avatarView;
        //昵称
        public TextView nameView;
        //消息
        public TextView messageView;
        public float messageTextSize;

        public ThisViewHolder(@NonNull View itemView) {
            super(itemView);
            this.avatarView = (NobleAvatarView) itemView.findViewById(R.id.message_board_avatar_iv);
            this.nameView = (TextView) itemView.findViewById(R.id.message_board_name_tv);
            this.messageView = (TextView) itemView.findViewById(R.id.message_board_normal_message_tv);
            // Saved in pixels from the layout for the restore in bindView.
            this.messageTextSize = this.messageView.getTextSize();
        }
    }

    public static class SingleViewHolder extends ViewHolder{
        public TextView textView;
        public SingleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.message_board_single_message_tv);
        }
    }

    @Override
    public int getItemLayoutId() {
        return itemLayoutId;
    }

    @Override
    public MessageViewType getViewType() {
        return mViewType;
    }

    @Override
    public void setViewType(MessageViewType viewType) {
        this.mViewType = viewType;
    }

}
