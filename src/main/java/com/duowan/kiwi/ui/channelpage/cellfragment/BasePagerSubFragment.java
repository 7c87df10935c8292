/*
 * Turns the pager's user-visible hint into visible and invisible callbacks for subclasses, but
 * only while isPagerSubMode returns true, which is the default.
 */
package com.duowan.kiwi.ui.channelpage.cellfragment;

import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment;

public class BasePagerSubFragment extends DynamicallyRecyclableFragment {
    public boolean mIsFragmentStarted = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isPagerSubMode()){
            if (isVisibleToUser) {
                // Set on the first visible hint, so an invisible callback only ever follows a
                // visible one; a false hint that arrives before any true hint is ignored.
                mIsFragmentStarted = true;
                onPagerSubFragmentVisible();
            } else {
                if(mIsFragmentStarted){
                    onPagerSubFragmentInvisible();
                }
            }
        }
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return false;
    }

    public void onPagerSubFragmentVisible(){}
    public void onPagerSubFragmentInvisible(){}
    public boolean isPagerSubMode(){ return true; }
}
