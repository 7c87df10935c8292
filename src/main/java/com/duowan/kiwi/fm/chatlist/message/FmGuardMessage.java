/*
 * Builds one chat row announcing a user's guard event as a single styled text line. The
 * constructor only copies raw fields. bindView assembles a guard icon, a space and the noble
 * message from DividerResources. It then inserts the user's truncated, clickable nickname between
 * the space and that message. getUserName sizes the nickname from the text already built, so it
 * must run after the message is appended and before the insert. Both the nickname span and the
 * whole row open the user's card through performClickName.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmGuardHolder;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.ui.ColorAndClickSpan;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.util.ChatListHelper;

import app.core.DividerResources;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmGuardMessage implements IFmMessage<FmGuardHolder> {

    /**
     * Used both as the one-character carrier for the icon's image span and as the gap after the
     * icon.
     */
    public static final String BLANK_SPACE = " ";


    public int mMonth;
    public int mLastLevel;
    public String mGuardName;


    public int mOpType;

    public int mNobleLevel;
    public int mNobleLevelAttrType;

    public String mAnchorName;

    public String mNickName;

    public int mGuardLevel;

    public long mUid;


    public FmGuardMessage(long lUid, String sNickName, int iGuardLevel, String sAnchorName,String sGuardName, int iMonth, int iLastLevel, int iOpType, int nobleLevel, int nobleAttrType)
    {
        mUid = lUid;
        mNickName = sNickName;
        mGuardLevel = iGuardLevel;
        mAnchorName = sAnchorName;
        mGuardName = sGuardName;
        mMonth = iMonth;
        mOpType = iOpType;
        mLastLevel = iLastLevel;
        mNobleLevel = nobleLevel;
        mNobleLevelAttrType = nobleAttrType;
    }

    @Override
    public IDynamicItem.IHolderFactory<FmGuardHolder> createFactory()
    {
        return new MyHolder();
    }

    public void bindView(final IChatListView chatListView, final FmGuardHolder holder, int position)
    {

        final int nameColor = ContextCompat.getColor(BaseApp.gContext, 2131101053);
        // Only the nickname characters carry this span. Taps reach it because guardText gets
        // LinkMovementMethod below.
        final ColorAndClickSpan nameClickListener = new ColorAndClickSpan(nameColor, new ColorAndClickSpan.OnColorClickListener()
        {
            @Override
            public void onClick(View widget)
            {
                holder.performClickName(mUid, mNickName, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });

        ContextCompat.getColor(BaseApp.gContext, 2131101056);

        SpannableStringBuilder style = new SpannableStringBuilder();
        // The icon span covers characters 0 to 1 of this one-space string, so the image takes
        // exactly the place of the space.
        SpannableString spannableName = new SpannableString(BLANK_SPACE);

        String url = ServiceCenter2.getService(INobleInfo.class).getGuardResPath("guard.png");
        // The decoded Drawable only serves as a check: null means the file at url could not be
        // loaded. The span itself is built separately from url or from the built-in resource.
        Drawable drawable = Drawable.createFromPath(url);
        // fall back to the built-in guard icon when the downloaded resource can't be loaded
        spannableName.setSpan(
                drawable == null ? DividerResources.createIconFromResource(2131232977) : DividerResources.createIconFromPath(url),0 , 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        style.append(spannableName);
        style.append(BLANK_SPACE);

        // The offset right after icon and space, which is 2, so the nickname is later inserted
        // ahead of the noble message rather than at the end.
        int salePos = style.length();
        DividerResources.appendNobleMessageColored(style, mAnchorName, mGuardName,mGuardLevel,mOpType, mMonth);

        // Measured after the message is appended, so the message's width counts against the room
        // left for the name.
        String guardName = getUserName(holder, style, mNickName);

        SpannableString spNickName = new SpannableString(guardName);

        spNickName.setSpan(nameClickListener, 0, guardName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Inserting shifts the noble message, together with its colored spans, to the right of the
        // name.
        style.insert(salePos, spNickName);

        holder.guardText.setText(style);
        holder.guardText.setMovementMethod(LinkMovementMethod.getInstance());
        // Debounced so that repeated taps on the row do not open the card several times.
        holder.guardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.performClickName(mUid, mNickName, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
    }

    private String getUserName(final FmGuardHolder holder, SpannableStringBuilder nickName, String userName) {
        TextPaint textPaint = holder.guardText.getPaint();
        // The margin dimension is doubled to cover both sides of the row.
        int marginPadding = (int) (BaseApp.gContext.getResources().getDimension(2131165526) * 2.0f);
        // Name width = contentWidth − 2×margin − width of icon-plus-message text − placeholder
        // width. For example 1000 − 2×16 − 600 − 40 leaves 328 px. The builder is measured through
        // toString, so the icon counts as one space character.
        return DividerResources.getTruncateName(userName, textPaint, (int) (DividerResources.contentWidth - marginPadding - textPaint.measureText(nickName.toString()) - textPaint.measureText(ChatListHelper.getPlaceHolder())));
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmGuardHolder>
    {
        @Override
        public FmGuardHolder createViewHolder(Context context, ViewGroup parent)
        {
            return new FmGuardHolder(ViewInflater.inflate(context, 2131493538, parent, false));
        }
    }

}
