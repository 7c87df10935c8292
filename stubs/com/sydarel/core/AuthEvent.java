package com.sydarel.core;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Stand-in for the sign-in SDK's result events (com.sydarel.core), which no registry serves. Only
 * the fields the app reads are here; the stand-in LoginProxy fills them to report failed requests.
 */
public class AuthEvent {

    public static class AuthBaseEvent {
        public int uiAction;
        public int errCode;
        public String description;
        public String context;
    }

    public static class NextVerify {
        public int strategy;
        public String selectTitle;
        public String promptTitle;
        public String promptContent;
        public Bitmap pictureCodeBitmap;
        public String data;
    }

    public static class ThirdPartyInfo {
        public String nickname;
        public String imageUrl;
        public String gender;
    }

    public static class LoginEvent extends AuthBaseEvent {
        public String uid;
        public String passport;
        public boolean isNewUser;
        public String userId;
        public int userIdState;
        public ThirdPartyInfo thirdPartyInfo;
        public List<NextVerify> nextVerifies;

        public String getUid() {
            return uid;
        }
    }

    public static class SendSmsEvent extends AuthBaseEvent {
        public List<NextVerify> nextVerifies;
    }

    public static class AnonymousEvent extends AuthBaseEvent {
        public String uid;
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }

    public static class RefreshPicEvent extends AuthBaseEvent {
        public Bitmap pictureCodeBitmap;
    }

    public static class CheckRegisterEvent extends AuthBaseEvent {
    }
}
