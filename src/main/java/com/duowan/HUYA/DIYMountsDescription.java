/*
 * Holds one mount type number and seven text fields (button names, score-change texts, a tool
 * description and an action) as a JCE struct that can also cross Android process boundaries as a
 * Parcelable. writeTo and readFrom map each field to a fixed tag from 0 to 7, and writeToParcel
 * and CREATOR wrap exactly that encoding in one parcel byte array, so the parcel form and the JCE
 * form are the same bytes. equals, hashCode and display walk the same eight fields in the same
 * order, so a field added to one of them belongs in the others and in both tag methods.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DIYMountsDescription extends JceStruct implements Cloneable, Parcelable {
    public int iDIYMountsType = 0;
    public String sObtainButtonName = "";
    public String sUpgradeButtonName = "";
    public String sScoreIncrease = "";
    public String sScoreReduce = "";
    public String sScoreUnchanged = "";
    public String sToolDescription = "";
    public String sAction = "";
    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote: the array is
     * wrapped in a fresh JceInputStream and decoded through readFrom, so parcel decoding and JCE
     * decoding share one tag map.
     */
    public static final Creator<DIYMountsDescription> CREATOR = new Creator<DIYMountsDescription>() {
        public DIYMountsDescription[] newArray(int size) {
            return new DIYMountsDescription[size];
        }

        public DIYMountsDescription createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DIYMountsDescription result = new DIYMountsDescription();
            result.readFrom(jceInputStream);
            return result;
        }
    };

    /**
     * Shallow copy from Object.clone, so the copy shares its field references with the original;
     * if cloning is refused the method returns null instead of throwing.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Zero tells Android the parcel carries no file descriptors, which holds because only a plain
     * byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field with its name to _os at indent _level, in tag order, to build readable
     * debug text.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iDIYMountsType, "iDIYMountsType");
        _ds.display(this.sObtainButtonName, "sObtainButtonName");
        _ds.display(this.sUpgradeButtonName, "sUpgradeButtonName");
        _ds.display(this.sScoreIncrease, "sScoreIncrease");
        _ds.display(this.sScoreReduce, "sScoreReduce");
        _ds.display(this.sScoreUnchanged, "sScoreUnchanged");
        _ds.display(this.sToolDescription, "sToolDescription");
        _ds.display(this.sAction, "sAction");
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals this one;
     * the fields are then compared one by one through JceUtil.equals and the chain stops at the
     * first mismatch.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || DIYMountsDescription.class != _o.getClass()) {
            return false;
        }
        DIYMountsDescription t = (DIYMountsDescription) _o;
        return JceUtil.equals(this.iDIYMountsType, t.iDIYMountsType) && JceUtil.equals(this.sObtainButtonName, t.sObtainButtonName) && JceUtil.equals(this.sUpgradeButtonName, t.sUpgradeButtonName) && JceUtil.equals(this.sScoreIncrease, t.sScoreIncrease) && JceUtil.equals(this.sScoreReduce, t.sScoreReduce) && JceUtil.equals(this.sScoreUnchanged, t.sScoreUnchanged) && JceUtil.equals(this.sToolDescription, t.sToolDescription) && JceUtil.equals(this.sAction, t.sAction);
    }

    /**
     * Feeds the per-field JceUtil hashes of the same eight fields that equals compares into
     * Arrays.hashCode, so equal structs always hash equally; the array order matters, since
     * swapping two entries changes the result.
     */
    public int hashCode() {
        int[] iArr = {JceUtil.hashCode(this.iDIYMountsType), JceUtil.hashCode(this.sObtainButtonName), JceUtil.hashCode(this.sUpgradeButtonName), JceUtil.hashCode(this.sScoreIncrease), JceUtil.hashCode(this.sScoreReduce), JceUtil.hashCode(this.sScoreUnchanged), JceUtil.hashCode(this.sToolDescription), JceUtil.hashCode(this.sAction)};
        return Arrays.hashCode(iArr);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsDescription";
    }

    public String className() {
        return "HUYA.DIYMountsDescription";
    }

    public int getIDIYMountsType() {
        return this.iDIYMountsType;
    }

    public void setIDIYMountsType(int varIDIYMountsType) {
        this.iDIYMountsType = varIDIYMountsType;
    }

    public String getSObtainButtonName() {
        return this.sObtainButtonName;
    }

    public void setSObtainButtonName(String varSObtainButtonName) {
        this.sObtainButtonName = varSObtainButtonName;
    }

    public String getSUpgradeButtonName() {
        return this.sUpgradeButtonName;
    }

    public void setSUpgradeButtonName(String varSUpgradeButtonName) {
        this.sUpgradeButtonName = varSUpgradeButtonName;
    }

    public String getSScoreIncrease() {
        return this.sScoreIncrease;
    }

    public void setSScoreIncrease(String varSScoreIncrease) {
        this.sScoreIncrease = varSScoreIncrease;
    }

    public String getSScoreReduce() {
        return this.sScoreReduce;
    }

    public void setSScoreReduce(String varSScoreReduce) {
        this.sScoreReduce = varSScoreReduce;
    }

    public String getSScoreUnchanged() {
        return this.sScoreUnchanged;
    }

    public void setSScoreUnchanged(String varSScoreUnchanged) {
        this.sScoreUnchanged = varSScoreUnchanged;
    }

    public String getSToolDescription() {
        return this.sToolDescription;
    }

    public void setSToolDescription(String varSToolDescription) {
        this.sToolDescription = varSToolDescription;
    }

    public String getSAction() {
        return this.sAction;
    }

    public void setSAction(String varSAction) {
        this.sAction = varSAction;
    }

    /**
     * Each setter receives the field's own initializer, so a new instance holds type 0 and empty
     * strings rather than nulls.
     */
    public DIYMountsDescription() {
        setIDIYMountsType(this.iDIYMountsType);
        setSObtainButtonName(this.sObtainButtonName);
        setSUpgradeButtonName(this.sUpgradeButtonName);
        setSScoreIncrease(this.sScoreIncrease);
        setSScoreReduce(this.sScoreReduce);
        setSScoreUnchanged(this.sScoreUnchanged);
        setSToolDescription(this.sToolDescription);
        setSAction(this.sAction);
    }

    /**
     * Stores the arguments as given; a null string is accepted here and is later left out by
     * writeTo.
     */
    public DIYMountsDescription(int iDIYMountsType, String sObtainButtonName, String sUpgradeButtonName, String sScoreIncrease, String sScoreReduce, String sScoreUnchanged, String sToolDescription, String sAction) {
        setIDIYMountsType(iDIYMountsType);
        setSObtainButtonName(sObtainButtonName);
        setSUpgradeButtonName(sUpgradeButtonName);
        setSScoreIncrease(sScoreIncrease);
        setSScoreReduce(sScoreReduce);
        setSScoreUnchanged(sScoreUnchanged);
        setSToolDescription(sToolDescription);
        setSAction(sAction);
    }

    /**
     * Encodes the whole struct with writeTo and stores it as one byte array; flags is not
     * consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The int at tag 0 is always written, while each string from tag 1 to 7 is written only when
     * non-null, so a null field is absent from the stream rather than sent empty; for example,
     * with only sAction null, tags 0 to 6 are emitted.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iDIYMountsType, 0);
        if (this.sObtainButtonName != null) {
            _os.write(this.sObtainButtonName, 1);
        }
        if (this.sUpgradeButtonName != null) {
            _os.write(this.sUpgradeButtonName, 2);
        }
        if (this.sScoreIncrease != null) {
            _os.write(this.sScoreIncrease, 3);
        }
        if (this.sScoreReduce != null) {
            _os.write(this.sScoreReduce, 4);
        }
        if (this.sScoreUnchanged != null) {
            _os.write(this.sScoreUnchanged, 5);
        }
        if (this.sToolDescription != null) {
            _os.write(this.sToolDescription, 6);
        }
        if (this.sAction != null) {
            _os.write(this.sAction, 7);
        }
    }

    /**
     * Reads the same tag numbers 0 to 7 that writeTo uses; every read passes false as the required
     * flag, and the int read is given the current type value as its default.
     */
    public void readFrom(JceInputStream _is) {
        setIDIYMountsType(_is.read(this.iDIYMountsType, 0, false));
        setSObtainButtonName(_is.readString(1, false));
        setSUpgradeButtonName(_is.readString(2, false));
        setSScoreIncrease(_is.readString(3, false));
        setSScoreReduce(_is.readString(4, false));
        setSScoreUnchanged(_is.readString(5, false));
        setSToolDescription(_is.readString(6, false));
        setSAction(_is.readString(7, false));
    }
}
