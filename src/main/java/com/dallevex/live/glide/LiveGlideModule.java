/*
 * Glide module that implements the GlideModule interface directly; applyOptions and
 * registerComponents are both empty, so it leaves Glide's builder options and component registry
 * at their defaults.
 */
package com.dallevex.live.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import com.bumptech.glide.GlideBuilder;

public class LiveGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
