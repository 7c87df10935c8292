/*
 * Holds five values (two longs, two strings and an int) and converts them to and from the JCE
 * tagged binary format and Android parcels. writeTo and readFrom assign tags 0 through 4 in field
 * order, so a tag changed on one side must be mirrored on the other. For parcels, the JCE bytes
 * are wrapped in a single byte array, which CREATOR decodes through readFrom into a fresh default
 * instance.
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

public class VirtualLiveRankItem extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public String sNick = "";
    public String sAvatarUrl = "";
    public int iRank = 0;
    public long lGold = 0;

    /**
     * Routes the field defaults through the setters, which leaves zeros and empty strings.
     */
    public VirtualLiveRankItem() {
        setLUid(this.lUid);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setIRank(this.iRank);
        setLGold(this.lGold);
    }

    public VirtualLiveRankItem(long lUid2, String sNick2, String sAvatarUrl2, int iRank2, long lGold2) {
        setLUid(lUid2);
        setSNick(sNick2);
        setSAvatarUrl(sAvatarUrl2);
        setIRank(iRank2);
        setLGold(lGold2);
    }

    /**
     * Only the two strings can be skipped, and only when they are null. The three numeric fields
     * are written on every call, so their tags are always present in the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.iRank, 3);
        _os.write(this.lGold, 4);
    }

    /**
     * Numeric reads pass the current value as the fallback for an absent tag. The string setters
     * receive whatever readString yields for tags 1 and 2.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setSNick(_is.readString(1, false));
        setSAvatarUrl(_is.readString(2, false));
        setIRank(_is.read(this.iRank, 3, false));
        setLGold(_is.read(this.lGold, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.lGold, "lGold");
    }

    /**
     * Two items are equal only when both are exactly this class and all five fields match when
     * compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VirtualLiveRankItem.class != o.getClass()) {
            return false;
        }
        VirtualLiveRankItem t = (VirtualLiveRankItem) o;
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.sNick, t.sNick) || !JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) || !JceUtil.equals(this.iRank, t.iRank) || !JceUtil.equals(this.lGold, t.lGold)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the five per-field hashes in declaration order, so items that are equal also hash
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.lGold)});
    }

    /**
     * Yields null rather than propagating CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid2) {
        this.lUid = lUid2;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick2) {
        this.sNick = sNick2;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl2) {
        this.sAvatarUrl = sAvatarUrl2;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank2) {
        this.iRank = iRank2;
    }

    public long getLGold() {
        return this.lGold;
    }

    public void setLGold(long lGold2) {
        this.lGold = lGold2;
    }

    /**
     * flags is unused. The JCE encoding goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VirtualLiveRankItem> CREATOR = new Creator<VirtualLiveRankItem>() {
        // Expects exactly the byte array that writeToParcel wrote, and decodes it over a default
        // instance.
        public VirtualLiveRankItem createFromParcel(Parcel _is) {
            byte[] r = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(r);
            VirtualLiveRankItem result = new VirtualLiveRankItem();
            result.readFrom(_jis);
            return result;
        }

        public VirtualLiveRankItem[] newArray(int size) {
            return new VirtualLiveRankItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VirtualLiveRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualLiveRankItem";
    }
}
