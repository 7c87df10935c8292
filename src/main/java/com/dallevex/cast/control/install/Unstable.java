package com.dallevex.cast.control.install;

import androidx.annotation.NonNull;

/**
 * A device that may ask for a verification code before it accepts an operation.
 */
public interface Unstable {
    void verify(@NonNull String verifyCode);
}
