/*
 * Presenter contract for the auto-play panel: binding lifecycle plus the jump, count and page
 * events forwarded by AutoPlayComponentViewLogic.
 */
package com.duowan.kiwi.interaction.impl.view.autoplay;

import com.duowan.kiwi.interaction.api.data.InteractionComponentType;

public interface IAutoPlayPresenter {
    void bindValue();

    void unbindValue();

    void onComponentJumped(int position, InteractionComponentType componentType);

    void onComponentCountChanged(int size);

    void onPageSelected(int position);
}
