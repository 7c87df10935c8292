package app.core;

import android.graphics.drawable.Drawable;

/**
 * A gift offered as a gift-vote option: its prop id, name, icon and price (green beans).
 */
public class VoteGiftItem {
    public int id;
    public String name;
    public Drawable icon;
    public int price;
    /**
     * True when the prop has no icon to show, so the list row keeps its placeholder.
     */
    public boolean hasNoIcon;

    public VoteGiftItem(int id, String name, Drawable icon, int price) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.price = price;
        this.hasNoIcon = icon == null;
    }
}
