/*
 * Contract for the newcomer favor-tag card: fetching tags through a DataCallback, saving or
 * clearing tag groups, noting whether data came from the network, tracking whether the keyword
 * page should still show, and creating or recognizing the card's LineItem.
 */
package com.duowan.kiwi.listactivity.api;

import com.duowan.HUYA.NewComerFavorTag;
import com.duowan.HUYA.NewComerFavorTagGroup;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface IFavorItemComponent {

    void requestFavorGroupData(DataCallback<List<NewComerFavorTag>> callback);

    void setNeverToKeywordPage();

    boolean needShowKeywordPage();

    void dataFromNetWork(boolean fromNetWork);

    boolean saveNewComerFavorTagGroups(List<NewComerFavorTagGroup> list);

    void clearNewComerFavorTagGroups();

    boolean isNeedShowFavorCard();

    boolean isFavorCardType(LineItem lineItem);

    LineItem<BaseViewObject,ItemClickCallback> createFavorComponentLineItem(List<NewComerFavorTag> tagGroupList, FavorComponentEvent event);
}
