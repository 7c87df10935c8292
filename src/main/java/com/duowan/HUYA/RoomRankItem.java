/*
 * Describes one entry in a room ranking and encodes it as JCE tags 0 through 7. The entry has a
 * numeric id, rank and type, several display strings and a list of icon strings. writeTo and
 * readFrom walk the fields in the same tag order. The Parcelable path reuses them by writing the
 * encoding as one byte array and decoding it through readFrom. equals, hashCode and display cover
 * all eight fields, and the icon list is decoded using a static template that every instance
 * shares.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoomRankItem extends JceStruct implements Cloneable, Parcelable {

    public int iRankId = 0;

    @Nullable
    public String sName = "";

    public int iRank = 0;

    @Nullable
    public String sIcon = "";

    @Nullable
    public String sAction = "";

    @Nullable
    public String sTabName = "";

    public int iType = 0;

    @Nullable
    public ArrayList<String> vIcon = null;

    public RoomRankItem() {
    }

    public RoomRankItem(int iRankId, String sName, int iRank, String sIcon, String sAction, String sTabName, int iType, ArrayList<String> vIcon) {
        this.iRankId = iRankId;
        this.sName = sName;
        this.iRank = iRank;
        this.sIcon = sIcon;
        this.sAction = sAction;
        this.sTabName = sTabName;
        this.iType = iType;
        this.vIcon = vIcon;
    }

    /**
     * Delegates to the superclass copy; a CloneNotSupportedException is swallowed and null is
     * returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iRankId, "iRankId");
        _ds.display(this.sName, "sName");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sTabName, "sTabName");
        _ds.display(this.iType, "iType");
        _ds.display(this.vIcon, "vIcon");
    }

    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null)
            return false;
        // Requires the exact class, so a subclass instance never equals a RoomRankItem, even with
        // identical fields.
        if (RoomRankItem.class != o.getClass())
            return false;
        RoomRankItem t = (RoomRankItem) o;
        return (
                JceUtil.equals(this.iRankId, t.iRankId) &&
                JceUtil.equals(this.sName, t.sName) &&
                JceUtil.equals(this.iRank, t.iRank) &&
                JceUtil.equals(this.sIcon, t.sIcon) &&
                JceUtil.equals(this.sAction, t.sAction) &&
                JceUtil.equals(this.sTabName, t.sTabName) &&
                JceUtil.equals(this.iType, t.iType) &&
                JceUtil.equals(this.vIcon, t.vIcon)
        );
    }

    public int hashCode() {
        // Combines the per-field hashes in declaration order, matching the eight fields equals
        // compares, so equal items hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iRankId),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.iRank),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.sTabName),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.vIcon)
        });
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Int tags pass the current field value as the fallback, so on a fresh instance a missing
        // iRankId, iRank or iType stays 0.
        this.iRankId = _is.read(this.iRankId, 0, false);
        this.sName = _is.readString(1, false);
        this.iRank = _is.read(this.iRank, 2, false);
        this.sIcon = _is.readString(3, false);
        this.sAction = _is.readString(4, false);
        this.sTabName = _is.readString(5, false);
        this.iType = _is.read(this.iType, 6, false);
        // The template list holds one empty string so its element type is known when decoding. It
        // is built on the first decode and then shared, and vIcon receives the decoded list rather
        // than the template.
        if (cache_vIcon == null) {
            cache_vIcon = new ArrayList<>();
            cache_vIcon.add("");
        }

        this.vIcon = _is.read(cache_vIcon, 7, false);
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Primitive ints are always written, even when 0, while each string and the list are
        // omitted when null, so a reader sees those tags as absent.
        _os.write(this.iRankId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        _os.write(this.iRank, 2);
        if (null != this.sIcon) {
            _os.write(this.sIcon, 3);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 4);
        }
        if (null != this.sTabName) {
            _os.write(this.sTabName, 5);
        }
        _os.write(this.iType, 6);
        if (null != this.vIcon) {
            _os.write(this.vIcon, 7);
        }
    }
    public int describeContents() { return 0; }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Only the JCE encoding goes into the parcel, as one byte array; flags are ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final android.os.Parcelable.Creator<RoomRankItem> CREATOR = new android.os.Parcelable.Creator<RoomRankItem>() {
        public RoomRankItem createFromParcel(android.os.Parcel parcel) {
            // Reverses writeToParcel by decoding the stored byte array into a new default
            // instance.
            byte[] _da = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_da);
            RoomRankItem _jce_struct = new RoomRankItem();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public RoomRankItem[] newArray(int size) {
            return new RoomRankItem[size];
        }
    };
    /**
     * Decode template for tag 7; it stays null until the first readFrom call.
     */
    public static ArrayList<String> cache_vIcon;

    public String className() {
        return "HUYA.RoomRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RoomRankItem";
    }
}
