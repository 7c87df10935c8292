/*
 * Mutable settings holder pairing an image loader, annotated as non-null, with a list of filter
 * effect names; each field is public and also reachable through a getter and setter.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.live.utils.image.IImageLoader;

import java.util.List;

public class AiSceneConfig {
    @NonNull
    public IImageLoader imageLoader;
    public List<String> filterEffects;

    public List<String> getFilterEffects() {
        return filterEffects;
    }

    public void setFilterEffects(List<String> filterEffects) {
        this.filterEffects = filterEffects;
    }

    @NonNull
    public IImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(@NonNull IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
