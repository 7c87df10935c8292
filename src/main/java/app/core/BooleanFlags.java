/*
 * Constructs an object that accepts four boolean arguments but stores none.
 */
package app.core;

public class BooleanFlags {
    public BooleanFlags(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {

    }
}
