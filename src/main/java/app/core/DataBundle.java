/*
 * Mutable container pairing a footer, header info and a list of items.
 */
package app.core;

import java.util.List;

public class DataBundle {
    public DataFooter footer;
    public OfflineCacheInfo header;
    public List<DataItem> items;
}
