package app.core;

import androidx.annotation.NonNull;

import com.dallevex.permissions.option.Options;

/**
 * Options over one permission source.
 */
public class PermissionOptionsImpl implements Options {
    @NonNull
    public final PermissionChecker2 source;

    public PermissionOptionsImpl(@NonNull PermissionChecker2 source) {
        this.source = source;
    }

    @NonNull
    @Override
    public InstallOption install() {
        return new InstallOption(source);
    }

    @NonNull
    @Override
    public OverlayOption overlay() {
        return new OverlayOption(source);
    }

    @NonNull
    @Override
    public RuntimePermissionOption runtime() {
        return new RuntimePermissionOption(source);
    }
}
