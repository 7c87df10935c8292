/*
 * A javac TreeScanner that also keeps an insertion-ordered map from integer keys to BarrageNode
 * entries, emptied by clearEntries.
 */
package app.core;

import com.sun.tools.javac.tree.TreeScanner;

import java.util.LinkedHashMap;
import java.util.Map;

public class TreeIndexScanner extends TreeScanner {
    public Map<Integer, BarrageNode> entries = new LinkedHashMap<Integer, BarrageNode>();

    public void clearEntries() {
        entries.clear();
    }
}
