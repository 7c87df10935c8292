/*
 * A search request that carries a user, a keyword and page-count and page-size limits, encoded in
 * the JCE tagged format. readFrom and writeTo both use tags 0 through 10 in field order, so a
 * field's tag must be changed in both methods together. Parcelable support reuses that same
 * encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR reads them back
 * through readFrom into a fresh instance. equals, hashCode and display each cover all eleven
 * fields, so a new field must be added to each of them.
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

public class GetMobileResultByKeywordReq extends JceStruct implements
		Cloneable, Parcelable {

	@Nullable
	public UserId tId;

	@Nullable
	public String sKeyword;

	public int iPresenterListPageSize;

	/**
	 * 主播分页数量
	 */
	public int iPresenterListPages;

	/**
	 * 游戏直播每页的条数
	 */
	public int iGameLiveListPageSize;

	/**
	 * 游戏直播页数
	 */
	public int iGameLiveListPages;

	/**
	 * 推荐视频列表
	 */
	public int iRecommendedVideoSize;

	/**
	 * 对应文章导航
	 */
	public int iArticleInfoPages;

	/**
	 * 对应文章每个分类条数
	 */
	public int iArticleInfoSize;

	/**
	 * 关键词类型
	 */
	public int iKeywordType;

	/**
	 * 0普通类型(默认值)，1收费接口
	 */
	public int iFreeFlag;

	/**
	 * A static template that readFrom passes to the stream as the type for tag 0. It is created on
	 * the first readFrom and then shared by every instance of this class.
	 */
	public static UserId cache_tId;
	
	/**
	 * Starts from a null user and an empty keyword. With these defaults writeTo emits tag 1 but
	 * skips tag 0.
	 */
	public GetMobileResultByKeywordReq() {
		this.tId = null;
		this.sKeyword = "";
		this.iPresenterListPageSize = 0;
		this.iPresenterListPages = 0;
		this.iGameLiveListPageSize = 0;
		this.iGameLiveListPages = 0;
		this.iRecommendedVideoSize = 0;
		this.iArticleInfoPages = 0;
		this.iArticleInfoSize = 0;
		this.iKeywordType = 0;
		this.iFreeFlag = 0;
	}

	public GetMobileResultByKeywordReq(UserId tId, String sKeyword,
                                       int iPresenterListPageSize, int iPresenterListPages, int iGameLiveListPageSize,
                                       int iGameLiveListPages, int iRecommendedVideoSize, int iArticleInfoPages,
                                       int iArticleInfoSize, int iKeywordType, int iFreeFlag) {
		this.tId = tId;
		this.sKeyword = sKeyword;
		this.iPresenterListPageSize = iPresenterListPageSize;
		this.iPresenterListPages = iPresenterListPages;
		this.iGameLiveListPageSize = iGameLiveListPageSize;
		this.iGameLiveListPages = iGameLiveListPages;
		this.iRecommendedVideoSize = iRecommendedVideoSize;
		this.iArticleInfoPages = iArticleInfoPages;
		this.iArticleInfoSize = iArticleInfoSize;
		this.iKeywordType = iKeywordType;
		this.iFreeFlag = iFreeFlag;
	}

	/**
	 * Object.clone makes a shallow copy, so the copy and the original share the same tId object.
	 * If the superclass throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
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
	 * Returns the JCE-side name, which has no Java package prefix, while fullClassName returns the
	 * Java class name.
	 */
	public String className() {
		return "HUYA.GetMobileResultByKeywordReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetMobileResultByKeywordReq";
	}

	/**
	 * Appends each field under its own name, at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(sKeyword, "sKeyword");
		_ds.display(iPresenterListPageSize, "iPresenterListPageSize");
		_ds.display(iPresenterListPages, "iPresenterListPages");
		_ds.display(iGameLiveListPageSize, "iGameLiveListPageSize");
		_ds.display(iGameLiveListPages, "iGameLiveListPages");
		_ds.display(iRecommendedVideoSize, "iRecommendedVideoSize");
		_ds.display(iArticleInfoPages, "iArticleInfoPages");
		_ds.display(iArticleInfoSize, "iArticleInfoSize");
		_ds.display(iKeywordType, "iKeywordType");
		_ds.display(iFreeFlag, "iFreeFlag");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// The classes are compared exactly, so an instance of a subclass is never equal to an
		// instance of this class.
		if (null == o || GetMobileResultByKeywordReq.class != o.getClass()) {
			return false;
		}

		GetMobileResultByKeywordReq t = (GetMobileResultByKeywordReq) o;
		// Compares field by field in tag order, using the same JceUtil helpers that hashCode uses,
		// so objects that are equal here also hash the same.
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(sKeyword, t.sKeyword))
				&& (JceUtil.equals(iPresenterListPageSize,
						t.iPresenterListPageSize))
				&& (JceUtil.equals(iPresenterListPages, t.iPresenterListPages))
				&& (JceUtil.equals(iGameLiveListPageSize,
						t.iGameLiveListPageSize))
				&& (JceUtil.equals(iGameLiveListPages, t.iGameLiveListPages))
				&& (JceUtil.equals(iRecommendedVideoSize,
						t.iRecommendedVideoSize))
				&& (JceUtil.equals(iArticleInfoPages, t.iArticleInfoPages))
				&& (JceUtil.equals(iArticleInfoSize, t.iArticleInfoSize))
				&& (JceUtil.equals(iKeywordType, t.iKeywordType))
				&& (JceUtil.equals(iFreeFlag, t.iFreeFlag));
	}

	public int hashCode() {
		int[] hashcodes = new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(sKeyword), JceUtil.hashCode(iPresenterListPageSize),
				JceUtil.hashCode(iPresenterListPages),
				JceUtil.hashCode(iGameLiveListPageSize),
				JceUtil.hashCode(iGameLiveListPages),
				JceUtil.hashCode(iRecommendedVideoSize),
				JceUtil.hashCode(iArticleInfoPages),
				JceUtil.hashCode(iArticleInfoSize),
				JceUtil.hashCode(iKeywordType), JceUtil.hashCode(iFreeFlag) };
		// Arrays.hashCode combines the per-field hashes in array order, so reordering the entries
		// changes every hash value.
		return Arrays.hashCode(hashcodes);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Every field is read with required set to false, so any tag may be missing from the
		// stream. Each int read gets the field's current value as its first argument.
		this.tId = _is.read(cache_tId, 0, false);
		this.sKeyword = _is.readString(1, false);
		this.iPresenterListPageSize = _is.read(this.iPresenterListPageSize, 2,
				false);
		this.iPresenterListPages = _is
				.read(this.iPresenterListPages, 3, false);
		this.iGameLiveListPageSize = _is.read(this.iGameLiveListPageSize, 4,
				false);
		this.iGameLiveListPages = _is.read(this.iGameLiveListPages, 5, false);
		this.iRecommendedVideoSize = _is.read(this.iRecommendedVideoSize, 6,
				false);
		this.iArticleInfoPages = _is.read(this.iArticleInfoPages, 7, false);
		this.iArticleInfoSize = _is.read(this.iArticleInfoSize, 8, false);
		this.iKeywordType = _is.read(this.iKeywordType, 9, false);
		this.iFreeFlag = _is.read(this.iFreeFlag, 10, false);
	}

	public void writeTo(JceOutputStream _os) {
		// The two reference fields are written only when they are non-null, while all nine ints
		// are always written. A null tId is therefore simply absent as tag 0 when the bytes are
		// read back.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.sKeyword) {
			_os.write(this.sKeyword, 1);
		}
		_os.write(this.iPresenterListPageSize, 2);
		_os.write(this.iPresenterListPages, 3);
		_os.write(this.iGameLiveListPageSize, 4);
		_os.write(this.iGameLiveListPages, 5);
		_os.write(this.iRecommendedVideoSize, 6);
		_os.write(this.iArticleInfoPages, 7);
		_os.write(this.iArticleInfoSize, 8);
		_os.write(this.iKeywordType, 9);
		_os.write(this.iFreeFlag, 10);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes the fields with writeTo into a fresh stream, then writes the result to the
		// parcel as one length-prefixed byte array.
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		dest.writeByteArray(localJceOutputStream.toByteArray());
	}

	public static final Creator<GetMobileResultByKeywordReq> CREATOR = new Creator<GetMobileResultByKeywordReq>() {
		@Override
		public GetMobileResultByKeywordReq createFromParcel(Parcel source) {
			// createByteArray reads back the array that writeToParcel wrote with writeByteArray,
			// so the two calls must stay paired.
			byte[] data = source.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.warp(data);
			GetMobileResultByKeywordReq localGetMobileResultByKeywordReq = new GetMobileResultByKeywordReq();

			// Decodes into a newly constructed instance, so it starts from the no-arg
			// constructor's values before any tag is read.
			localGetMobileResultByKeywordReq.readFrom(localJceInputStream);
			return localGetMobileResultByKeywordReq;
		}

		@Override
		public GetMobileResultByKeywordReq[] newArray(int size) {
			// Required by the Parcelable contract. It returns an array whose slots are all null.
			return new GetMobileResultByKeywordReq[size];
		}
	};
}
