/*
 * Groups event payload classes for the meeting room: an action response with a message and URL, a
 * PK start failure, announcements shown or fetched for a uid, and guide notices. Most fields are
 * final and set once in the constructor, but FMRoomPKStartFailEvent's message field can be
 * reassigned. The empty classes carry no data, so their type alone signals the event.
 */
package com.duowan.kiwi.meeting.api;

import androidx.annotation.NonNull;

public interface MeetingEvent {

    class MeetingActionRspEvent {
        public final String msg;
        public final String actionUrl;

        public MeetingActionRspEvent(String msg, String url) {
            this.msg = msg;
            this.actionUrl = url;
        }
    }

    class FMRoomPKStartFailEvent {
        public String mMessage;
        public FMRoomPKStartFailEvent(String message) {
            this.mMessage = message;
        }
    }

    class ShowAnnouncement {
        public final String text;

        public ShowAnnouncement(String text) {
            this.text = text;
        }
    }

    class OnGetAnnouncement {
        public final long uid;
        public final String text;

        public OnGetAnnouncement(long uid, String text) {
            this.uid = uid;
            this.text = text;
        }
    }


    class FmSubscribeNotice {

    }

    class RemoveFmSubscribeNotice {
        
    }

    class FmGuideApplyMicNotice {

    }

    class FmGuideOrderNotice {

    }

    class FMGuideConfigNotice {
        @NonNull
        public final FMLiveCustomGuideInfo config;

        public FMGuideConfigNotice(@NonNull FMLiveCustomGuideInfo config) {
            this.config = config;
        }
    }
}
