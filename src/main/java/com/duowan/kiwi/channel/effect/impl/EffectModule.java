/*
 * Holds one switch for MP4 alpha animations, which starts enabled; the getter and setter read and
 * write the same public field.
 */
package com.duowan.kiwi.channel.effect.impl;

import com.duowan.kiwi.channel.effect.api.IEffectModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class EffectModule extends AbsXService implements IEffectModule {
    /**
     * Public, so other code can also change it directly without going through the setter.
     */
    public boolean mMp4AnimationEnable = true;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean isMp4AlphaAnimEnable() {
        return mMp4AnimationEnable;
    }

    @Override
    public void setMp4AlphaAnimEnable(boolean enable) {
        mMp4AnimationEnable = enable;
    }
}
