package app.core;

/**
 * An empty type.
 */
public class EmptyMarker8 {

    public EmptyMarker8() {

    }

}
