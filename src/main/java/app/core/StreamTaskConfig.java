/*
 * Configuration built from a UidHolder source and an int result cardinality.
 */
package app.core;

public class StreamTaskConfig {

    public StreamTaskConfig(UidHolder source,int resultCardinality){
    }
}
