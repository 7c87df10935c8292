/*
 * Holds gift-matching options: an item name, a sender nickname, and minimum item count and combo
 * hits. String getters never return null, so an unset name or nickname reads as an empty string,
 * while both minimums default to 0.
 */
package com.dallevex.kiwi.hyext.data;

/**
 * 扩展对礼物做配置的选项相关JavaBean对象
 */
public class RNGiftOptionData {

    public String itemName;
    public int minSendItemCount;
    public String sendNick;
    public int minSendItemComboHits;

    public String getItemName() {
        // Reads the field once into a local so the null test and the return see the same value
        // even if another thread changes the field in between.
        String itemName = this.itemName;
        return itemName == null ? "" : itemName;
    }

    public int getMinSendItemComboHits() {
        return minSendItemComboHits;
    }

    public int getMinSendItemCount() {
        return minSendItemCount;
    }

    public String getSendNick() {
        String sendNick = this.sendNick;
        return sendNick == null ? "" : sendNick;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMinSendItemComboHits(int minSendItemComboHits) {
        this.minSendItemComboHits = minSendItemComboHits;
    }

    public void setMinSendItemCount(int minSendItemCount) {
        this.minSendItemCount = minSendItemCount;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

}
