/*
 * Holds one immutable price entry: an id, a title and an AccompanyPrice, each stored exactly as
 * passed to the constructor.
 */
package app.core;

import com.duowan.kiwi.accompany.api.view.AccompanyPrice;

public class AccompanyPriceInfo {

    public final long priceId;
    public final String title;
    public final AccompanyPrice price;

    public AccompanyPriceInfo(long priceId, String title, AccompanyPrice price) {
        this.priceId = priceId;
        this.price = price;
        this.title = title;
    }
}
