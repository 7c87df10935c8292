/*
 * Holds a user id and a list of integer push token types under JCE tags 1 and 2. writeTo and
 * readFrom must agree on those tags. The Parcelable path reuses them: writeToParcel stores the JCE
 * bytes as one byte array, and CREATOR wraps that array and calls readFrom, so a parcel round trip
 * decodes whatever writeTo encoded. The static cache fields are shared by every instance and give
 * the reader a template for each field type.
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

import java.util.ArrayList;
import java.util.Arrays;

public class unbindMobilePushTokenReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<unbindMobilePushTokenReq> CREATOR = new Parcelable.Creator<unbindMobilePushTokenReq>() {
        // Reverses writeToParcel: it takes the byte array written there and decodes it into a
        // fresh instance through readFrom.
        public unbindMobilePushTokenReq createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bs);
            unbindMobilePushTokenReq _unbindmobilepushtokenreq = new unbindMobilePushTokenReq();
            _unbindmobilepushtokenreq.readFrom(_jis);
            return _unbindmobilepushtokenreq;
        }

        public unbindMobilePushTokenReq[] newArray(int size) {
            return new unbindMobilePushTokenReq[size];
        }
    };
    /**
     * Templates handed to the reader. They are created lazily by the first readFrom and then
     * reused by all later reads in every instance.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vPushTokenTypes;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Integer> vPushTokenTypes = null;

    public unbindMobilePushTokenReq() {
    }

    public unbindMobilePushTokenReq(UserId tId, ArrayList<Integer> vPushTokenTypes) {
        this.tId = tId;
        this.vPushTokenTypes = vPushTokenTypes;
    }

    public String className() {
        return "HUYA.unbindMobilePushTokenReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.unbindMobilePushTokenReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 1, false);
        // The list carries one sample element, 0, so the reader can tell the item type from it.
        if (cache_vPushTokenTypes == null) {
            cache_vPushTokenTypes = new ArrayList<>();
            cache_vPushTokenTypes.add(0);
        }
        this.vPushTokenTypes = (ArrayList) jceInputStream.read(cache_vPushTokenTypes, 2, false);
    }

    /**
     * Null fields are left out, so their tags are absent from the output. A default-built instance
     * therefore writes nothing, and tag 0 is never used by this class.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 1);
        }
        if (this.vPushTokenTypes != null) {
            jceOutputStream.write(this.vPushTokenTypes, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.vPushTokenTypes, "vPushTokenTypes");
    }

    /**
     * Requires exactly the same class, so an instance of a subclass is never equal to this one.
     * Both fields are then compared with JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || unbindMobilePushTokenReq.class != obj.getClass()) {
            return false;
        }
        unbindMobilePushTokenReq _o = (unbindMobilePushTokenReq) obj;
        if (!JceUtil.equals(this.tId, _o.tId) || !JceUtil.equals(this.vPushTokenTypes, _o.vPushTokenTypes)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the per-field hashes in the same field order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vPushTokenTypes)});
    }
}
