/*
 * Turns the user's gender into an index: a value of 1 gives 0, and any other value gives 1.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import io.reactivex.subjects.BehaviorSubject
import app.core.ServiceCenter2

internal object GenderIndexProvider : () -> Int {
    override fun invoke(): Int {
        // If bindGender does not return a BehaviorSubject, or the subject has no value yet, the
        // fallback is 1, so the result is 0.
        return ((ServiceCenter2.getService(IUserInfoModule::class.java).bindGender() as? BehaviorSubject<Int>)?.value ?: 1) // default 1
                .let {
                    if (it == 1) 0 else 1
                }
    }
}
