/*
 * Carries one detected body: its box, keypoints with a score for each, a keypoint count and an
 * action code, with the action codes declared in the nested class.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYBodyInfo {

    /**
     * 人体框坐标
     */
    public HYRect      hBodyRect;
    /**
     * 关键点坐标
     */
    public HYPoint2f[] hBodyKeyPoints;
    /**
     * 每个人体关键点对应的置信度
     */
    public float[]     hKeyPointsScore;
    /**
     * 关键点数量
     */
    public int         hkeyPointsCount;
    /**
     * 人体动作
     */
    public int         hBodyAction;

    /**
     * HYBodyAction 动作
     * HY_BODY_NO_ACTION    0   无动作
     * HY_BODY_CROSSHAND    1   打叉
     * HY_BODY_UPWARDHAND   2   上比心
     * HY_BODY_UPHAND       3   双手上举
     */
    public class HYBodyAction {
        /**
         * hBodyAction is a plain int, so nothing restricts it to these four codes; they can be
         * read as HYBodyInfo.HYBodyAction.HY_BODY_UPHAND without any instance.
         */
        public static final int HY_BODY_NO_ACTION = 0;
        public static final int HY_BODY_CROSSHAND = 1;
        public static final int HY_BODY_UPWARDHAND = 2;
        public static final int HY_BODY_UPHAND = 3;
    }
}
