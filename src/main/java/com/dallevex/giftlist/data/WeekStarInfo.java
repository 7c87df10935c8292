/*
 * Row model for a week-star list: the layout style set at construction says which kind of row it
 * is, and the public fields carry the text, image, gift and rank data that row shows.
 */
package com.dallevex.giftlist.data;

public class WeekStarInfo {
	   public enum LayoutStyle{
	    	TITLE_LAST_WEEK_STAR,//上周周星的title
	    	TITLE_ANCHOR_PRESENT_RANK,//主播收礼排行的title
	    	LAST_WEEK_STAR_ITEM,//上周主播收礼item
	    	ANCHOR_PRESENT_RANK_ITEM,//主播收礼排行的item
	    	ACTIVITY_RULE,          //活动规则
			TITLE_THIS_WEEK_WEEK_STAR_COMPARE,//周星名额title
			THIS_WEEK_WEEK_STAR_COMPARE_NAME,//周星名额各礼物的名字
			THIS_WEEK_WEEK_STAR_RANK_ITEM,  //本周周星排行
			THIS_WEEK_WEEK_STAR_EMPTY,     //暂无周星
			LAST_WEEK_WEEK_STAR_EMPTY,     //昨日周星（未竞选）
	    	}
	    	public LayoutStyle mLayoutStyle;
	    	
	    	public String mDes;//图文的描述
	    	public String mUrl;//图文的图片地址
	    	public long   mGiftId;//上周周星礼物id
	    	public String mGiftName;//上周周星的礼物的名字
	    	public int  mRankNumber;//排行榜
	    	public String mNickName;    //上周主播的名字
            public String mReceivedNum;//主播收到的礼物的数量
	    	public int nobleLevel = 0; //贵族等级
	    	
			/**
			 * Only the style is set here; every other field keeps its default until a caller fills
			 * it.
			 */
			public WeekStarInfo(LayoutStyle mLayoutStyle) {
				super();
				this.mLayoutStyle = mLayoutStyle;
			}
	    	
			@Override
			public String toString() {
				return "WeekStarOldInfo{" +
						", mUrl='" + mUrl + '\'' +
						", mReceivedNum='" + mReceivedNum + '\'' +
						", nobleLevel=" + nobleLevel +
						", mDes='" + mDes + '\'' +
						", mGiftId=" + mGiftId +
						", mGiftName='" + mGiftName + '\'' +
						", mRankNumber=" + mRankNumber +
						", mNickName='" + mNickName + '\'' +
						'}';
			}
}
