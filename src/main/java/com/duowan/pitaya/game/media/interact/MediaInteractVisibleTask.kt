package com.duowan.pitaya.game.media.interact

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dallevex.liteinitial.core.Task
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.pitaya.game.media.interact.touch.SingleTapInteract
import com.duowan.pitaya.game.room.GameRoom
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shows the interact layers over the player while the interact panel is showing, lets a single
 * tap toggle them, and hides them after 6 seconds at first.
 */
class MediaInteractVisibleTask(
    activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val room: GameRoom,
    private val binding: PitayaFragmentGameMediaBinding
) : Task(Name) {

    override fun run(name: String, callback: Task.Callback) {
        LifecycleConvert.bindLifecycle(
            room.media.interact.onInteractShowStatusChange()
                .observeOn(AndroidSchedulers.mainThread().immediate),
            lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe { showing ->
                val visibility = if (showing) View.VISIBLE else View.GONE
                binding.firstLayout.visibility = visibility
                binding.secondLayout.visibility = visibility
            }
        room.media.touch.addOnGestureListener(SingleTapInteract(room))
        room.media.interact.dismiss(6_000)
        callback.onTaskFinish()
    }

    companion object {
        const val Name = "MediaInteractVisible"
    }
}
