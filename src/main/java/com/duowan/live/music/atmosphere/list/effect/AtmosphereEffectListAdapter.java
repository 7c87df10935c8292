/*
 * A grid adapter for effect atmospheres: each cell shows a name, a GIF preview and a progress bar
 * that starts hidden. A click hands the cell's Atmosphere and that cell's own progress bar to the
 * listener, so the listener can drive progress in the clicked cell. mIsPlayAnim decides whether
 * each newly bound GIF keeps animating or is stopped, so it should be set before binding.
 */
package com.duowan.live.music.atmosphere.list.effect;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.music.atmosphere.data.Atmosphere;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class AtmosphereEffectListAdapter extends BaseRecyclerAdapter<Atmosphere> {
    public static final String TAG = AtmosphereEffectListAdapter.class.getSimpleName();
    public OnClickAtmosphereListener mListener;
    public boolean mIsPlayAnim = true;

    @Override
    public void onItemClick(View view) {
        if (mListener != null) {
            // The Atmosphere is read from the item view's tag stored under this key. The progress
            // bar passed on is the one inside the clicked cell.
            Atmosphere atmosphere = (Atmosphere) view.getTag(2131302899);
            ProgressBar pbProgress = view.findViewById(R.id.pb_progress);
            mListener.onClickAtmosphere(atmosphere, pbProgress);
        }
    }

    public void setListener(OnClickAtmosphereListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.layout_dr_item_atmosphere_effect;
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view, viewType, this);
    }

    public void setPlayAnim(boolean isPlayAnim) {
        mIsPlayAnim = isPlayAnim;
    }

    public static class ViewHolder extends ItemViewHolder<Atmosphere, AtmosphereEffectListAdapter> {
        public TextView tvName;
        public ImageView ivAnim;
        public ProgressBar pbProgress;

        public ViewHolder(View itemView, int viewType, AtmosphereEffectListAdapter adapter) {
            super(itemView, viewType, adapter);
        }

        @Override
        public void initView(View itemView) {
            ivAnim = itemView.findViewById(R.id.iv_atmosphere_anim);
            pbProgress = itemView.findViewById(R.id.pb_progress);
            tvName = itemView.findViewById(R.id.tv_atmosphere_name);
        }

        @Override
        public void setData(Atmosphere data, int position) {
            tvName.setText(data.getName());
            // Each bind resets progress to 0 and hides the bar, so a recycled cell does not show
            // another item's progress.
            pbProgress.setProgress(0);
            pbProgress.setVisibility(View.GONE);
            GifDrawable drawable = null;
            try {
                // If the GIF fails with IOException, drawable stays null and the image is cleared.
                // When animation is off, the GIF is stopped right after it loads.
                drawable = new GifDrawable(data.getEffectGif());
                if (!getCallback().mIsPlayAnim) {
                    drawable.stop();
                }
            } catch (IOException e) {
                L.error(TAG, "setData: " + Log.getStackTraceString(e));
            }
            ivAnim.setImageDrawable(drawable);
        }
    }

    public interface OnClickAtmosphereListener {
        void onClickAtmosphere(Atmosphere atmosphere, ProgressBar pbProgress);
    }
}
