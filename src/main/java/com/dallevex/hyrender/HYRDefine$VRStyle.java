package com.dallevex.hyrender;

/**
 * Each style is a bit mask: 1 or 8 picks the projection, threed (2) adds stereo and topbottom (4)
 * sets the stereo layout. For example panoramic180_3d_topbottom is 8|2|4 = 14.
 */
public enum  HYRDefine$VRStyle {
        panoramic360(1),
        /**
         * Left/right 3D has no topbottom bit, so 1|2 = 3 here and 8|2 = 10 for the 180 variant.
         */
        panoramic360_3d_leftright(panoramic360.getValue() | HYRDefine$VRStyle.threed),
        panoramic360_3d_topbottom(panoramic360.getValue() | HYRDefine$VRStyle.threed | HYRDefine$VRStyle.topbottom),
        panoramic180(8),
        panoramic180_3d_leftright(panoramic180.getValue() | HYRDefine$VRStyle.threed),
        panoramic180_3d_topbottom(panoramic180.getValue() | HYRDefine$VRStyle.threed | HYRDefine$VRStyle.topbottom);

        /**
         * These flag constants are read while the enum constants above are built. That works only
         * because they are compile-time constants, so they must stay static final ints with
         * literal values.
         */
        public static final int threed = 2;
        public static final int topbottom = 4;

        public final int value;

        HYRDefine$VRStyle(int v) {
            this.value = v;
        }

        public int getValue() {
            return value;
        }
    }
