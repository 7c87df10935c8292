/*
 * Supplies the gift-effect worker for an assemble scheduler by finding, or creating once and
 * attaching, a container view tagged with getTag() inside the team view. Subclasses choose the
 * container class and the tag. The container is kept in mEffectContainer so that release, revert
 * and volume changes reach it. A force-volume flag set before the container exists is applied when
 * it is created; later changes go straight to the container.
 */
package com.duowan.kiwi.channel.effect.impl.effect;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.impl.gift.view.GiftEffectContainer;
import com.duowan.kiwi.common.schedule.assemble.AssembleExecutor;
import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker;

public abstract class GiftEffectExecutor<V extends ViewGroup> extends AssembleExecutor<V, EffectInfo> {

    public GiftEffectContainer mEffectContainer;
    public boolean isForceEnableVolume;

    @Override
    @NonNull
    public IAssembleWorker<EffectInfo> createWorker(V team) {
        // Reusing a child found by tag stops repeated createWorker calls on the same team from
        // adding a second container; the cast assumes any view carrying this tag is a
        // GiftEffectContainer.
        mEffectContainer = (GiftEffectContainer) team.findViewWithTag(getTag());
        if (mEffectContainer == null) {
            mEffectContainer = createViewContainer(team);
            // The tag is set before adding so that the next lookup finds this same container.
            mEffectContainer.setTag(getTag());
            mEffectContainer.setForceVolumeEnable(isForceEnableVolume);
            team.addView(mEffectContainer);
        }
        return mEffectContainer;
    }

    public abstract GiftEffectContainer createViewContainer(V team);

    public abstract String getTag();

    public final void release() {
        if (mEffectContainer != null) {
            mEffectContainer.release();
        }
    }

    @Override
    public void revert(V team) {
        super.revert(team);
        if (mEffectContainer != null) {
            // Cancelling after the base revert stops whatever the shared container is still
            // showing.
            mEffectContainer.cancel();
        }
    }

    public void setForceEnableVolume(boolean forceEnableVolume) {
        // The flag is stored even without a container, so a container created later picks it up in
        // createWorker.
        isForceEnableVolume = forceEnableVolume;
        if (mEffectContainer != null) {
            mEffectContainer.setForceVolumeEnable(isForceEnableVolume);
        }
    }
}
