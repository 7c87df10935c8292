/*
 * Presenter contract that opens the guard purchase page and binds or unbinds its data.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo.presenter

import android.content.Context

interface IGuardInfoPresenter {
    /**
     * 进入开通守护页面
     * @param context 上下文
     */
    fun goToGuard(context: Context)

    fun bindValue()

    fun unbindValue()
}
