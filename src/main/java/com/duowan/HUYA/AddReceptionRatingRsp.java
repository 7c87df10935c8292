/*
 * Holds an integer result code and a message text, and converts them to and from the JCE tagged
 * binary form: tag 0 carries the code and tag 1 the message. writeToParcel and CREATOR carry the
 * struct through a Parcel as the byte array produced by writeTo, which readFrom decodes again. The
 * tags in both methods must stay in step.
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

public class AddReceptionRatingRsp extends JceStruct
        implements Cloneable, Parcelable {

    public AddReceptionRatingRsp() {
    }

    public int iResultCode = 0;
    @Nullable
    public String sMsg = "";

    @Override
    public Object clone() {
        // Returns the super.clone() result, or null if CloneNotSupportedException is thrown.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(iResultCode, "iResultCode");
        jd.display(sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so subclasses never compare equal.
        if (AddReceptionRatingRsp.class != o.getClass()) return false;
        AddReceptionRatingRsp t = (AddReceptionRatingRsp) o;
        return (JceUtil.equals(iResultCode, t.iResultCode)) && (JceUtil.equals(sMsg, t.sMsg));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iResultCode), JceUtil.hashCode(sMsg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, matching writeTo, which can leave out tag 1.
        iResultCode = _is.read(iResultCode, 0, false);
        sMsg = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is always written, but the message only when it is non-null; an instance built
        // with a null message yields a stream that carries tag 0 alone.
        _os.write(iResultCode, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
    }

    public AddReceptionRatingRsp(int iResultCode, String sMsg) {
        // Stores both arguments as given, including a null message.
        this.iResultCode = iResultCode;
        this.sMsg = sMsg;
    }

    @Override
    public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream _os = new JceOutputStream();
        // The parcel holds exactly the writeTo bytes, which createFromParcel hands to readFrom.
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<AddReceptionRatingRsp> CREATOR
            = new Creator<AddReceptionRatingRsp>() {
        @Override
        public AddReceptionRatingRsp createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Builds a fresh instance and fills it from the wrapped bytes.
            _is.warp(b);
            AddReceptionRatingRsp st = new AddReceptionRatingRsp();
            st.readFrom(_is);
            return st;
        }

        @Override
        public AddReceptionRatingRsp[] newArray(int size) {
            return new AddReceptionRatingRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AddReceptionRatingRsp";
    }

    public String className() {
        // The fullClassName value without the com.duowan. prefix.
        return "HUYA.AddReceptionRatingRsp";
    }
}
