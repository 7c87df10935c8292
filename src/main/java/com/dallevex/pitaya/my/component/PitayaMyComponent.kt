/*
 * Exposes red-dot state and visitor reporting to other modules by delegating to the visitor and
 * bill-receipt red-dot holders and the visitor repository. Broadcast listeners for both red dots
 * follow the service lifecycle: they are registered after the base start and removed before the
 * base stop.
 */
package com.dallevex.pitaya.my.component

import com.duowan.HUYA.ACMyTabVisitorStateInfo
import com.duowan.HUYA.ACUserActionEventInfo
import com.duowan.kiwi.my.api.pitaya.IPitayaMyComponent
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import com.dallevex.pitaya.my.visitor.model.PitayaBillReceiptRedDot
import com.dallevex.pitaya.my.visitor.model.PitayaMyVisitorRedDot
import com.dallevex.pitaya.my.visitor.model.PitayaMyVisitorRepository

import io.reactivex.Observable

@Service
class PitayaMyComponent : AbsXService(), IPitayaMyComponent {
    override fun getBillRedDotStatus(): Boolean {
       // This returns the bill red-dot flag's current value without making a request.
       return PitayaBillReceiptRedDot.billRedDot
    }

    override fun onRedDotChange(): Observable<ACMyTabVisitorStateInfo> {
        return PitayaMyVisitorRedDot.onChange()
    }

    override fun onStart() {
        super.onStart()

        PitayaMyVisitorRedDot.registerBroadcast()
        PitayaBillReceiptRedDot.registerBroadcast()
    }

    override fun onStop() {
        PitayaMyVisitorRedDot.unRegisterBroadcast()
        PitayaBillReceiptRedDot.unRegisterBroadcast()
        super.onStop()
    }

    override fun refreshRedDot() {
        // Only the visitor red dot is refreshed here, and the bill red dot is left unchanged.
        PitayaMyVisitorRedDot.update()
    }


    override fun reportVisitors(source: Int, userEvent: List<ACUserActionEventInfo>) {
        PitayaMyVisitorRepository.reportVisitors(source, userEvent)
    }
}
