/*
 * Holds six request fields and converts them to and from the tagged JCE binary form, which also
 * carries the object across Android Parcels. writeTo emits tags 0 to 5 in field order, skipping
 * the three reference fields when they are null, and readFrom decodes the same tags, so the tag
 * numbers in the two methods must stay paired. writeToParcel serialises through writeTo into one
 * byte array, and CREATOR reverses that by wrapping the array and calling readFrom on a fresh
 * instance. Decoding relies on two static template objects shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MGGUChannelReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; writeTo omits it while null.
     */
    @Nullable
    public UserId tId = null;

    /**
     * Tag 1; written on every writeTo, even when it is 0.
     */
    public long lPid = 0L;

    public int iType = 0;

    /**
     * Tag 3; it starts as an empty string, not null, so a default instance still writes tag 3, and
     * only an explicit null drops it from the output.
     */
    @Nullable
    public String sMsg = "";

    /**
     * Tag 4; null by default, so a default instance leaves this tag out of the bytes.
     */
    @Nullable
    public Map<String, String> data = null;

    public int iPos = 0;

    public MGGUChannelReq() {
    }

    /**
     * Stores each argument as given, so the passed map is referenced, not copied, and later
     * changes to it show through this object.
     */
    public MGGUChannelReq(UserId tId, long lPid, int iType, String sMsg, Map<String, String> data, int iPos) {
        this.tId = tId;
        this.lPid = lPid;
        this.iType = iType;
        this.sMsg = sMsg;
        this.data = data;
        this.iPos = iPos;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null when the superclass throws CloneNotSupportedException, so callers must
            // cope with a null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends every field with its name at the given indent level, in tag order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lPid, "lPid");
        _os.display(this.iType, "iType");
        _os.display(this.sMsg, "sMsg");
        _os.display(this.data, "data");
        _os.display(this.iPos, "iPos");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals this one even with the same
        // field values.
        if (o == null || MGGUChannelReq.class != o.getClass()) return false;

        MGGUChannelReq obj = (MGGUChannelReq) o;
        // Covers the same six fields that hashCode uses, which keeps equal objects at equal hash
        // codes.
        return JceUtil.equals(this.tId, obj.tId)
                && JceUtil.equals(this.lPid, obj.lPid)
                && JceUtil.equals(this.iType, obj.iType)
                && JceUtil.equals(this.sMsg, obj.sMsg)
                && JceUtil.equals(this.data, obj.data)
                && JceUtil.equals(this.iPos, obj.iPos);
    }

    @Override
    public int hashCode() {
        // Folds the six per-field hashes in tag order, so the same values in swapped fields
        // usually give a different hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sMsg),
                JceUtil.hashCode(this.data),
                JceUtil.hashCode(this.iPos)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is built once, kept in a static field shared by all instances, and only
        // tells the stream which type to decode for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // The required flag is false for every tag, and the current value is passed in, so on a
        // fresh instance a missing tag 1 leaves lPid at 0.
        this.lPid = _is.read(this.lPid, 1, false);

        this.iType = _is.read(this.iType, 2, false);

        this.sMsg = _is.readString(3, false);

        // The single empty-key entry gives the reader the key and value types of the map at tag 4;
        // it is created only on the first call.
        if (cache_data == null) {
            cache_data = new HashMap<String, String>();
            cache_data.put("", "");
        }
        this.data = _is.read(cache_data, 4, false);

        this.iPos = _is.read(this.iPos, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: a default instance with lPid set to 7 writes tags 1 (7), 2 (0), 3 (empty
        // string) and 5 (0), and leaves out tags 0 and 4.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);

        _os.write(this.iType, 2);

        if (this.sMsg != null) {
            _os.write(this.sMsg, 3);
        }

        if (this.data != null) {
            _os.write(this.data, 4);
        }

        _os.write(this.iPos, 5);
    }

    /**
     * Decoding templates; readFrom fills each one lazily on first use.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_data;

    public static final Creator<MGGUChannelReq> CREATOR = new Creator<MGGUChannelReq>() {
        @Override
        public MGGUChannelReq createFromParcel(Parcel source) {

            // Reads back the single byte array that writeToParcel wrote, so both sides must agree
            // on this one-array layout.
            byte[] b = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            MGGUChannelReq jceStruct = new MGGUChannelReq();
            // The object is rebuilt only from the JCE bytes, through the same readFrom used for
            // network decoding.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MGGUChannelReq[] newArray(int size) {
            return new MGGUChannelReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo, so any change to the tag layout also changes what crosses
        // the Parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // 0 flags no file descriptors among the parcelled contents, which hold only a byte array.
        return 0;
    }

    public String fullClassName() {
        // Returns the package-qualified name; className below returns a shorter form.
        return "com.duowan.HUYA.MGGUChannelReq";
    }

    public String className() {
        return "HUYA.MGGUChannelReq";
    }
}
