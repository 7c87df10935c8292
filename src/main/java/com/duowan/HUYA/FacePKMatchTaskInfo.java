/*
 * Carries one task record and converts it to and from JCE tagged binary form. writeTo and readFrom
 * use the same tags, 0 for iTaskId through 6 for sAward. The Parcelable path reuses them:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR feeds that array back
 * through readFrom. A tag change must therefore be made in both methods. equals, hashCode and
 * display all cover the same seven fields.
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

public class FacePKMatchTaskInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FacePKMatchTaskInfo> CREATOR = new Parcelable.Creator<FacePKMatchTaskInfo>() {

        // Inverse of writeToParcel: the whole struct arrives as one byte array, which is wrapped
        // in a JceInputStream and decoded by readFrom into a fresh instance.
        public FacePKMatchTaskInfo createFromParcel(Parcel _aParcel) {
            byte[] _data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FacePKMatchTaskInfo _obj = new FacePKMatchTaskInfo();
            _obj.readFrom(_is);
            return _obj;
        }

        public FacePKMatchTaskInfo[] newArray(int _aSize) {
            return new FacePKMatchTaskInfo[_aSize];
        }
    };
    public long iProgress = 0;
    public int iTaskId = 0;
    public int iTaskLevel = 0;
    public long iTarget = 0;
    public long lAttendee = 0;
    @Nullable
    public String sAward = "";
    @Nullable
    public String sTaskDesc = "";

    public int describeContents() {
        return 0;
    }

    public FacePKMatchTaskInfo() {
    }

    /**
     * Parameters follow tag order rather than the order in which the fields are declared.
     */
    public FacePKMatchTaskInfo(int iTaskId, String sTaskDesc, int iTaskLevel, long iProgress, long iTarget, long lAttendee, String sAward) {
        this.iTaskId = iTaskId;
        this.sTaskDesc = sTaskDesc;
        this.iTaskLevel = iTaskLevel;
        this.iProgress = iProgress;
        this.iTarget = iTarget;
        this.lAttendee = lAttendee;
        this.sAward = sAward;
    }

    public void writeTo(JceOutputStream _os) {
        // Numbers are written even when zero. The two strings are written only when non-null, so a
        // null sTaskDesc or sAward leaves its tag out of the output.
        _os.write(this.iTaskId, 0);
        String taskDesc = this.sTaskDesc;
        if (taskDesc != null) {
            _os.write(taskDesc, 1);
        }
        _os.write(this.iTaskLevel, 2);
        _os.write(this.iProgress, 3);
        _os.write(this.iTarget, 4);
        _os.write(this.lAttendee, 5);
        String award = this.sAward;
        if (award != null) {
            _os.write(award, 6);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTaskId, "iTaskId");
        _ds.display(this.sTaskDesc, "sTaskDesc");
        _ds.display(this.iTaskLevel, "iTaskLevel");
        _ds.display(this.iProgress, "iProgress");
        _ds.display(this.iTarget, "iTarget");
        _ds.display(this.lAttendee, "lAttendee");
        _ds.display(this.sAward, "sAward");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a FacePKMatchTaskInfo.
        if (_o == null || FacePKMatchTaskInfo.class != _o.getClass()) {
            return false;
        }
        FacePKMatchTaskInfo t = (FacePKMatchTaskInfo) _o;
        if (JceUtil.equals(this.iTaskId, t.iTaskId) && JceUtil.equals(this.sTaskDesc, t.sTaskDesc) && JceUtil.equals(this.iTaskLevel, t.iTaskLevel) && JceUtil.equals(this.iProgress, t.iProgress) && JceUtil.equals(this.iTarget, t.iTarget) && JceUtil.equals(this.lAttendee, t.lAttendee) && JceUtil.equals(this.sAward, t.sAward)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same fields as equals, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.sTaskDesc), JceUtil.hashCode(this.iTaskLevel), JceUtil.hashCode(this.iProgress), JceUtil.hashCode(this.iTarget), JceUtil.hashCode(this.lAttendee), JceUtil.hashCode(this.sAward)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current value as the fallback and set the required flag to false,
        // so an absent tag keeps that value, which is 0 on a new instance.
        this.iTaskId = _is.read(this.iTaskId, 0, false);
        // String reads take no fallback, so the field gets whatever readString returns for tag 1,
        // not its previous value.
        this.sTaskDesc = _is.readString(1, false);
        this.iTaskLevel = _is.read(this.iTaskLevel, 2, false);
        this.iProgress = _is.read(this.iProgress, 3, false);
        this.iTarget = _is.read(this.iTarget, 4, false);
        this.lAttendee = _is.read(this.lAttendee, 5, false);
        this.sAward = _is.readString(6, false);
    }

    /**
     * flags is not used; the parcel gets exactly the bytes writeTo produces.
     */
    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _aParcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.FacePKMatchTaskInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FacePKMatchTaskInfo";
    }
}
