/*
 * Builds the non-null load-more footer for a refresh layout from a context and the layout's
 * control.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RefreshFooterFactory {

    @NonNull
    LoadMoreFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayoutControl control);
}
