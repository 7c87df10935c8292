/*
 * Slide-up panel that also reports show and dismiss to an optional OnPanelStateListener, each time
 * after the base class has notified its own visibility listener.
 */
package com.duowan.kiwi.ui.channelpage.fragment;

public abstract class BasePortraitPanel extends BaseSlideUpFragment {
    public interface OnPanelStateListener {
        void onShow();

        void onDismiss();
    }

    /**
     * Null until setPanelStateListener is called; both callbacks skip it while it is absent.
     */
    public OnPanelStateListener mPanelStateListener;

    @Override
    public void onFragmentHide(boolean withAnim) {
        super.onFragmentHide(withAnim);
        if(null != mPanelStateListener){
            mPanelStateListener.onDismiss();
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        if(null != mPanelStateListener){
            mPanelStateListener.onShow();
        }
    }

    public void setPanelStateListener(OnPanelStateListener l) {
        mPanelStateListener = l;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
