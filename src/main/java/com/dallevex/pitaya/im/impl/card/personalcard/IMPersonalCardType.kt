/*
 * Chooses the personal card's item type from whether its background wall is empty.
 */
package com.dallevex.pitaya.im.impl.card.personalcard

enum class IMPersonalCardType {
    WITH_AVATAR,
    NO_AVATAR;

    companion object {
        fun getItemType(obj: IMPersonalCard): IMPersonalCardType
                = if (obj.backgroundWall.isEmpty()) WITH_AVATAR else NO_AVATAR
    }
}
