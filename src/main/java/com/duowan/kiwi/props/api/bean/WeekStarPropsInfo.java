/*
 * Holds the week-star state for the props panel and answers whether a given prop id is in the
 * week-star list. An instance is built either empty, with defaults, or from a server
 * WeekStarPropsIds record. Flags default to false, type and game id to -1, and the id list to
 * empty.
 */
package com.duowan.kiwi.props.api.bean;

import com.duowan.HUYA.WeekStarPropsIds;
import com.duowan.kiwi.props.api.IWeekStar;

import java.util.ArrayList;
import java.util.List;

/**
 * 周星礼物道具信息
 */
public class WeekStarPropsInfo implements IWeekStar {

    /**
     * 周星入口是否展示
     */
    public boolean isWeekStarEnterShow = false;
    /**
     * 周星是否进行中
     */
    public boolean isWeekStarEnterActive = false;
    /**
     * 周星类型
     */
    public int mWeekStarType = -1;
    /**
     * 周星活动关联的游戏id
     */
    public int mWeekStarGameId = -1;

    /**
     * 周星道具id
     */
    public List<Long> mWeekStarIds = new ArrayList<>();

    public WeekStarPropsInfo() {

    }

    /**
     * A null record keeps all defaults. Otherwise the id list reference is taken as is, so it may
     * be null or shared with the record, and each flag is true only when its source code equals 1.
     */
    public WeekStarPropsInfo (WeekStarPropsIds weekStarInfo) {
        if (weekStarInfo == null) {
            return;
        }
        mWeekStarIds = weekStarInfo.vPropsId;
        isWeekStarEnterShow = (weekStarInfo.iAppShowType == 1);
        isWeekStarEnterActive = weekStarInfo.iType == 1;
        mWeekStarGameId = weekStarInfo.iGameID;
        mWeekStarType = weekStarInfo.iWeekStarType;
    }

    /**
     * @return true:展示周星相关道具 false:不展示周星相关道具
     */
    public boolean isWeekStarEnterShow() {
        return isWeekStarEnterShow;
    }


    /**
     * @return true: 周星活动进行中   false：周星活动已结束
     */
    public boolean isWeekStarEnterActive() {
        return isWeekStarEnterActive;
    }

    /**
     * @return 周星类型
     */
    public int getWeekStarType () {
        return mWeekStarType;
    }

    /**
     * @return 周星所关联游戏id
     */
    public int getWeekStarGameId() {
        return mWeekStarGameId;
    }

    /**
     * @return  true: 道具为周星道具
     *          false: 当前道具不为周星道具
     */
    @Override
    public boolean isWeekStarProp(int propId) {
        // Linear scan over the id list; a null or empty list gives false. Each long id is narrowed
        // with intValue before the comparison, so a list holding 20001 matches propId 20001.
        if (mWeekStarIds != null && mWeekStarIds.size() > 0) {
            for (Long item : mWeekStarIds) {
                if (item.intValue() == propId) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public String toString() {
        return "WeekStarPropsInfo{" +
                "isWeekStarEnterShow=" + isWeekStarEnterShow +
                ", isWeekStarEnterActive=" + isWeekStarEnterActive +
                ", mWeekStarType=" + mWeekStarType +
                ", mWeekStarGameId=" + mWeekStarGameId +
                ", mWeekStarIds=" + mWeekStarIds +
                '}';
    }
}
