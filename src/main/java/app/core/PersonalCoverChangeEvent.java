package app.core;

/**
 * Mutable box for a String.
 */
public class PersonalCoverChangeEvent {
    public String value;

    public PersonalCoverChangeEvent(String value) {
        this.value = value;
    }
}
