/*
 * TV data module that maps line types to component classes and queries watch-together VIP state.
 * It also tracks the current filter tag node and classifies rec items.
 */
package com.duowan.kiwi.list.api;

import android.app.Activity;

import com.duowan.HUYA.UserRecItem;
import com.duowan.kiwi.ui.widget.tag.FilterTagNode;

public interface ITVDataModule {

	int DIFF = 10;

	Class getComponentClass(int lineType);
	String getChannelName();
	void queryWatchTogetherVipInfo();

	boolean isWatchTogetherVip();

	void setCurrentFilterTagNode(FilterTagNode currentNode);
	int getTVItemType(UserRecItem item, Activity hostActivity);
	boolean isGuessYouLikeTag();

	/**
	 * 清除缓存的上下文
	 */
	void clearCacheContext();
}
