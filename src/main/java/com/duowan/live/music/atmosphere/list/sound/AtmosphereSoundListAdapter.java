/*
 * Binds Atmosphere items into grid cells that each show a name and a progress bar, with the bar as
 * the tap target. A tap rebinds the previously tapped cell, records the new position in prePos and
 * marks the cell selected. It then passes the item, the bar, the cell and the name view to the
 * registered callback. When no callback is set, taps do nothing.
 */
package com.duowan.live.music.atmosphere.list.sound;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.music.atmosphere.data.Atmosphere;

import app.core.CrashSafeListUtil;

public class AtmosphereSoundListAdapter extends BaseRecyclerAdapter<Atmosphere> {

    public AtmosphereClickCallback callback;
    /**
     * Adapter position of the last tapped cell; -1 means no cell has been tapped yet.
     */
    public int prePos = -1;

    @Override
    public AtmosphereViewHolder getViewHolder(View views, int viewType) {
        return new AtmosphereViewHolder(views, viewType);
    }

    public void setAtmosphereCallback(AtmosphereClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final AtmosphereViewHolder viewHolder = (AtmosphereViewHolder) holder;
        final Atmosphere item = CrashSafeListUtil.get(getDataList(), position, null);
        viewHolder.mTvAtmosphereName.setText(item.getName());
        // Every bind clears the selection here and resets the progress to 0 at the end, so a
        // recycled or rebound cell starts neutral and only the click handler selects it.
        viewHolder.itemView.setSelected(false);
        viewHolder.mPbAtmosphere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // Example: the user taps cell 2 and then cell 5. Cell 2 is rebound, which
                    // clears its selection and progress, and prePos becomes 5. Tapping the same
                    // cell again skips the rebind.
                    if (prePos >= 0 && position != prePos) {
                        notifyItemChanged(prePos);
                    }
                    prePos = position;
                    viewHolder.itemView.setSelected(true);
                    callback.onAtmosphereClick(item, (ProgressBar) view, viewHolder.itemView, viewHolder.mTvAtmosphereName);
                }
            }
        });
        viewHolder.mPbAtmosphere.setProgress(0);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.list_atmosphere_item;
    }

    public static class AtmosphereViewHolder extends ItemViewHolder<Atmosphere, AtmosphereSoundListAdapter> {

        public ProgressBar mPbAtmosphere;
        public TextView mTvAtmosphereName;

        public AtmosphereViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        /**
         * Left empty because all binding happens in onBindViewHolder.
         */
        @Override
        public void setData(Atmosphere data, int position) {

        }

        @Override
        public void initView(View itemView) {
            mPbAtmosphere = (ProgressBar) itemView.findViewById(R.id.pb_atmosphere);
            mTvAtmosphereName = (TextView) itemView.findViewById(R.id.tv_atmosphere_name);
        }
    }

    public interface AtmosphereClickCallback {
        void onAtmosphereClick(Atmosphere data, ProgressBar progressBar, View itemView, TextView name);
    }
}
