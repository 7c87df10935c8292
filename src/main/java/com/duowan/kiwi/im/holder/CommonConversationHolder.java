package com.duowan.kiwi.im.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.ui.widget.DotView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;

/**
 * 会话列表一行的公共控件：未读数、昵称、标签、发送失败、时间、最新消息、免打扰开关与分割线；
 * 由各列表的holder创建方法查找并赋值
 */
public class CommonConversationHolder extends ViewHolder {
    public DotView mMsgDotView;
    public TextView mNickTv;
    public TextView mTagTv;
    public ImageView mFailIv;
    public TextView mTimeTv;
    public AnimatableTextView mMsgTv;
    public ImageView mNotifySwitchView;
    public View mDivider;

    public CommonConversationHolder(View convertView) {
        super(convertView);
    }
}
