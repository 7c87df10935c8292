/*
 * Shows a speaking indicator for a mic seat in one of two forms: MicSpeakingDefaultView animated
 * with a color array, or a SimpleDraweeView playing an animated image from a URL. After either
 * startAnimation call, only one of the two forms is visible. stopAnimation hides the image form
 * after a 100 ms delay, and reallyStopAnimation hides both at once.
 */
package com.duowan.kiwi.fm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView

class FMRoomMicSpeakingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val defaultView : MicSpeakingDefaultView
    private val speakView : SimpleDraweeView
    /**
     * The last URL given to the drawee; a repeated URL reuses the existing controller instead of
     * building a new one.
     */
    private var lastUrl = ""
    private var controller:DraweeController? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mic_speaking,this, true)
        defaultView = findViewById(R.id.mic_speaking_default_view)
        speakView = findViewById(R.id.mic_speaking_view)
    }

    // Declared after init, so speakView is already assigned when this initializer runs.
    private val hideSpeakRunnable = Runnable { speakView.visibility = View.INVISIBLE }


    fun reallyStopAnimation(){
        speakView.visibility = View.INVISIBLE
        defaultView.visibility = View.INVISIBLE
        defaultView.reallyStopAnimation()
    }

    fun startAnimation(colors:IntArray) {
        speakView.visibility = View.INVISIBLE
        defaultView.visibility = View.VISIBLE
        defaultView.startAnimation(colors)
    }

    fun stopAnimation() {
        if(speakView.visibility == View.VISIBLE){
            // The delayed hide lets a startAnimation(url) call within 100 ms cancel it, so the
            // image does not flicker between speaking bursts.
            speakView.postDelayed(hideSpeakRunnable, 100L )
        }

        defaultView.stopAnimation()
    }

    fun startAnimation(url:String) {
        speakView.removeCallbacks(hideSpeakRunnable)
        speakView.visibility = View.VISIBLE
        defaultView.visibility = View.INVISIBLE

        // Visibility is switched before this check, so a repeated URL still shows the image form.
        if(url == lastUrl){
            return
        }
        lastUrl = url

        controller = Fresco.newDraweeControllerBuilder()
            .setUri(url)
            .setAutoPlayAnimations(true)
            .build()

        speakView.controller = controller
    }

}
