package app.core;

/**
 * DensityUtil under the name its callers use.
 */
public class DensityUtil4 extends DensityUtil {
}
