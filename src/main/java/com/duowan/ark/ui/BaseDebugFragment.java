/*
 * Fragment base that passes the created root view to the subclass's init right after
 * BaseFragment's own onViewCreated.
 */
package com.duowan.ark.ui;

import android.os.Bundle;
import android.view.View;

public abstract class BaseDebugFragment extends BaseFragment {

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        init(rootView);
    }

    public abstract void init(View rootView);

}
