/*
 * Hosts the mobile live-notice view inside a container and relays the container's lifecycle to it.
 * init looks the view up by id in the parent view. onCreate and onDestroy attach and detach the
 * view. onResume binds it to the shared isH5ActivityShown property and onPause unbinds it, so the
 * container's visibility follows that property only between resume and pause. The container
 * creates its own presenter, and onActivityDestroy pulls the view out of its parent.
 */
package com.duowan.kiwi.livead.api.adpreview.view.mobilenotice;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.livead.api.adpreview.view.MobileLiveNoticeView;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

import app.core.BindingHelper;

public class MobileNoticeContainer extends BaseContainer<MobileNoticePresenter> {
    /**
     * Static, so every container instance reacts to the same flag; it starts as false.
     */
    public static final DependencyProperty<Boolean> isH5ActivityShown = new DependencyProperty<>(false);
    /**
     * Null until init finds the view, and stays null if the layout lacks that id, which is why
     * every lifecycle method checks it first.
     */
    public MobileLiveNoticeView mMobileLiveNoticeView;

    public MobileNoticeContainer(View parentView) {
        super(parentView);
    }

    @Override
    public int getContainerId() {
        return R.id.fl_mobile_notice_container;
    }

    public int getNoticeViewId() {
        return R.id.rl_notice;
    }

    /**
     * Removes the view from whatever parent holds it before telling it to detach, so it no longer
     * sits in the layout tree.
     */
    private void detachAdNoticeView() {
        if (mMobileLiveNoticeView != null) {
            if (mMobileLiveNoticeView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) mMobileLiveNoticeView.getParent();
                viewGroup.removeView(mMobileLiveNoticeView);
            }
            mMobileLiveNoticeView.onDetachFromView();
        }
    }

    @Override
    public void init(View parentView) {
        mMobileLiveNoticeView = parentView.findViewById(getNoticeViewId());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mMobileLiveNoticeView != null) {
            mMobileLiveNoticeView.onAttachToView();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMobileLiveNoticeView != null) {
            mMobileLiveNoticeView.onDetachFromView();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMobileLiveNoticeView != null) {
            mMobileLiveNoticeView.onViewPause();
            // Pairs with the bind in onResume, so a paused container ignores changes to the flag.
            BindingHelper.unbinding(mMobileLiveNoticeView, isH5ActivityShown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMobileLiveNoticeView != null) {
            mMobileLiveNoticeView.onViewResume();
            BindingHelper.bindingView(mMobileLiveNoticeView,isH5ActivityShown,new ViewBinder<MobileLiveNoticeView, Boolean>() {
                @Override
                public boolean bindView(MobileLiveNoticeView viewHolder, Boolean newValue) {
                    // While isDefault() reports true, the binder does nothing and returns false.
                    // Once the flag is set, true hides the container as INVISIBLE, keeping its
                    // layout space, and false shows it again.
                    if (isH5ActivityShown.isDefault())  return false;
                    if (getContainer() != null) getContainer().setVisibility(newValue ? View.INVISIBLE : View.VISIBLE);
                    return true;
                }
            });
        }

    }

    @Override
    public MobileNoticePresenter createPresenter() {
        return new MobileNoticePresenter(this);
    }

    public void onActivityDestroy() {
        detachAdNoticeView();
    }
}
