/*
 * Takes a ClearBeckoningRequest and an int definition but stores neither, and has no fields.
 */
package app.core;

public class BitrateParams {

    public BitrateParams(ClearBeckoningRequest clearBeckoningRequest,
                         int defaultDefinition) {
    }
}
