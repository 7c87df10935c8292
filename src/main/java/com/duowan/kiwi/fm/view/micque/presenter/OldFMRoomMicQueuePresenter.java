/*
 * Connects an FM room mic queue view to meeting and role data. register binds three observers
 * through the service locator: the mic queue list, the user's live role and the room's meeting
 * state. Each observer pushes its value into the view, and unregister removes the same three. User
 * actions from the view go straight to the meeting module through meetingUserAction, and the view
 * is the only state the presenter keeps.
 */
package com.duowan.kiwi.fm.view.micque.presenter;

import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.MeetingStat;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.barrage.report.UserLiveRole;
import com.duowan.kiwi.fm.view.IFMRoomMicQueueView;
import com.duowan.kiwi.meeting.api.IMeetingComponent;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class OldFMRoomMicQueuePresenter implements IOldFMRoomMicQueuePresenter {

    /**
     * May be null; every observer callback checks it before touching the view.
     */
    public final IFMRoomMicQueueView view;

    public OldFMRoomMicQueuePresenter(IFMRoomMicQueueView view0) {
        view = view0;
    }

    public final void bindObservers() {
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicQueueList(this, new ViewBinder<OldFMRoomMicQueuePresenter, ArrayList<ApplyUser>>() {
            @Override
            public boolean bindView(OldFMRoomMicQueuePresenter oldFMRoomMicQueuePresenter, ArrayList<ApplyUser> applyUsers) {
                if (view != null) {
                    // The manager flag is read fresh on each list update, so the buttons follow
                    // the current role whenever the list changes.
                    boolean isAdmin = ServiceCenter2.getService(IPubReportModule.class).isRoomManager();
                    view.setApplyUsers(applyUsers, isAdmin);
                }
                return false;
            }
        });
        ServiceCenter2.getService(IPubReportModule.class).bindUserRole(this, new ViewBinder<OldFMRoomMicQueuePresenter, UserLiveRole>() {
            @Override
            public boolean bindView(OldFMRoomMicQueuePresenter oldFMRoomMicQueuePresenter, UserLiveRole role) {
                if (view != null) view.onRoleChanged(role.isManager());
                return false;
            }
        });
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindFMRoomInfo(this, new ViewBinder<OldFMRoomMicQueuePresenter, MeetingStat>() {
            @Override
            public boolean bindView(OldFMRoomMicQueuePresenter oldFMRoomMicQueuePresenter, MeetingStat meetingStat) {
                // A missing meeting state counts as not being in the mode; only iModeV2 equal to 1
                // passes true.
                if (view != null) view.onModeChanged(meetingStat != null && meetingStat.iModeV2 == 1);
                return false;
            }
        });
    }

    /**
     * Keyed by this presenter, matching the owner passed to each bind call.
     */
    public final void unbindObservers() {
        ServiceCenter2.getService(IPubReportModule.class).unbindUserRole(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMicQueueList(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindFMRoomInfo(this);
    }

    @Override
    public void meetingUserAction(long userId, int action) {
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().meetingUserAction(userId, action);
    }

    @Override
    public void register() {
        bindObservers();
    }

    @Override
    public void unregister() {
        unbindObservers();
    }

    /**
     * Binding happens in register, not here, so creation alone leaves the view unfed.
     */
    @Override

    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
