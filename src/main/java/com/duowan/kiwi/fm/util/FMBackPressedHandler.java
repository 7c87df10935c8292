package com.duowan.kiwi.fm.util;

/**
 * Lets a fragment consume the host activity's back key.
 */
public interface FMBackPressedHandler {

    /**
     * Handle back pressed event when the fragment's parent activity pressed back key
     */
    boolean onBackPressed();

    /**
     * The listener is told when this handler processes a back press.
     */
    void setOnBackPressedListener(OnBackPressedListener backPressedListener);

    interface OnBackPressedListener {
        void onBackPressed();
    }

}
