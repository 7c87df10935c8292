/*
 * Binds a list of Atmosphere items to rows that each show a name and a circular progress ring, and
 * forwards row taps to a ShortcutClickListener together with that row's ring. The listener can
 * then drive playback progress on exactly the view that was tapped. On every bind the ring goes
 * back to zero, and the background is blue for effect items and orange for the rest.
 */
package com.duowan.live.music.atmosphere.shortcut;

import android.view.View;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.music.atmosphere.data.Atmosphere;

public class AtmosphereShortcutAdapter extends BaseRecyclerAdapter<Atmosphere> {

    public ShortcutClickListener mListener;

    public AtmosphereShortcutAdapter(ShortcutClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.atmosphere_shortcut_item;
    }

    @Override
    public void onItemClick(View itemView) {
        // The tapped item is read from the row's tag under atmosphere_item_id rather than looked
        // up by position. With no listener set, a tap does nothing.
        Atmosphere atmosphere = (Atmosphere) itemView.getTag(R.id.atmosphere_item_id);
        if (mListener != null) {
            // The ring passed on is the one inside this row view, so progress drawn later lands on
            // the row the user tapped.
            mListener.onShortcutClick(atmosphere, itemView.findViewById(R.id.cpv_playing_progress));
        }

    }

    @Override
    public ViewHolder getViewHolder(View view, int position) {
        return new ViewHolder(view, position);
    }

    public interface ShortcutClickListener {
        void onShortcutClick(Atmosphere atmosphere, CircleProgressView progressView);
    }

    public static class ViewHolder extends ItemViewHolder<Atmosphere, AtmosphereShortcutAdapter> {

        public TextView tvName;
        public CircleProgressView cpvPlayingProgress;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initView(View view) {
            tvName = view.findViewById(R.id.tv_name);
            cpvPlayingProgress = view.findViewById(R.id.cpv_playing_progress);
        }

        @Override
        public void setData(Atmosphere data, int position) {
            tvName.setText(data.getName());
            // Rows are recycled, so the ring must be reset here; otherwise a reused row would
            // still show the playback progress of the item it held before.
            cpvPlayingProgress.setPercent(0);
            if (data.isEffect()) {
                tvName.setBackgroundResource(R.drawable.atmosphere_shortcut_blue_bg);
            } else {
                tvName.setBackgroundResource(R.drawable.atmosphere_shortcut_orange_bg);
            }
        }
    }
}
