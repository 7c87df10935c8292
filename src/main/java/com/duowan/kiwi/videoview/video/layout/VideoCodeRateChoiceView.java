/*
 * Overlay that lists the video's definitions and switches the playing source when one is picked.
 * onInitData reads the rate-to-definition map and the current rate from the shared
 * PlayerStateStore, flattens the map in descending key order, and binds a CodeRateListAdapter.
 * Choosing a different definition goes through applyCodeRate, which updates the store, tells the
 * player controller to switch source at the saved position, and broadcasts a RateChangeEvent. show
 * and dismiss only toggle visibility, and tapping the container background dismisses the overlay.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.ui.widget.KiwiHorizontalListView;
import com.duowan.kiwi.ui.widget.LinearDividerDecoration;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.helper.VideoSourceRateManager;
import com.duowan.kiwi.videoview.video.helper.VideoSourceRateManager.SourceRate;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.core.BasePlayerComponent;
import app.core.ColorUtils3;
import app.core.MapUtils;
import app.core.PlayerController;
import app.core.PlayerEvents;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class VideoCodeRateChoiceView extends BaseVideoViewContainer {
    public static final String TAG = "VideoCodeRateChoiceView";
    public List<VideoDefinition> mDescriptions;
    /**
     * Ordered by SourceRate; the displayed list is built from its values in reverse key order.
     */
    public TreeMap<SourceRate, VideoDefinition> mUriMap;
    public RecyclerView mRecyclerView;
    public CodeRateListAdapter mAdapter;
    /**
     * Rate treated as selected. It may be null when the store has none; applyCodeRate replaces it.
     */
    public SourceRate mCurrentRate;

    public VideoCodeRateChoiceView(Context context) {
        super(context);
    }

    public VideoCodeRateChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCodeRateChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // Horizontal list with a 20dp white divider; the whole container dismisses the overlay on
        // click.
        mRecyclerView = (RecyclerView) findViewById(R.id.rate_list_id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new LinearDividerDecoration(ColorUtils3.getColor(R.color.color_white_20),
                DensityUtil.dip2px(BaseApp.gContext, 20)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public BasePlayerComponent createPresenter() {
        return null;
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ViewConfig config) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }


    @Override
    public void setPlayCreateAndStore(PlayerController create, PlayerStateStore store) {
        super.setPlayCreateAndStore(create, store);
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
                    // A null current rate always triggers a switch. For example, with "HD"
                    // current, tapping "SD" switches the source, while tapping "HD" only
                    // dismisses.
                    if (mCurrentRate == null || !TextUtils.equals(definition.sDefName, mCurrentRate.name)) {
                        SourceRate sourceRate = new SourceRate(VideoSourceRateManager.parseRate(definition.sDefinition), definition.sDefName);
                        applyCodeRate(sourceRate);
                        mAdapter.updateCurrentRate(sourceRate);
                        ServiceCenter2.getService(IReportModule.class).event("Click/DiscoveryPage/RecordedVideo/FullScreen/DefinitionSwitchers");
                    }
                    dismiss();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Reassigns mDescriptions to a new list and returns it. A null or empty map yields an empty
     * list; otherwise values are added in the reverse of SourceRate's key order.
     */
    public List<VideoDefinition> parseMapToDescriptions(TreeMap<SourceRate, VideoDefinition> uris) {
        mDescriptions = new ArrayList<>();
        ListUtils.clear(mDescriptions);

        if (!FP.empty(uris)) {
            ListUtils.addAll(mDescriptions, MapUtils.values(uris.descendingMap()),true);
        }
        return mDescriptions;
    }

    /**
     * The playback position is read before selectRate changes the store, and the new source
     * resumes there. It restarts from 0 when the player has been released. The switch uses the
     * description the store reports after selecting the rate, and the change is then broadcast
     * with the current vid.
     */
    public void applyCodeRate(SourceRate sourceRate) {
        mCurrentRate = sourceRate;
        long lastPosition = mPlayStateStore.getCurrentPosition();
        mPlayStateStore.selectRate(sourceRate);
        mPlayActionCreator.switchSource(mPlayStateStore.getCurrentRateDesc(),
                mPlayStateStore.isPlayerReleased() ? 0 : lastPosition);
        if (mPlayStateStore.isPlayerReleased() && ArkValue.debuggable()) {
            KLog.debug(TAG, "updateSourceRate is playComplete");

        }
        //Broadcast the definition switch
        ArkUtils.send(new PlayerEvents.RateChangeEvent(mPlayStateStore.getCurrentVid(), sourceRate));
    }


    /**
     * Receives the definition whose row was tapped.
     */
    public interface CodeRateChoiceListener {
        public void onDefinitionSelected(VideoDefinition description);
    }

    public static class CodeRateViewHolder extends RecyclerView.ViewHolder {
        public TextView rateText;

        public CodeRateViewHolder(View itemView) {
            super(itemView);
            rateText = (TextView) itemView.findViewById(R.id.video_code_rate_item_tv);
        }
    }

    /**
     * currentRate decides which row is highlighted, and mIsVertical picks the item layout.
     */
    public static class CodeRateListAdapter extends KiwiHorizontalListView.ScrollAdapter<VideoDefinition, CodeRateViewHolder> {
        public CodeRateChoiceListener codeRateChoiceListener;
        public SourceRate currentRate;
        public boolean mIsVertical;

        /**
         * Defaults to the horizontal item layout.
         */
        public CodeRateListAdapter(List<VideoDefinition> datas, SourceRate currentRate, CodeRateChoiceListener choiceListener) {
            this(datas,currentRate,choiceListener,false);
        }

        public CodeRateListAdapter(List<VideoDefinition> datas, SourceRate currentRate, CodeRateChoiceListener choiceListener,boolean isVertical) {
            super(datas);
            this.currentRate = currentRate;
            codeRateChoiceListener = choiceListener;
            mIsVertical = isVertical;
        }

        @Override
        public int getLayoutId(int viewType) {
            return mIsVertical ? R.layout.view_item_video_code_rate_vertical : R.layout.view_item_video_code_rate_horizontal;
        }

        @Override
        public CodeRateViewHolder onCreateViewHolder(View convertView) {
            return new CodeRateViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(CodeRateViewHolder holder, final VideoDefinition desc, int position) {
            holder.rateText.setText(desc.sDefName);
            boolean isSelect = isCodeRateSelect(desc);
            holder.rateText.setSelected(isSelect);
            holder.rateText.setTypeface(Typeface.defaultFromStyle(isSelect ? Typeface.BOLD : Typeface.NORMAL));
            holder.rateText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (codeRateChoiceListener != null) {
                        codeRateChoiceListener.onDefinitionSelected(desc);
                    }
                }
            });
        }

        /**
         * Rows match by definition name; a null rate or definition counts as not selected.
         */
        private boolean isCodeRateSelect(VideoDefinition description) {
            if (currentRate == null || description == null) {
                return false;
            }

            return currentRate.name.equals(description.sDefName);
        }

        /**
         * Rebinds every row so the highlight moves to the new rate.
         */
        public void updateCurrentRate(SourceRate currentRate) {
            this.currentRate = currentRate;
            notifyDataSetChanged();
        }

    }
}
