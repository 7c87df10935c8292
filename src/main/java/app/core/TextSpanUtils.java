/*
 * Gathers static text helpers: building SpannableStrings with color, size or style spans, cutting
 * strings by character count, display width or pixel width, and checking for digit-only input. The
 * ellipsize variants pass the cut text to a string resource as a format argument. Cuts by
 * character count go through safeSubstring, which counts code points and returns the source
 * unchanged when an index is out of range.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Span的工具类
 */

public class TextSpanUtils {

	public static SpannableString foregroundSpan(String text, int color) {
		SpannableString spannable = new SpannableString(text);
		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
		spannable.setSpan(foregroundSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	/**
	 * Compares length in chars but cuts in code points, so text with surrogate pairs can keep more
	 * than n chars.
	 */
	public static String truncateChars(String src, int n) {
		if ((src != null) && (src.length() > n)) {
			return safeSubstring(src, 0, n);
		} else {
			return src;
		}
	}

	/**
	 * Counts chars outside 0x00 to 0xff as width 2 and the rest as 1, against a budget of 2n, and
	 * adds an ellipsis at the first char that overflows. With n = 2, "abcde" overflows at index 4
	 * and gives "abcd…", and "中文字" overflows at index 2 and gives "中文…". Strings shorter than n
	 * return unchanged.
	 */
	public static String truncateByByteWidth(String src, int n) {
		if (FP.empty(src) || n <= 0) {
			return "";
		}

		final String shortSymbol = "…";
		int bits = 0;
		if (src.length() < n) {
			return src;
		} else {
			for (int i = 0; i < src.length(); i++) {
				String bit = src.substring(i, i + 1);

				if (bit.matches("[^\\x00-\\xff]")) {
					bits += 2;
				} else {
					bits++;
				}

				if (bits > (n * 2)) {
					return src.substring(0, i) + shortSymbol;
				}
			}

			return src;
		}
	}

	public static String ellipsizeDefault(String src) {
		return ellipsize(src, 12);
	}

	public static String ellipsize(String src, int n) {
		if ((src != null) && (src.length() > n)) {
			return BaseApp.gContext.getString(2131821620, safeSubstring(src, 0, n));
		} else {
			return src;
		}
	}

	/**
	 * Keeps n - 1 code points, so n = 5 formats the first four.
	 */
	public static String ellipsizeBeforeLast(String src, int n) {
		return (src == null || src.length() <= n) ? src :
				BaseApp.gContext.getString(2131821620, safeSubstring(src, 0, n - 1));
	}
	
	public static SpannableString applyCustomSpan(String text, int colorId, int spcColor) {
		SpannableString spannable = new SpannableString(text);
		TextSizeSpan textSizeSpan=new TextSizeSpan(colorId,spcColor);
		spannable.setSpan(textSizeSpan, 0, spannable.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	public static SpannableString getColorSpan(@StringRes int strId, int colorId) {
		SpannableString spannable = new SpannableString(BaseApp.gContext.getString(strId));
		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(colorId);
		spannable.setSpan(foregroundSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	// 获取文字宽度
	public static int getTextWidth(@NonNull TextView view, String text) {
		if (TextUtils.isEmpty(text))
			return 0;
		Paint paint = view.getPaint();
		return (int) paint.measureText(text);
	}


	/**
	 * 根据给定宽度 截断文字 超过则添加'...'
	 */
	public static String getWidthTruncateName(@Nullable String text, @NonNull Paint paint, float width) {
		if(text != null) {
			// breakText returns how many chars fit in width; when not all fit, that prefix is
			// passed to a format resource.
			int len = paint.breakText(text, true, width, null);
			if(len < text.length()) {
				String ellipsis = ArkValue.gContext.getResources().getString(2131826570, text.substring(0, len));
				return ellipsis;
			}
		}
		return text;
	}

	/**
	 * Needs ASCII digits across the whole string, so "-1" and "1.5" give false.
	 */
	public static boolean isNumeric(String str) {
		if (TextUtils.isEmpty(str))
			return false;
		try {
			Pattern pattern = Pattern.compile("[0-9]+");
			Matcher matcher = pattern.matcher(str);
			if (matcher.matches()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 防止 IndexOutOfBoundsException
	 */
	public static String safeSubstring(String sourceString , int startIndex , int endIndex) {
		if (TextUtils.isEmpty(sourceString)) {
			return "";
		}
		try {
			// Offsets count code points, so surrogate pairs are not split.
			sourceString =  sourceString.substring(sourceString.offsetByCodePoints(0, startIndex),
					sourceString.offsetByCodePoints(0, endIndex));
		} catch (IndexOutOfBoundsException ex) {
			if (ArkValue.debuggable()) {
				KLog.debug("TestNobleText", "[safelySubstring-IndexOutOfBoundsException] source=%s, start=%d, end=%d",
						sourceString, startIndex, endIndex);
			}
		}
		return sourceString;
	}

	/**
	 * 给 SpannableString 的文字设置 大小 和 样式
	 */
	public static SpannableString applySizeAndStyle (SpannableString source, int sizeDp, boolean isBold) {
		// True makes the size density-independent; the spans go onto the passed object, which is
		// returned.
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizeDp, true);
		StyleSpan styleSpan = new StyleSpan(isBold?Typeface.BOLD:Typeface.NORMAL);
		source.setSpan(sizeSpan, 0, source.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		source.setSpan(styleSpan, 0, source.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return source;
	}
}
