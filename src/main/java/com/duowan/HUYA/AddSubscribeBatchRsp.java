/*
 * Holds a message text and a list of Long ids, encoded to and from the JCE tagged binary form as
 * tags 0 and 1. writeToParcel and CREATOR move it through a Parcel as the writeTo byte array,
 * which readFrom decodes again. The static cache_vFailedUid template is built on the first
 * readFrom and shared by all instances.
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

public class AddSubscribeBatchRsp extends JceStruct
        implements Cloneable, Parcelable {

    public AddSubscribeBatchRsp() {
    }

    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<Long> vFailedUid = null;

    @Override
    public Object clone() {
        // Returns the super.clone() result, or null if CloneNotSupportedException occurs.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(sMessage, "sMessage");
        jd.display(vFailedUid, "vFailedUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class check, so a subclass instance is never equal; the message and the list
        // are then compared through JceUtil.
        if (AddSubscribeBatchRsp.class != o.getClass()) return false;
        AddSubscribeBatchRsp t = (AddSubscribeBatchRsp) o;
        return (JceUtil.equals(sMessage, t.sMessage)) && (JceUtil.equals(vFailedUid, t.vFailedUid));
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(vFailedUid)});
    }

    /**
     * Static decoding template for tag 1, created lazily and reused by every instance.
     */
    public static ArrayList<Long> cache_vFailedUid;

    @Override
    public void readFrom(JceInputStream _is) {
        sMessage = _is.readString(0, false);

        // A one-element list holding a long zero tells the reader that tag 1 holds Long values.
        if (null == cache_vFailedUid) {
            cache_vFailedUid = new ArrayList<>();
            long o0 = 0;
            cache_vFailedUid.add(o0);
        }
        vFailedUid = _is.read(cache_vFailedUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A default instance writes tag 0 with an empty string but skips tag 1, because only
        // vFailedUid starts out null.
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
        if (null != vFailedUid) {
            _os.write(vFailedUid, 1);
        }
    }

    public AddSubscribeBatchRsp(String sMessage, ArrayList<Long> vFailedUid) {
        // Stores both references as given, without copying the list.
        this.sMessage = sMessage;
        this.vFailedUid = vFailedUid;
    }

    @Override
    public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream _os = new JceOutputStream();
        // The parcel holds one byte array encoded by writeTo.
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<AddSubscribeBatchRsp> CREATOR
            = new Creator<AddSubscribeBatchRsp>() {
        @Override
        public AddSubscribeBatchRsp createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Wraps the parcel bytes and decodes a new instance, using the same tag numbers that
            // writeTo wrote.
            _is.warp(b);
            AddSubscribeBatchRsp st = new AddSubscribeBatchRsp();
            st.readFrom(_is);
            return st;
        }

        @Override
        public AddSubscribeBatchRsp[] newArray(int size) {
            return new AddSubscribeBatchRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AddSubscribeBatchRsp";
    }

    public String className() {
        // Returns the fullClassName value without its com.duowan. prefix.
        return "HUYA.AddSubscribeBatchRsp";
    }
}
