/*
 * Abstract class that adds no members of its own to ItemClickCallback.
 */
package app.core;

public abstract class AbstractBaseComponent extends ItemClickCallback {
}
