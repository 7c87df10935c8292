package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.inputbar.api.SmilePageFactory;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;

import app.core.ServiceCenter2;

/**
 * The publisher's emoji pager: a moment smile pager under the content, hidden until asked for; a
 * picked emoticon goes into the text at the cursor, the delete key deletes before it.
 */
public class SmilePagerView implements ISmilePagerContainer.OnItemClickListener {

    private static final int FROM_MOMENT = 3;

    private final Context mContext;
    private final IPublisherView mPublisherView;
    private ISmilePagerContainer mEmojiPager;

    public SmilePagerView(Context context, IPublisherView publisherView) {
        mContext = context;
        mPublisherView = publisherView;
    }

    public void init(ViewGroup container) {
        mEmojiPager = SmilePageFactory.createSmilePagerContainer(mContext, FROM_MOMENT);
        mEmojiPager.setOnItemClickListener(this);
        mEmojiPager.setEmoticonPackage(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonPackagesForMoment(FROM_MOMENT, 0));
        mEmojiPager.setVisible(false);
        container.addView(mEmojiPager.asView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public boolean isShowing() {
        return mEmojiPager != null && mEmojiPager.isVisible();
    }

    public void show() {
        if (mEmojiPager != null) {
            mEmojiPager.setVisible(true);
        }
    }

    public void hide() {
        if (mEmojiPager != null) {
            mEmojiPager.setVisible(false);
            mEmojiPager.setSelected(false);
        }
    }

    private void onEmoticonClick(String resId) {
        // "delete_key" acts as backspace, "none_key" does nothing
        if ("delete_key".equals(resId)) {
            mPublisherView.doDeleteContent();
        } else if (!"none_key".equals(resId)) {
            mPublisherView.doInputEmoji(resId);
            mPublisherView.reportViewClick("usr/click/publish-emoji/community");
        }
    }

    @Override
    public void onStaticSmileClick(ExpressionEmoticon emoticon, View view) {
        onEmoticonClick(emoticon.sEscape);
    }

    @Override
    public void onDynamicSmileClick(ExpressionEmoticon emoticon) {
    }

    @Override
    public void onDelete() {
        mPublisherView.doDeleteContent();
    }

    @Override
    public void onLocalSmileClick(String smiley) {
        onEmoticonClick(smiley);
    }

    @Override
    public void onJumpBtnClick(ExpressionEmoticon emoticon) {
    }
}
