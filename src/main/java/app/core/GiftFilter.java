package app.core;

/**
 * A mini-app's filter on gifts: null nick or item name lets every gift through that check, a
 * minimum of -1 every count.
 */
public class GiftFilter {
    public String nickFilter;
    public String itemNameFilter;
    public int minSendItemCount = -1;
    public int minComboHits = -1;

    public void setNickFilter(String nickFilter) {
        this.nickFilter = nickFilter;
    }

    public void setItemNameFilter(String itemNameFilter) {
        this.itemNameFilter = itemNameFilter;
    }

    public void setMinSendItemCount(int minSendItemCount) {
        this.minSendItemCount = minSendItemCount;
    }

    public void setMinComboHits(int minComboHits) {
        this.minComboHits = minComboHits;
    }
}
