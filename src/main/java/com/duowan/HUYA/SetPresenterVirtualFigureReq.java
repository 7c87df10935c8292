/*
 * Packs a user id, a numeric lPid and a string sFigureId into a JCE request struct that can also
 * cross processes as an Android Parcel. writeTo emits tId, lPid and sFigureId under tags 0, 1 and
 * 2, and readFrom reads the same tags back. A static UserId prototype tells the stream which type
 * to decode for tag 0. The Parcel methods reuse this encoding as one byte array.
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

public class SetPresenterVirtualFigureReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built lazily on the first readFrom and then shared by all instances as the decoding
     * prototype for tId.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    @Nullable
    public String sFigureId = "";
    @Nullable
    public UserId tId = null;

    public SetPresenterVirtualFigureReq() {
    }

    public SetPresenterVirtualFigureReq(UserId tId, long lPid, String sFigureId) {
        this.tId = tId;
        this.lPid = lPid;
        this.sFigureId = sFigureId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SetPresenterVirtualFigureReq";
    }

    /**
     * Appends each field with its label at indent level l, in the same order as the tags.
     */
    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, l);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sFigureId, "sFigureId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetPresenterVirtualFigureReq.class != o.getClass()) {
            return false;
        }
        SetPresenterVirtualFigureReq tmp = (SetPresenterVirtualFigureReq) o;
        // tId is compared through JceUtil.equals, so equality rests on how UserId compares rather
        // than on object identity.
        if (!JceUtil.equals(this.tId, tmp.tId) || !JceUtil.equals(this.lPid, tmp.lPid) || !JceUtil.equals(this.sFigureId, tmp.sFigureId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.sFigureId))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // lPid is passed as its own fallback, so a missing tag 1 leaves the current value in
        // place, which is 0 on a new instance.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.sFigureId = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId or a null sFigureId is skipped, while lPid is always written; a request
        // holding only lPid = 5 therefore carries just tag 1.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        String sFigureId = this.sFigureId;
        if (sFigureId != null) {
            jceOutputStream.write(sFigureId, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetPresenterVirtualFigureReq> CREATOR = new Creator<SetPresenterVirtualFigureReq>() {
        public SetPresenterVirtualFigureReq[] newArray(int size) {
            return new SetPresenterVirtualFigureReq[size];
        }

        // Has to decode with the same tag layout that writeToParcel used; readFrom fills a new
        // instance from the wrapped bytes.
        public SetPresenterVirtualFigureReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            SetPresenterVirtualFigureReq result = new SetPresenterVirtualFigureReq();
            result.readFrom(is);
            return result;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SetPresenterVirtualFigureReq";
    }
}
