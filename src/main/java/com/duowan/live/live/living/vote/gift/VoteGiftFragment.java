/*
 * Gift-vote fragment that implements `IVoteInfoShowView`. `getInstance` returns the fragment
 * registered under `TAG`, or a new, unattached one. Its creation hook, text-report handler and
 * result-change handler have empty bodies, so those calls change nothing here.
 */
package com.duowan.live.live.living.vote.gift;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.live.living.vote.IVoteInfoShowView;
import com.duowan.live.live.living.vote.VoteBottomEndContainer;
import com.duowan.live.live.living.vote.VoteBottomStartContainer;
import com.dallevex.live.ui.BaseSupportFragment;

import app.core.ItemCollection;
import app.core.ModelData;

public class VoteGiftFragment extends BaseSupportFragment implements IVoteInfoShowView {

    public static final String TAG = VoteGiftFragment.class.getSimpleName();

    public VoteBottomStartContainer bottomStartContainer;

    public VoteBottomEndContainer bottomEndContainer;

    /**
     * A newly created instance is not added to `fm` here; the caller must add it under `TAG` for
     * later lookups to find it.
     */
    public static VoteGiftFragment getInstance(FragmentManager fm) {
        VoteGiftFragment fragment = (VoteGiftFragment) fm.findFragmentByTag(TAG);
        if (null == fragment) {
            fragment = new VoteGiftFragment();
        }
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onReportText(ItemCollection textList) {

    }

    @Override
    public void voteResultChange(ModelData modelData) {

    }
}
