/*
 * Abstract base whose constructor accepts live type flags, URL and rate arrays but keeps no state.
 */
package app.core;

public abstract class BaseParams {
    public BaseParams(int liveTypeFlags, String urls[], int rates[]) {
    }
}
