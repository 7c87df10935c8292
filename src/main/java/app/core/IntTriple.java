/*
 * Takes three int arguments at construction and keeps no state.
 */
package app.core;

public class IntTriple {
   public IntTriple(int first, int second, int third) {
   }
}
