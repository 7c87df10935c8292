/*
 * Contract for setting up one module, given a context and a refresh-layout control.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ModuleInitializer
{
    void initialize(@NonNull Context context, @NonNull RefreshLayoutControl control);
}
