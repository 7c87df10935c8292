/*
 * Binds component entries to grid items and acts as its own lifecycle owner, so items can observe
 * LiveData state for each component. The constructor moves a LifecycleRegistry straight to
 * RESUMED, so an observer added in setData gets the current value as soon as one is set. release
 * moves the registry to DESTROYED, which makes LiveData drop those observers. getLifecycle returns
 * the MLifeCycle wrapper, which forwards to the registry and reports DESTROYED when the registry
 * is null. Type 2 entries are web components with an icon URL, a red dot id and a state badge.
 * Type 1 entries are local components with a bundled icon and a red point flag.
 */
package com.dallevex.live.interact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.duowan.ark.ArkValue;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.live.living.component.LocalComponentInfo;
import com.dallevex.ciku.reddot.RedDotView;
import com.dallevex.live.common.base.feature.AppFeature;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;
import com.dallevex.live.interact.game.api.bean.StateData;
import com.dallevex.mtp.utils.StringUtils;

import app.core.ImageLoader2;

public class InteractionAdapter extends BaseRecyclerAdapter<BaseComponentInfo> implements LifecycleOwner {

    /**
     * Public and non-final. If it is set to null, MLifeCycle reports DESTROYED and ignores
     * observer changes.
     */
    public LifecycleRegistry lifecycleRegistry;

    public MLifeCycle lifeCycle = new MLifeCycle();

    public class MLifeCycle extends Lifecycle {


        @Override
        @MainThread
        public void addObserver(@NonNull LifecycleObserver observer) {
            if (lifecycleRegistry != null) {
                lifecycleRegistry.addObserver(observer);
            }
        }

        @NonNull
        @Override
        public State getCurrentState() {
            // Reporting DESTROYED makes LiveData treat this owner as finished, so observe calls
            // made through it are skipped.
            if (lifecycleRegistry == null) {
                return State.DESTROYED;
            }
            return lifecycleRegistry.getCurrentState();
        }

        @Override
        @MainThread
        public void removeObserver(@NonNull LifecycleObserver observer) {
            if (lifecycleRegistry != null) {
                lifecycleRegistry.removeObserver(observer);
            }
        }
    }


    public InteractionAdapter() {
        super();
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);

    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifeCycle;
    }

    @Override
    public ItemViewHolder getViewHolder(View view, int viewType) {
        return new InteractionHolder(view, viewType);
    }

    @Override
    public int getLayoutResource(int viewType) {
        // Every view type uses this one layout.
        return R.layout.hy_logic_rv_item_interaction_grid;
    }


    public class InteractionHolder extends ItemViewHolder<BaseComponentInfo, InteractionAdapter> {

        public TextView mTvTitle;
        public ImageView mIvIcon;
        public RedDotView mPoint;
        public TextView mTvState;
        /**
         * The LiveData this holder currently observes. It is kept so that a rebind can detach the
         * old observer before attaching a new one.
         */
        private LiveData<StateData> mStateLiveData;
        private Observer<StateData> mStateObserver;

        public InteractionHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initView(View view) {
            mTvTitle = findView(view, R.id.tv_des);
            mIvIcon = findView(view, R.id.iv_icon_type);
            mPoint = findView(view, R.id.red_point);
            mTvState = findView(view, R.id.tv_state);
        }

        @Override
        public void setData(BaseComponentInfo info, int position) {
            // Holders are recycled for other items, so the old observer is removed first.
            // Otherwise a previous component's state would keep writing into this item's badge.
            if (mStateLiveData != null) {
                mStateLiveData.removeObserver(mStateObserver);
                mStateLiveData = null;
            }
            // Type 2 is cast to ComponentInfo and type 1 to LocalComponentInfo. For any other type
            // the views keep what the last bind set, although the old observer is already gone.
            if (info.getType() == 2) {
                //网页组件
                ComponentInfo componentInfo = (ComponentInfo) info;
                ImageLoader2.loadUrl(mIvIcon.getContext(), mIvIcon, componentInfo.sIconUrl, R.drawable.ic_xbhx_logo_default);
                mTvTitle.setText(componentInfo.sTitle);
                mPoint.setRedDotId(componentInfo.iRedId);
                // 功能关闭时置灰
                if (StringUtils.equal(componentInfo.sUrl, "teamaudio")) {
                    if (!AppFeature.enabled) {
                        mTvTitle.setTextColor(0x80666666);
                        mIvIcon.setAlpha(0.5f);
                    } else {
                        mTvTitle.setTextColor(0xFF666666);
                        mIvIcon.setAlpha(1f);
                    }
                } else {
                    mTvTitle.setTextColor(0xFF666666);
                    mIvIcon.setAlpha(1f);
                }
                // The badge starts hidden; only the observer can show it.
                mTvState.setVisibility(View.GONE);
                LiveData<StateData> stateLiveData = componentInfo.stateData;
                if (stateLiveData != null) {
                    // Removes every observer this adapter owns on that LiveData, including those
                    // of other holders bound to the same component.
                    stateLiveData.removeObservers(InteractionAdapter.this);
                    mStateObserver = (StateData data) -> {
                        if (data != null) {
                            mTvState.setVisibility(data.getVisible() ? View.VISIBLE : View.GONE);
                            mTvState.setText(data.getText());
                            // A style other than 1 or 2 keeps the background from the previous
                            // bind.
                            if (data.getStyle() == 1) {
                                mTvState.setBackground(ArkValue.gContext.getDrawable(R.drawable.hy_logic_white_round_solid));
                            } else if (data.getStyle() == 2) {
                                mTvState.setBackground(ArkValue.gContext.getDrawable(R.drawable.hy_logic_black_round_solid));
                            }
                        }
                    };
                    mStateLiveData = stateLiveData;
                    stateLiveData.observe(InteractionAdapter.this, mStateObserver);
                }

            } else if (info.getType() == 1) {
                // 本地组件
                LocalComponentInfo localInfo = (LocalComponentInfo) info;
                mTvState.setVisibility(View.GONE);
                ImageLoader2.loadResource(mIvIcon.getContext(), mIvIcon, localInfo.iconResId, R.drawable.ic_xbhx_logo_default, null);
                mTvTitle.setText(localInfo.title);
                // Local commands 4, 9 and 3 are dimmed when the feature flag is off, in the same
                // way as the teamaudio web entry.
                if (localInfo.cmdId == 4 || localInfo.cmdId == 9 || localInfo.cmdId == 3) {
                    if (!AppFeature.enabled) {
                        mTvTitle.setTextColor(0x80666666);
                        mIvIcon.setAlpha(0.5f);
                    } else {
                        mTvTitle.setTextColor(0xFF666666);
                        mIvIcon.setAlpha(1f);
                    }
                } else {
                    mTvTitle.setTextColor(0xFF666666);
                    mIvIcon.setAlpha(1f);
                }
                // INVISIBLE rather than GONE keeps the dot's space in the layout. Only
                // showRedPoint 1 shows it.
                mPoint.setVisibility(localInfo.showRedPoint == 1 ? View.VISIBLE : View.INVISIBLE);
            }


        }

    }

    /**
     * Call this when the list is discarded. Once the state is DESTROYED, LiveData removes every
     * observer tied to this adapter.
     */
    public void release() {
        if (lifecycleRegistry != null) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
