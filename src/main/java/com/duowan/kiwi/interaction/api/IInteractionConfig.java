package com.duowan.kiwi.interaction.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.kiwi.interaction.api.view.button.IInteractionButton;

import javax.annotation.Nullable;

/**
 * Per-type factory for entrance views, page titles and fragments. Each create method may return
 * null, so callers must check the result.
 */
public interface IInteractionConfig {
    /**
     * create EntranceView，in screen horizontal or portrait mode
     *
     * @param context
     * @param com
     * @param isHorizontal
     * @Param isGestureGameRoom 是否为手势互动
     * @return
     */
    @Nullable
    IInteractionButton createEntranceView(Context context, interactiveComInfo com, boolean isHorizontal, boolean isGestureGameRoom);

    /**
     * create PageTitleView，in screen horizontal or portrait mode
     *
     * @param context
     * @param com
     * @param type
     * @return
     */
    @Nullable
    IInteractionButton createPageTitleView(Context context, interactiveComInfo com, InteractionType type);

    /**
     * Null means this component type has no page fragment.
     */
    @Nullable
    Fragment createFragment(interactiveComInfo com);

    /**
     * Whether this component type should be shown at all.
     */
    boolean isVisible();
}
