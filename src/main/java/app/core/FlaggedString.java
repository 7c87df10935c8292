/*
 * Immutable pair of a label and a flag; the constructor's isEditable argument is stored as
 * enabled.
 */
package app.core;

public class FlaggedString{

    public final String label;

    public final boolean enabled;

    public FlaggedString(String label, boolean isEditable){
        this.label = label;
        this.enabled = isEditable;
    }
}
