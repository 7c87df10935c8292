/*
 * Binds video definitions as selectable text rows: the automatic entry shows a fixed string
 * resource, others their definition name, and the selected row is bold. Selection follows
 * mCurrentUrl, or the auto row when the user picked auto. Clicks go to ResolutionChangeListener,
 * and updateCurrentUrl and updateVideoDefinitions trigger a full rebind.
 */
package com.duowan.kiwi.videocontroller.panel;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import app.core.VodDefinitionInfo;

import com.duowan.HUYA.KiwiBVideoDefinition;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.videocontroller.R;

import java.util.List;

public class ResolutionPanelAdapter extends MultiPanelAdapter<KiwiBVideoDefinition, MultiViewHolder> {

    public ResolutionChangeListener mResolutionChangeListener;

    /**
     * Current playback info whose rate name decides the selected row; null means no row is
     * selected.
     */
    public VodDefinitionInfo mCurrentUrl;


    public ResolutionPanelAdapter(List<KiwiBVideoDefinition> list, VodDefinitionInfo currentUrl, int layoutId, ResolutionChangeListener listener) {
        super(list, layoutId);
        this.mResolutionChangeListener = listener;
        this.mCurrentUrl = currentUrl;
    }

    @Override
    public MultiViewHolder onCreateViewHolder(View itemView) {
        return new MultiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, KiwiBVideoDefinition item, int position) {
        if (ResolutionStrategy.isAutoDefinitionType(item.iType)) {
            holder.titleView.setText(BaseApp.gContext.getResources().getString(R.string.InitConfigModule_aFRl_1670576687));
        } else {
            holder.titleView.setText(item.tVideoDefinition.sDefName);
        }

        boolean isingleselect = isCodeRateSelect(item.tVideoDefinition, item.iType);
        holder.titleView.setSelected(isingleselect);
        holder.titleView.setTypeface(Typeface.defaultFromStyle(isingleselect ? Typeface.BOLD : Typeface.NORMAL));
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mResolutionChangeListener != null) {
                    // checked is the inverse of the selection set during binding, so tapping the
                    // row already in use reports false.
                    mResolutionChangeListener.onRateChoice(!v.isSelected(), item.tVideoDefinition, ResolutionStrategy.isAutoDefinitionType(item.iType));
                }
            }
        });
    }

    /**
     * 判断是否被选中
     */
    private boolean isCodeRateSelect(VideoDefinition videoDefinition, int definiitionType) {
        // In auto mode only the auto row is selected; otherwise a non-auto row is selected when
        // its sDefName equals the current rate name, e.g. current name "HD" selects the row named
        // "HD".
        if (mCurrentUrl == null || videoDefinition == null) {
            return false;
        }
        if (ResolutionStrategy.isUserAutoSelected()) {
            return ResolutionStrategy.isAutoDefinitionType(definiitionType);
        }
        // The auto row is excluded here, so outside auto mode it is never selected even if its
        // name matches.
        if (!ResolutionStrategy.isAutoDefinitionType(definiitionType)
                && mCurrentUrl.getRateName().equals(videoDefinition.sDefName)) {
            return true;
        }
        return false;
    }


    public void updateCurrentUrl(VodDefinitionInfo currentUrl) {
        this.mCurrentUrl = currentUrl;
        // A full rebind is needed because the old and new selected rows may be anywhere in the
        // list.
        notifyDataSetChanged();
    }


    public void updateVideoDefinitions(List<KiwiBVideoDefinition> list, VodDefinitionInfo currentUrl) {
        // Data is replaced first because replaceDate does not notify; the rebind in
        // updateCurrentUrl then covers both changes.
        replaceDate(list);
        updateCurrentUrl(currentUrl);
    }


    public interface ResolutionChangeListener {
        void onRateChoice(boolean checked, VideoDefinition rate, boolean isAuto);
    }


}
