/*
 * The effect-list page: a two-column grid of effects backed by AtmosphereEffectPresenter, whose
 * LiveData drive one progress bar at a time. mProgressBar points at the bar of the last clicked
 * cell, and the progressHidden, maxProgress and progress observers update only that bar. A click
 * passes first through the optional AtmosphereCallback. If an interceptor service is registered,
 * it must then approve the click before goToMusic() starts playback.
 */
package com.duowan.live.music.atmosphere.list.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.atmosphere.AtmosphereCallback;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;

import app.core.ChannelTypeUtils;
import app.core.LiveConfigManager;
import app.core.ServiceCenter;

public class AtmosphereEffectListContainer extends BaseViewContainer<AtmosphereEffectPresenter> implements AtmosphereEffectListAdapter.OnClickAtmosphereListener {
    public ProgressBar mProgressBar;
    public AtmosphereCallback mCallback;

    public AtmosphereEffectListContainer(Context context) {
        super(context);
    }

    public void setCallback(AtmosphereCallback callback) {
        mCallback = callback;
    }

    @Override
    public AtmosphereEffectPresenter createPresenter() {
        return new AtmosphereEffectPresenter(this);
    }

    public AtmosphereEffectListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtmosphereEffectListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dr_view_atmosphere_effect_list, this, true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_atmosphere);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(null);
        AtmosphereEffectListAdapter adapter = new AtmosphereEffectListAdapter();
        adapter.setDatas(mBasePresenter.getData());
        adapter.setListener(this);
        // When ChannelTypeUtils.isDefaultInt accepts the segment index, the previews are bound
        // with their GIFs stopped.
        if (ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex())) {
            adapter.setPlayAnim(false);
        }
        recyclerView.setAdapter(adapter);

        // All three observers ignore null and do nothing until a cell has been clicked, because
        // mProgressBar starts as null.
        mBasePresenter.progressHidden.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(aBoolean ? GONE : VISIBLE);
                    }
                }
            }
        });

        mBasePresenter.maxProgress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (mProgressBar != null && integer != null) {
                    mProgressBar.setMax(integer);
                }
            }
        });

        mBasePresenter.progress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (mProgressBar != null && integer != null) {
                    mProgressBar.setProgress(integer);
                }
            }
        });
        onResume();
    }

    @Override
    public void onClickAtmosphere(Atmosphere atmosphere, ProgressBar pbProgress) {
        // 回调返回false时不播放
        if (mCallback != null && !mCallback.onAtmosphereSelected(atmosphere)) {
            return;
        }
        IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (service != null) {
            // The interceptor answers through a callback, and playback starts only when it answers
            // true.
            service.goToMusic(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean aBoolean) {
                    if (aBoolean) {
                        goToMusic(atmosphere, pbProgress);
                    }
                }
            }, getContext());
        } else {
            goToMusic(atmosphere, pbProgress);
        }
    }

    private void goToMusic(Atmosphere atmosphere, ProgressBar pbProgress) {
        if (mBasePresenter != null) {
            // The clicked cell's bar becomes the target before play(), so the LiveData updates
            // that play() triggers land in that cell. The previous cell's bar is then hidden.
            ProgressBar progressBar = mProgressBar;
            mProgressBar = pbProgress;
            mBasePresenter.play(atmosphere);
            mProgressBar.setVisibility(VISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
        }
    }

    public void setIsTools(boolean isTools) {
        mBasePresenter.setIsTools(isTools);
    }
}
