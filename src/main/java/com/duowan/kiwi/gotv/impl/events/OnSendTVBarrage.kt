/*
 * Event holding a success flag and the related barrage button item, which may be null.
 */
package com.duowan.kiwi.gotv.impl.events

import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn

class OnSendTVBarrage(val success: Boolean, val item: IGoTVShowBarrageBtn?)
