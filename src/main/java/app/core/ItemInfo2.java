/*
 * A plain data holder of public mutable item fields, usable wherever a ListItemBase is expected.
 */
package app.core;

import com.duowan.HUYA.ItemCount;
import com.duowan.HUYA.ItemRoute;
import com.duowan.HUYA.ItemSize;

import java.util.ArrayList;

public final class ItemInfo2 extends ListItemBase {
    public long itemId;
    public String itemName;
    public String itemIcon;
    public long price;
    public ArrayList<ItemCount> itemCounts;
    public ArrayList<ItemRoute> itemRoutes;
    public ItemSize itemSize;
    public int itemType;
    public int count;
}
