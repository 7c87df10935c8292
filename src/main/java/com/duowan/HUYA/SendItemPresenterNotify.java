/*
 * Holds one notification about an item sent to a presenter, with sender and presenter ids and
 * nicknames, item counts and groups, display types, payment figures, nested user and streamer
 * structs and a list of indexes. The fields are encoded as a tagged binary struct: writeTo puts
 * each field under tag 0 to 19 in declaration order, and readFrom reads the same tags back. The
 * Parcelable side reuses that encoding, so an Android Parcel carries the struct as a single byte
 * array. equals, hashCode and display all cover the same twenty fields.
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

public class SendItemPresenterNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype instances shared by every object of this class; readFrom creates each one on first
     * use and passes it to the stream so the reader knows which type to decode for tags 15 to 17.
     */
    public static StreamerNode cache_streamerInfo;
    public static UserIdentityInfo cache_userInfo;
    public static ArrayList<Integer> cache_vIndex;
    /**
     * Numeric fields start at zero, and readFrom passes the current value as the default, so a tag
     * missing from the input leaves the field as it was.
     */
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lPresenterUid = 0;
    public long lSenderUid = 0;
    @Nullable
    public java.lang.String sPresenterNick = "";
    @Nullable
    public java.lang.String sSenderNick = "";
    public int lItemLevel = 0;
    public int iIndex = 0;
    public int iTemplateType = 0;
    public int iColorEfeectType = 0;
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    @Nullable
    public java.lang.String sExpand = "";
    public int iGameColorType = 0;
    @Nullable
    public java.lang.String sSenderIcon = "";
    @Nullable
    public UserIdentityInfo userInfo = null;
    @Nullable
    public StreamerNode streamerInfo = null;
    @Nullable
    public java.util.ArrayList<java.lang.Integer> vIndex = null;
    public int iPayType = 0;
    public int iTotalPay = 0;

    /**
     * The no-argument form is what CREATOR builds before filling the fields with readFrom.
     */
    public SendItemPresenterNotify() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares userInfo, streamerInfo and vIndex
     * with the original; if CloneNotSupportedException is thrown, null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its name at the given indent level, in the same order as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iItemType, "iItemType");
        jd.display(this.iItemCount, "iItemCount");
        jd.display(this.lPresenterUid, "lPresenterUid");
        jd.display(this.lSenderUid, "lSenderUid");
        jd.display(this.sPresenterNick, "sPresenterNick");
        jd.display(this.sSenderNick, "sSenderNick");
        jd.display(this.lItemLevel, "lItemLevel");
        jd.display(this.iIndex, "iIndex");
        jd.display(this.iTemplateType, "iTemplateType");
        jd.display(this.iColorEfeectType, "iColorEfeectType");
        jd.display(this.iItemCountByGroup, "iItemCountByGroup");
        jd.display(this.iItemGroup, "iItemGroup");
        jd.display(this.sExpand, "sExpand");
        jd.display(this.iGameColorType, "iGameColorType");
        jd.display(this.sSenderIcon, "sSenderIcon");
        jd.display(this.userInfo, "userInfo");
        jd.display(this.streamerInfo, "streamerInfo");
        jd.display(this.vIndex, "vIndex");
        jd.display(this.iPayType, "iPayType");
        jd.display(this.iTotalPay, "iTotalPay");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals an instance
        // of this class.
        if (o == null || SendItemPresenterNotify.class != o.getClass()) {
            return false;
        }
        SendItemPresenterNotify tCount = (SendItemPresenterNotify) o;
        // Compares all twenty fields through JceUtil; any single difference makes the result
        // false.
        if (JceUtil.equals(this.iItemType, tCount.iItemType) && JceUtil.equals(this.iItemCount, tCount.iItemCount) && JceUtil.equals(this.lPresenterUid, tCount.lPresenterUid) && JceUtil.equals(this.lSenderUid, tCount.lSenderUid) && JceUtil.equals(this.sPresenterNick, tCount.sPresenterNick) && JceUtil.equals(this.sSenderNick, tCount.sSenderNick) && JceUtil.equals(this.lItemLevel, tCount.lItemLevel) && JceUtil.equals(this.iIndex, tCount.iIndex) && JceUtil.equals(this.iTemplateType, tCount.iTemplateType) && JceUtil.equals(this.iColorEfeectType, tCount.iColorEfeectType) && JceUtil.equals(this.iItemCountByGroup, tCount.iItemCountByGroup) && JceUtil.equals(this.iItemGroup, tCount.iItemGroup) && JceUtil.equals(this.sExpand, tCount.sExpand) && JceUtil.equals(this.iGameColorType, tCount.iGameColorType) && JceUtil.equals(this.sSenderIcon, tCount.sSenderIcon) && JceUtil.equals(this.userInfo, tCount.userInfo) && JceUtil.equals(this.streamerInfo, tCount.streamerInfo) && JceUtil.equals(this.vIndex, tCount.vIndex) && JceUtil.equals(this.iPayType, tCount.iPayType) && JceUtil.equals(this.iTotalPay, tCount.iTotalPay)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Builds one hash per field and combines them with Arrays.hashCode, using the same fields
        // as equals so that equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.sSenderNick), JceUtil.hashCode(this.lItemLevel), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.iColorEfeectType), JceUtil.hashCode(this.iItemCountByGroup), JceUtil.hashCode(this.iItemGroup), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.iGameColorType), JceUtil.hashCode(this.sSenderIcon), JceUtil.hashCode(this.userInfo), JceUtil.hashCode(this.streamerInfo), JceUtil.hashCode(this.vIndex), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.iTotalPay)});
    }

    /**
     * Every read passes false as the last argument, so each tag is optional and input that lacks
     * some tags still decodes.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iItemCount = _is.read(this.iItemCount, 1, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 2, false);
        this.lSenderUid = _is.read(this.lSenderUid, 3, false);
        // Unlike the numeric reads, the string reads pass no current value, so the field takes
        // whatever readString returns for tag 4.
        this.sPresenterNick = _is.readString(4, false);
        this.sSenderNick = _is.readString(5, false);
        this.lItemLevel = _is.read(this.lItemLevel, 6, false);
        this.iIndex = _is.read(this.iIndex, 7, false);
        this.iTemplateType = _is.read(this.iTemplateType, 8, false);
        this.iColorEfeectType = _is.read(this.iColorEfeectType, 9, false);
        this.iItemCountByGroup = _is.read(this.iItemCountByGroup, 10, false);
        this.iItemGroup = _is.read(this.iItemGroup, 11, false);
        this.sExpand = _is.readString(12, false);
        this.iGameColorType = _is.read(this.iGameColorType, 13, false);
        this.sSenderIcon = _is.readString(14, false);
        // The prototype is created once and then reused by all later reads in any instance.
        if (cache_userInfo == null) {
            cache_userInfo = new UserIdentityInfo();
        }
        this.userInfo = _is.read(cache_userInfo, 15, false);
        if (cache_streamerInfo == null) {
            cache_streamerInfo = new StreamerNode();
        }
        this.streamerInfo = _is.read(cache_streamerInfo, 16, false);
        // The list prototype holds a single Integer element, which shows the reader the element
        // type for tag 17.
        if (cache_vIndex == null) {
            cache_vIndex = new java.util.ArrayList<>();
            cache_vIndex.add(0);
        }
        // The read returns an untyped list, so a raw cast is used; the element type depends on the
        // prototype above.
        this.vIndex = (java.util.ArrayList) _is.read(cache_vIndex, 17, false);
        this.iPayType = _is.read(this.iPayType, 18, false);
        this.iTotalPay = _is.read(this.iTotalPay, 19, false);
    }

    /**
     * Tags must stay in step with readFrom; changing a tag number on one side alone would send
     * values to the wrong fields on the other.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
        _os.write(this.lPresenterUid, 2);
        _os.write(this.lSenderUid, 3);
        // Local copies are checked for null before writing, so a null nickname, text or icon field
        // produces no tag at all.
        java.lang.String presenterNick = this.sPresenterNick;
        if (presenterNick != null) {
            _os.write(presenterNick, 4);
        }
        java.lang.String senderNick = this.sSenderNick;
        if (senderNick != null) {
            _os.write(senderNick, 5);
        }
        _os.write(this.lItemLevel, 6);
        _os.write(this.iIndex, 7);
        _os.write(this.iTemplateType, 8);
        _os.write(this.iColorEfeectType, 9);
        _os.write(this.iItemCountByGroup, 10);
        _os.write(this.iItemGroup, 11);
        java.lang.String expand = this.sExpand;
        if (expand != null) {
            _os.write(expand, 12);
        }
        _os.write(this.iGameColorType, 13);
        java.lang.String senderIcon = this.sSenderIcon;
        if (senderIcon != null) {
            _os.write(senderIcon, 14);
        }
        // The nested structs and the list follow the same rule: null means the tag is left out.
        UserIdentityInfo userIdentityInfo = this.userInfo;
        if (userIdentityInfo != null) {
            _os.write(userIdentityInfo, 15);
        }
        StreamerNode streamerNode = this.streamerInfo;
        if (streamerNode != null) {
            _os.write(streamerNode, 16);
        }
        java.util.ArrayList<java.lang.Integer> indexList = this.vIndex;
        if (indexList != null) {
            _os.write(indexList, 17);
        }
        // Primitive fields are always written, including zero values.
        _os.write(this.iPayType, 18);
        _os.write(this.iTotalPay, 19);
    }

    /**
     * Stores each argument as given; the strings, nested structs and the list are held by
     * reference, not copied.
     */
    public SendItemPresenterNotify(int iItemType, int iItemCount, long lPresenterUid, long lSenderUid, java.lang.String sPresenterNick, java.lang.String sSenderNick, int lItemLevel, int iIndex, int iTemplateType, int iColorEfeectType, int iItemCountByGroup, int iItemGroup, java.lang.String sExpand, int iGameColorType, java.lang.String sSenderIcon, UserIdentityInfo userInfo, StreamerNode streamerInfo, java.util.ArrayList<java.lang.Integer> vIndex, int iPayType, int iTotalPay) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.lPresenterUid = lPresenterUid;
        this.lSenderUid = lSenderUid;
        this.sPresenterNick = sPresenterNick;
        this.sSenderNick = sSenderNick;
        this.lItemLevel = lItemLevel;
        this.iIndex = iIndex;
        this.iTemplateType = iTemplateType;
        this.iColorEfeectType = iColorEfeectType;
        this.iItemCountByGroup = iItemCountByGroup;
        this.iItemGroup = iItemGroup;
        this.sExpand = sExpand;
        this.iGameColorType = iGameColorType;
        this.sSenderIcon = sSenderIcon;
        this.userInfo = userInfo;
        this.streamerInfo = streamerInfo;
        this.vIndex = vIndex;
        this.iPayType = iPayType;
        this.iTotalPay = iTotalPay;
    }

    /**
     * Returns the short struct name, without the Java package prefix.
     */
    public String className() {
        return "HUYA.SendItemPresenterNotify";
    }

    /**
     * Returns the full Java class name, including the package.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.SendItemPresenterNotify";
    }

    /**
     * Zero tells the Parcelable framework that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and writes the result as one byte array, so the parcel
     * format is the same as the binary format.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading the byte array back in
     * the same single step.
     */
    public static final Creator<SendItemPresenterNotify> CREATOR = new Creator<SendItemPresenterNotify>() {
        public SendItemPresenterNotify createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The stream wraps the byte array, and readFrom then decodes the tagged fields into a
            // new instance.
            _is.warp(data);
            SendItemPresenterNotify _t = new SendItemPresenterNotify();
            _t.readFrom(_is);
            return _t;
        }

        // Returns an array of the requested size with every slot null, as the Parcelable contract
        // requires.
        public SendItemPresenterNotify[] newArray(int size) {
            return new SendItemPresenterNotify[size];
        }
    };
}
