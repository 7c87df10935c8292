/*
 * Event payload classes grouped in one interface: a field-less SlideLiveRoomEvent and two holders
 * whose constructors copy their arguments into mutable public fields. Member classes of an
 * interface are implicitly public and static, so SlideLiveRoomEvent behaves like the two declared
 * static.
 */
package com.duowan.kiwi.springboard.api;

public interface SpringBoardEvent {

    public class SlideLiveRoomEvent {

    }

    public static class OpenHalfScreenEvent {

        public String url;
        public String webId;

        public OpenHalfScreenEvent(String url, String webId) {
            this.url = url;
            this.webId = webId;
        }
    }

    public static class UpdateTaskProgressEvent {

        public int taskId;
        public String bizId;

        public UpdateTaskProgressEvent(int taskId, String bizId) {
            this.taskId = taskId;
            this.bizId = bizId;
        }
    }

}
