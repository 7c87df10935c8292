/*
 * Holds a message count and a red-dot flag, defaulting to zero and false, with plain accessors.
 */
package com.hy.component.im.api;

public class ImResponse {

    public static class MsgNumDes {
        public int count = 0;
        public boolean redDot = false;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isRedDot() {
            return redDot;
        }

        public void setRedDot(boolean redDot) {
            this.redDot = redDot;
        }
    }

}
