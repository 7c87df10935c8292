/*
 * Abstract FrameLayout base for chat input bars: every constructor runs the shared initView hook,
 * and subclasses must supply the badge, emoticon, new-flag and editing operations required by
 * IChatInputBarView and IChatInputBar, plus access to their EditText.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.duowan.kiwi.inputbar.api.bar.IChatInputBar;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;

import java.util.List;

import app.core.EmoticonPackage;

public abstract class ChatInputBarContainerEx extends FrameLayout implements IChatInputBarView, IChatInputBar
{

    public ChatInputBarContainerEx(Context context)
    {
        super(context);
        initView(context);
    }

    public ChatInputBarContainerEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public ChatInputBarContainerEx(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Final and empty, so a subclass cannot use it for setup; it runs inside the super constructor
     * chain, before any subclass field initializers have run.
     */
    public final void initView(Context context)
    {
    }

    @Override
    public abstract void isBadgeListEmpty(boolean isShow);

    @Override
    public abstract void setEmoticonPackages(List<EmoticonPackage> emoticonPackages);

    @Override
    public abstract void setNewFlagVisibility(boolean show);

    @Override
    public abstract void selectBadge(IUserExInfoModel.UserBadge badge);

    @Override
    public abstract void selectNoBadge();

    /**
     * Declared here rather than taken from the interfaces, so callers holding only the interface
     * type cannot reach it or isEditing.
     */
    public abstract EditText getEditText();

    public abstract boolean isEditing();

    @Override
    public abstract void endEditing();

}
