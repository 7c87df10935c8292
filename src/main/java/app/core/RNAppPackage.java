package app.core;

/** No module or view manager of the app belongs to this package yet, so it registers none. */
public class RNAppPackage extends NoModulesPackage {
}
