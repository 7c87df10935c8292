/*
 * Carries a poke list response together with the StrollObject it targets.
 */
package com.duowan.kiwi.poke.impl.event

import com.duowan.HUYA.GetAmusePokeListRsp
import com.duowan.kiwi.poke.impl.data.StrollObject

class PokeEvent(val GetAmusePokeListRsp: GetAmusePokeListRsp, val strollObject: StrollObject)
