/*
 * Inflates the subscribe mock panel and, once the view exists, keeps a reference to its button
 * view; it emits nothing and does not use the bridge.
 */
package com.dallevex.live.hyext.mock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class HyExtDebugSubscribeDataMockFragment extends HyExtDebugBaseDataMockFragment {

    public View mBtnSubscribe;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hy_ext_debug_fragment_rn_subscribe, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnSubscribe = view.findViewById(R.id.btn_sub);
    }

}
