/*
 * List entry for the week-star screen that wraps either a title string or one of several payloads,
 * picked by its layout style. The style constructor allocates only the container that style uses,
 * and the title constructor allocates none, leaving every payload field null.
 */
package com.dallevex.giftlist.data;

import com.duowan.live.one.module.props.prop.PropItem;

import java.util.ArrayList;
import java.util.List;

/**
 * item里的数据信息，用于支持多种层级item的不同展现形式
 */
public class WeekStarItem {
    //item的布局种类
    public WeekStarInfo.LayoutStyle mLayoutStyle;

    public String mTitle;

    public List<PropItem> mPropTitleItems;
    // 周星榜首礼物种类
    public List<Long> mPropTitleIds;

    //周星item数据列表
    public List<WeekStarInfo> mWeekStarList;
    //普通item数据
    public WeekStarInfo mWeekStarInfo;

    public WeekStarItem(WeekStarInfo.LayoutStyle style) {
        this.mLayoutStyle = style;
        // Only three styles get a container: a rank item gets a fresh WeekStarInfo, a compare-name
        // row an empty PropItem list, and a last-week item an empty WeekStarInfo list;
        // mPropTitleIds is never allocated here.
        if(mLayoutStyle == WeekStarInfo.LayoutStyle.THIS_WEEK_WEEK_STAR_RANK_ITEM){
            mWeekStarInfo = new WeekStarInfo(style);
        }else if(mLayoutStyle == WeekStarInfo.LayoutStyle.THIS_WEEK_WEEK_STAR_COMPARE_NAME){
            this.mPropTitleItems = new ArrayList<>();
        }
        else if(mLayoutStyle == WeekStarInfo.LayoutStyle.LAST_WEEK_STAR_ITEM){
            this.mWeekStarList = new ArrayList<>();
        }
    }


    public WeekStarItem(WeekStarInfo.LayoutStyle style,String title) {
        this.mLayoutStyle = style;
        this.mTitle = title;
    }

    @Override
    public String toString() {
        return "WeekStarItem{" +
                "mLayoutStyle=" + mLayoutStyle +
                ", mPropTitleItems=" + mPropTitleItems +
                ", mPropTitleIds=" + mPropTitleIds +
                ", mWeekStarList=" + mWeekStarList +
                ", mWeekStarInfo=" + mWeekStarInfo +
                ", mTitle='" + mTitle + '\'' +
                '}';
    }
}
