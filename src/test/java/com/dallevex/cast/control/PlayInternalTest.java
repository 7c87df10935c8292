package com.dallevex.cast.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.dallevex.cast.log.ICastLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.DlnaControlPoint;
import app.core.RequestTask;
import app.core.SeekRequest;
import app.core.UpnpAction;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayInternalTest {

    static final ICastLog LOG = new ICastLog() {
        @Override
        public void debug(Object tag, String msg) {
        }

        @Override
        public void info(Object tag, String msg) {
        }

        @Override
        public void infoFormat(Object tag, String format, Object... args) {
        }

        @Override
        public void error(Object tag, String msg, Throwable e) {
        }
    };

    /**
     * A short video cast with a start position: once the TV plays it, the seek goes to that
     * position, not to the file size passed alongside it.
     */
    @Test
    public void shortVideoSeeksToTheRequestedStartPosition() {
        Application app = RuntimeEnvironment.getApplication();
        List<UpnpAction> sent = new ArrayList<>();
        ControlPoint controlPoint = new ControlPoint(app, LOG) {
            final DlnaControlPoint tv = new DlnaControlPoint(app, LOG, getControlPointConfig()) {
                @Override
                public RequestTask sendAction(Device device, UpnpAction action, ActionCallback callback) {
                    // The TV accepts every action at once.
                    sent.add(action);
                    if (callback != null) {
                        callback.onActionDone(action, true, null);
                    }
                    return new RequestTask();
                }
            };

            @Override
            public DlnaControlPoint controlPointInternal() {
                return tv;
            }
        };

        controlPoint.startPlayAction("http://video/1.mp4", 0, "vid", 30000L, 60000L, 1L, "", 123456789L, null);

        SeekRequest seek = null;
        for (UpnpAction action : sent) {
            if (action instanceof SeekRequest) {
                seek = (SeekRequest) action;
            }
        }
        assertNotNull(String.valueOf(sent), seek);
        assertEquals("00:00:30", seek.getInArgument("Target"));
    }
}
