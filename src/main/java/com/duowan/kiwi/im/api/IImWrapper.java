/*
 * Builds messaging views for a host: an action bar from either an activity or a container view,
 * and conversation rows through a layout id, a holder and a per-item bind step.
 */
package com.duowan.kiwi.im.api;

import android.app.Activity;
import android.view.View;

import com.duowan.ark.ui.widget.ViewHolder;

import app.core.MsgSessionViewBase;

public interface IImWrapper {
    MsgSessionViewBase createImActionBar(Activity pActivity);
    MsgSessionViewBase createImActionBar2(View container);
    int getConversationItemLayoutId();
    ViewHolder createIMConversionHolder(View convertView);
    void bindIMConversation(ViewHolder holder, IImModel.MsgSession item ,boolean isInForeground,int position);
}
