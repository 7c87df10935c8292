package app.core;

import java.util.HashSet;
import java.util.Set;

/**
 * Tag 集合
 */
public class TagSet {
    // Tag 集合。
    public final Set<String> items = new HashSet<>();

    /**
     * 添加 tag 项。
     *
     * @param item tag 项。
     */
    public void add(String item) {
        // Backed by a HashSet, so adding a duplicate leaves one entry.
        CollectionUtils.add(items, item);
    }

    /**
     * 是否存在 tag 项。
     *
     * @param item tag 项。
     * @return 返回 true 存在；false 不存在。
     */
    public boolean contains(String item) {
        // The false flag is passed to CollectionUtils.contains unchanged.
        return CollectionUtils.contains(items, item, false);
    }

    /**
     * 删除 tag 项。
     *
     * @param item tag 项。
     */
    public void remove(String item) {
        // Removing an item that is not present leaves the set unchanged.
        CollectionUtils.remove(items, item);
    }
}
