/*
 * Feeds resolution options to a RecyclerView. setData replaces the list, stores the speed, and
 * finds the current resolution from the definition, and setSpeed refreshes only the speed. Each
 * row highlights the current resolution, appends any tips in parentheses, and shows a recommend
 * icon when the stored speed supports a higher level.
 */
package com.dallevex.live.streamsetting.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.dallevex.live.streamsetting.R;

import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ResolutionOptions2;

public class ResolutionAdapter extends BaseRecyclerAdapter<ResolutionParam> {

    public int mCurResolution;
    public Context mContext;
    public float mCurSpeed;

    public ResolutionAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ResolutionParam> list, int mCurDefinition, float defaultSpeed) {
        // The old items are cleared even when the new list is null, which leaves the adapter
        // empty.
        CrashSafeListUtil.clear(mDataSource);
        mCurSpeed = defaultSpeed;
        if (list != null) {
            CrashSafeListUtil.addAll(mDataSource, list, false);
        }
        // The definition must map to a parameter, since its resolution is read directly; rows
        // whose resolution equals this value are drawn as selected.
        mCurResolution = ResolutionOptions2.getInstance().getParamByType(mCurDefinition).getResolution();
        notifyDataSetChanged();
    }

    public void setSpeed(float speed) {
        mCurSpeed = speed;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view, viewType, this);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_resolution;
    }


    public static class ViewHolder extends ItemViewHolder<ResolutionParam, ResolutionAdapter> {
        public TextView mItemText;
        public ImageView mIvRecommend;

        public ViewHolder(View view, int position, ResolutionAdapter callback) {
            super(view, position, callback);
        }

        @Override
        public void initView(View view) {
            mItemText = itemView.findViewById(R.id.tv_type);
            mIvRecommend = itemView.findViewById(R.id.ivRecommend);

        }

        @Override
        public void setData(ResolutionParam propBase, int mPosition) {
            int globalResolution = propBase.getResolution();
            boolean isSelect = (getCallback().mCurResolution == globalResolution);
            mItemText.setTextColor(isSelect ? getCallback().mContext.getResources().getColor(R.color.setup_background_item_select_font)
                    : getCallback().mContext.getResources().getColor(R.color.setup_background_item_normal_font));
            String tips = propBase.getTips();
            if (!TextUtils.isEmpty(tips)) {
                String resolutionName = propBase.getResolutionName();
                // For example, a name "HD" with tips "720P" shows as "HD(720P)".
                mItemText.setText(resolutionName + "(" + tips + ")");
            } else {
                mItemText.setText(propBase.getResolutionName());
            }

            // Level 4 and below never get the icon. Level 8 needs a speed of at least 4, level 16
            // at least 6, and level 32 at least 8. For example, speed 5 marks 8 but not 16.
            boolean isHighBit = false;
            if (getCallback().mCurSpeed >= 4 && globalResolution > 4) {
                if (globalResolution == 8 || (getCallback().mCurSpeed >= 6 && globalResolution == 16)
                        || (getCallback().mCurSpeed >= 8 && globalResolution == 32)) {
                    isHighBit = true;
                }
            }
            mIvRecommend.setVisibility(isHighBit ? View.VISIBLE : View.GONE);
        }
    }
}
