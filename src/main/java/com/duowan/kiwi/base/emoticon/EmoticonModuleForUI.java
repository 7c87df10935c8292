/*
 * Adapts the UI-facing emoticon interface onto IEmoticonModule. Every matchText overload fetches
 * the module from ServiceCenter2 at call time and passes its arguments on in the same order. The
 * class keeps no state of its own. Its results, including any null, are whatever the module
 * returns.
 */
package com.duowan.kiwi.base.emoticon;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.ui.emoticonapi.IEmoticonModuleForUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.AnimationContext;
import app.core.ServiceCenter2;

@Service
public class EmoticonModuleForUI extends AbsXService implements IEmoticonModuleForUI {
    public static final String TAG = "EmoticonModule";

    @Override
    public SpannableString matchText(Context context, String spanText) {
        return ServiceCenter2.getService(IEmoticonModule.class).matchText(context, spanText);
    }

    public SpannableString matchText(Context context, AnimationContext ctx, String spanText) {
        return ServiceCenter2.getService(IEmoticonModule.class).matchText(context, ctx, spanText);
    }

    @Override
    public void matchText(Context context, AnimationContext ctx, SpannableStringBuilder builder) {
        ServiceCenter2.getService(IEmoticonModule.class).matchText(context, ctx, builder);
    }

    /**
     * The arguments are forwarded by position only, so minimumSize arrives in the module parameter
     * declared as maxFaceCount.
     */
    public SpannableString matchText(Context context, String spanText, int minimumSize) {
        return ServiceCenter2.getService(IEmoticonModule.class).matchText(context, spanText, minimumSize);
    }

    public SpannableString matchText(Context context, String spanText, int minimumSize, Object what) {
        return ServiceCenter2.getService(IEmoticonModule.class).matchText(context, spanText, minimumSize, what);
    }

    /**
     * By position, dummy becomes the module's originalText and minimumSize becomes its offset;
     * what becomes textSpan.
     */
    public SpannableString matchText(Context context, String spanText, CharSequence dummy, int minimumSize, Object what) {
        return ServiceCenter2.getService(IEmoticonModule.class).matchText(context, spanText, dummy, minimumSize, what);
    }
}
