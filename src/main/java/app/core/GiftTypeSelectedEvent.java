package app.core;

import android.graphics.drawable.Drawable;

/**
 * One gift of the sticker gift list (IStickerGift.reqGiftDataSource): its id, name, count and
 * icon. Local gifts have no loaded icon.
 */
public class GiftTypeSelectedEvent {
    public int id;
    public String name;
    public int count;
    public boolean isLocal;
    public Drawable icon;
}
