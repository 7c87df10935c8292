/*
 * Wraps one optional UserId in a request struct that travels either as JCE binary or inside an
 * Android parcel. writeTo emits the UserId as a nested struct under tag 0, and readFrom decodes it
 * from the same tag. The read passes a static UserId instance as its type argument. The parcel
 * methods only wrap that byte encoding.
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

public class MsgCenterSettingReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created on the first readFrom, then handed to the stream read
     * on every later decode.
     */
    public static UserId cache_tId;
    /**
     * Unlike the string-only structs, the default here is null, so a default-built request writes
     * no tag at all.
     */
    public MsgCenterSettingReq() {
        tId = null;
    }
    @androidx.annotation.Nullable
    public UserId tId;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgCenterSettingReq";
    }

    public String className() {
        return "HUYA.MsgCenterSettingReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || MsgCenterSettingReq.class != obj.getClass()) {
            return false;
        }

        MsgCenterSettingReq other = (MsgCenterSettingReq) obj;

        return

                JceUtil.equals(this.tId, other.tId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{

                JceUtil.hashCode(tId),

        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the static template lazily; because the field is static, this check and
        // assignment are shared across all instances.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The read result is cast to UserId and replaces tId; tag 0 must match the one used in
        // writeTo.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream entirely.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into a byte array and writes that array; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte _buf[] = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<MsgCenterSettingReq> CREATOR = new Parcelable.Creator<MsgCenterSettingReq>() {

        @Override
        public MsgCenterSettingReq[] newArray(int size) {
            return new MsgCenterSettingReq[size];
        }

        @Override
        public MsgCenterSettingReq createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the array read here is the one it wrote, decoded by readFrom
            // into a new default instance.
            byte _buf[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            MsgCenterSettingReq rq = new MsgCenterSettingReq();
            rq.readFrom(_is);
            return rq;
        }
    };

    public MsgCenterSettingReq( UserId tId ){
        this.tId = tId;
    }
}
