/*
 * Models a gift effect record of eleven fields, numeric ids, strings, timing, visibility and
 * flags, encoded in JCE tags 0 to 10. Both constructors and readFrom assign through the public
 * setters rather than the fields, so an override of a setter sees every incoming value. writeTo
 * emits the same tag order and skips only null strings. The Parcelable hooks carry those JCE bytes
 * as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftEffect extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GiftEffect> CREATOR;
    public int duration = 0;
    public int effectId = 0;
    public long giftId = 0;
    public long instanceId = 0;
    /**
     * Defaults to 1 rather than 0. Because readFrom passes the current value for tag 10, a fresh
     * instance that decodes a message without tag 10 ends up with itemCount 1.
     */
    public int itemCount = 1;
    public String lobbyId = "";
    public String name = "";
    public String orderId = "";
    public long ruleFlag = 0;
    public long uid = 0;
    public int visibility = 0;

    static {
        CREATOR = new Creator<GiftEffect>() {
            // Decodes the byte array written by writeToParcel via readFrom, starting from a
            // default instance where itemCount is already 1.
            public GiftEffect createFromParcel(Parcel _data) {
                byte[] _bytes = _data.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_bytes);
                GiftEffect result = new GiftEffect();
                result.readFrom(_is);
                return result;
            }

            public GiftEffect[] newArray(int size) {
                return new GiftEffect[size];
            }
        };
    }

    /**
     * Parameters follow tag order, not the field declaration order above, and each value is stored
     * through its setter.
     */
    public GiftEffect(int effectId, String name, int duration, long uid, long instanceId, String orderId, long giftId, String lobbyId, int visibility, long ruleFlag, int itemCount) {
        this.setEffectId(effectId);
        this.setName(name);
        this.setDuration(duration);
        this.setUid(uid);
        this.setInstanceId(instanceId);
        this.setOrderId(orderId);
        this.setGiftId(giftId);
        this.setLobbyId(lobbyId);
        this.setVisibility(visibility);
        this.setRuleFlag(ruleFlag);
        this.setItemCount(itemCount);
    }

    /**
     * Delegates to super.clone(); null is returned only if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Prints fields in tag order, the same order writeTo and readFrom use.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.effectId, "effectId");
        _ds.display(this.name, "name");
        _ds.display(this.duration, "duration");
        _ds.display(this.uid, "uid");
        _ds.display(this.instanceId, "instanceId");
        _ds.display(this.orderId, "orderId");
        _ds.display(this.giftId, "giftId");
        _ds.display(this.lobbyId, "lobbyId");
        _ds.display(this.visibility, "visibility");
        _ds.display(this.ruleFlag, "ruleFlag");
        _ds.display(this.itemCount, "itemCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (o == null || GiftEffect.class != o.getClass()) {
            return false;
        }
        GiftEffect other = (GiftEffect) o;
        // All eleven fields must match, strings included, each compared through JceUtil.equals.
        if (JceUtil.equals(this.effectId, other.effectId) && JceUtil.equals(this.name, other.name) && JceUtil.equals(this.duration, other.duration) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.instanceId, other.instanceId) && JceUtil.equals(this.orderId, other.orderId) && JceUtil.equals(this.giftId, other.giftId) && JceUtil.equals(this.lobbyId, other.lobbyId) && JceUtil.equals(this.visibility, other.visibility) && JceUtil.equals(this.ruleFlag, other.ruleFlag) && JceUtil.equals(this.itemCount, other.itemCount)) {
            return true;
        }
        return false;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getEffectId() {
        return this.effectId;
    }

    public long getGiftId() {
        return this.giftId;
    }

    public long getInstanceId() {
        return this.instanceId;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public String getLobbyId() {
        return this.lobbyId;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public long getRuleFlag() {
        return this.ruleFlag;
    }

    public long getUid() {
        return this.uid;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public int hashCode() {
        // Per-field hashes in tag order are combined by Arrays.hashCode, covering exactly the
        // fields equals checks, so equal effects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.effectId), JceUtil.hashCode(this.name), JceUtil.hashCode(this.duration), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.instanceId), JceUtil.hashCode(this.orderId), JceUtil.hashCode(this.giftId), JceUtil.hashCode(this.lobbyId), JceUtil.hashCode(this.visibility), JceUtil.hashCode(this.ruleFlag), JceUtil.hashCode(this.itemCount)});
    }

    /**
     * Each tag is read as optional and stored through its setter. Numeric reads pass the field's
     * current value, so absent tags leave values such as itemCount 1 in place.
     */
    public void readFrom(JceInputStream _is) {
        this.setEffectId(_is.read(this.effectId, 0, false));
        this.setName(_is.readString(1, false));
        this.setDuration(_is.read(this.duration, 2, false));
        this.setUid(_is.read(this.uid, 3, false));
        this.setInstanceId(_is.read(this.instanceId, 4, false));
        this.setOrderId(_is.readString(5, false));
        this.setGiftId(_is.read(this.giftId, 6, false));
        this.setLobbyId(_is.readString(7, false));
        this.setVisibility(_is.read(this.visibility, 8, false));
        this.setRuleFlag(_is.read(this.ruleFlag, 9, false));
        this.setItemCount(_is.read(this.itemCount, 10, false));
    }

    /**
     * Setters store values as given, with no validation. readFrom and both constructors depend on
     * them, so adding checks here also changes decoding and construction.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setLobbyId(String lobbyId) {
        this.lobbyId = lobbyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRuleFlag(long ruleFlag) {
        this.ruleFlag = ruleFlag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * Only the three strings are guarded against null. Numeric fields are always written, so tags
     * 0, 2, 3, 4, 6, 8, 9 and 10 appear in every encoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.effectId, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        _os.write(this.duration, 2);
        _os.write(this.uid, 3);
        _os.write(this.instanceId, 4);
        if (this.orderId != null) {
            _os.write(this.orderId, 5);
        }
        _os.write(this.giftId, 6);
        if (this.lobbyId != null) {
            _os.write(this.lobbyId, 7);
        }
        _os.write(this.visibility, 8);
        _os.write(this.ruleFlag, 9);
        _os.write(this.itemCount, 10);
    }

    /**
     * Calls each setter with the field's own initial value. This leaves the state unchanged but
     * routes defaults such as itemCount 1 through the setters, as the full constructor does.
     */
    public GiftEffect() {
        this.setEffectId(this.effectId);
        this.setName(this.name);
        this.setDuration(this.duration);
        this.setUid(this.uid);
        this.setInstanceId(this.instanceId);
        this.setOrderId(this.orderId);
        this.setGiftId(this.giftId);
        this.setLobbyId(this.lobbyId);
        this.setVisibility(this.visibility);
        this.setRuleFlag(this.ruleFlag);
        this.setItemCount(this.itemCount);
    }

    public String className() {
        return "HUYA.GiftEffect";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftEffect";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into a fresh stream and stores the bytes as one Parcel byte
     * array; flags do not change the output.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
