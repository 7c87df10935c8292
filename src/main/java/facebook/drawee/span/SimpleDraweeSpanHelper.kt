/*
 * Puts plain or span-formatted text on a TextView and tracks the DraweeSpanStringBuilders it
 * shows, so their Fresco images follow the view's attach state. Each setter first clears the
 * tracked set, detaching the old builders if attached, then registers the builders used in the new
 * text. builderAttach and builderDetach must be called from the view's attach and detach events.
 */
package facebook.drawee.span

import android.widget.TextView
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.dallevex.huyaui.log.HuyaUILogger

class SimpleDraweeSpanHelper(private val view: TextView) : ISimpleDraweeSpanHelper {

    companion object {
        const val TAG = "SimpleDraweeSpanHelper"
    }

    /**
     * Set by builderAttach and cleared by builderDetach; decides whether newly added builders are
     * attached at once.
     */
    private var mIsAttached: Boolean = false
    private val mDraweeStringBuilders: MutableSet<DraweeSpanStringBuilder> = HashSet()

    private fun addDraweeSpanStringBuilder(builder: DraweeSpanStringBuilder?): Boolean {
        if (builder == null) {
            return false
        }
        // The set drops duplicates, so a builder passed twice is attached only once.
        return mDraweeStringBuilders.add(builder).also { result ->
            if (result && mIsAttached) {
                builder.onAttachToView(view)
            }
        }
    }

    private fun clearDraweeSpanStringBuilders() {
        if (mIsAttached) {
            builderDetachFromView()
        }
        mDraweeStringBuilders.clear()
    }

    private fun builderAttachToView() {
        mDraweeStringBuilders.forEach {
            it.onAttachToView(view)
        }
    }

    private fun builderDetachFromView() {
        mDraweeStringBuilders.forEach {
            it.onDetachFromView(view)
        }
    }

    override fun builderAttach() {
        mIsAttached = true
        builderAttachToView()
    }

    override fun builderDetach() {
        mIsAttached = false
        builderDetachFromView()
    }

    /**
     * Detaches every builder but leaves mIsAttached and the set unchanged, so builderAttach can
     * reattach them.
     */
    override fun detachAllDraweeSpanStringBuilder() {
        builderDetachFromView()
    }

    override fun setRichText(format: CharSequence?, vararg args: Any) {
        val length = args.size
        clearDraweeSpanStringBuilders()
        if (length == 0) {
            view.text = format
            return
        }
        // Builders given as arguments are registered only after the text is set, attaching them if
        // the view is attached.
        view.text = SpanFormatter.format(format, *args)
        // Attach Drawee Builder
        args.forEach { arg ->
            if (arg is DraweeSpanStringBuilder) {
                arg.let {
                    addDraweeSpanStringBuilder(it)
                }
            }
        }
    }

    override fun setTextWithDrawee(text: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        clearDraweeSpanStringBuilders()
        view.text = text
        args.forEach {
            addDraweeSpanStringBuilder(it)
        }
    }

    override fun setRichText(format: String?, args: Map<String, CharSequence>?) {
        format?.let {
            // Doubling every '%' keeps literal percent signs, because SpanFormatter turns "%%"
            // back into "%".
            var result = format.replace("%", "%%")
            val valueList = mutableListOf<CharSequence>()
            // 参数序号只随实际替换的 key 递增，与 valueList 的位置对应
            var argIndex = 1
            args?.keys?.withIndex()?.forEach { entry ->
                val key = entry.value
                val mapFormat = "{${key}}"
                // Placeholders match case-insensitively. For example, "{Name} 50%" with {name:
                // span} becomes "%1$s 50%%" and then shows the span followed by " 50%".
                if (result.contains(mapFormat, true) && args.containsKey(key)) {
                    result = result.replace(mapFormat, "%${argIndex}\$s", true)
                    valueList.add(args?.get(key) ?: "")
                    argIndex++
                }
            }
            HuyaUILogger.d(TAG, "result=${result}")
            // 替换
            if (valueList.isEmpty()) {
                // When no key matched, the unescaped format is shown as it is. A null format
                // leaves the view untouched.
                clearDraweeSpanStringBuilders()
                view.text = format
            } else {
                setRichText(result, *valueList.toTypedArray())
            }
        }
    }
}
