/*
 * Short-tag module that binds views to the UGC quick tag and to the bubble flag. It stores those
 * values along with animation, publish-click and entry switches.
 */
package com.duowan.kiwi.list.api;

import com.duowan.HUYA.QuickTag;
import com.duowan.ark.bind.ViewBinder;

/**
 * 短签模块
 */
public interface IQuickTagModule {

	<V> void bindUgcQuickTag(V view, ViewBinder<V, QuickTag> viewBinder);

	<V> void unbindUgcQuickTag(V view);

	<V> void bindNeedShowUgcBubble(V view, ViewBinder<V, Boolean> viewBinder);

	<V> void unbindNeedShowUgcBubble(V view);

	/**
	 * Plain getter and setter pair for the quick tag value.
	 */
	QuickTag getUgcQuickTag();

	void setUgcQuickTag(QuickTag quickTag);

    public void clearData();

    /**
     * Setter and getter for the bubble flag bound above.
     */
    void setNeedShowUgcBubble(boolean needShow);

    boolean needShowUgcBubble();

    void setAnimV2NormalEnded(boolean isEnded);

    boolean isAnimV2NormalEnded();

    void setHasClickedPublishBtn(boolean isClicked);

    String getUgcBubbleActionUrl();

    boolean isAdDestroyed();

    boolean userV2NormalAnim();

    boolean useNewUgcEnter();

    boolean isStartedLive();

}
