package app.core;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's ad object (no registry serves it): the ad service is not
 * rebuilt, so no such ad is ever loaded; callers only pass it on.
 */
public class PangleAdStub {
}
