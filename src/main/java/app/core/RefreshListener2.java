/*
 * Callback invoked when a refresh layout triggers a refresh.
 */
package app.core;

import androidx.annotation.NonNull;

public interface RefreshListener2 {
    void onRefresh(@NonNull RefreshLayoutControl refreshLayout);
}
