/*
 * Declares a single-call contract whose execute takes an Android Bundle and returns a co of
 * Boolean.
 */
package app.core;

import android.os.Bundle;

import pelmelix.dual.co;

public interface BundleTask {

    co<Boolean> execute(Bundle bundle);

}
