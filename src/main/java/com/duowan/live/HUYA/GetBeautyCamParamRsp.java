/*
 * Wraps one string value as a JCE struct under tag 0, with readFrom and writeTo mapping it to and
 * from a stream, and equals, hashCode and display all working off that same field. The no-argument
 * constructor starts from an empty string rather than null, so a default instance still writes tag
 * 0 with an empty value, whereas a null sValue is left out of the output.
 */
package com.duowan.live.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBeautyCamParamRsp extends JceStruct implements Cloneable {

	public String sValue;

	public GetBeautyCamParamRsp() {
		this.sValue = "";
		this.setSValue(this.sValue);
	}

	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}

		return o;
	}

	public void display(StringBuilder localStringBuilder, int paramInt) {
		new JceDisplayer(localStringBuilder, paramInt).display(this.sValue,
				"sValue");
	}

	public boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if (null != paramObject) {
			Class localClass = paramObject.getClass();
			if (GetBeautyCamParamRsp.class == localClass) {
				GetBeautyCamParamRsp localGetBeautyCamParamRsp = (GetBeautyCamParamRsp) paramObject;

				return JceUtil.equals(this.sValue, localGetBeautyCamParamRsp.sValue);
			}
		}

		return false;
	}

	public String getSValue() {
		return this.sValue;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sValue) });
	}

	public void readFrom(JceInputStream paramJceInputStream) {

		// Tag 0 is read as optional, so input without it does not fail the read.
		setSValue(paramJceInputStream.readString(0, false));
	}

	public void setSValue(String paramString) {
		this.sValue = paramString;
	}

	public void writeTo(JceOutputStream paramJceOutputStream) {

		if (this.sValue != null)
			paramJceOutputStream.write(this.sValue, 0);
	}

	public GetBeautyCamParamRsp(String paramString) {

		setSValue(paramString);
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetBeautyCamParamRsp";
	}

	public String className() {
		return "HUYA.GetBeautyCamParamRsp";
	}
}
