package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The factory for creating  default {@link CacheContract} .
 *
 */
public interface RefreshHeaderFactory {
    /**
     * Must return a non-null header for the given context and layout.
     */
    @NonNull
    CacheContract createRefreshHeader(@NonNull Context context, @NonNull RefreshLayoutControl layout);
}
