/*
 * Holds the data for a notification popup: a background URL, a title, a description and two button
 * labels, all as strings. The class moves these values between objects, JCE binary form and
 * Android Parcels. writeTo and readFrom pair each field with the same tag, 0 through 4, so the two
 * methods must change together. writeToParcel encodes through writeTo and stores the bytes as one
 * byte array. CREATOR unwraps that array and decodes it through readFrom into a fresh instance.
 * equals, hashCode and display cover the same five fields in the same order.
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

/*通知弹窗信息*/
public class UserPopupInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Two objects are equal only when both are exactly UserPopupInfo, not a subclass, and all five
     * strings match through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserPopupInfo.class == obj.getClass()) {
            UserPopupInfo other = (UserPopupInfo) obj;
            return JceUtil.equals(this.sBackGroundUrl, other.sBackGroundUrl)
                    && JceUtil.equals(this.sPopupTitle, other.sPopupTitle)
                    && JceUtil.equals(this.sPopupDesc, other.sPopupDesc)
                    && JceUtil.equals(this.sPopupButtonName, other.sPopupButtonName)
                    && JceUtil.equals(this.sPopupButtonGiveUp, other.sPopupButtonGiveUp);
        }
        return false;
    }

    /**
     * Passes the five per-field JceUtil hashes, in declaration order, to Arrays.hashCode, using
     * the same fields as equals so that equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sBackGroundUrl)), Integer.valueOf(JceUtil.hashCode(this.sPopupTitle)), Integer.valueOf(JceUtil.hashCode(this.sPopupDesc)), Integer.valueOf(JceUtil.hashCode(this.sPopupButtonName)), Integer.valueOf(JceUtil.hashCode(this.sPopupButtonGiveUp))});
    }

    /**
     * Object.clone makes a shallow copy, so the clone holds the same String references as the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Every field starts as an empty string rather than null, so a default instance writes all
     * five tags. A field can still be null when the five-argument constructor is given null,
     * because it stores its arguments as given.
     */
    @Nullable
    public String sBackGroundUrl = "";

    @Nullable
    public String sPopupTitle = "";

    @Nullable
    public String sPopupDesc = "";

    @Nullable
    public String sPopupButtonName = "";

    @Nullable
    public String sPopupButtonGiveUp = "";

    public UserPopupInfo() {
    }

    public UserPopupInfo(String sBackGroundUrl, String sPopupTitle, String sPopupDesc, String sPopupButtonName, String sPopupButtonGiveUp) {
        this.sBackGroundUrl = sBackGroundUrl;
        this.sPopupTitle = sPopupTitle;
        this.sPopupDesc = sPopupDesc;
        this.sPopupButtonName = sPopupButtonName;
        this.sPopupButtonGiveUp = sPopupButtonGiveUp;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserPopupInfo";
    }

    public String className() {
        return "HUYA.UserPopupInfo";
    }

    /**
     * Appends each field with its name to the builder at the given nesting level, giving a
     * readable dump of the struct.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sBackGroundUrl, "sBackGroundUrl");
        _ds.display(this.sPopupTitle, "sPopupTitle");
        _ds.display(this.sPopupDesc, "sPopupDesc");
        _ds.display(this.sPopupButtonName, "sPopupButtonName");
        _ds.display(this.sPopupButtonGiveUp, "sPopupButtonGiveUp");
    }

    /**
     * A null field is skipped instead of written, so its tag is absent from the output. For
     * example, with sPopupDesc null the stream carries tags 0, 1, 3 and 4 only.
     */
    public void writeTo(JceOutputStream _os) {
        String backGroundUrl = this.sBackGroundUrl;
        if (backGroundUrl != null) {
            _os.write(backGroundUrl, 0);
        }
        String popupTitle = this.sPopupTitle;
        if (popupTitle != null) {
            _os.write(popupTitle, 1);
        }
        String popupDesc = this.sPopupDesc;
        if (popupDesc != null) {
            _os.write(popupDesc, 2);
        }
        String popupButtonName = this.sPopupButtonName;
        if (popupButtonName != null) {
            _os.write(popupButtonName, 3);
        }
        String popupButtonGiveUp = this.sPopupButtonGiveUp;
        if (popupButtonGiveUp != null) {
            _os.write(popupButtonGiveUp, 4);
        }
    }

    /**
     * Reads tags 0 to 4 in the same order that writeTo wrote them, and replaces every field with
     * what the reader returns.
     */
    public void readFrom(JceInputStream _is) {
        this.sBackGroundUrl = _is.readString(0, false);
        this.sPopupTitle = _is.readString(1, false);
        this.sPopupDesc = _is.readString(2, false);
        this.sPopupButtonName = _is.readString(3, false);
        this.sPopupButtonGiveUp = _is.readString(4, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The whole struct travels as a single JCE-encoded byte array, which CREATOR
     * must read back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Reverses writeToParcel: takes the byte array, wraps it in a JceInputStream, and fills a new
     * default instance through readFrom.
     */
    public static final Parcelable.Creator<UserPopupInfo> CREATOR = new Parcelable.Creator<UserPopupInfo>() {
        public UserPopupInfo createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            UserPopupInfo result = new UserPopupInfo();
            result.readFrom(jis);
            return result;
        }

        public UserPopupInfo[] newArray(int size) {
            return new UserPopupInfo[size];
        }
    };
}
