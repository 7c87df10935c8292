/*
 * Share dialog for the game scene, built on the base share dialog; it supplies its own layout and
 * hides itself on cancel.
 */
package com.dallevex.live.share.game;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.share.R;
import com.dallevex.live.share.base.BaseShareDialogFragment;

public class GameShareDialogFragment extends BaseShareDialogFragment {

    public static final String TAG = GameShareDialogFragment.class.getSimpleName();

    /**
     * Looks up a fragment registered under the class's simple name and returns it, or a new one if
     * none is found.
     */
    public static GameShareDialogFragment getInstance(FragmentManager fm){
        GameShareDialogFragment shareDialogFragment = (GameShareDialogFragment) fm.findFragmentByTag(GameShareDialogFragment.TAG);
        if(null == shareDialogFragment){
            shareDialogFragment = new GameShareDialogFragment();
        }
        return shareDialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.liveshare_fragment_game_share;
    }

    @Override
    public void clickCancel() {
        // Cancel hides the dialog rather than dismissing it.
        hide();
    }
}
