/*
 * Defines the easter-egg contract used by the live-room barrage: it maps an egg to its downloaded
 * resources as a path, frame bitmaps or an existence check, toggles the barrage setting, and
 * builds a barrage observer for a view.
 */
package com.duowan.kiwi.base.barrage

import android.graphics.Bitmap
import com.duowan.HUYA.MessageEasterEgg
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import java.nio.ByteBuffer

interface IEasterEggModule {

    fun getEasterEggEffectPath(easterEgg: MessageEasterEgg): String

    /**
     * Results arrive through the callback, not as a return value.
     */
    fun getPropFrameDrawable(easterEgg: MessageEasterEgg, loaderBitmapCallBack: IResinfoModule.LoaderBitmapCallBack<List<Bitmap>>)

    fun isEasterEggResExist(easterEgg: MessageEasterEgg): Boolean

    fun switchEasterEggBarrageSetting(on: Boolean)

    fun getEasterEggBarrageObserver(view: IBarrageForLiveRoom<*>): IBarrageObserver<ByteBuffer>
}
