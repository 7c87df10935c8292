/*
 * Carries three strings, action, uid and mtskillid, as a JCE struct that also implements
 * Parcelable. They map to tags 0, 1 and 2 in both writeTo and readFrom. The parcel form is just
 * the JCE bytes stored as one byte array, which CREATOR decodes through a default instance and
 * readFrom. equals, hashCode and display cover the same three fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PersonalPage
        extends JceStruct
        implements Parcelable, Cloneable
{

    public static final Parcelable.Creator<PersonalPage> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel) {
            return createPersonalPage(parcel);
        }

        public Object[] newArray(int size) {
            return newPersonalPageArray(size);
        }

        // The defaults of the fresh instance are replaced, because readFrom calls all three
        // setters with the values read for tags 0 to 2.
        public PersonalPage createPersonalPage(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            PersonalPage personalpage = new PersonalPage();
            personalpage.readFrom(jceinputstream);
            return personalpage;
        }

        public PersonalPage[] newPersonalPageArray(int size) {
            return new PersonalPage[size];
        }

    };
    public String action;
    public String uid;
    public String mtskillid;

    /**
     * action defaults to "personalpage", and uid and mtskillid hold strings equal to their own
     * names. The setters then store the same values again.
     */
    public PersonalPage()
    {
        action = "personalpage";
        uid = "uid";
        mtskillid = "mtskillid";
        setAction(action);
        setUid(uid);
        setMtskillid(mtskillid);
    }

    /**
     * The arguments are stored unchanged. A null one is skipped by writeTo and so has no tag in
     * the encoded bytes.
     */
    public PersonalPage(String action, String uid, String mtskillid)
    {
        setAction(action);
        setUid(uid);
        setMtskillid(mtskillid);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMtskillid() {
        return mtskillid;
    }

    public void setMtskillid(String mtskillid) {
        this.mtskillid = mtskillid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if(other ==null || getClass()!= other.getClass()) {
            return false;
        }
        // 强制转换
        PersonalPage personalPage = (PersonalPage) other;
        // Compares the fields in tag order through JceUtil.equals, matching the fields that
        // hashCode hashes.
        return JceUtil.equals(action, personalPage.action)
                && JceUtil.equals(uid, personalPage.uid)
                && JceUtil.equals(mtskillid, personalPage.mtskillid);
    }

    @Override
    public int hashCode() {
        // Over three hashes a, b and c, Arrays.hashCode gives 29791 + 961*a + 31*b + c, wrapping
        // on int overflow. Swapping the uid and mtskillid values therefore usually changes the
        // result.
        return Arrays.hashCode(new int[] {
                // 先对每个成员变量调用 JceUtil.hashCode() 方法
                JceUtil.hashCode(action),
                JceUtil.hashCode(uid),
                JceUtil.hashCode(mtskillid)
        });
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false;
        }
        return result;
    }

    /**
     * Each non-null field is written under its own tag, and readFrom must use the same numbers to
     * read it back.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (action != null) {
            jceoutputstream.write(action, 0);
        }
        if (uid != null) {
            jceoutputstream.write(uid, 1);
        }
        if (mtskillid != null) {
            jceoutputstream.write(mtskillid, 2);
        }


    }

    public void readFrom(JceInputStream jceinputstream) {
        setAction(jceinputstream.readString(0, false));
        setUid(jceinputstream.readString(1, false));
        setMtskillid(jceinputstream.readString(2, false));
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(uid, "uid");
        jceDisplayer.display(mtskillid, "mtskillid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the bytes as a single array, which createPersonalPage reads
     * back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getShortName()
    {
        return "HYAction.PersonalPage";
    }

    public String getQualifiedName()
    {
        return "com.duowan.HYAction.PersonalPage";
    }

}
