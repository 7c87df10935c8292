/*
 * Contract for filling a caller-supplied map of ActionHandlers keyed by string.
 */
package app.core;

import java.util.Map;

public interface HyActionRouterInitializer {
    void init(Map<String, ActionHandler> handlerMap);
}
