/*
 * Carries a response of eight values (two longs, five ints and the string sReason) and converts it
 * to and from the JCE tagged binary format, with Android parceling built on top. Each field has a
 * fixed tag from 0 to 7 in declaration order, and readFrom and writeTo must agree on these tags
 * for data written by one side to be read by the other. writeToParcel serializes through writeTo
 * into a byte array, and CREATOR rebuilds an instance by running readFrom over that array.
 * Changing a tag therefore changes both the wire path and the parcel path.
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

public class OnTVStateRsp extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;
    public int iPresenterState = 0;
    public int iInBalckList = 0;
    public long lOnTVId = 0L;
    public int iGotAwardPanel = 0;
    public int iAwardMode = 0;
    public int iCanStart = 0;
    /**
     * Marked nullable. The constructor accepts any value here, and writeTo skips tag 7 when it is
     * null.
     */
    @Nullable
    public String sReason = "";

    public OnTVStateRsp() {
    }

    /**
     * Assigns every field as given with no checks, so sReason can end up null from here.
     */
    public OnTVStateRsp(long lPid, int iPresenterState, int iInBalckList, long lOnTVId, int iGotAwardPanel, int iAwardMode, int iCanStart, String sReason) {
        this.lPid = lPid;
        this.iPresenterState = iPresenterState;
        this.iInBalckList = iInBalckList;
        this.lOnTVId = lOnTVId;
        this.iGotAwardPanel = iGotAwardPanel;
        this.iAwardMode = iAwardMode;
        this.iCanStart = iCanStart;
        this.sReason = sReason;
    }

    public String className() {
        return "HUYA.OnTVStateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVStateRsp";
    }

    @Override
    public Object clone() {
        // Returns null rather than throwing if super.clone reports CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends all eight fields under their names in tag order, so the output lines up with the
        // encoded layout.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lPid, "lPid");
        _ds.display(iPresenterState, "iPresenterState");
        _ds.display(iInBalckList, "iInBalckList");
        _ds.display(lOnTVId, "lOnTVId");
        _ds.display(iGotAwardPanel, "iGotAwardPanel");
        _ds.display(iAwardMode, "iAwardMode");
        _ds.display(iCanStart, "iCanStart");
        _ds.display(sReason, "sReason");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Exact class match, so a subclass instance never compares equal.
        if (null == obj || OnTVStateRsp.class != obj.getClass())
            return false;
        OnTVStateRsp t = (OnTVStateRsp) obj;
        return (JceUtil.equals(lPid, t.lPid) && JceUtil.equals(iPresenterState, t.iPresenterState) && JceUtil.equals(iInBalckList, t.iInBalckList) && JceUtil.equals(lOnTVId, t.lOnTVId) && JceUtil.equals(iGotAwardPanel, t.iGotAwardPanel) && JceUtil.equals(iAwardMode, t.iAwardMode) && JceUtil.equals(iCanStart, t.iCanStart) && JceUtil.equals(sReason, t.sReason));
    }

    public int hashCode() {
        // There is one slot per field, eight in all, combined by Arrays.hashCode in tag order. A
        // new field needs a larger array and a matching term in equals, or equal objects could
        // hash differently.
        int[] result = new int[8];
        result[0] = JceUtil.hashCode(lPid);
        result[1] = JceUtil.hashCode(iPresenterState);
        result[2] = JceUtil.hashCode(iInBalckList);
        result[3] = JceUtil.hashCode(lOnTVId);
        result[4] = JceUtil.hashCode(iGotAwardPanel);
        result[5] = JceUtil.hashCode(iAwardMode);
        result[6] = JceUtil.hashCode(iCanStart);
        result[7] = JceUtil.hashCode(sReason);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order from 0 to 7, matching writeTo. The false flag marks
        // every tag optional, and each numeric read passes the field's current value along with
        // its tag.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iPresenterState = _is.read(this.iPresenterState, 1, false);
        this.iInBalckList = _is.read(this.iInBalckList, 2, false);
        this.lOnTVId = _is.read(this.lOnTVId, 3, false);
        this.iGotAwardPanel = _is.read(this.iGotAwardPanel, 4, false);
        this.iAwardMode = _is.read(this.iAwardMode, 5, false);
        this.iCanStart = _is.read(this.iCanStart, 6, false);
        // Unlike the numeric reads, no current value is passed here, so sReason takes whatever
        // readString returns for tag 7.
        this.sReason = _is.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The seven numeric fields are written unconditionally, zeros included.
        _os.write(this.lPid, 0);
        _os.write(this.iPresenterState, 1);
        _os.write(this.iInBalckList, 2);
        _os.write(this.lOnTVId, 3);
        _os.write(this.iGotAwardPanel, 4);
        _os.write(this.iAwardMode, 5);
        _os.write(this.iCanStart, 6);
        // A null sReason is omitted rather than written, so tag 7 is absent from the output.
        if (null != this.sReason) {
            _os.write(this.sReason, 7);
        }
    }

    public static final Parcelable.Creator<OnTVStateRsp> CREATOR = new Parcelable.Creator<OnTVStateRsp>() {
        @Override
        public OnTVStateRsp createFromParcel(Parcel _is) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a new instance.
            byte[] buf = _is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            OnTVStateRsp t = new OnTVStateRsp();
            t.readFrom(jis);
            return t;
        }

        @Override
        public OnTVStateRsp[] newArray(int size) {
            return new OnTVStateRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, only a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored. The whole struct is written as one JCE-encoded byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

}
