/*
 * Older single-class row model for the week-star list, holding layout style, title, gift and rank
 * fields, a second set of fields for a second entry, and prop title lists. Its two constructors
 * set up disjoint parts: the no-arg one allocates both prop lists but leaves the style null, while
 * the style-and-title one sets those two and leaves the lists null.
 */
package com.dallevex.giftlist.data;

import com.duowan.live.one.module.props.prop.PropItem;

import java.util.ArrayList;
import java.util.List;

/**
 * item里的数据信息，用于支持多种层级item的不同展现形式
 */
public class WeekStarOldInfo {
    public enum LayoutStyle{
    	TITLE_LAST_WEEK_STAR,//上周周星的title
    	TITLE_ANCHOR_PRESENT_RANK,//主播收礼排行的title
    	LAST_WEEK_STAR_ITEM,//上周主播收礼item
    	ANCHOR_PRESENT_RANK_ITEM,//主播收礼排行的item
    	ACTIVITY_RULE,          //活动规则
		TITLE_THIS_WEEK_WEEK_STAR_COMPARE,//周星名额title
		THIS_WEEK_WEEK_STAR_COMPARE_NAME,//周星名额各礼物的名字
		THIS_WEEK_WEEK_STAR_RANK_ITEM_BIG_THREE,  //本周周星排行----前三名
		THIS_WEEK_WEEK_STAR_RANK_ITEM_NORMAL,  //本周周星排行----前三名之外的
		THIS_WEEK_WEEK_STAR_EMPTY,     //暂无周星
		LAST_WEEK_WEEK_STAR_EMPTY,     //昨日周星（未竞选）
    	}
    	public LayoutStyle mLayoutStyle;
    	public String mTitle;
    	
    	public String mDes;//图文的描述
    	public String mUrl;//图文的图片地址
    	public long   mGiftId;//上周周星礼物id
    	public String mGiftName;//上周周星的礼物的名字
    	public String rankNumber;//排行
    	//主播和守护团请看这里
    	public int nobleLevel = 0; //贵族等级
    	public String mReceivedNum;
    	
    	//主播收礼排行才用这里
    	public String mAnchorTwo;    //主播收礼排行，第二名主播的名字
    	public int nobleLevelTwo = 0; //第二名的贵族等级
    	public String mNickTwo;       //第二名的昵称
    	public String mReceivedNumTwo;//第二名收到的礼物的数量
    	
		/**
		 * Flags for whether the first and second entries are filled; nothing here sets them, so
		 * both start false.
		 */
		public boolean isFirstHas;//第一名是否有
		public boolean isSecondHas;//第二名是否有



	//周星名额
    	public List<PropItem> mPropTitleItems;
    	   // 周星榜首礼物种类
	public List<Long> mPropTitleIds;
	
	public WeekStarOldInfo() {
		super();
		this.mPropTitleItems = new ArrayList<>();
		this.mPropTitleIds = new ArrayList<>();
	}


	public WeekStarOldInfo(LayoutStyle style, String mTitle) {
			super();
			this.mLayoutStyle = style;
			this.mTitle = mTitle;
		}

}
