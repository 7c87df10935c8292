package com.dallevex.pitaya.moment.module;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MomentAtContent;
import com.duowan.HUYA.MomentInfo;
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMomentUI;
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMomentViewBinderFactory;
import com.duowan.kiwi.base.moment.fragment.ReportOptionDialogFragment;
import com.dallevex.pitaya.moment.multi.util.MomentContentParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * UI side of the moment service: the moment list binders, the report dialog and the moment body.
 */
public class MomentUIController implements IPitayaMomentUI {

    private final IPitayaMomentViewBinderFactory mViewBinderFactory = new PitayaMomentViewBinderFactory();

    @Override
    public IPitayaMomentViewBinderFactory viewBinderFactory() {
        return mViewBinderFactory;
    }

    @Override
    public void bind() {
        // the binders and dialogs are made on demand; nothing is held between bind and unbind
    }

    @Override
    public void unbind() {
    }

    @Override
    public void showReportDialog(Activity activity, long momId) {
        ReportOptionDialogFragment.show(activity, momId);
    }

    @NonNull
    @Override
    public CharSequence buildMomentBody(@NonNull MomentInfo info,
                                        @Nullable Function1<View, Unit> citeClickCallback,
                                        @Nullable Function2<View, MomentAtContent, Unit> atLinkClickCallback) {
        return MomentContentParser.INSTANCE.buildMainBody(info, citeClickCallback, atLinkClickCallback);
    }
}
