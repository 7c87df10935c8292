/*
 * Shows the sound atmospheres in a three-column grid and plays the tapped item through the
 * presenter. When an IDynamicResInterceptor service is registered, a tap plays only after the
 * service reports true. The last tapped bar, cell and item are kept in mProgressBar, mItemView and
 * mPlayingAtmosphere. The presenter's progressHidden, maxProgress and progress LiveData then drive
 * that bar and cell. isShowingPlaying guards against a cell that has been recycled to show another
 * item. init calls the presenter without a null check, so the presenter must exist before init
 * runs.
 */
package com.duowan.live.music.atmosphere.list.sound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter;

public class AtmosphereSoundListContainer extends BaseViewContainer<AtmosphereSoundPresenter> implements AtmosphereSoundListAdapter.AtmosphereClickCallback {
    public final static String TAG = AtmosphereSoundListContainer.class.getSimpleName();
    public RecyclerView mRecyclerView;
    public AtmosphereSoundListAdapter mAdapter;
    public List<Atmosphere> data = new ArrayList<>();
    public ProgressBar mProgressBar;

    public AtmosphereSoundListContainer(Context context) {
        super(context);
    }

    public AtmosphereSoundListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtmosphereSoundListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With no presenter nothing is played or recorded; otherwise the bar, cell and item are all
     * recorded so the observers know where to apply progress.
     */
    private void atmosphereClick(final Atmosphere data, final ProgressBar progressBar, final View itemView) {
        if (mBasePresenter != null) {
            mProgressBar = progressBar;
            mBasePresenter.play(data);
            mItemView = itemView;
            mPlayingAtmosphere = data;
        }
    }

    /**
     * The same list goes to the adapter and to the data field, which keeps adapter positions and
     * data.indexOf in isShowingPlaying in agreement. Each call registers a further set of
     * observers with this container as lifecycle owner; only init calls it.
     */
    private void setData(List<Atmosphere> data) {
        this.data = data;
        mAdapter.setDatas(data);
        mRecyclerView.setAdapter(mAdapter);
        if (mBasePresenter != null) {
            mBasePresenter.progressHidden.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // A true value clears the selection of the tapped cell, but only while that
                    // cell still shows the playing item.
                    if (aBoolean != null && aBoolean) {
                        if (mItemView != null && isShowingPlaying()) {
                            mItemView.setSelected(false);
                        }
                    }
                }
            });
            mBasePresenter.maxProgress.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    // Max and progress go to whichever bar was clicked last, progress only while it
                    // still shows the playing item; an earlier bar keeps its last value until rebound.
                    if (mProgressBar != null && integer != null) {
                        mProgressBar.setMax(integer);
                    }
                }
            });

            mBasePresenter.progress.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    if (mProgressBar != null && integer != null && isShowingPlaying()) {
                        mProgressBar.setProgress(integer);
                    }
                }
            });
        }
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.atmosphere_sound_container, this, true);
        mRecyclerView = findViewById(R.id.atmosphere_recyclerview);
        // Three columns, scrolling vertically, in normal layout order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Without an item animator, the notifyItemChanged rebinds from the adapter apply without a
        // change animation.
        mRecyclerView.setItemAnimator(null);
        mAdapter = new AtmosphereSoundListAdapter();
        // The adapter starts with the empty initial list; setData below replaces it with the
        // presenter's list.
        mAdapter.setDatas(data);
        mAdapter.setAtmosphereCallback(this);
        mRecyclerView.setAdapter(mAdapter);
        setData(mBasePresenter.getData());
        onResume();
    }

    @Override
    public void onAtmosphereClick(final Atmosphere data, final ProgressBar progressBar, final View itemView, TextView name) {
        // When the service is absent, the item plays at once; when it is present, the item plays
        // only if goToMusic calls back with true.
        IDynamicResInterceptor xs = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (xs != null) {
            xs.goToMusic(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean aBoolean) {
                    if (aBoolean) {
                        atmosphereClick(data, progressBar, itemView);
                    }
                }
            }, getContext());
        } else {
            atmosphereClick(data, progressBar, itemView);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Forwards to the presenter, so this must not be called before the presenter is created.
     */
    public void setIsTools(boolean isTools) {
        mBasePresenter.setIsTools(isTools);
    }

    /**
     * Cell view of the last tapped item; RecyclerView may later rebind it to a different position.
     */
    public View mItemView;

    private Atmosphere mPlayingAtmosphere;

    /**
     * Example: the playing item sits at index 4. After scrolling, its old cell is rebound to
     * position 10, and 10 does not equal 4, so the result is false. If the item is not in data,
     * indexOf returns -1, which never matches a valid position.
     */
    private boolean isShowingPlaying() {
        if (mItemView == null || mRecyclerView == null || data == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findContainingViewHolder(mItemView);
        if (holder == null) {
            return false;
        }
        int position = holder.getAdapterPosition();
        return position != RecyclerView.NO_POSITION && position == data.indexOf(mPlayingAtmosphere);
    }

    @Override
    public AtmosphereSoundPresenter createPresenter() {
        return new AtmosphereSoundPresenter(this);
    }

}
