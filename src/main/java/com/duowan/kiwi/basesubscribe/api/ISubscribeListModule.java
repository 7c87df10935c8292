/*
 * Declares the subscribe list contract. Subscribe lists, subscribed-live pids and recommendations
 * for users who are not subscribed or not logged in are fetched through DataCallback. The
 * interface also holds prefetched responses, a raw byte context and an exposed-uid list for users
 * who are not logged in. Merged feed data comes out through getSubscribeList() and through a
 * ViewBinder binding.
 */
package com.duowan.kiwi.basesubscribe.api;

import com.duowan.HUYA.GetUserSubscriedLivePidsRsp;
import com.duowan.HUYA.SubScribeListUserRecItemRsp;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UnSubscribeOrLoginRecContentRsp;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅列表
 */
public interface ISubscribeListModule {


    /**
     * Asynchronous fetch whose result goes to the callback; the boolean type changes the request.
     */
    void getSubscribeList(final DataCallback<SubScribeListUserRecItemRsp> subScribeListUserRecItemReq,boolean type);

    void getUserSubscribedLivePids(DataCallback<GetUserSubscriedLivePidsRsp> callback);

    void getUnSubscribeOrLoginRecContent(DataCallback<UnSubscribeOrLoginRecContentRsp> callback);

    /**
     * A getter and setter pair for a raw byte context.
     */
    byte[] getContext();

    void setContext(byte[] context);

    /**
     * Both batch calls take a list of uids and report a list of uids to the callback.
     */
    void addSubscribeBatch(List<Long> uids, DataCallback<List<Long>> callback);

    void subscribeWithArray(List<Long> uids, final DataCallback<List<Long>> subscribeCallback);

    /**
     * This synchronous overload returns List<Object>, unlike the callback form above.
     */
    List<Object> getSubscribeList();

    /**
     * 获取预拉取的订阅列表数据
     * @return
     */
    SubScribeListUserRecItemRsp getPrefetchData(long curUid);


    /**
     * 合并已经订阅的列表和推荐列表，生成feed流，插入订阅tab
     * @param curUid
     * @param recommend
     * @param mySubscribe
     */
    void mergeSubscribeList( final long curUid,final ArrayList<UserRecItem> recommend,final ArrayList<SubscriberStat> mySubscribe);

    UnSubscribeOrLoginRecContentRsp getPrefetchUnSubscribeOrLoginRec();


    /**
     * A separate exposed-uid list for users who are not logged in, with add and clear methods.
     */
    ArrayList<Long> getUnloginRecommendExposedUid();

    void addUnloginRecommendExposedUid(long uid);

    void clearUnloginRecommendExposedUid();

    <V> void bindSubscribeList(V v, ViewBinder<V, ArrayList<Object>> viewBinder);

    <V> void unBindSubscribeList(V v);
}
