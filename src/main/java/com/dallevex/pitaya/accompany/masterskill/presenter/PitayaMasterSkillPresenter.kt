/*
 * Drives the master-skill page: on each resume it fetches the logged-in user's skill statuses,
 * converts them into list items and appends one trailing add or forbid-add item. It then hands the
 * list to the view on the main thread. Toggling a skill first writes the new status into the skill
 * object, then sends the request, and puts the previous status back if the request fails. Both
 * streams are bound to the view's destroy event, so results that arrive later are not delivered.
 */
package com.dallevex.pitaya.accompany.masterskill.presenter

import app.core.AppUtils3
import app.core.ServiceCenter2
import com.duowan.HUYA.SetACSkillStatusSettingRsp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.mtp.data.exception.DataNetworkException
import com.dallevex.pitaya.accompany.masterskill.MasterSkillPage
import com.dallevex.pitaya.accompany.masterskill.model.AddMasterSkill
import com.dallevex.pitaya.accompany.masterskill.model.ForbidAddMasterSkill
import com.dallevex.pitaya.accompany.masterskill.model.MasterSkillStatus
import com.dallevex.pitaya.accompany.masterskill.model.PitayaMasterSkillRepo
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class PitayaMasterSkillPresenter : RxMvpPresenter<MasterSkillPage.Ui>(), MasterSkillPage.Presenter {

    companion object {
        const val TAG = "PitayaMasterSkill"
    }

    /**
     * Returns a Single that emits true on success, or an error whose message the caller can show.
     * For example, a skill in status 2 toggled with enable=true becomes 1 at once; if the request
     * fails it goes back to 2 and the Single fails with a DataNetworkException.
     */
    override fun changeSkillState(skill: MasterSkillStatus, enable: Boolean): Single<Boolean> {
        val status = skill.status?.iStatus
        // Only skills in status 1 or 2 can be switched; the old status is restored on failure
        return if (status == 1 || status == 2) {
            // The status is set before the request is sent, so anything reading this object sees
            // the new state while the request runs.
            skill.status!!.iStatus = if (enable) 1 else 2
            PitayaMasterSkillRepo.setSkillStatus(skill.tBase.iId, enable)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .map { true }
                .onErrorResumeNext {
                    val rsp = AppUtils3.getWupError(it)
                    // The server's message from the wup error response is used when present; a
                    // null or empty message falls back to the fixed default text.
                    val msg = (rsp?.mResponse as? SetACSkillStatusSettingRsp)?.sMessage
                        .takeUnless { it.isNullOrEmpty() } ?: "修改失败！"
                    skill.status!!.iStatus = status
                    Single.error(DataNetworkException(msg))
                }
        } else {
            // Any other status, null included, fails at once without changing the skill or sending
            // a request.
            Single.error(IllegalStateException("技能下架中，不可打开开关"))
        }
    }

    override fun onResume() {
        super.onResume()
        updateSkillList()
    }

    override fun updateSkillList() {
        // The uid is read on every call, so each refresh uses the account that is logged in at
        // that moment.
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        PitayaMasterSkillRepo.getSkillStatus(uid)
            .map {
                MasterSkillStatus.fromJce(
                    it.tProfile?.vSkill,
                    it.mDiscount,
                    it.mpSkill2Status,
                    it.mpSkill2Hint
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe { list, throwable ->
                if (list != null) {
                    val data = list
                    // Adding is forbidden when every skill has status 4
                    val hasForbidSkill =
                        data.isNotEmpty() && list.all { it.status?.iStatus == 4 }
                    val skillData = list + listOf(
                        if (hasForbidSkill)
                            ForbidAddMasterSkill
                        else AddMasterSkill
                    )
                    v?.updateUi(skillData)
                } else {
                    // On failure the view gets an empty list together with the throwable.
                    v?.updateUi(emptyList(), throwable)
                    KLog.error(TAG, throwable)
                }
            }
    }
}
