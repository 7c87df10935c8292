package com.duowan.ecommerce.api

import android.app.Activity

/**
 *  商品购买与选购模块接口
 */
interface IEcommerceModule {

    /**
     * 购买商品
     * @param activity 上下文
     * @param spuId 商品id
     */
    fun buyEcommerce(activity: Activity, spuId: String? = null, pid: String? = null)

    /**
     * 选购商品
     * @param activity 上下文
     * @param spuId 商品id
     */
    fun selectEcommerce(activity: Activity, spuId: String? = null)

    /**
     * 是否正在显示
     */
    fun isEcommerceShowing(activity: Activity?): Boolean
}
