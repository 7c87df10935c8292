/*
 * Derives gift data from a poke-list response, using the gift type of its first poke entry whose
 * type is 3 to look up the prop's existence, green-bean value and icon. The response's animation
 * type also picks which downloaded Lottie file to show.
 */
package com.duowan.kiwi.poke.impl.ktx

import android.net.Uri
import app.core.ServiceCenter2
import com.duowan.HUYA.GetAmusePokeListRsp
import com.duowan.kiwi.poke.impl.download.PokeAnimResDownloadItem
import com.duowan.kiwi.props.api.component.IPropsComponent
import java.io.File

fun GetAmusePokeListRsp.giftItemExist(): Boolean =
    ServiceCenter2.getService(IPropsComponent::class.java)
        .propsModule
        .getPropAnyWay(giftItemType()) != null

fun GetAmusePokeListRsp.giftItemGoldBean(): Float? =
    ServiceCenter2.getService(IPropsComponent::class.java)
        .propsModule
        .getProp(giftItemType())?.greenBean

fun GetAmusePokeListRsp.giftItemIconUri(): Uri =
    ServiceCenter2.getService(IPropsComponent::class.java)
        .propsModule
        .getPropIconUri(giftItemType())

fun GetAmusePokeListRsp.giftItemType(): Int =
    vPokeList?.find {
        // The first match wins, and a null list or no match yields type 0, which every gift lookup
        // above then uses.
        it.iPokeType == 3
    }?.iGiftItemType ?: 0

/**
 * An animation type of 2 selects the salute file, and any other value falls back to the kiss file.
 */
fun GetAmusePokeListRsp.popupAvatarLottie(): File = when (iAnimationType) {
    2 -> PokeAnimResDownloadItem.anim1salute
    else -> PokeAnimResDownloadItem.anim1kiss
}
