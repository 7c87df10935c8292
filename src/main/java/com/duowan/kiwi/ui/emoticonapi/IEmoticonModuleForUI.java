/*
 * Declares emoticon matching for UI text: one overload fills a given builder in place under a
 * cache key, and the other returns a new SpannableString.
 */
package com.duowan.kiwi.ui.emoticonapi;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import app.core.AnimationContext;

public interface IEmoticonModuleForUI {

    void matchText(final Context context, final AnimationContext cacheKey, final SpannableStringBuilder builder);

    SpannableString matchText(Context context, String text);

}
