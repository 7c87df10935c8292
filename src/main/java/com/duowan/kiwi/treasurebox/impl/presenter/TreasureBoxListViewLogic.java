/*
 * Connects a TreasureBoxListView to the treasure box module. attach registers for events and binds
 * one property for each normal box position and one for each top-right box position, each binder
 * updating the box view at its own index. destroy unbinds those positions and the box task
 * template binding, then unregisters. The two Subscribe handlers play the award animation for a
 * box id and the top-right receive animation for a position.
 */
package com.duowan.kiwi.treasurebox.impl.presenter;

import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class TreasureBoxListViewLogic {
    public final TreasureBoxListView view;

    public TreasureBoxListViewLogic(TreasureBoxListView view) {
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void awardBoxResponse(GameLiveTreasureCallback.AwardResponseCallback info) {
        if (ArkValue.debuggable()) {
            KLog.debug("TreasureBoxListViewLogic", "awardBoxResponse");

        }
        // Null info or a box id of zero or less is dropped; only a positive id reaches the view.
        if (info == null || info.boxId <= 0) {
            if (ArkValue.debuggable()) {
                KLog.debug("TreasureBoxListViewLogic", "invalid info");
            }
            return;
        }
        TreasureBoxListView view = getView();
        if (view != null) {
            view.showBoxAnimIfNeed(info.boxId);
        }
    }

    public final void bindBoxes() {
        ITreasureBoxModule treasureBoxStatusInfo = ServiceCenter2.getService(ITreasureBoxModule.class);
        int size = view.getSize();
        for (int position = 0; position < size; position++) {
            // Copies the loop index into a final local so each anonymous binder keeps its own
            // position; the binder made for position 2 always updates box view 2.
            final int tmpPosition = position;
            treasureBoxStatusInfo.bindTreasureBoxProperty(this, position, new ViewBinder<TreasureBoxListViewLogic, TreasureBoxStatusInfo>() {
                @Override
                public boolean bindView(TreasureBoxListViewLogic treasureBoxListViewLogic, TreasureBoxStatusInfo treasureBoxStatusInfo) {
                    // A null status is ignored; otherwise the box view at this binder's position
                    // gets the new status.
                    if (treasureBoxStatusInfo != null) {
                        TreasureBoxListView view = TreasureBoxListViewLogic.this.getView();
                        view.setNormalBoxStatus(view.getBoxViewByPosition(tmpPosition), treasureBoxStatusInfo);
                    }
                    return false;
                }
            });
        }

        int topRightBoxSize = view.getTopRightBoxSize();
        for (int topRightPosition = 0; topRightPosition < topRightBoxSize; topRightPosition++) {
            final int tmpPosition = topRightPosition;
            treasureBoxStatusInfo.bindTopRightBoxProperty(this, topRightPosition, new ViewBinder<TreasureBoxListViewLogic, LiveBoxInfo>() {
                @Override
                public boolean bindView(TreasureBoxListViewLogic treasureBoxListViewLogic, LiveBoxInfo topRightBoxSendInfo) {
                    if (topRightBoxSendInfo != null) {
                        TreasureBoxListView view = getView();
                        // The top-right view also receives the position itself along with the box
                        // info.
                        view.setTopRightBoxStatus(view.getTopRightBoxByPosition(tmpPosition), topRightBoxSendInfo, tmpPosition);
                    }
                    return false;
                }
            });
        }

    }

    public final void unbindBoxes() {
        ITreasureBoxModule treasureBoxStatusInfo = ServiceCenter2.getService(ITreasureBoxModule.class);
        // Reads the counts from the view again, so the same positions are unbound as in bindBoxes
        // only while the view's counts are unchanged.
        int size = getView().getSize();
        for (int position = 0; position < size; position++) {
            treasureBoxStatusInfo.unbindTreasureBoxProperty(this, position);
        }
        int topRightBoxSize = getView().getTopRightBoxSize();
        for (int position = 0; position < topRightBoxSize; position++) {
            treasureBoxStatusInfo.unbindTopRightBoxProperty(this, position);
        }
        // Also removes any box task template binding held under this instance.
        treasureBoxStatusInfo.unbindBoxTaskTemplate(this);
    }

    public final TreasureBoxListView getView() {
        return view;
    }


    public void destroy() {
        // Tears down in the reverse order of attach: bindings first, then the event registration.
        unbindBoxes();
        ArkUtils.unregister(this);
    }

    public void attach() {
        // Registers with the event bus so the Subscribe methods receive events, then binds every
        // box position.
        ArkUtils.register(this);
        bindBoxes();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setTopRightReceiveAnim(GameLiveTreasureCallback.TopRightBoxReceiveAnimCallback topRightBoxReceiveAnimCallback) {
        if (getView() != null) {
            // Passes the callback's position straight to the view.
            getView().showTopRightBoxReceiveAnim(topRightBoxReceiveAnimCallback.position);
        }
    }
}
