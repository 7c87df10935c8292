/*
 * Groups a primary, a secondary and a tertiary delegate in public fields.
 */
package app.core;

public class ServiceHolder {
    public PrimaryDelegate primary;

    public SecondaryDelegate secondary;

    public TertiaryDelegate tertiary;
}
