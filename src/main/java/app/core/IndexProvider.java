/*
 * Single-method interface for anything that reports its size as an int.
 */
package app.core;

public interface IndexProvider {

    int size();

}
