package com.dallevex.mtp.push;

public class HuyaPushConstants {

    /**
     * Stored or sent as text through convertToString and convertToEnum; any unrecognised input reads
     * back as CLOSE.
     */
    public enum UmSwitch {
        ONLY_ON_SAMSUNG,
        OPEN,
        CLOSE;

        public static final String TEXT_CLOSE = "CLOSE";
        public static final String TEXT_ONLY_ON_SAMSUNG = "ONLY_ON_SAMSUNG";
        public static final String TEXT_OPEN = "OPEN";

        UmSwitch() {
        }

        /**
         * Null and CLOSE both yield "CLOSE".
         */
        public static String convertToString(UmSwitch umSwitch) {
            if (ONLY_ON_SAMSUNG == umSwitch) {
                return TEXT_ONLY_ON_SAMSUNG;
            }
            if (OPEN == umSwitch) {
                return TEXT_OPEN;
            }
            return TEXT_CLOSE;
        }

        /**
         * Matching is exact and case-sensitive; null, unknown or lower-case text all become CLOSE.
         */
        public static UmSwitch convertToEnum(String text) {
            if (TEXT_ONLY_ON_SAMSUNG.equals(text)) {
                return ONLY_ON_SAMSUNG;
            }
            if (TEXT_OPEN.equals(text)) {
                return OPEN;
            }
            return CLOSE;
        }
    }
}
