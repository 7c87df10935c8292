/*
 * Creates the React interaction fragment for a mini app opened from a shortcut entrance, filling
 * it from the given MiniAppInfo before returning it.
 */
package com.duowan.kiwi.interaction.impl;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.interaction.api.IInteractionFactory;
import com.duowan.kiwi.interaction.impl.fragment.InteractionReactFragment;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.service.annotation.Service;

@Service
public class InteractionFragmentFactory extends AbsXService implements IInteractionFactory {
    @Override
    public Fragment createFragment(MiniAppInfo miniAppInfo) {
        InteractionReactFragment fragment = new InteractionReactFragment();
        // Data comes from initInteractionDataFromShortcutEntrance, not from setUrl and setComId as
        // in the React config path.
        fragment.initInteractionDataFromShortcutEntrance(miniAppInfo);
        return fragment;
    }
}
