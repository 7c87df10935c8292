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
 * PresenterBase: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class PresenterBase extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sPresenterName = "";
    public int iCertified = 0;
    public int iIsPresenter = 0;
    public int iFreeze = 0;
    public long lSignedChannel = 0L;
    @Nullable
    public String sPrivateHost = "";
    public int iRecType = 0;
    public int iPresenterLevel = 0;
    public long lPresenterExp = 0L;
    /** room id */
    public int iRoomId = 0;

    public PresenterBase() {
    }

    public PresenterBase(String sPresenterName, int iCertified, int iIsPresenter, int iFreeze, long lSignedChannel, String sPrivateHost, int iRecType, int iPresenterLevel, long lPresenterExp, int iRoomId) {
        this.sPresenterName = sPresenterName;
        this.iCertified = iCertified;
        this.iIsPresenter = iIsPresenter;
        this.iFreeze = iFreeze;
        this.lSignedChannel = lSignedChannel;
        this.sPrivateHost = sPrivateHost;
        this.iRecType = iRecType;
        this.iPresenterLevel = iPresenterLevel;
        this.lPresenterExp = lPresenterExp;
        this.iRoomId = iRoomId;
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
        _ds.display(this.sPresenterName, "sPresenterName");
        _ds.display(this.iCertified, "iCertified");
        _ds.display(this.iIsPresenter, "iIsPresenter");
        _ds.display(this.iFreeze, "iFreeze");
        _ds.display(this.lSignedChannel, "lSignedChannel");
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.iRecType, "iRecType");
        _ds.display(this.iPresenterLevel, "iPresenterLevel");
        _ds.display(this.lPresenterExp, "lPresenterExp");
        _ds.display(this.iRoomId, "iRoomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PresenterBase.class != o.getClass()) {
            return false;
        }
        PresenterBase t = (PresenterBase) o;
        return JceUtil.equals(this.sPresenterName, t.sPresenterName)
                && JceUtil.equals(this.iCertified, t.iCertified)
                && JceUtil.equals(this.iIsPresenter, t.iIsPresenter)
                && JceUtil.equals(this.iFreeze, t.iFreeze)
                && JceUtil.equals(this.lSignedChannel, t.lSignedChannel)
                && JceUtil.equals(this.sPrivateHost, t.sPrivateHost)
                && JceUtil.equals(this.iRecType, t.iRecType)
                && JceUtil.equals(this.iPresenterLevel, t.iPresenterLevel)
                && JceUtil.equals(this.lPresenterExp, t.lPresenterExp)
                && JceUtil.equals(this.iRoomId, t.iRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPresenterName), JceUtil.hashCode(this.iCertified), JceUtil.hashCode(this.iIsPresenter), JceUtil.hashCode(this.iFreeze), JceUtil.hashCode(this.lSignedChannel), JceUtil.hashCode(this.sPrivateHost), JceUtil.hashCode(this.iRecType), JceUtil.hashCode(this.iPresenterLevel), JceUtil.hashCode(this.lPresenterExp), JceUtil.hashCode(this.iRoomId)});
    }

    public void readFrom(JceInputStream _is) {
        this.sPresenterName = _is.readString(0, false);
        this.iCertified = _is.read(this.iCertified, 1, false);
        this.iIsPresenter = _is.read(this.iIsPresenter, 2, false);
        this.iFreeze = _is.read(this.iFreeze, 3, false);
        this.lSignedChannel = _is.read(this.lSignedChannel, 4, false);
        this.sPrivateHost = _is.readString(5, false);
        this.iRecType = _is.read(this.iRecType, 6, false);
        this.iPresenterLevel = _is.read(this.iPresenterLevel, 7, false);
        this.lPresenterExp = _is.read(this.lPresenterExp, 8, false);
        this.iRoomId = _is.read(this.iRoomId, 9, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sPresenterName != null) {
            _os.write(this.sPresenterName, 0);
        }
        _os.write(this.iCertified, 1);
        _os.write(this.iIsPresenter, 2);
        _os.write(this.iFreeze, 3);
        _os.write(this.lSignedChannel, 4);
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 5);
        }
        _os.write(this.iRecType, 6);
        _os.write(this.iPresenterLevel, 7);
        _os.write(this.lPresenterExp, 8);
        _os.write(this.iRoomId, 9);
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

    public static final Parcelable.Creator<PresenterBase> CREATOR = new Parcelable.Creator<PresenterBase>() {
        public PresenterBase createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PresenterBase result = new PresenterBase();
            result.readFrom(_is);
            return result;
        }

        public PresenterBase[] newArray(int size) {
            return new PresenterBase[size];
        }
    };

    public String className() {
        return "HUYA.PresenterBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterBase";
    }
}
