package app.core;

public class BitrateParams {

    public BitrateParams(TimestampHolder3 timestampHolder3,
                         int defaultDefinition) {
    }
}
