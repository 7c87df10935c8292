/*
 * Loads the first ICompatBundle implementation that ServiceLoader finds, once, during class
 * initialization. The field stays null when none is registered, so readers must check it.
 */
package app.core;

import androidx.annotation.Nullable;

import com.dallevex.android.qigsaw.core.common.ICompatBundle;

import java.util.Iterator;
import java.util.ServiceLoader;

public class CompatBundleHolder {
    @Nullable
    public static final ICompatBundle compatBundle;

    static {
        Iterator it = ServiceLoader.load(ICompatBundle.class).iterator();
        compatBundle = (ICompatBundle) (!it.hasNext() ? null : (ICompatBundle) it.next());
    }
}
