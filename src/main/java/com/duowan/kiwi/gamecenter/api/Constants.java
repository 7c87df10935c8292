/*
 * Groups integer codes for game center cards, welfare items, appointments, display styles and
 * media types into nested classes. Most groups count from 1, and the same number means different
 * things in different groups, so a value has to be read with its group.
 */
package com.duowan.kiwi.gamecenter.api;

public final class Constants {
    public static class CardType {
        public static final int DOWNLOAD = 1;
        public static final int WELFARE_GIFT = 2;
        public static final int WELFARE_ACTIVATION_CODE = 3;
        public static final int INVALID = 4;
        public static final int RESERVE = 5;
        public static final int COMING_SOON = 6;
    }

    public static class ServerCardType {
        public static final int DOWNLOAD = 1;
        public static final int WELFARE = 2;
        public static final int APPOINTMENT = 3;
    }

    public static class WelfareType {
        public static final int GIFT = 1;
        public static final int ACTIVATION_CODE = 2;
    }

    public static class DisplayType {
        /**
         * INVALID, APPONINTMENT and COMING_SOON share the values 4, 5 and 6 with INVALID, RESERVE
         * and COMING_SOON in CardType.
         */
        public static final int COUNT_DOWN = 1;
        public static final int INVENTORY = 2;
        public static final int DOWNLOAD_COUNT = 3;
        public static final int INVALID = 4;
        public static final int APPONINTMENT = 5;
        public static final int COMING_SOON = 6;
    }

    public static class GetWelfareStatus {
        /**
         * An int left at its Java default of 0 matches UNRECEIVED.
         */
        public static final int UNRECEIVED = 0;
        public static final int RECEIVED = 1;
    }

    public static class AppointmentStatus {
        public static final int PUBLISHED = 1;
        public static final int RESERVE = 2;
        public static final int COMING_SOON = 3;
    }

    public static class ShowType {
        public static final int IMAGE = 1;
        public static final int VIDEO = 2;
    }
}
