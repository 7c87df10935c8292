/*
 * Empty abstract base class that declares no members and adds nothing beyond Object.
 */
package app.core;

public abstract class AbstractBase {
}
