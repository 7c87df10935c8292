/*
 * Holds a Filament material inside a reference-counted wrapper and, when disposed, destroys that
 * material on the engine. Once disposal has cleared the field, getFilamentMaterial throws, so
 * callers must not ask for the material after disposal.
 */
package com.google.ar.sceneform.rendering;

import androidx.annotation.Nullable;

import com.google.ar.sceneform.resources.SharedReference;
import com.google.ar.sceneform.utilities.AndroidPreconditions;

/**
 * Shared Reference counted Material data, used to manage material's life cycle.
 */
public class MaterialInternalData extends SharedReference {
    @Nullable
    public com.google.android.filament.Material filamentMaterial;

    public MaterialInternalData(com.google.android.filament.Material filamentMaterial) {
        this.filamentMaterial = filamentMaterial;
    }

    public com.google.android.filament.Material getFilamentMaterial() {
        if (filamentMaterial == null) {
            throw new IllegalStateException("Filament Material is null.");
        }
        return filamentMaterial;
    }

    @Override
    public void onDispose() {
        AndroidPreconditions.checkUiThread();

        // The field is cleared before anything is destroyed, so later getFilamentMaterial calls
        // fail fast instead of returning a destroyed material.
        IEngine filamentEngine = EngineInstance.getEngine();
        com.google.android.filament.Material filamentMaterial = this.filamentMaterial;
        this.filamentMaterial = null;

        // If the engine is missing or no longer valid, the destroy call is skipped, but the
        // reference is still dropped.
        if (filamentMaterial != null && filamentEngine != null && filamentEngine.isValid()) {
            filamentEngine.destroyMaterial(filamentMaterial);
        }
    }
}
