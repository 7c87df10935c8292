/*
 * Contract for the HuChe square. Four requests report through an optional ICommunityCallBack.
 * Three observable values, selectedTabId, insertMomId and cardListScrollTop, each have a settable
 * property, a bind and unbind pair, and a reset. onStart and onStop bracket the module's life, and
 * the companion holds the value strings and keys.
 */
package com.duowan.kiwi.matchcommunity.api

import com.duowan.HUYA.FavorContent
import com.duowan.HUYA.GetFavorSelectionWindowRsp
import com.duowan.HUYA.GetHuCheSquareTabRsp
import com.duowan.HUYA.GetUserFavorListRsp
import com.duowan.HUYA.SetUserFavorListRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder

interface IHuCheSquareModule {
    /**
     * huche请求拿到季分的配置
     */
    fun getHuCheSquareTab(callback: ICommunityCallBack<GetHuCheSquareTabRsp>?)

    /**
     * huche请求拿到当前人喜欢的游戏列表
     */
    fun getHuCheFavorContent(callback: ICommunityCallBack<GetUserFavorListRsp>?)

    /**
     * huche请求拿到头部插入动态信息
     */
    fun getFavorSelectionWindow(callback: ICommunityCallBack<GetFavorSelectionWindowRsp>?)

    /**
     * huche请求更新喜欢的游戏列表
     */
    fun setHuCheFavorContent(
        favorContentList: List<FavorContent>,
        callback: ICommunityCallBack<SetUserFavorListRsp>?
    )
    var selectedTabId: Int

    fun <V> bindInsertMomId(v: V, viewBinder: ViewBinder<V, Long>)
    fun <V> unbindInsertMomId(v: V)
    var insertMomId:Long

    /**
     * Unlike the other bindings, the selected tab id is observed through a
     * DependencyProperty.Observer, so unbinding needs that same observer instance.
     */
    fun bindSelectedTabId(observer: DependencyProperty.Observer<Int>)
    fun unbindSelectedTabId(observer: DependencyProperty.Observer<Int>)

    fun resetInsertMomId()


    //回到泥巴主页面，列表是否要滚动到top
    fun <V> bindCardListScrollTop(v: V, viewBinder: ViewBinder<V, Boolean>)

    fun <V> unbindCardListScrollTop(v: V)

    var cardListScrollTop:Boolean

    fun resetCardListScrollTop()
    /**
     * 初始化的时候调用
     */
    fun resetSelectedTabId()

    fun onStart()

    fun onStop()

    fun useHuCheSquare():Boolean

    fun getNoNeedDestroyPosition():Int

    companion object{
        /**
         * VALUE_DISABLE and VALUE_ENABLE are the strings "0" and "1". The three HYADR names are
         * declared var, so unlike the const keys they can be reassigned at run time.
         */
        const val VALUE_DISABLE = "0"
        const val VALUE_ENABLE = "1"
        const val KEY_SELECTED_TAB_ID = "selected_tab_id"
        const val KEY_CARD_LIST_SCROLL_TOP = "card_list_scrolltop"
        const val KEY_INSERT_MOM_ID = "insert_mom_id"
        const val KEY_GAME_ID = "game_id"
        var HYADR_USE_HUCHE_SQUARE = "hyadr_use_huche_square"
        var KEY_HYADR_USE_HUCHE_SQUARE = "key_hyadr_use_huche_square"
        var HYADR_HUCHE_SQUARE_NO_NEED_DESTROY_MAX_COUNT = "hyadr_huche_square_no_need_destroy_max_count"
    }
}
