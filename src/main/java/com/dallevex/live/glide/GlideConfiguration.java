/*
 * Glide library module, picked up through the GlideModule annotation, that hooks into Glide's
 * setup.
 */
package com.dallevex.live.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.module.LibraryGlideModule;

@GlideModule
public class GlideConfiguration extends LibraryGlideModule {

    /**
     * Left empty, so Glide keeps its default registry of loaders, decoders and encoders for this
     * module.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
