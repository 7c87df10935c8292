package com.duowan.kiwi.listactivity.api

import android.content.Context
import com.duowan.HUYA.AppChannelPromotionFirstOpenRsp
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class MockListActivityModule :AbsMockXService(), IListActivityModule {
    private val mockAckFlowComponent = object : IAckFlowComponent {
        override fun showAckflowDialog(context: Context?) {

        }

        override fun clearAckCode() {

        }

        override fun needShowAckflow(): Boolean {
            return false
        }

        override fun parseAckflowCommandFromH5(decorateId: String?) {

        }

        override fun isMatchAckflow(): Boolean {
            return false
        }

        override fun getAppChannelPromotionFirstOpenRsp(): AppChannelPromotionFirstOpenRsp {
            TODO("Not yet implemented")
        }

        override fun setAppChannelPromotionFirstOpenRsp(rsp: AppChannelPromotionFirstOpenRsp?) {

        }
    }


    override fun getFavorItemComponent(): IFavorItemComponent {
        TODO("Not yet implemented")
    }

    /**
     * Returns the same shared component instance on every call.
     */
    override fun getAckFlowComponent(): IAckFlowComponent = mockAckFlowComponent

}
