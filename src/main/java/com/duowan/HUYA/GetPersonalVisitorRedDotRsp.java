/*
 * Holds a three-field reply (two ints and one string) and moves it through the JCE tag-based
 * binary format and Android parcels. readFrom and writeTo pair the fields with tags 0, 1 and 2.
 * writeToParcel and CREATOR reuse those two methods, since the parcel carries the JCE bytes as a
 * single byte array, so both directions must keep the same tag numbers. equals, hashCode and
 * display each cover the same three fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPersonalVisitorRedDotRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; writeTo writes it every time because an int cannot be null.
     */
    public int iIsShow = 0;
    public int iNewVisitor = 0;
    /**
     * Tag 2; the only field writeTo may leave out, which happens when it is null.
     */
    @Nullable
    public String sEntranceAction = "";

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow field-by-field copy, so the clone refers to the same
            // sEntranceAction string.
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(iIsShow, "iIsShow");
        jceDisplayer.display(iNewVisitor, "iNewVisitor");
        jceDisplayer.display(sEntranceAction, "sEntranceAction");

    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires exactly this class, so a subclass instance never equals a
            // GetPersonalVisitorRedDotRsp, even with matching fields.
            if (GetPersonalVisitorRedDotRsp.class == obj.getClass()) {
                GetPersonalVisitorRedDotRsp rsp = (GetPersonalVisitorRedDotRsp) obj;
                if (JceUtil.equals(this.iIsShow, rsp.iIsShow) && JceUtil.equals(this.iNewVisitor, rsp.iNewVisitor) && JceUtil.equals(this.sEntranceAction, rsp.sEntranceAction)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes h0, h1 and h2 as 31*(31*(31+h0)+h1)+h2. It
        // uses the same fields equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsShow), JceUtil.hashCode(this.iNewVisitor), JceUtil.hashCode(this.sEntranceAction)});
    }

    public void readFrom(@NonNull JceInputStream jceInputStream) {
        // The false argument marks each tag optional, and for the ints the current field value is
        // passed in as the default for that read.
        iIsShow = jceInputStream.read(iIsShow, 0, false);
        iNewVisitor = jceInputStream.read(iNewVisitor, 1, false);
        sEntranceAction = jceInputStream.readString(2, false);

    }

    public void writeTo(@NonNull JceOutputStream jceOutputStream) {
        jceOutputStream.write(iIsShow, 0);
        jceOutputStream.write(iNewVisitor, 1);
        // A null string is left out of the stream instead of being written, so a reader finds tag
        // 2 absent.
        if (this.sEntranceAction != null) {
            jceOutputStream.write(sEntranceAction, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are not used; the whole struct goes through writeTo into one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPersonalVisitorRedDotRsp> CREATOR = new Parcelable.Creator<GetPersonalVisitorRedDotRsp>() {
        @NonNull
        public GetPersonalVisitorRedDotRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Mirrors writeToParcel: the byte array is wrapped, then readFrom fills a fresh
            // instance from tags 0 to 2.
            jceInputStream.warp(createByteArray);
            GetPersonalVisitorRedDotRsp getPersonalVisitorRedDotRsp = new GetPersonalVisitorRedDotRsp();
            getPersonalVisitorRedDotRsp.readFrom(jceInputStream);
            return getPersonalVisitorRedDotRsp;
        }

        @NonNull
        public GetPersonalVisitorRedDotRsp[] newArray(int size) {
            return new GetPersonalVisitorRedDotRsp[size];
        }
    };

    public GetPersonalVisitorRedDotRsp() {
    }

    public GetPersonalVisitorRedDotRsp(int iIsShow, int iNewVisitor, String sEntranceAction) {
        this.iIsShow = iIsShow;
        this.iNewVisitor = iNewVisitor;
        this.sEntranceAction = sEntranceAction;
    }

    @NonNull
    public String className() {
        return "HUYA.GetPersonalVisitorRedDotRsp";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.HUYA.GetPersonalVisitorRedDotRsp";
    }
}
