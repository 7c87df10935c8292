/*
 * Base class for the debug screens. After the superclass has handled view creation, it passes the
 * finished view to the subclass's init, where each screen binds its widgets.
 */
package com.dallevex.pitaya.debug;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.BaseFragment;

public abstract class BaseDebugFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    public abstract void init(View view);
}
