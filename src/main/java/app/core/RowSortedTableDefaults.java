/*
 * Static forwarders for RowSortedTable's rowKeySet and rowMap; each one calls the instance method
 * on the given table.
 */
package app.core;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public final class RowSortedTableDefaults {
    public static Set $default$rowKeySet(RowSortedTable _this) {
        return _this.rowKeySet();
    }

    public static Map $default$rowMap(RowSortedTable _this) {
        return _this.rowMap();
    }
}
