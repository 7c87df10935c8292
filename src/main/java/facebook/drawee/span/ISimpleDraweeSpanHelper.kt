package facebook.drawee.span

import com.facebook.drawee.span.DraweeSpanStringBuilder

/**
 * Implementations must pair builderAttach and builderDetach with the view's attach state, or spans
 * added later will not load images.
 */
interface ISimpleDraweeSpanHelper {

    /**
     * 设置文本信息以及富文本
     * @param format 格式化的文字字符串，如 %1$s
     * @param args 于格式化字符串里面的各个参数，可设置为富文本
     */
    fun setRichText(format: CharSequence?, vararg args: Any)

    /**
     * 设置文字信息以及富文本
     * @param text 文字信息，如 "asdasd"
     * @param args Drawee信息 Drawee信息
     */
    fun setTextWithDrawee(text: CharSequence?, vararg args: DraweeSpanStringBuilder)

    /**
     * 设置文字信息以及富文本
     * @param format 格式化字符串，可用{key}来引用富文本
     * @param args   富文本，key为富文本的名称，value为富文本信息
     */
    fun setRichText(format: String?, args: Map<String, CharSequence>?)

    /**
     * 分离 Fresco Drawable 信息 (View保持Attach的情况) ，比如Activity Finish
     */
    fun detachAllDraweeSpanStringBuilder()

    /**
     * Attach Fresco Drawable 信息，主要用于View 绑定状态改变的时候
     * 否则会导致 Span 不显示 Drawable 信息
     */
    fun builderAttach()

    /**
     * Detach Fresco Drawable 信息, 主要用于View 绑定状态改变的时候
     */
    fun builderDetach()
}
