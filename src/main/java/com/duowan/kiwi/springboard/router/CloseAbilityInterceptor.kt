/*
 * Router interceptor that reads a close query parameter of $-separated hyAction names from the
 * route URI and finishes matching activities in the app stack. Names accepted by
 * HyactionClose.callInner are dropped first; each remaining name is compared with the
 * RelativeHyAction annotation of every stacked activity except the homepage. Every path returns
 * false, and closing activities is only a side effect.
 */
package com.duowan.kiwi.springboard.router

import android.app.Activity
import android.content.Context
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.springboard.api.HyactionClose
import com.dallevex.mtp.utils.StringUtils
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.hyaction.RelativeHyAction
import app.core.RouterInterceptor
import app.core.ListUtils
import java.lang.ref.WeakReference

class CloseAbilityInterceptor : RouterInterceptor {
    companion object {
        const val TAG = "CloseAbilityInterceptor"
    }

    override fun onIntercepting(context: Context?, builder: KRBuilder?): Boolean {
        // /route?close=action1$action2$action3
        // step1:路由到相应拦截对象
        var closeStr: String?
        val closeActivityList: MutableList<String>
        val uri = builder?.uri
        KLog.info(TAG, "uri = $uri")
        // Opaque URIs are rejected here because Uri.getQueryParameter throws on them.
        if (null == uri || uri.isOpaque) {
            return false;
        }
        closeStr = uri.getQueryParameter("close")
        // A close parameter that is absent or empty leaves nothing to close.
        if (null == closeStr) {
            return false
        } else if (!StringUtils.isNullOrEmpty(closeStr)) {
            // Kotlin's split on a String splits on the literal text, so "a$b" gives [a, b] and
            // "a$$b" gives [a, "", b].
            closeActivityList = closeStr.split("$").toMutableList()
        } else {
            return false
        }

        KLog.info(TAG, "closeActivityList = $closeActivityList")

        // step2:移除二级点击路由表中的组件
        val secondaryIterator = ListUtils.iterator(closeActivityList)
        while (secondaryIterator.hasNext()) {
            val closeActivity = secondaryIterator.next() as String
            // Names for which callInner returns true are removed from the list, so they can no
            // longer match an activity in step 3.
            if (HyactionClose.callInner(closeActivity)) {
                KLog.info(TAG, "remove secondary component, name = $closeActivity")
                secondaryIterator.remove()
            }
        }

        // step3:遍历栈内的Activity，按@RelativeHyAction注解的hyAction关闭匹配的Activity
        val activityIterator: MutableIterator<WeakReference<Activity>> = ListUtils.iterator(BaseApp.gStack.activities)
        while (activityIterator.hasNext()) {
            // A cleared weak reference yields null; the null-safe equals below then returns false
            // and the null check skips it.
            val activity = activityIterator.next().get()
            KLog.info(TAG, "stack = ${activity?.componentName?.className}")
            // The homepage is never finished, even if it carries a matching hyAction.
            if (activity?.componentName?.className.equals("com.duowan.kiwi.homepage.Homepage")) {
                KLog.info(TAG, "homepage can not be remove")
                continue
            }
            if (null != activity && activity::class.java.isAnnotationPresent(RelativeHyAction::class.java)) {
                val relativeHyAction =
                    activity::class.java.getAnnotation(RelativeHyAction::class.java)
                // Several equal entries in the list finish and remove the same activity only
                // once.
                for (closeActivity in closeActivityList) {
                    if (closeActivity == relativeHyAction?.hyAction) {
                        activity.finish()
                        // The reference is also removed through the iterator, so the activity is
                        // not visited again.
                        activityIterator.remove()
                        KLog.info(TAG, "remove activity = ${activity.componentName?.className} success")
                        break
                    }
                }
            }
        }

        return false
    }
}
