/*
 * Holds a notice record of one long, two ints and four strings, and converts it to and from a
 * tagged binary stream and an Android Parcel. writeTo emits the fields under tags 0 to 6, and
 * readFrom reads the same tags back in the same order. writeToParcel stores the writeTo output as
 * a single byte array, and CREATOR unwraps that array and replays readFrom into a new instance.
 * display, equals and hashCode all walk the same seven fields in tag order rather than in
 * declaration order.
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

public class SVipBarTopChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SVipBarTopChangeNotice> CREATOR = new Parcelable.Creator<SVipBarTopChangeNotice>() {
        @Override
        public SVipBarTopChangeNotice createFromParcel(Parcel parcel) {
            // The parcel holds exactly one byte array, the one writeToParcel wrote. The bytes are
            // handed to a fresh input stream through warp, and readFrom then fills a
            // default-constructed instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SVipBarTopChangeNotice sVipBarTopChangeNotice = new SVipBarTopChangeNotice();
            sVipBarTopChangeNotice.readFrom(jceInputStream);
            return sVipBarTopChangeNotice;
        }

        @Override
        public SVipBarTopChangeNotice[] newArray(int size) {
            return new SVipBarTopChangeNotice[size];
        }
    };
    /**
     * The strings start as empty rather than null, but the argument constructor can set them to
     * null. writeTo copes with that by leaving the tag out.
     */
    @Nullable
    public String sAvatar = "";
    @Nullable
    public String sButton = "";
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sTips = "";
    public long lUid = 0;
    public int iNobleLevel = 0;
    public int iAttrType = 0;

    public SVipBarTopChangeNotice() {
    }

    public String className() {
        return "HUYA.SVipBarTopChangeNotice";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SVipBarTopChangeNotice";
    }

    /**
     * This is a shallow copy through Object.clone. Every field is a primitive or an immutable
     * String, so the copy shares no mutable state with the original.
     */
    @Override
    public Object clone() {
        try {
            return (SVipBarTopChangeNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.iAttrType, "iAttrType");
        jceDisplayer.display(this.sTips, "sTips");
        jceDisplayer.display(this.sButton, "sButton");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is used instead of instanceof, so a subclass instance never equals
        // an instance of this class.
        if (obj == null || SVipBarTopChangeNotice.class != obj.getClass()) {
            return false;
        }
        SVipBarTopChangeNotice sVipBarTopChangeNotice = (SVipBarTopChangeNotice) obj;
        return JceUtil.equals(this.lUid, sVipBarTopChangeNotice.lUid) && JceUtil.equals(this.sNickName, sVipBarTopChangeNotice.sNickName) && JceUtil.equals(this.sAvatar, sVipBarTopChangeNotice.sAvatar) && JceUtil.equals(this.iNobleLevel, sVipBarTopChangeNotice.iNobleLevel) && JceUtil.equals(this.iAttrType, sVipBarTopChangeNotice.iAttrType) && JceUtil.equals(this.sTips, sVipBarTopChangeNotice.sTips) && JceUtil.equals(this.sButton, sVipBarTopChangeNotice.sButton);
    }

    /**
     * Combines the same seven fields that equals compares, so two equal notices always produce the
     * same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iAttrType), JceUtil.hashCode(this.sTips), JceUtil.hashCode(this.sButton)});
    }

    /**
     * Tag numbers and order must match writeTo. The false flag marks every tag as optional, and
     * for the numeric fields the current value is passed in as the fallback when the tag is
     * absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.sAvatar = jceInputStream.readString(2, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 3, false);
        this.iAttrType = jceInputStream.read(this.iAttrType, 4, false);
        this.sTips = jceInputStream.readString(5, false);
        this.sButton = jceInputStream.readString(6, false);
    }

    /**
     * Numeric fields are always written. A null string is skipped, so its tag does not appear in
     * the stream at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 1);
        }
        String avatar = this.sAvatar;
        if (avatar != null) {
            jceOutputStream.write(avatar, 2);
        }
        jceOutputStream.write(this.iNobleLevel, 3);
        jceOutputStream.write(this.iAttrType, 4);
        String tips = this.sTips;
        if (tips != null) {
            jceOutputStream.write(tips, 5);
        }
        String button = this.sButton;
        if (button != null) {
            jceOutputStream.write(button, 6);
        }
    }

    /**
     * flags is not used. The whole struct travels as one byte array, which is the form CREATOR
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SVipBarTopChangeNotice(long lUid, String sNickName, String sAvatar, int iNobleLevel, int iAttrType, String sTips, String sButton) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatar = sAvatar;
        this.iNobleLevel = iNobleLevel;
        this.iAttrType = iAttrType;
        this.sTips = sTips;
        this.sButton = sButton;
    }
}
