/*
 * Abstract fragment base for box list screens; subclasses supply the layout id and what hiding or
 * showing does in setVisible. onCreateView inflates that layout, and onViewCreated binds to the
 * treasure box module's status property, so a HideTreasureBox status hides the list. Logout and
 * leaving the channel also hide it through the Subscribe handlers. onDestroyView undoes the status
 * binding and the user info level binding keyed on this fragment.
 */
package com.duowan.kiwi.treasurebox.impl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.treasurebox.api.GameLiveTreasureInterface;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public abstract class BaseBoxListFragment extends ChannelPageBaseFragment {

    public static final String TAG = "BoxListFragment";

    public static final String KEY_BOX_BEAN_TIP_HAS_SHOWN = "boxBeanTipHasShow";

    public static final String KEY_BOX_GIFT_TIP_HAS_SHOWN = "boxGiftTipHasShow";

    /**
     * Returns false here; subclasses can override it.
     */
    public boolean isChannelPagePortrait() {
        return false;
    }

    private View createGetBoxView() {
        // Inflates with a null root, so the layout is not attached to a parent and the container
        // given to onCreateView is not used.
        return LayoutInflater.from(getActivity()).inflate(getLayoutResId(), null);

    }

    /**
     * Layout resource that becomes this fragment's whole view.
     */
    public abstract int getLayoutResId();

    //===============================生命周期===================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootLayout = createGetBoxView();
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the view goes away so the status binder no longer calls back into this
        // fragment.
        ServiceCenter2.getService(ITreasureBoxModule.class).unbindTreasureStatusProperty(this);
        super.onDestroyView();
        KLog.info(TAG, "onDestroyView");
        ServiceCenter2.getService(IUserInfoModule.class).unBindLevel(this);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }


    //===============================生命周期===================================

    public abstract void setVisible(boolean visible);

    /**
     * Only HideTreasureBox acts here; any other status is ignored, so showing the list again is
     * left to subclasses.
     */
    private void onTreasureStatusChanged(final Object status) {
        if (status instanceof GameLiveTreasureInterface.HideTreasureBox) {
            setVisible(false);
        }
    }

    //===========================================通信==============================================
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut loginOut) {
        KLog.info(TAG, "LoginOut");
        setVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        KLog.info(TAG, "onLeaveChannel");
        setVisible(false);
    }

    //===========================================通信==============================================

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(TAG, "onViewCreated");
        ServiceCenter2.getService(ITreasureBoxModule.class).bindTreasureStatusProperty(this, new ViewBinder<BaseBoxListFragment, Object>() {
            @Override
            public boolean bindView(BaseBoxListFragment baseBoxListFragment, Object status) {
                // The binder can fire while the fragment has no view; the status is then dropped,
                // and logged only in debuggable builds.
                if (getView() != null) {
                    onTreasureStatusChanged(status);
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "view is null");
                    }
                }
                return false;
            }
        });
    }

}
