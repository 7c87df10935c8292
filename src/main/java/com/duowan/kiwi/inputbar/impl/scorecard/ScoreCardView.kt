/*
 * Provides an entrance button and a red-dot marker, both hidden when the view is created; their
 * visibility is decided by a skill-licence network request. requestEntrance builds the request
 * from the user id and the login uid. Its callbacks call showSkillLicenceButton and then complete
 * the returned Single with the same boolean. The red dot follows a flag held through LocalStore
 * that starts as true and that changeRedDotStatus sets to false.
 */
package com.duowan.kiwi.inputbar.impl.scorecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.duowan.HUYA.GetACSkillLicenceListReq
import com.duowan.HUYA.GetACSkillLicenceListRsp
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.inputbar.api.view.IScoreCardView
import com.duowan.kiwi.kotlinext.so
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.pitaya.mvp.common.LocalStore
import io.reactivex.Single
import app.core.ServiceCenter2

class ScoreCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IScoreCardView {

    lateinit var scoreCard: ImageView
    lateinit var redDotView: View
    /**
     * Delegated to LocalStore under the key "FMInputGameScore" with default true, so every read
     * and write of this property goes through that store.
     */
    var gameScoreRedDot by LocalStore(key = "FMInputGameScore", defaultValue = true)

    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_fm_input_score_card, this, true)
        redDotView = inflate.findViewById(R.id.inputbar_game_reddot)
        scoreCard = inflate.findViewById(R.id.btn_game_score)
        redDotView.visibility = View.GONE
        scoreCard.visibility = View.GONE
    }

    /**
     * Writes false to the stored flag, then sets the red dot's visibility from the value just
     * written.
     */
    fun changeRedDotStatus() {
        gameScoreRedDot = false
        gameScoreRedDot.so {
            redDotView?.visibility = View.VISIBLE
        } ?: run {
            redDotView?.visibility = View.GONE
        }
    }

    override fun requestEntrance(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val req = GetACSkillLicenceListReq().apply {
                tId = WupHelper.getUserId()
                lUid = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()
            }
            // execute() sends the request. Each callback ends by emitting exactly one value on the
            // Single.
            object : AccompanyWupFunction.GetACSkillLicenceList(req) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    showSkillLicenceButton(false)
                    emitter.onSuccess(false)
                }

                override fun onResponse(
                    response: GetACSkillLicenceListRsp?,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    // A null response counts as having a licence. For example, iHasValidSkill = 1
                    // gives true and 0 gives false.
                    if (response == null || response.iHasValidSkill != 0) {
                        showSkillLicenceButton(true)
                        emitter.onSuccess(true)
                    } else {
                        showSkillLicenceButton(false)
                        emitter.onSuccess(false)
                    }
                }

            }.execute()
        }
    }

    /**
     * The listener is attached to the score-card image only, not to this whole layout.
     */
    override fun setEntranceListener(listener: OnClickListener) {
        scoreCard.setOnClickListener(listener)
    }

    fun showSkillLicenceButton(isShow: Boolean) {
        // It is called from the request callbacks, so the visibility changes are posted to the
        // main thread.
        ThreadUtils.runOnMainThread {
            scoreCard?.let {
                it.visibility = isShow.so {
                    View.VISIBLE
                } ?: View.GONE
            }
            // The red dot is updated only when the button is shown; hiding the button leaves the
            // red dot's visibility as it was.
            if (isShow) {
                redDotView?.let {
                    it.visibility = gameScoreRedDot.so {
                        View.VISIBLE
                    } ?: View.GONE
                }
            }
        }
    }
}
