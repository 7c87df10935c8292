/*
 * Holds a gift's id, name and price along with either a Drawable or an image URL for its picture.
 */
package app.core;

import android.graphics.drawable.Drawable;

public class GiftItem {
    public int giftId;
    public String giftName;
    public int price;
    public Drawable drawable;
    /**
     * True only for items built from an image URL, telling callers to use imageUrl instead of
     * drawable.
     */
    public boolean isImageUrl = false;
    public String imageUrl;

    public GiftItem(int giftId, String giftName, Drawable drawable, int price) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.drawable = drawable;
        this.price = price;
    }

    /**
     * The drawableId argument is not stored, so items from this constructor have a null drawable
     * and no image URL.
     */
    public GiftItem(int giftId, String giftName, int drawableId, int price) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.price = price;
    }

    public GiftItem(int giftId, String giftName, String imageUrl, int price) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.imageUrl = imageUrl;
        this.price = price;
        isImageUrl = true;
    }

    static {
        new GiftItem(20114, "宝剑", 2131233547, 100);
        new GiftItem(20206, "荧光棒", 2131233504, 100);
        new GiftItem(20277, "血瓶", 2131234712, 6600);
        new GiftItem(20275, "奖杯", 2131233526, 6600);
        new GiftItem(20206, "充电宝", 2131234335, 100);
        new GiftItem(20084, "么么哒", 2131234169, 100);
        new GiftItem(20188, "啪啪啪", 2131234320, 100);
        new GiftItem(20241, "项圈", 2131233459, 4900);
        new GiftItem(20246, "比基尼", 2131233429, 4900);
        new GiftItem(20201, "小心心", 2131233439, 150);
        new GiftItem(20281, "鸡蛋", 2131233563, 150);
    }
}
