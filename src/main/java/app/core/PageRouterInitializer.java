package app.core;

import java.util.Map;

/**
 * Fills a router map with the page classes of one module, keyed by their urls; KRouterCore loads it
 * by name on the first url of the module.
 */
public interface PageRouterInitializer {
    void init(Map<String, Class> map);
}
