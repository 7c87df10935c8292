/*
 * Builds one master list row from a MasterListItem. parse creates a fresh
 * SkillComponent.ViewObject and resets some parts to hidden and unclickable. It then fills each
 * params block from the item's fields, choosing visibility field by field, and wraps the result
 * with the event into a LineItem bound to SkillComponent. The item is kept both in the extra
 * bundle and on the view object, so row handlers can read it back.
 */
package com.duowan.kiwi.accompany.ui.components

import android.view.View
import com.duowan.HUYA.MasterListItem
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.accompany.api.IMasterSkillFactory
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.mtp.utils.FP
import app.core.ImageOptions2

object MasterSkillParser {

    fun parse(data: MasterListItem, event: IMasterSkillFactory.MasterSkillEvent, needShowSkill: Boolean): LineItem<SkillComponent.ViewObject, IMasterSkillFactory.MasterSkillEvent> {
        val viewObject = SkillComponent.ViewObject()
        // reset runs first so click flags and visibility start from a known state; later blocks
        // re-enable clicks only on the container, the audio row and the level tag.
        reset(viewObject)
        viewObject.mExtraBundle.putParcelable("KEY_MASTER_INFO", data)

        viewObject.mMProcessingContainerParams.apply {
            setClickable(true)
        }

        viewObject.mMSkillImageParams.apply {
            mImageUrl = data.sAvatarUrl ?: ""
            config = ImageOptions2.fadeInPlainConfig
        }

        viewObject.mMSkillNameParams.apply {
            setText(data.sNick)
        }

        viewObject.mSkillTitleTagParams.apply {
            // Only the first decoration's icon is used; a null list, an empty list or a null url
            // all give "", which hides the tag.
            val skillTitleTag: String = data.vDecorations?.firstOrNull()?.sIconUrl ?: ""
            if (skillTitleTag.isEmpty()) {
                setVisibility(View.GONE)
            } else {
                setVisibility(View.VISIBLE)
                mImageUrl = skillTitleTag
                config = ImageOptions2.fitCenterFadeConfig
            }
        }

        viewObject.mLivingParams.apply {
            setVisibility(if (data.iIsLive == 1) View.VISIBLE else View.GONE)
        }

        viewObject.mMSkillLevelParams.apply {
            // sSkillLevel is comma separated and only the first part is shown, so "Gold,3" shows
            // "Gold"; an empty string splits to [""] and stays hidden.
            val skillLevel = data.sSkillLevel?.split(",")?.firstOrNull() ?: ""
            if (skillLevel.isEmpty()) {
                setVisibility(View.GONE)
            } else {
                setVisibility(View.VISIBLE)
                setText(skillLevel)
            }
        }

        viewObject.mSkillCityParams.apply {
            if (FP.empty(data.sLocation)) {
                setVisibility(View.GONE)
            } else {
                setVisibility(View.VISIBLE)
                setText(data.sLocation)
            }
        }

        viewObject.mAudioMsgParams.apply {
            if (FP.empty(data.sVoiceIntro)) {
                setVisibility(View.GONE)
            } else {
                setVisibility(View.VISIBLE)
            }
        }

        viewObject.mSkillLayoutStatusParams.apply {
            // The status row shows only when iIsOnline is exactly 1, and its text goes on the
            // separate status text params.
            if (data.iIsOnline == 1) {
                viewObject.mSkillTvStatusParams.setText("在线")
                setVisibility(View.VISIBLE)
            } else {
                setVisibility(View.GONE)
            }
        }

        viewObject.mAudioMsgTvAudioMsgParams.apply {
            // The length is set even when the audio row is hidden; 15 shows "15s".
            setText("${data.iVoiceLength}s")
        }
        viewObject.mAudioMsgParams.setClickable(true)

        viewObject.mMSkillDesLeftParams.apply {
            setText(AccompanyOrderUtil.getServeCount(data.iCustomerCount))
        }

        // iStar is scaled by 100: 0 hides both the divider and the score, while 450 becomes 4.5
        // and is passed through SCORE_FORMAT.
        if (data.iStar == 0) {
            viewObject.mDesDividerParams.setVisibility(View.GONE)
            viewObject.mMSkillDesRightParams.setVisibility(View.GONE)
        } else {
            viewObject.mDesDividerParams.setVisibility(View.VISIBLE)
            viewObject.mMSkillDesRightParams.setVisibility(View.VISIBLE)
            viewObject.mMSkillDesRightParams.setText(String.format(SCORE_FORMAT, data.iStar.toFloat() / 100))
        }

        viewObject.mMasterListItem = data

        viewObject.mSkillPriceParams.apply {
            // iPrice is divided with integer division, so 1250 shows "12" and any remainder is
            // dropped.
            setText((data.iPrice / 100).toString())
        }
        viewObject.mSkillUnitParams.apply {
            setText("币/${data.sUnit}")
        }

        // The level tag needs a present tMasterLevel, a nonzero iLevel and a nonzero lMasterUid;
        // otherwise, including when tMasterLevel is null, it stays gone.
        data.tMasterLevel?.let {
            if (it.iLevel == 0) {
                viewObject.mLevelTagViewParams.setVisibility(View.GONE)
            } else if (it.lMasterUid == 0L) {
                viewObject.mLevelTagViewParams.setVisibility(View.GONE)
            } else {
                viewObject.mLevelTagViewParams.apply {
                    setVisibility(View.VISIBLE)
                    setClickable(true)
                    setLevel(it.iLevel, it.iLightUp == 1)
                }
            }
        } ?: kotlin.run {
            viewObject.mLevelTagViewParams.setVisibility(View.GONE)
        }

        return wrapper(viewObject, event)
    }

    /**
     * Binds the filled view object and the caller's event to SkillComponent as the row's view
     * type.
     */
    private fun wrapper(viewObject: SkillComponent.ViewObject, event: IMasterSkillFactory.MasterSkillEvent) = LineItemBuilder<SkillComponent.ViewObject, IMasterSkillFactory.MasterSkillEvent>().apply {
        setLineViewType(SkillComponent::class.java)
        setViewObject(viewObject)
        setLineEvent(event)
    }.build()

    /**
     * Clears every click flag and hides the audio, level and title tag parts before parse decides
     * what to show.
     */
    private fun reset(viewObject: SkillComponent.ViewObject) {
        viewObject.disableAllClickable()
        viewObject.mAudioMsgParams.setVisibility(View.GONE)
        viewObject.mMSkillLevelParams.setVisibility(View.GONE)
        viewObject.mSkillTitleTagParams.setVisibility(View.GONE)
        viewObject.mMProcessingContainerParams.setBackgroundResource(R.color.kiwi_accompany_skill_bg)
    }

    /**
     * Read from resources once, when the object first initializes; it takes one float argument.
     */
    @JvmField
    val SCORE_FORMAT: String = BaseApp.gContext.getString(R.string.skill_detail_score)
}
