package app.core;

/**
 * Interface for an object that can be updated.
 */
public interface Updatable
{
    void update();

}
