/*
 * Contract for a task run with the application context and an extras bundle.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

public interface BundleTaskProvider {
    tmsdkdual.co<Integer> run(Context appContext, Bundle extras);
}
