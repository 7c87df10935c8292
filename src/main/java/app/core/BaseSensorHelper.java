package app.core;

/**
 * Base type of the rotation sensor helpers; SensorHelper keeps all of its state itself.
 */
public abstract class BaseSensorHelper {
}
