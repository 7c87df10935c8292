/*
 * Makes a KiwiAlert whose buttons are stacked vertically, using its own layout. onViewCreated
 * looks up the three button containers, and the three view getters hand them to the base dialog.
 * Each getter returns null until onViewCreated has run.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.view.View;

public class VerticalButtonDialog extends KiwiAlert {
    public VerticalButtonDialog(Context context) {
        super(context);
    }

    public VerticalButtonDialog(Context context, int theme) {
        super(context, theme);
    }

    public View mPositiveButtonContainer;
    public View mNegativeButtonContainer;
    public View mNeutralButtonContainer;

    @Override
    public int getLayoutId() {
        return R.layout.vertical_buttons_dialog;
    }

    /**
     * Returns the container, not the button inside it, so the whole container area belongs to that
     * action.
     */
    @Override
    public View getPositiveView() {
        return mPositiveButtonContainer;
    }

    @Override
    public View getNegativeView() {
        return mNegativeButtonContainer;
    }

    @Override
    public View getNeutralView() {
        return mNeutralButtonContainer;
    }

    @Override
    public void onViewCreated() {
        mPositiveButtonContainer = findViewById(R.id.verticalPositiveButton);
        mNegativeButtonContainer = findViewById(R.id.verticalNegativeButton);
        mNeutralButtonContainer = findViewById(R.id.verticalNeutralButton);
    }
}
