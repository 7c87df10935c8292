/*
 * Shows or hides the media view from two meeting-module flags: link-mic video and virtual PK
 * video. register binds one listener to each flag. Each listener reads the other flag and then
 * calls updateVisibility. As a result, the view shows when either flag is true and hides only when
 * both are false. unregister unbinds both listeners and resets mediaShown.
 */
package com.duowan.kiwi.fm.media;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter;
import com.duowan.kiwi.meeting.api.IMeetingComponent;

import app.core.ServiceCenter2;

public class FMMediaPresenter implements IFMRoomPresenter {

    public final IFMMediaView view;
    /**
     * Tracks whether show was already sent, so repeated true updates do not add the player again.
     */
    public boolean mediaShown = false;


    public FMMediaPresenter(IFMMediaView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void register() {
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindHasVideo(this, new ViewBinder<FMMediaPresenter, Boolean>() {
            @Override
            public boolean bindView(FMMediaPresenter presenter, Boolean hasVideo) {
                // The changed flag decides show. The other flag, read here, only blocks hiding.
                boolean pk = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVirtualPkVideo();
                applyVisibility(FMMediaPresenter.this, hasVideo, pk);
                return true;
            }
        });

        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindHasVirtualPK(this, new ViewBinder<FMMediaPresenter, Boolean>() {
            @Override
            public boolean bindView(FMMediaPresenter presenter, Boolean hasPk) {
                boolean linkMic = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
                applyVisibility(FMMediaPresenter.this, hasPk, linkMic);
                return true;
            }
        });

    }


    @Override
    public void unregister() {
        // Reset first so that a later register shows the view again.
        mediaShown = false;
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindHasVideo(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindHasVirtualPk(this);
    }

    /**
     * show true calls view.show once per shown period. show false hides unless pk is true. For
     * example, if video turns false while PK is still on, it returns early and the view stays.
     */
    public final void updateVisibility(Boolean show, boolean pk) {
        if (view != null) {
            if (show) {
                if (!mediaShown) {
                    view.show();
                    mediaShown = true;
                }
            } else {
                if (pk)
                    return;
                view.hide();
                mediaShown = false;
            }
        }
    }

    public static void applyVisibility(FMMediaPresenter presenter, Boolean show, boolean pk) {
        presenter.updateVisibility(show, pk);
    }
}
