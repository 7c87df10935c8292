/*
 * Does String.format-style substitution on a SpannableStringBuilder so that Spanned arguments for
 * %s keep their spans. The loop finds each format sequence from the current index, works out its
 * replacement, and splices it into the buffer. It then resumes after the inserted text, so
 * inserted text is never parsed again. Sequential, explicit-index ("1$") and previous-argument
 * ("<") references are tracked with two counters.
 */
package facebook.drawee.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import com.dallevex.huyaui.log.HuyaUILogger
import java.util.Locale
import java.util.regex.Pattern

/**
 * 格式化Span
 */
object SpanFormatter {

    const val TAG = "SpanFormatter"

    /**
     * 匹配格式参考: %[argument_index$][flags][width][.precision][t]conversion
     */
    private val FORMAT_SEQUENCE =
        Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])")

    @JvmStatic
    fun format(format: CharSequence?, vararg args: Any): SpannedString {
        // A null format becomes empty, and the default locale is used.
        return format(Locale.getDefault(), format ?: "", * args)
    }

    private fun format(locale: Locale, format: CharSequence, vararg args: Any): SpannedString {
        val out = SpannableStringBuilder(format)
        var i = 0
        var argAt = -1
        var lastArgAt = -1
        while (i < out.length) {
            // A new matcher is made on every pass because the buffer changes after each
            // replacement.
            val matcher = FORMAT_SEQUENCE.matcher(out)
            HuyaUILogger.d(TAG, "find next subsequence, index: $i")
            if (!matcher.find(i)) {
                HuyaUILogger.d(TAG, "find completed, index: $i")
                break
            }
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            HuyaUILogger.d(TAG, "start index: $startIndex , expr end: $endIndex")

            // (1)placeholder: "%1$01.2f"
            // (2)argTerm: 1$
            // (3)modeTerm: 01.2
            // (4)typeTerm: f
            val placeHolder = matcher.group(0)
            val argTerm = matcher.group(1)
            val modeTerm = matcher.group(2)
            val typeTerm = matcher.group(3)

            HuyaUILogger.d(
                TAG,
                "placeHolder: $placeHolder , argTerm: $argTerm , modeTerm: $modeTerm , typeTerm: $typeTerm"
            )

            // Placeholder use flag as '%'
            var placeHolderText: CharSequence = "%"
            // "%%" becomes "%" and "%n" becomes a newline; neither uses an argument.
            if (typeTerm != "%") {
                if (typeTerm == "n") {
                    placeHolderText = "\n"
                } else {
                    var replaceArg: CharSequence = placeHolder
                    // 显式下标不会改变顺序参数的位置
                    var nextArgAt = argAt
                    // Only sequential placeholders move the counter. For "%s %1$s %s" with
                    // ("a","b"), the explicit index reads index 0, then argAt is restored, so the
                    // result is "a a b".
                    when {
                        argTerm.isNullOrEmpty() -> {
                            argAt += 1
                            nextArgAt = argAt
                        }
                        argTerm != "<" -> argAt = (argTerm.substring(0, argTerm.length - 1).toIntOrNull() ?: 0) - 1
                        else -> argAt = lastArgAt
                    }
                    // A missing argument turns into an empty string rather than failing.
                    val arg = args.getOrNull(argAt) ?: ""
                    // Only a Spanned argument for %s is inserted as is; everything else goes
                    // through String.format and loses its spans.
                    if (typeTerm == "s" && arg is Spanned) {
                        replaceArg = arg
                    } else {
                        var isException = false
                        try {
                            replaceArg = String.format(locale, "%${modeTerm}${typeTerm}", arg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isException = true
                        }
                        if (isException) {
                            // Keep the placeholder, reset argAt
                            if (argTerm.isNullOrEmpty()) {
                                // A failed sequential placeholder is left in the text and gives
                                // its argument back. With "%d %s" and ("x"), "%d" stays and "%s"
                                // takes "x".
                                nextArgAt -= 1
                            }
                        }
                    }
                    // lastArgAt records the index just used, so a following "<" reads the same
                    // argument.
                    lastArgAt = argAt
                    argAt = nextArgAt
                    placeHolderText = replaceArg
                }
            }

            // Input
            out.replace(startIndex, endIndex, placeHolderText)
            // 往下一个开始
            i = startIndex + placeHolderText.length
        }
        // Returns an immutable copy of the buffer.
        return SpannedString(out)
    }
}
