/*
 * Message container with no presenter that, after base initialisation, shows a fixed empty-gift
 * hint in its empty view; the click and float-header layout hooks are overridden to do nothing.
 */
package com.dallevex.messageboard.game;

import android.content.Context;
import android.view.View;

import com.dallevex.messageboard.R;
import com.dallevex.messageboard.container.MessageContainer;
import com.dallevex.messageboard.presenter.MessagePresenter;

public class GiftContainer extends MessageContainer implements View.OnClickListener {

    public static final String TAG = GiftContainer.class.getSimpleName();

    public GiftContainer(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        // Skipped when base initialisation leaves no empty view.
        if (getEmptyView() != null){
            getEmptyView().setText(R.string.h_empty_gift_tip);
            getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MessagePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void checkAndSetFloatHeaderLayout() {
    }
}
