/*
 * Inflates the same act_teenage_lock_page layout as TeenagerLockActivity, without attaching it to
 * the container. No views, listeners or lock logic are set up in this class.
 */
package com.duowan.kiwi.teenager.impl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.BaseFragment;
import com.duowan.kiwi.R;

public class TeenagerLockFragment extends BaseFragment {

    public static final String TAG = "TeenagerLockFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_teenage_lock_page, container, false);
    }
}
