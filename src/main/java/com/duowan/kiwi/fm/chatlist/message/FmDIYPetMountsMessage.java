/*
 * Builds the chat-list row for a DIY pet or mount event by turning one DiyPetMountsInfo record
 * into a styled CharSequence on the holder's mountsText. The record's nickname becomes a muted
 * span that can be tapped, and a tap passes uid, nick and noble data to the holder's
 * performClickName. The noble module's description for mountsId can replace the default action
 * text. The untyped bindView overload casts its arguments and hands them to the typed bindView,
 * and MyHolder supplies the holder that the typed overload expects.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.DIYMountsDescription;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmDIYPetMountsHolder;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.pubscreen.api.output.IChatListView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TextHelper;

import java.util.List;

import app.core.DividerResources;
import app.core.DiyPetMountsInfo;
import app.core.DynamicItemDefaults;
import app.core.ListenerClickSpan;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * Chat-list item for a DIY pet/mount notice; the text is chosen by mDIYMounts.type, and a null
 * mDIYMounts binds nothing.
 */
public class FmDIYPetMountsMessage implements IFmMessage {
    /**
     * The click span reads this field when the name is tapped, not when the row is bound, so
     * reassigning it changes what a later tap reports.
     */
    public DiyPetMountsInfo mDIYMounts;

    public FmDIYPetMountsMessage(DiyPetMountsInfo info) {
        mDIYMounts = info;
    }

    // 验证为空和处理长名字
    private String getTruncateName(String name, int maxLen) {
        if (FP.empty(name)) {
            return "";
        }
        // Cuts the name to maxLen characters and adds an ellipsis, so maxLen 4 turns "abcdefg"
        // into "abcd...". A name of exactly maxLen characters is returned unchanged.
        return name.length() > maxLen ? name.substring(0, maxLen) + "..." : name;
    }

    @Override
    public void bindView(Object holder1, RecyclerView.ViewHolder holder2, int position) {
        // Casts the adapter's untyped arguments, so a holder of any other type makes this throw
        // ClassCastException.
        bindView((IChatListView) holder1, (FmDIYPetMountsHolder) holder2, position);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmDIYPetMountsHolder> createFactory() {
        return new MyHolder();
    }

    public void bindView(IChatListView viewable, final FmDIYPetMountsHolder b, int position) {
        if (mDIYMounts != null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            ForegroundColorSpan fontColor = new ForegroundColorSpan(DividerResources.colorMuted);
            // TextHelper.subNickName shortens the nickname with a limit of 14 before the muted
            // color span is laid over its full length.
            SpannableString mAnchorNick = new SpannableString(TextHelper.subNickName(mDIYMounts.nickName, 14));
            mAnchorNick.setSpan(fontColor, 0, mAnchorNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(mAnchorNick);
            ListenerClickSpan listenerClickSpan = new ListenerClickSpan(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    b.performClickName(mDIYMounts.uid, mDIYMounts.nickName, "", mDIYMounts.nobleLevel, mDIYMounts.nobleLevelAttr, 0);
                }
            });
            // At this point sb holds only the nickname, so the click span covers the name and none
            // of the text appended later.
            sb.setSpan(listenerClickSpan, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);
            // This default action text is replaced by the noble module's sAction when a
            // description exists for mountsId. Only the type 3 and type 2 texts use it.
            String sAction = "锻造";
            DIYMountsDescription desc = ServiceCenter2.getService(INobleComponent.class).getModule().getDIYMountsDescription(mDIYMounts.mountsId);
            if (desc != null) {
                sAction = desc.sAction;
            }
            // Types 0, 1, 3 and 2 each append the clickable nick and then phrases in two color
            // resources. Any other type leaves mountsText untouched, so a recycled holder keeps
            // its earlier text.
            if (mDIYMounts.type == 0) {
                builder.addPlainText(sb);
                builder.addColorResText("喜提坐骑", 2131100272);
                builder.addColorResText(mDIYMounts.mountsName, 2131100177);
                CharSequence msg = builder.build();
                b.mountsText.setText(msg);
            } else if (mDIYMounts.type == 1) {
                builder.addPlainText(sb);
                builder.addColorResText(String.format("的%s进阶至", mDIYMounts.petName), 2131100272);
                builder.addColorResText(mDIYMounts.levelName, 2131100177);
                builder.addColorResText(mDIYMounts.mountsName, 2131100177);
                CharSequence msg = builder.build();
                b.mountsText.setText(msg);
            } else if (mDIYMounts.type == 3) {
                builder.addPlainText(sb);
                builder.addColorResText(String.format(sAction + "%s成功升级至", mDIYMounts.mountsName), 2131100272);
                builder.addColorResText(mDIYMounts.levelName, 2131100177);
                CharSequence msg = builder.build();
                b.mountsText.setText(msg);
            } else if (mDIYMounts.type == 2) {
                builder.addPlainText(sb);
                builder.addColorResText(String.format(sAction + "%s", mDIYMounts.mountsName), 2131100272);
                builder.addColorResText(mDIYMounts.count + "", 2131100177);
                builder.addColorResText("次，炫酷值", 2131100272);
                // A change that is not negative gets an explicit plus sign: 5 shows "+5", 0 shows
                // "+0" and -3 shows "-3".
                builder.addColorResText(mDIYMounts.scoreChanged >= 0 ? "+" + mDIYMounts.scoreChanged : "" + mDIYMounts.scoreChanged, 2131100177);
                CharSequence msg = builder.build();
                b.mountsText.setText(msg);
            }
            // Without LinkMovementMethod the TextView would not pass taps to the
            // ListenerClickSpan, and the nickname would not respond.
            b.mountsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmDIYPetMountsHolder> {

        @Override
        public FmDIYPetMountsHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmDIYPetMountsHolder(ViewInflater.d(context, 2131493560, parent, false));
        }
    }

    @Override
    public void bindView(Object view, RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        // A bind that carries payloads goes to DynamicItemDefaults' default handling with this
        // item passed in.
        DynamicItemDefaults.$default$bindView(this, view, viewHolder, position, payloads);
    }
}
