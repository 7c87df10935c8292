package facebook.drawee.span

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.drawee.span.DraweeSpanStringBuilder

/**
 * 可显示 Fresco 富文本的 TextView: 随 View 的 attach/detach 状态绑定其上的 DraweeSpanStringBuilder.
 */
open class SimpleDraweeSpanTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), ISimpleDraweeSpanHelper {

    private val helper: ISimpleDraweeSpanHelper? = SimpleDraweeSpanHelper(this)

    override fun builderAttach() {
        helper?.builderAttach()
    }

    override fun builderDetach() {
        helper?.builderDetach()
    }

    override fun detachAllDraweeSpanStringBuilder() {
        helper?.detachAllDraweeSpanStringBuilder()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        builderAttach()
    }

    override fun onDetachedFromWindow() {
        builderDetach()
        super.onDetachedFromWindow()
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        builderAttach()
    }

    override fun onStartTemporaryDetach() {
        builderDetach()
        super.onStartTemporaryDetach()
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // 文本变化后, 旧文本上的 builder 不再显示
        detachAllDraweeSpanStringBuilder()
    }

    override fun setRichText(format: CharSequence?, vararg args: Any) {
        helper?.setRichText(format, *args)
    }

    override fun setRichText(format: String?, args: Map<String, CharSequence>?) {
        helper?.setRichText(format, args)
    }

    override fun setTextWithDrawee(text: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        helper?.setTextWithDrawee(text, *args)
    }
}
