/*
 * Holds the binding parameters for a KiwiAvatar list item and parcels its image URL. Callers set
 * the URL, display config and optional same-URL filtering through displayImage. bindViewInner then
 * runs the base binding and passes the URL, the avatar's image view, the config and the listener
 * to the shared ImageLoader. Only the base fields and the URL survive parceling, so the config,
 * filter flag and listener come back at their defaults.
 */
package com.duowan.kiwi.listline.params

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiAvatar
import javax.annotation.Nonnull
import app.core.ItemClickCallback

class KiwiAvatarParams : BaseViewParams<KiwiAvatar>, Parcelable {
    @Nonnull
    var mImageUrl: String = ""
    @JvmField
    var mConfig: IImageLoaderStrategy.ImageDisplayConfig? = null
    @JvmField
    var mNeedFilterSameUrl = false
    @JvmField
    var mImageLoaderListener: IImageLoaderStrategy.ImageLoadListener? = null

    constructor() : super()

    fun displayImage(imageUrl: String?, config: IImageLoaderStrategy.ImageDisplayConfig) {
        // A null URL is stored as an empty string, so mImageUrl stays non-null.
        mImageUrl = imageUrl ?: ""
        mConfig = config
    }

    /**
     * @param needFilterSame 是否过滤相同的图片地址
     */
    fun displayImage(imageUrl: String?, config: IImageLoaderStrategy.ImageDisplayConfig, needFilterSame: Boolean) {
        mImageUrl = imageUrl ?: ""
        mConfig = config
        mNeedFilterSameUrl = needFilterSame
    }

    override fun bindViewInner(activity: Activity?, avatar: KiwiAvatar?, c: ItemClickCallback?, bundle: Bundle, i: Int) {
        super.bindViewInner(activity, avatar, c, bundle, i)

        // The filtering overload is chosen only when a config is also present; if the flag is set
        // but mConfig is null, the last branch loads without any config.
        if (mNeedFilterSameUrl && mConfig != null) {
            ImageLoader.getInstance().displayImage(mImageUrl, "", avatar?.getAvatarImageView(), mConfig, mImageLoaderListener, true)
        } else if (mConfig != null) {
            ImageLoader.getInstance().displayImage(mImageUrl, avatar?.getAvatarImageView(), mConfig, mImageLoaderListener)
        } else {
            ImageLoader.getInstance().displayImage(mImageUrl, avatar?.getAvatarImageView(), mImageLoaderListener)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // The base class writes its fields first, and the Parcel constructor reads them back in
        // the same order before reading the URL.
        super.writeToParcel(dest, flags)
        dest?.writeString(mImageUrl)
    }

    constructor(input: Parcel) : super(input) {
        mImageUrl = input.readString() ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KiwiAvatarParams> = object : Parcelable.Creator<KiwiAvatarParams> {
            override fun createFromParcel(source: Parcel): KiwiAvatarParams {
                return KiwiAvatarParams(source)
            }

            override fun newArray(size: Int): Array<KiwiAvatarParams?> {
                return arrayOfNulls(size)
            }

        }
    }
}
