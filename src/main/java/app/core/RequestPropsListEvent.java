package app.core;

/**
 * Bus event of the live side's prop module: asks it to fetch the whole prop list again.
 */
public class RequestPropsListEvent {
}
