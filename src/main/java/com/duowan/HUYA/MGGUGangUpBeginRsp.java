/*
 * Wraps one optional MGGURetInfo result and serialises it as JCE tag 0. It can cross Android
 * process boundaries as a Parcelable by embedding that JCE encoding as a byte array. writeToParcel
 * calls writeTo, and CREATOR calls readFrom, so both directions share one layout.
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

public class MGGUGangUpBeginRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MGGUGangUpBeginRsp> CREATOR;
    /**
     * A lazily created template that every instance shares. readFrom passes it to the stream when
     * decoding tag 0.
     */
    public static MGGURetInfo cache_tRet;
    @Nullable
    public MGGURetInfo tRet = null;

    public MGGUGangUpBeginRsp() {
    }

    public String className() {
        return "HUYA.MGGUGangUpBeginRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGangUpBeginRsp";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Omitting a null tRet leaves tag 0 out of the output, and readFrom is written to tolerate
        // that absence.
        if (this.tRet != null) {
            jceOutputStream.write(this.tRet, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tRet, "tRet");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // getClass equality rather than instanceof keeps equals symmetric across subclasses.
            if (MGGUGangUpBeginRsp.class != obj.getClass()) {
                return false;
            }
            return JceUtil.equals(this.tRet, ((MGGUGangUpBeginRsp) obj).tRet);
        }
        return false;
    }

    public int hashCode() {
        // For the single hashed field the result is 31 + h; for example, h = 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // The false argument marks the field as optional. The result replaces tRet whatever it
        // held before.
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
    }

    static {
        CREATOR = new Parcelable.Creator<MGGUGangUpBeginRsp>() {
            public MGGUGangUpBeginRsp createFromParcel(Parcel parcel) {
                // Decodes the byte array produced by writeToParcel. A new instance is filled by
                // readFrom, so the defaults from the field initializers apply before decoding.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                MGGUGangUpBeginRsp mGGUGangUpBeginRsp = new MGGUGangUpBeginRsp();
                mGGUGangUpBeginRsp.readFrom(jceInputStream);
                return mGGUGangUpBeginRsp;
            }

            public MGGUGangUpBeginRsp[] newArray(int size) {
                return new MGGUGangUpBeginRsp[size];
            }
        };
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public MGGUGangUpBeginRsp(MGGURetInfo mGGURetInfo) {
        // Stores the given MGGURetInfo reference directly without copying it.
        this.tRet = mGGURetInfo;
    }

    public int describeContents() {
        // No special Parcel contents, since everything is flattened into one byte array.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
