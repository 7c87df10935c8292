/*
 * Class with one constructor that takes a boolean, and no fields or methods.
 */
package app.core;

public class BooleanConfig {

    public BooleanConfig(boolean config) {
    }

}
