/*
 * Carries one boxed Integer reading, which may be null.
 */
package app.core;

public class SensorChangeEvent {
    public Integer value;

    public SensorChangeEvent(Integer value) {
        this.value = value;
    }
}
