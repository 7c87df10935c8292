/*
 * Operations for adding message items, toggling a big mode, supplying a Context and refreshing the
 * list adapter.
 */
package com.dallevex.messageboard.presenter;

import android.content.Context;

import app.core.BaseMessageItem;

public interface IMessageInterface {

    void addMessage(BaseMessageItem item);

    public Context getContext();

    void setBig(boolean big);

    void addItem(BaseMessageItem item);

    void notifyAdapter();
}
