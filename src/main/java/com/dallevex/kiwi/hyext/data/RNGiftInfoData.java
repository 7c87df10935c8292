/*
 * Describes one gift sent: item id and name, combo hit count, item count, and the sender's
 * nickname, avatar URL and numeric uid. Its item name, count and combo hits line up with the name
 * and minimum thresholds kept in RNGiftOptionData. Accessors pass values straight through, so
 * unlike RNGiftOptionData, whose string getters turn null into an empty string, a null nickname or
 * item name here is returned as null.
 */
package com.dallevex.kiwi.hyext.data;

import com.duowan.auk.NoProguard;

public class RNGiftInfoData implements NoProguard {

    public int itemId;
    public String itemName;
    public int sendItemComboHits;
    public int sendItemCount;
    public String sendNick;
    public String senderAvatarUrl;
    public long senderUid;

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getSendItemComboHits() {
        return sendItemComboHits;
    }

    public int getSendItemCount() {
        return sendItemCount;
    }

    public String getSendNick() {
        return sendNick;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSendItemComboHits(int sendItemComboHits) {
        this.sendItemComboHits = sendItemComboHits;
    }

    public void setSendItemCount(int sendItemCount) {
        this.sendItemCount = sendItemCount;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public void setSenderAvatarUrl(String senderAvatarUrl) {
        this.senderAvatarUrl = senderAvatarUrl;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }
}
