/*
 * Fragment that adds nothing: view creation is left to the base class and afterCreate is empty.
 */
package com.duowan.live.live.living.vote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.live.ui.BaseSupportFragment;

public class VoteBottomFragment extends BaseSupportFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }
}
