/*
 * Contract for in-room order dispatch: querying the master profile, privileges and order options,
 * publishing or stopping an order invitation, and exposing the current invitation and notice.
 * Current values are read through getters, while changes arrive through the Observables and the
 * scoped bind methods. Fragments can also register a model that takes pushes through
 * IAccompanyBaseModel.
 */
package com.duowan.kiwi.accompany.api;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.HUYA.AccompanyOrderRequirement;
import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice;
import com.duowan.HUYA.OrderInvitationInfo;
import com.duowan.ark.bind.ViewBinder;

import io.reactivex.Observable;

public interface IAccompanyDispatchModule {

    //价格单位，分
    int PRICE_RATE = 100;

    int GENDER_FEMALE   = 0;//女
    int GENDER_MALE     = 1;//男
    /**
     * ALL has its own code, 2, and is not FEMALE | MALE, which would be 1.
     */
    int GENDER_ALL      = 2;//男女都有


    void queryMasterProfile();

    /**
     * Null when no invitation is held, so callers must check before use.
     */
    @Nullable
    OrderInvitationInfo getOrderInvitationInfo();

    AccompanyRoomDispatchOrderNotice getOrderNotice();

    boolean isOrderInvitationArrive();

    /** <p> 当{@link OrderInvitationInfo}发生变化时 */
    Observable<OrderInvitationInfo> getOrderInvitationInfoChange();

    /** <p> 当{@link AccompanyRoomDispatchOrderNotice}发生变化时 */
    Observable<AccompanyRoomDispatchOrderNotice> getOrderNoticeChange();

    boolean hasPrivilege();

    /** 是否查询完成 */
    boolean hasQueriedPrivilege();

    boolean hasDispatchOrderPrivilege();

    boolean hasComponentEntrance();

    <V> void bindHasPrivilege(V scope, ViewBinder<V, Boolean> binder);
    <V> void unbindHasPrivilege(V scope);

    <V> void bindHasDispatchOrderPrivilege(V scope, ViewBinder<V, Boolean> binder);
    <V> void unbindHasDispatchOrderPrivilege(V scope);

    <V> void bindQueryPrivilegeFinish(V scope, ViewBinder<V, Integer> binder);
    <V> void unbindQueryPrivilegeFinish(V scope);

    void queryPrivilege(long masterUid);

    void publishOrderInvitation(AccompanyOrderRequirement orderRequirement);

    void stopOrderInvitation();




    /**
     * Links a model to a fragment; unRegisterModelImpl with the same fragment removes it.
     * getRegisterModelImpl lets the caller pick T, so a type mismatch is not caught at compile
     * time.
     */
    void registerModelImpl(Fragment registerFragment, IAccompanyBaseModel model);
    void unRegisterModelImpl(Fragment registerFragment);
    <T> T getRegisterModelImpl(Fragment fagment);

    void queryOrderOption();
}
