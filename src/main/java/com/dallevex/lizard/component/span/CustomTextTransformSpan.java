/*
 * Replaces a span's text with an upper-cased, lower-cased or capitalized copy chosen by a
 * TextTransform when it is measured and drawn. getSize and draw both transform the whole text and
 * then use the span's start and end on the result.
 */
package com.dallevex.lizard.component.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.BreakIterator;

/**
 * 实现 textTransform 能力的 Span
 */
public class CustomTextTransformSpan extends ReplacementSpan {
  public final TextTransform mTransform;

  public CustomTextTransformSpan(TextTransform transform) {
    mTransform = transform;
  }

  @Override
  public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
    // The width is rounded to whole pixels. fm is left untouched, so line metrics stay those of
    // the paint.
    return Math.round(paint.measureText(transformText(text), start, end));
  }

  @Override
  public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
    canvas.drawText(transformText(text), start, end, x, y, paint);
  }

  private CharSequence transformText(CharSequence charSequence) {
    CharSequence text = charSequence;
    // NONE, UNSET and any other value return the input unchanged.
    switch (mTransform) {
      case UPPERCASE:
        // The no-argument toUpperCase and toLowerCase use the default locale.
        text = charSequence.toString().toUpperCase();
        break;
      case LOWERCASE:
        text = charSequence.toString().toLowerCase();
        break;
      case CAPITALIZE:
        text = capitalize(charSequence.toString());
        break;
      case NONE:
      case UNSET:
      default:
        break;

    }
    return text;
  }

  /**
   * JDK ICU 库实现
   *
   * @param str str
   * @return 大写
   */
  private String capitalize(String str) {
    // The word iterator splits text into segments, including runs of spaces and punctuation.
    // Segments that start with a letter or digit get an upper-cased first character and a
    // lower-cased rest, so "hELLO world!" becomes "Hello World!".
    BreakIterator wordIterator = BreakIterator.getWordInstance();
    wordIterator.setText(str);
    StringBuilder result = new StringBuilder(str.length());
    // Walks consecutive boundary pairs. For an empty string, next() is DONE at once, so the result
    // is empty and charAt(0) never runs on an empty segment.
    for (int start = wordIterator.first(), end = wordIterator.next();
         end != BreakIterator.DONE;
         start = end, end = wordIterator.next()) {
      String word = str.substring(start, end);
      if (Character.isLetterOrDigit(word.charAt(0))) {
        result.append(Character.toUpperCase(word.charAt(0)));
        result.append(word.substring(1).toLowerCase());
      } else {
        result.append(word);
      }
    }
    return result.toString();
  }
}
