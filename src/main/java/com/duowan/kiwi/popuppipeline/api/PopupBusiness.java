/*
 * String keys grouped by pipeline, P0 to P3, plus a public-screen group. Only the string values
 * count at run time: PopupItem.equals compares mBusinessKey by value, not by the constant that
 * produced it.
 */
package com.duowan.kiwi.popuppipeline.api;

public interface PopupBusiness {

    /**
     * P0, P1 and P2 values join words with hyphens, while P3 and public-screen values use
     * underscores.
     */
    public interface P0BusinessKey {
        public static final String KEY_FACEPIC = "feature-facepic";
        public static final String KEY_YINGSHOU = "yingshou-activity";
        public static final String KEY_YINGSHOU_POPUP = "yingshou-popup";
    }

    public interface P1BusinessKey {
        public static final String KEY_CRASH = "feature-crash";
        public static final String KEY_VIRTUAL = "feature-virtual";
    }

    /**
     * Each of the three P2 values has a twin ending in -mannual, and the two are distinct keys.
     */
    public interface P2BusinessKey {
        public static final String KEY_COMMERCIAL_POP = "commercial-popup";
        public static final String KEY_COMMERCIAL_POP_MANNUAL = "commercial-popup-mannual";
        public static final String KEY_GAMEPAD = "commercial-gamepad";
        public static final String KEY_GAMEPAD_MANNUAL = "commercial-gamepad-mannual";
        public static final String KEY_WINDMILL = "commercial-windmill";
        public static final String KEY_WINDMILL_MANNUAL = "commercial-windmill-mannual";
    }

    /**
     * Fourteen keys; unlike the other groups, their values do not all start with a shared prefix.
     */
    public interface P3BusinessKey {
        public static final String KEY_AI_SUBTITLES = "ai_subtitles";
        public static final String KEY_COMMON_DANMU = "common_danmu";
        public static final String KEY_FEATURE_GAME_PLAYER = "feature_gameplayer";
        /**
         * All four interaction box values share the prefix feature_interaction_box_, so a prefix
         * test also matches this one.
         */
        public static final String KEY_FEATURE_INTERACTION_BOX = "feature_interaction_box_new";
        /**
         * The value is feature_mutiscreen, spelled differently from the constant name; compare
         * against the value.
         */
        public static final String KEY_FEATURE_MULTISCREEN = "feature_mutiscreen";
        public static final String KEY_FEATURE_SHARE = "feature_share";
        public static final String KEY_FEATURE_SUBSCRIBE = "feature_subscribe";
        public static final String KEY_INTERACTION = "feature_interaction";
        public static final String KEY_INTERACTION_BOX_MISSION = "feature_interaction_box_mission";
        public static final String KEY_INTERACTION_BOX_SIGN = "feature_interaction_box_signin";
        public static final String KEY_INTERACTION_BOX_TIME = "feature_interaction_box_time";
        public static final String KEY_MATCH_FRIENDS_ROOM = "match_friendsroom";
        public static final String KEY_REPEAT_DANMU = "repeat_danmu";
        public static final String KEY_YINGSHOU_FANSBADGE = "yingshou_fansbadge";
    }

    /**
     * Every value ends in trigger; littlewindmill and gameinvitation each appear with more than
     * one trigger suffix.
     */
    public interface PubScreenBusinessKey {
        public static final String BOUNTY_AD_STREAMER_TRIGGER = "bountyad_streamertrigger";
        public static final String GAME_INVITATION_AUTO_TRIGGER = "gameinvitation_autotrigger";
        public static final String GAME_INVITATION_OPERATIONS_TRIGGER = "gameinvitation_operationstrigger";
        public static final String GAME_INVITATION_STREAMER_TRIGGER = "gameinvitation_streamertrigger";
        public static final String LITTLE_WINDMILL_AUTO_TRIGGER = "littlewindmill_autotrigger";
        public static final String LITTLE_WINDMILL_STREAMER_TRIGGER = "littlewindmill_streamertrigger";
    }
}
