/*
 * Builds the newer subscribe hint bubble for game live rooms. The constructor that takes a source
 * type inflates a landscape or portrait layout. It then fills the bubble with a white, shadowed
 * title read from dynamic config under "hyadr_subscribe_prompt_new", with the built-in text as the
 * second argument to getString.
 */
package com.duowan.kiwi.basesubscribe.impl.ui.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup;
import com.dallevex.kiwiui.widget.KiwiBubble;

import app.core.ServiceCenter2;

/**
 * 游戏直播间：新的提示
 */
public class GameSubscribeNewTipView extends FrameLayout {
    public GameSubscribeNewTipView(@NonNull Context context, ISubscribePopup.SubscribePopupSourceType subscribePopupSourceType) {
        super(context);
        setupView(context, subscribePopupSourceType);
    }

    /**
     * These two constructors only call super and never run setupView, so a view built through them
     * has no layout and no bubble.
     */
    public GameSubscribeNewTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
    }

    public GameSubscribeNewTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setupView(Context context, ISubscribePopup.SubscribePopupSourceType subscribePopupSourceType) {
        // Only Game_New_Landscape selects the landscape layout; every other value, null included,
        // falls through to the portrait layout.
        if (subscribePopupSourceType == ISubscribePopup.SubscribePopupSourceType.Game_New_Landscape) {
            LayoutInflater.from(context).inflate(R.layout.influence_aggregator_newtip_landscape, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.influence_aggregator_newtip_portrait, this, true);
        }
        String title = ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_subscribe_prompt_new", "订阅主播不迷路~");
        // Both layouts are searched with the same id, so each must provide the KiwiBubble under
        // subscribe_tips_bubble for the calls below to work.
        KiwiBubble bubble = (KiwiBubble)findViewById(R.id.subscribe_tips_bubble);
        bubble.setTextColorTitle(BaseApp.gContext.getResources().getColor(R.color.white));
        bubble.setShadow(true);
        bubble.setTitle(title);
    }
}
