/*
 * Vertical-list variant of the definition picker. It keeps the parent's data flow but lays the
 * list out vertically, with a darker divider sized by code_rate_height, and builds the adapter
 * with its vertical flag set so rows use the vertical item layout. Tapping the container outside
 * the list dismisses the picker.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.ui.widget.LinearDividerDecoration;
import com.duowan.kiwi.videoview.video.helper.VideoSourceRateManager;
import com.duowan.kiwi.videoview.video.helper.VideoSourceRateManager.SourceRate;
import com.dallevex.mtp.utils.FP;

import app.core.ColorUtils3;
import app.core.ServiceCenter2;

public class VerticalFullCodeRateChoiceView extends VideoCodeRateChoiceView {

    public VerticalFullCodeRateChoiceView(Context context) {
        super(context);
    }

    public VerticalFullCodeRateChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalFullCodeRateChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // Replaces the parent's setup entirely instead of calling super.init, so the recycler view
        // is bound and configured here.
        mRecyclerView = (RecyclerView) findViewById(R.id.rate_list_id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new LinearDividerDecoration(ColorUtils3.getColor(R.color.color_black_20), BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.code_rate_height)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onInitData() {
        if (null != mPlayStateStore) {
            mUriMap = mPlayStateStore.getRateUriMap();
            mCurrentRate = mPlayStateStore.getCurrentRate();
            mDescriptions = parseMapToDescriptions(mUriMap);
            if (FP.empty(mDescriptions)) {
                return;
            }
            mAdapter = new CodeRateListAdapter(mDescriptions, mCurrentRate, new CodeRateChoiceListener() {
                @Override
                public void onDefinitionSelected(VideoDefinition definition) {
                    // Definitions are compared by display name. Picking the current one only
                    // dismisses, while a different one switches the source, moves the highlight
                    // and reports the switch.
                    if (!TextUtils.equals(definition.sDefName, mCurrentRate.name)) {
                        SourceRate sourceRate = new SourceRate(VideoSourceRateManager.parseRate(definition.sDefinition), definition.sDefName);
                        applyCodeRate(sourceRate);
                        mAdapter.updateCurrentRate(sourceRate);
                        ServiceCenter2.getService(IReportModule.class).event("Click/DiscoveryPage/RecordedVideo/FullScreen/DefinitionSwitchers");
                    }
                    dismiss();
                }
            },true);
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
