/*
 * Carries a four-field reply and converts it to and from a tagged JCE byte stream and an Android
 * Parcel. writeTo and readFrom agree on tags 0 to 3, and the Parcel path simply wraps their output
 * in one byte array. Two static prototypes, response and extDisableInfo, are built lazily by
 * readFrom and shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CheckExtCanUseResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    public int isCanUse = 0;
    @Nullable
    public String extUuid = "";
    @Nullable
    public ExtDisableInfo extDisableInfo = null;

    public CheckExtCanUseResp() {
    }

    /**
     * A failed super.clone is swallowed, and the method then returns null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.CheckExtCanUseResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckExtCanUseResp";
    }

    /**
     * Fields take the given references directly; nulls are allowed and are skipped on write.
     */
    public CheckExtCanUseResp(ExtCommonResponse response, int isCanUse, String extUuid, ExtDisableInfo extDisableInfo) {
        this.response = response;
        this.isCanUse = isCanUse;
        this.extUuid = extUuid;
        this.extDisableInfo = extDisableInfo;
    }

    /**
     * The whole reply is stored as one byte array; the flag argument is unused.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceostream = new JceOutputStream();
        writeTo(jceostream);
        parcel.writeByteArray(jceostream.toByteArray());
    }

    /**
     * Only isCanUse is written unconditionally; the three reference fields add their tag only when
     * non-null, so an all-default reply encodes just tag 1.
     */
    public void writeTo(JceOutputStream jceostream) {
        if (null != this.response) {
            jceostream.write(this.response, 0);
        }

        jceostream.write(this.isCanUse, 1);
        if (null != this.extUuid) {
            jceostream.write(this.extUuid, 2);
        }

        if (null != this.extDisableInfo) {
            jceostream.write(this.extDisableInfo, 3);
        }
    }

    /**
     * Reads tags 0 to 3 in the order writeTo writes them, all marked not required by the false
     * argument.
     */
    public void readFrom(JceInputStream jceinputstream) {
        {
            // Built on the first readFrom of any instance and kept as the type sample for tag 0.
            if (null == cache_response) {
                cache_response = new ExtCommonResponse();
            }
        }
        this.response = jceinputstream.read(cache_response, 0, false);
        this.isCanUse = jceinputstream.read(this.isCanUse, 1, false);
        // The string is read without passing the existing field value.
        this.extUuid = jceinputstream.readString(2, false);
        {
            // Same lazy setup as for response, here for the nested struct under tag 3.
            if (null == cache_extDisableInfo) {
                cache_extDisableInfo = new ExtDisableInfo();
            }
        }
        this.extDisableInfo = jceinputstream.read(cache_extDisableInfo, 3, false);
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        {
            jcedisplayer.display(this.response, "response");
        }
        jcedisplayer.display(this.isCanUse, "isCanUse");
        {
            jcedisplayer.display(this.extUuid, "extUuid");
        }
        {
            jcedisplayer.display(this.extDisableInfo, "extDisableInfo");
        }
    }

    /**
     * Equality demands the identical class and then equal values for all four fields via
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (CheckExtCanUseResp.class != o.getClass()) {
            return false;
        }
        CheckExtCanUseResp t = (CheckExtCanUseResp) o;

        if (JceUtil.equals(this.response, t.response)
                && JceUtil.equals(this.isCanUse, t.isCanUse)
                && JceUtil.equals(this.extUuid, t.extUuid)
                && JceUtil.equals(this.extDisableInfo, t.extDisableInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the four equals fields in tag order with the 31-multiplier fold starting at 1,
     * keeping hashCode consistent with equals.
     */
    public int hashCode() {
        int ret = 1;
        {
            ret = 31 * ret + JceUtil.hashCode(this.response);
        }
        ret = 31 * ret + JceUtil.hashCode(this.isCanUse);
        {
            ret = 31 * ret + JceUtil.hashCode(this.extUuid);
        }
        {
            ret = 31 * ret + JceUtil.hashCode(this.extDisableInfo);
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckExtCanUseResp> CREATOR = new Parcelable.Creator<CheckExtCanUseResp>() {
        // Decodes the byte array written by writeToParcel into a new default instance.
        public CheckExtCanUseResp createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckExtCanUseResp result = new CheckExtCanUseResp();
            result.readFrom(jceInputStream);
            return result;
        }

        public CheckExtCanUseResp[] newArray(int size) {
            return new CheckExtCanUseResp[size];
        }
    };

    /**
     * Static, so one instance serves readFrom for every object of this class.
     */
    public static ExtCommonResponse cache_response = null;
    public static ExtDisableInfo cache_extDisableInfo = null;
}
