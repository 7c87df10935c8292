/*
 * Accepts an opcode and a flag but stores neither; instances carry no state.
 */
package app.core;

public class ConfigPair {
    public ConfigPair(int opcode, boolean softwareFlag) {

    }
}
