/*
 * Loads the signed-in user's skill licences for a score card and opens the page where a licence
 * can be applied for. getScoreCardList passes the uid from getMyUid to the repository, wraps the
 * list in a model and delivers it on the main thread. The members are open so subclasses can
 * override them.
 */
package com.duowan.kiwi.accompany.api.skill.card.presenter

import android.content.Context
import android.os.Binder
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.accompany.api.skill.card.model.SkillScoreCardModel
import com.duowan.kiwi.base.login.api.ILoginComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import app.core.KRouterCore
import app.core.ServiceCenter2

open class SkillScoreCardPresenter : Binder() {

    @SchedulerSupport("mainThread")
    open fun getScoreCardList(): Single<SkillScoreCardModel> {
        return SkillScoreCardRepository.getSkillLicenseList(getMyUid())
            .map {
                // On an empty list the card still gets one entry, the shared APPLY_SKILL_LICENCE
                // item, and noSkillLicence is set to true so the view can tell it apart from a
                // real licence.
                SkillScoreCardModel(
                    skillLicenceCard = if (it.isEmpty()) listOf(APPLY_SKILL_LICENCE) else it,
                    noSkillLicence = it.isEmpty(),
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    @SchedulerSupport("mainThread")
    open fun sendCard(licence: ACSkillLicenceItem): Completable {
        return Completable.error(NotImplementedError("No implementation found for SkillScoreCardPresenter"))
    }

    open fun toApplySkillLicence(context: Context) {
        // Reads the apply-page address from dynamic config, falling back to the built-in default.
        val url = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getString("ACSkillLicenceItemApplyUrl", "https://events.example/12339/mobile/index.html")
        KRouterCore.builderFromString(url).navigate(context)
    }

    fun getMyUid(): Long {
        return ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()
    }

    companion object {
        /**
         * Single empty item that getScoreCardList inserts when the user has no licences.
         */
        val APPLY_SKILL_LICENCE = ACSkillLicenceItem()
    }

}
