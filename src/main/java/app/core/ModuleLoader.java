package app.core;

/**
 * The ad module may fail to load; in that case null is returned instead of crashing.
 */
public class ModuleLoader {

    public static AdModule loadAdModule() {

        try {
            // Any reflective or cast failure is logged and yields null, so callers must
            // null-check.
            return (AdModule) Class.forName("ryxq.ad5").getDeclaredMethod("getInstance").invoke(new Object[0]);
        } catch (Exception e) {
            LogFacade3.logException("ModuleLoader", e);
            return null;
        }
    }

}
