/*
 * Glide configuration. applyOptions sets the memory size calculator, a 30M disk cache and RGB_565
 * as the default format. registerComponents swaps in an OkHttp network loader, prepends the two
 * size-checking bitmap decoders, then registers WebP support.
 */
package com.duowan.biz.util.image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.integration.webp.WebpGlideLibraryModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.duowan.ark.util.KLog;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.core.DiskCacheFactory;
import com.bumptech.glide.GlideBuilder;
import ryxq.HeaderInterceptor;
import ryxq.HttpConstants;
import ryxq.MemorySizeCalculator;

public class CustomGlideModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        KLog.debug("CustomGlideModule", "applyOptions");
        // The value passed on the next lines is 4 / 20f, which is 0.2.
        int defaultBitmapPoolSize = 4;
        int defaultDiskCacheSize = 31457280; // 30M
        MemorySizeCalculator.Builder builder1 = new MemorySizeCalculator.Builder(context);
        builder1.d(defaultBitmapPoolSize / 20f);
        builder1.c(0.15f);

        builder1.e(0.65f);
        builder1.b(0.25f);
        MemorySizeCalculator calculator = builder1.build();

        builder.setMemorySizeCalculator(calculator);
        builder.setDiskCache(new DiskCacheFactory(context, defaultDiskCacheSize));
        // CustomBitmapDecoder.getConfig maps PREFER_RGB_565 to RGB_565, so memory estimates assume
        // 2 bytes per pixel unless a request changes the format.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        KLog.debug("CustomGlideModule", "registerComponents");
        // network

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .g(new HeaderInterceptor(HttpConstants.HEADERS))
                .d(5 * 1000, TimeUnit.MILLISECONDS)
                .s(10 * 1000, TimeUnit.MILLISECONDS)
                .n(10 * 1000, TimeUnit.MILLISECONDS);

        // Replacing the GlideUrl-to-InputStream loader routes network image loads through the
        // OkHttp client built above, with its HeaderInterceptor and settings.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));

        // encode size
        registry.prepend(ByteBuffer.class, Bitmap.class, new CustomByteBufferBitmapDecoder());
        // prepend places both decoders ahead of Glide's existing ByteBuffer and InputStream bitmap
        // decoders, so their size checks, and any downsample option they set, come before the real
        // decode.
        registry.prepend(InputStream.class, Bitmap.class, new CustomStreamBitmapDecoder());

        // webp
        new WebpGlideLibraryModule().registerComponents(context, glide, registry);
    }
}
