package app.core;

import androidx.annotation.NonNull;

public final class Permission {

    public Permission(@NonNull String name, boolean isGranted) {
    }
}
