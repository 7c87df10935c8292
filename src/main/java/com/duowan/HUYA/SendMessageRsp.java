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

/**
 * SendMessageRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class SendMessageRsp extends JceStruct implements Cloneable, Parcelable {
    public int iStatus = 0;
    @Nullable
    public String sToast = "";
    @Nullable
    public MessageNotice tNotice = null;

    // Prototypes that tell the stream which types to decode.
    public static MessageNotice cache_tNotice = null;

    public SendMessageRsp() {
    }

    public SendMessageRsp(int iStatus, String sToast, MessageNotice tNotice) {
        this.iStatus = iStatus;
        this.sToast = sToast;
        this.tNotice = tNotice;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sToast, "sToast");
        _ds.display(this.tNotice, "tNotice");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SendMessageRsp.class != o.getClass()) {
            return false;
        }
        SendMessageRsp t = (SendMessageRsp) o;
        return JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.sToast, t.sToast)
                && JceUtil.equals(this.tNotice, t.tNotice);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.tNotice)});
    }

    public void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        this.sToast = _is.readString(1, false);
        if (cache_tNotice == null) {
            cache_tNotice = new MessageNotice();
        }
        this.tNotice = _is.read(cache_tNotice, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (this.sToast != null) {
            _os.write(this.sToast, 1);
        }
        if (this.tNotice != null) {
            _os.write(this.tNotice, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SendMessageRsp> CREATOR = new Parcelable.Creator<SendMessageRsp>() {
        public SendMessageRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SendMessageRsp result = new SendMessageRsp();
            result.readFrom(_is);
            return result;
        }

        public SendMessageRsp[] newArray(int size) {
            return new SendMessageRsp[size];
        }
    };

    public String className() {
        return "HUYA.SendMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendMessageRsp";
    }
}
