/*
 * Lazily created shared instance whose setEnabled accepts a flag but stores and changes nothing.
 */
package app.core;

public class FeatureToggle {

    public static FeatureToggle INSTANCE;

    public static FeatureToggle getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FeatureToggle();
        }
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        // no-op
    }
}
