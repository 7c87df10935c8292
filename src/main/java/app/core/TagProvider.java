/*
 * Declares one method through which implementers report a String tag.
 */
package app.core;

public interface TagProvider {
    String getTag();
}
