package app.core;

/**
 * config composite callbacks
 *
 */
public interface CompositeCallbacks extends ConfigResolver, ConfigListener, ConfigParser, ConfigLoader {
}
