/*
 * Lets callers bind view binders to the current certified tag response, release them by the same
 * object, and look up label resources and colors by resource id.
 */
package com.duowan.kiwi.anchorlabel.api

import com.duowan.HUYA.GetPresenterCertTagRsp
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.anchorlabel.api.entities.AnchorCertifyLabelResData

interface IAnchorLabelModule {

    fun <V> bindCurCertifiedTagInfo(
        any: V,
        viewBinder: ViewBinder<V, GetPresenterCertTagRsp>
    )

    fun unbindCurCertifiedTagInfo(any: Any)

    fun getAnchorCertifyLabelResData(resId: String): AnchorCertifyLabelResData?
}
