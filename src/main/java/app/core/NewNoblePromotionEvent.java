package app.core;

/**
 * Sent on the bus when a user opens or renews a noble title.
 */
public class NewNoblePromotionEvent {
    public final NoblePromotionInfo promotionInfo;

    public NewNoblePromotionEvent(NoblePromotionInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }
}
