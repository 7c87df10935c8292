/*
 * Abstract GlObject subclass adding no members; usable only as a supertype.
 */
package app.core;

public abstract class AbstractTask extends GlObject {
}
