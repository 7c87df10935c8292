/*
 * Creates a ConfigResolvable for a given SourceOrigin.
 */
package app.core;

public interface ViewFactory {
    ConfigResolvable create(SourceOrigin origin);
}
