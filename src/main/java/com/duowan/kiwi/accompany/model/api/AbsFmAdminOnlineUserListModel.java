package com.duowan.kiwi.accompany.model.api;

import android.os.Parcelable;

import com.duowan.HUYA.VipBarListRsp;
import com.duowan.kiwi.accompany.api.IAccompanyBaseModel;
import com.duowan.kiwi.listframe.component.LineItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import app.core.ItemClickCallback;

/**
 * 在线贵宾Model
 */
public abstract class AbsFmAdminOnlineUserListModel implements IAccompanyBaseModel<VipBarListRsp>{

    /**
     * 查询在线用户列表数据
     * @param pageSize         分页大小
     * @param lastId           分页lastId
     * @param lastFeverDate    分页lastFeverDate
     * @return Single<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>>
     */
    public abstract Single<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> queryFmAdminOnlineUserList(long pageSize, long lastId, long lastFeverDate);

    /**
     * 推送数据
     * @return Flowable<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>>
     */
    public abstract Flowable<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> getCastPushFlow();
}
