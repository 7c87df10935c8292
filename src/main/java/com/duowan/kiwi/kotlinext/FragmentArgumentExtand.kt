package com.duowan.kiwi.kotlinext

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.view.MvpView
import kotlin.Lazy

/**
 * Returns intent extras of the fragment's activity.
 */
@SyntaxExtend
fun <T : Any> Fragment?.activityArgument(key: String, defaultValue: T): Lazy<T> =
    BundleLazy(key, defaultValue) {
        // Read only on first access, so the fragment must be attached by then; before that the
        // default is returned and cached.
        this?.activity?.intent?.extras
    }

/**
 * Returns arguments of fragment.
 */
@SyntaxExtend
fun <T : Any> Fragment?.argument(key: String, defaultValue: T): Lazy<T> =
    BundleLazy(key, defaultValue) {
        // A null fragment or missing arguments give the default value.
        this?.arguments
    }

/**
 * Returns intent extras of the fragment's activity.
 */
@SyntaxExtend
fun <T : Any> android.app.Fragment?.activityArgument(key: String, defaultValue: T): Lazy<T> =
    BundleLazy(key, defaultValue) {
        this?.activity?.intent?.extras
    }

/**
 * Returns arguments of fragment.
 */
@SyntaxExtend
fun <T : Any> android.app.Fragment?.argument(key: String, defaultValue: T): Lazy<T> =
    BundleLazy(key, defaultValue) {
        this?.arguments
    }

/**
 * Returns values of this bundle.
 */
@SyntaxExtend
fun <T : Any> Bundle?.argument(key: String, defaultValue: T): Lazy<T> =
    BundleLazy(key, defaultValue) {
        // The bundle itself is captured, so reads see its contents at first access.
        this
    }

/**
 * Returns intent extras of activity.
 */
@SyntaxExtend
fun <T : Any> Activity.argument(key: String, defaultValue: T): Lazy<T> =
    BundleLazy(key, defaultValue) {
        // Uses the activity's current intent at first access; a later setIntent is not seen once
        // cached.
        intent?.extras
    }

/**
 * Returns arguments of the presenter's fragment view.
 */
@SyntaxExtend
fun <Ui, T : Any> MvpPresenter<Ui>.argument(key: String, defaultValue: T): Lazy<T> where Ui : Fragment, Ui : MvpView =
    BundleLazy(key, defaultValue) {
        // The view must be set before first access, otherwise the default is cached permanently.
        this.view?.arguments
    }
