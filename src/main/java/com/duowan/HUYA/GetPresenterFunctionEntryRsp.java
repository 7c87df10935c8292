/*
 * Holds a response of a message string and three lists, of classes, labels and entries, and
 * converts it to and from the JCE tagged binary format under tags 0 to 3. readFrom and writeTo
 * must use the same tag for each field. Each list is decoded using a static sample list that holds
 * one element of the right type. Parcelable support stores the encoded bytes as one byte array and
 * decodes them into a new instance.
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

public class GetPresenterFunctionEntryRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<PresenterFunctionClass> vClass = null;
    @Nullable
    public ArrayList<PresenterFunctionLabel> vLabel = null;
    @Nullable
    public ArrayList<PresenterFunctionEntry> vEntry = null;



    /**
     * Shallow copy through Object.clone: the copy shares the same three list objects, so changing
     * a list through one object shows through the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer invoker = new JceDisplayer(stringBuilder, level);
        invoker.display(this.sMessage, "sMessage");
        invoker.display(this.vClass, "vClass");
        invoker.display(this.vLabel, "vLabel");
        invoker.display(this.vEntry, "vEntry");
    }

    /**
     * Only an object of exactly this runtime class can be equal. The lists are compared as whole
     * objects through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPresenterFunctionEntryRsp.class != obj.getClass()) {
                return false;
            }
            GetPresenterFunctionEntryRsp getPresenterFunctionEntryRsp = (GetPresenterFunctionEntryRsp) obj;
            if (!JceUtil.equals(this.sMessage, getPresenterFunctionEntryRsp.sMessage) || !JceUtil.equals((Object) this.vClass, (Object) getPresenterFunctionEntryRsp.vClass) || !JceUtil.equals((Object) this.vLabel, (Object) getPresenterFunctionEntryRsp.vLabel) || !JceUtil.equals((Object) this.vEntry, (Object) getPresenterFunctionEntryRsp.vEntry)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Hashes the same four fields that equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.sMessage), JceUtil.hashCode((Object) this.vClass), JceUtil.hashCode((Object) this.vLabel), JceUtil.hashCode((Object) this.vEntry)});
    }

    /**
     * Each cache list holds one sample element. Java erases the generic type at run time, so this
     * element is how the stream learns which struct type to build for each list item. The lists
     * are created on the first read and shared by every instance.
     */
    public static ArrayList<PresenterFunctionClass> cache_vClass;
    public static ArrayList<PresenterFunctionLabel> cache_vLabel;
    public static ArrayList<PresenterFunctionEntry> cache_vEntry;

    /**
     * Tags are read in order 0 to 3. Each list's sample is built only on the first call, and every
     * later decode reuses it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // The null check means the sample list is filled only once, so it keeps exactly one
        // element. A second element would change the sample the stream sees.
        if (cache_vClass == null) {
            cache_vClass = new ArrayList<>();
            PresenterFunctionClass functionClass = new PresenterFunctionClass();
            cache_vClass.add(functionClass);
        }
        // The cast is unchecked. The actual element type comes from the sample element in
        // cache_vClass, not from the declared generic type.
        this.vClass = (ArrayList<PresenterFunctionClass>) jceInputStream.read(cache_vClass, 1, false);
        if (cache_vLabel == null) {
            cache_vLabel = new ArrayList<>();
            PresenterFunctionLabel functionLabel = new PresenterFunctionLabel();
            cache_vLabel.add(functionLabel);
        }
        this.vLabel = (ArrayList<PresenterFunctionLabel>) jceInputStream.read(cache_vLabel, 2, false);
        if (cache_vEntry == null) {
            cache_vEntry = new ArrayList<>();
            PresenterFunctionEntry functionEntry = new PresenterFunctionEntry();
            cache_vEntry.add(functionEntry);
        }
        this.vEntry = (ArrayList<PresenterFunctionEntry>) jceInputStream.read(cache_vEntry, 3, false);
    }

    /**
     * A null field is left out of the output rather than written as empty. An empty list is not
     * null, so it is still written under its tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.vClass != null) {
            jceOutputStream.write(this.vClass, 1);
        }
        if (this.vLabel != null) {
            jceOutputStream.write(this.vLabel, 2);
        }
        if (this.vEntry != null) {
            jceOutputStream.write(this.vEntry, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole response with writeTo and stores the bytes as one array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterFunctionEntryRsp> CREATOR = new Creator<GetPresenterFunctionEntryRsp>() {
        @Override
        public GetPresenterFunctionEntryRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // The stream wraps the parcel bytes. readFrom then fills a new instance, so every
            // field not present in the bytes keeps its declared default.
            inputStream.warp(buffer);
            GetPresenterFunctionEntryRsp getPresenterFunctionEntryRsp = new GetPresenterFunctionEntryRsp();
            getPresenterFunctionEntryRsp.readFrom(inputStream);
            return getPresenterFunctionEntryRsp;
        }

        @Override
        public GetPresenterFunctionEntryRsp[] newArray(int size) {
            return new GetPresenterFunctionEntryRsp[size];
        }
    };

    public GetPresenterFunctionEntryRsp() {
    }

    /**
     * The lists are stored by reference, not copied, so later changes to the caller's lists show
     * in this object.
     */
    public GetPresenterFunctionEntryRsp(String sMessage, ArrayList<PresenterFunctionClass> vClass, ArrayList<PresenterFunctionLabel> vLabel, ArrayList<PresenterFunctionEntry> vEntry) {
        this.sMessage = sMessage;
        this.vClass = vClass;
        this.vLabel = vLabel;
        this.vEntry = vEntry;
    }

    /**
     * Returns the name on the JCE side, while fullClassName returns the Java class path.
     */
    public String className() {
        return "HUYA.GetPresenterFunctionEntryRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterFunctionEntryRsp";
    }

}
