/*
 * Holds integer level codes in the nested NobleConstant class: base codes in steps of 10000 from
 * 10000 to 60000, plus 71000 and a zero value, with the 20000, 30000, 40000 and 50000 families
 * also defining sub-levels.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo;

public class UserExInfoConstant {

    public static class NobleConstant {

        /**
         * Each sub-level is its base plus 1, 2 or 3, so 20002 is the second step of the 20000
         * family.
         */
        public static final int LEVEL_GUARD = 20000;
        public static final int LEVEL_GUARD_1 = 20001;
        public static final int LEVEL_GUARD_2 = 20002;
        public static final int LEVEL_GUARD_3 = 20003;

        public final static int LEVEL_FANS = 10000;
        public static final int LEVEL_GUARD_VALID = 0;
        public final static int LEVEL_ZHOUGONG = 30000;
        public static final int LEVEL_ZHOUGONG_1 = 30001;
        public static final int LEVEL_ZHOUGONG_2 = 30002;
        public static final int LEVEL_ZHOUGONG_3 = 30003;
        public final static int LEVEL_HEART_BEAT = 40000;
        public final static int LEVEL_HEART_BEAT_1 = 40001;
        public final static int LEVEL_HEART_BEAT_2 = 40002;
        public final static int LEVEL_HEART_BEAT_3 = 40003;
        public final static int LEVEL_HEART_BLOCK = 50000;
        public final static int LEVEL_HEART_BLOCK_1 = 50001;
        public final static int LEVEL_HEART_BLOCK_2 = 50002;
        public final static int LEVEL_HEART_BLOCK_3 = 50003;
        public final static int LEVEL_MASTER = 60000;
        public final static int LEVEL_VIP = 71000;
    }
}
