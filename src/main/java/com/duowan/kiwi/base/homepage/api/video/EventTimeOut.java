/*
 * Groups four timeout event classes; only TimedOutCountDown carries data, a String and a Long
 * given in order.
 */
package com.duowan.kiwi.base.homepage.api.video;

public interface EventTimeOut {
    class TimedOutStarted {

    }

    class TimedOutCountDown {
        public String arg0;
        public Long arg1;

        public TimedOutCountDown(String arg0, Long arg1) {
            this.arg0 = arg0;
            this.arg1 = arg1;
        }
    }

    class TimedOutCanceled {

    }

    class TimedOutAlert {

    }
}
