/*
 * Request body for fetching the message easter egg list, carrying a user identity at tag 0 and a
 * long id at tag 1 in the JCE tagged binary format. writeTo and readFrom are the two directions of
 * that encoding. Android parceling reuses them by wrapping the encoded bytes in a single byte
 * array, so the tag numbers in both methods must stay in step. equals and hashCode compare the
 * same two fields, and display prints them for debugging.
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

/**
 * 获取消息彩蛋列表请求
 */
public class GetMessageEasterEggListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * May stay null, in which case writeTo leaves tag 0 out of the encoding entirely.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Primitive, so it is always written at tag 1, even when it still holds the default 0.
     */
    public long lPid = 0;


    public GetMessageEasterEggListReq() {
    }

    @Override
    public Object clone() {

        // Starts as null so that, if the superclass throws CloneNotSupportedException, the
        // swallowed exception makes the method return null instead of failing.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;

        // Exact class comparison, so an instance of any subclass never compares equal to this
        // type.
        if (GetMessageEasterEggListReq.class != o.getClass())
            return false;

        GetMessageEasterEggListReq t = (GetMessageEasterEggListReq) o;
        return JceUtil.equals(tId, t.tId) && JceUtil.equals(lPid, t.lPid);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+a)+b; for field hashes a=2 and b=5
        // that gives 31*33+5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lPid)});
    }

    /**
     * Static template shared by every instance, created on the first readFrom and handed to the
     * stream so it knows which struct type to decode at tag 0.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        byte[] bytes = bos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetMessageEasterEggListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public static final Creator<GetMessageEasterEggListReq> CREATOR =
            new Creator<GetMessageEasterEggListReq>() {
                @Override
                public GetMessageEasterEggListReq createFromParcel(Parcel parcel) {
                    // Reads back the single byte array written by writeToParcel and decodes it
                    // with readFrom, so both sides depend on the same JCE layout.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream bis = new JceInputStream();
                    bis.warp(bytes);
                    GetMessageEasterEggListReq in = new GetMessageEasterEggListReq();
                    in.readFrom(bis);
                    return in;
                }

                @Override
                public GetMessageEasterEggListReq[] newArray(int size) {
                    return new GetMessageEasterEggListReq[size];
                }
            };

    public String className() {
        return "HUYA.GetMessageEasterEggListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMessageEasterEggListReq";
    }
}
