/*
 * Holds four string fields (action, master_uid, level, light_up) as a JCE struct that can also
 * cross Android process boundaries as a Parcelable. writeTo and readFrom pair each field with a
 * fixed tag from 0 to 3. writeToParcel and CREATOR reuse those two methods by carrying the JCE
 * bytes as one byte array. equals, hashCode and display walk the same four fields in the same
 * order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ACMasterInfoCard extends JceStruct implements Cloneable, Parcelable {
    /**
    * 动作
    */
    @Nullable
    public String action = "acmasterinfocard";

    /**
    * 主播uid
    */
    @Nullable
    public String master_uid = "master_uid";

    /**
    * 等级
    */
    @Nullable
    public String level = "level";

    /**
    * 点亮
    */
    @Nullable
    public String light_up = "light_up";

    /**
     * Leaves every field at its initial string, which the object keeps until readFrom or a direct
     * assignment replaces it.
     */
    public ACMasterInfoCard() {
    }

    /**
     * Stores the arguments as given, nulls included; a null field is later left out by writeTo.
     */
    public ACMasterInfoCard(
            String action,
            String master_uid,
            String level,
            String light_up) {
        this.action = action;
        this.master_uid = master_uid;
        this.level = level;
        this.light_up = light_up;
    }

    /**
     * Returns the result of super.clone() directly; the null held in result is returned only if
     * CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return result;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);

        _jd.display(this.action, "action");
        _jd.display(this.master_uid, "master_uid");
        _jd.display(this.level, "level");
        _jd.display(this.light_up, "light_up");
    }

    /**
     * Equal only when o has exactly this class, since a subclass fails the getClass check, and all
     * four fields match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ACMasterInfoCard.class != o.getClass()) {
            return false;
        } else {
            ACMasterInfoCard other = (ACMasterInfoCard) o;
            return true
                    && JceUtil.equals(this.action, other.action)
                    && JceUtil.equals(this.master_uid, other.master_uid)
                    && JceUtil.equals(this.level, other.level)
                    && JceUtil.equals(this.light_up, other.light_up);
        }
    }

    /**
     * Arrays.hashCode folds the field hashes as (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3, so
     * hashes 1, 2, 3 and 4 give 955331; real string hashes overflow and wrap.
     */
    @Override
    public int hashCode() {
        int[] hashes = {
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.master_uid),
                JceUtil.hashCode(this.level),
                JceUtil.hashCode(this.light_up)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * The tags 0 to 3 must match writeTo. Each read passes false, marking the field as optional,
     * and every field is assigned whatever the stream yields for its tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.master_uid = _is.readString(1, false);
        this.level = _is.readString(2, false);
        this.light_up = _is.readString(3, false);
    }

    /**
     * A null field is skipped, so its tag is missing from the bytes that readFrom later sees.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.master_uid != null) {
            _os.write(this.master_uid, 1);
        }
        if (this.level != null) {
            _os.write(this.level, 2);
        }
        if (this.light_up != null) {
            _os.write(this.light_up, 3);
        }
    }

    public String className() {
        return "HYAction.ACMasterInfoCard";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.ACMasterInfoCard";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The whole struct travels as one JCE byte array, so changing a tag in
     * writeTo or readFrom also changes the Parcel contents.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        out.writeByteArray(bytes);
    }

    public final static Creator<ACMasterInfoCard> CREATOR = new Creator<ACMasterInfoCard>() {
        @Override
        public ACMasterInfoCard createFromParcel(Parcel in) {
            // Reads the single array that writeToParcel wrote, then fills a fresh instance through
            // readFrom.
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACMasterInfoCard card = new ACMasterInfoCard();
            card.readFrom(stream);
            return card;
        }

        @Override
        public ACMasterInfoCard[] newArray(int size) {
            return new ACMasterInfoCard[size];
        }
    };
}
