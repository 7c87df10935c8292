/*
 * Renders a game-card chat message on the sender's side, handling two kinds of payload. A type 7
 * message whose notify has iType 1 carries a placeholder: the kernel shows it, the button opens
 * the edit page, and the presenter is then asked asynchronously for the real card. A type 4
 * message whose notify has iType 5 carries a card that was already sent, shown read-only with no
 * button action. The disposable field holds the single pending lookup and is dropped on every bind
 * and retry, so a reused holder never applies another item's result.
 */
package com.duowan.kiwi.im.messagelist.gamecard.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import com.duowan.HUYA.ACMsgGameIdInfoCard
import com.duowan.HUYA.ACMsgGameIdInfoCardPlaceHolder
import com.duowan.HUYA.MsgAccompanyNotify
import com.duowan.HUYA.MsgSessionNotifyComplex
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.gamecard.model.GameCardNotExistException
import com.duowan.kiwi.im.messagelist.gamecard.presenter.IMAcGameCardPresenter
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.taf.jce.JceParser
import com.noober.background.view.BLTextView
import io.reactivex.disposables.Disposable

/**
 * 名片卡，消息发送端的样式
 */
@SuppressLint("AvoidJavaCollection", "CheckResult")
class IMAcGameCardSenderViewHolder(itemView: View, private val presenter: IMAcGameCardPresenter) :
    ViewHolder(itemView) {
    /**
     * Its selected flag also gates sending: in the editable state a tap sends only while the
     * button is selected.
     */
    private val btn: TextView = itemView.findViewById<BLTextView>(R.id.im_game_card_btn)
    private val kernel = IMAcGameCardKernelViewHolder(
        itemView.findViewById(R.id.im_game_card_container)
    )
    /**
     * Holds at most one pending card lookup; it stays null until the first placeholder is bound.
     */
    private var disposable: Disposable? = null

    fun onBindViewHolder(item: IImModel.MsgItem, pos: Int) {
        // Dropped on every bind, even for message types that set nothing below, so a late result
        // cannot repaint this reused view.
        disposable?.dispose()

        if (item.msgType == 7) {
            val rich = item.getResolvedData(MsgSessionNotifyComplex()) as MsgSessionNotifyComplex
            if (rich.iType == 1) {
                // If parsing fails, an empty placeholder is used instead, so binding still goes
                // on.
                val placeHolder = JceParser.parseJce<ACMsgGameIdInfoCardPlaceHolder>(
                    rich.vData,
                    ACMsgGameIdInfoCardPlaceHolder()
                ) ?: ACMsgGameIdInfoCardPlaceHolder()
                KLog.info(
                    "IMAcGameCard",
                    "onBindViewHolder pos = $pos skillId = ${placeHolder.iSkillId}, initialize"
                )
                // 占位符
                kernel.initialize(placeHolder, presenter::toEditPage)
                btn.isSelected = false
                btn.text = "发送名片立即组队"
                btn.onSingleClick {
                    presenter.toEditPage(placeHolder.iSkillId)
                }
                // 获取card
                tryReplacePlaceHolder(item, placeHolder, pos)
            }
        } else if (item.msgType == 4) {
            val rich = item.getResolvedData(MsgAccompanyNotify()) as MsgAccompanyNotify
            if (rich.iType == 5) {
                val card = JceParser.parseJce<ACMsgGameIdInfoCard>(
                    rich.vData,
                    ACMsgGameIdInfoCard()
                ) ?: ACMsgGameIdInfoCard()
                KLog.info(
                    "IMAcGameCard",
                    "onBindViewHolder pos = $pos skillId = ${card.iSkillId}, hasBeenSent"
                )
                // 已发送的名片
                kernel.hasBeenSent(card)
                btn.isSelected = false
                btn.text = "已发送"
                // Removes any click action left from an earlier bind of this reused view.
                btn.setOnClickListener(null)
            }
        }
    }

    /**
     * 替换占位符
     */
    @MainThread
    private fun tryReplacePlaceHolder(item: IImModel.MsgItem, placeHolder: ACMsgGameIdInfoCardPlaceHolder, pos: Int) {
        disposable?.dispose()
        disposable = presenter.replaceCardInfo(item, placeHolder, pos).subscribe { pair ->
            val (card, e) = pair
            when {
                card != null -> { // 有数据，UI自由编辑
                    KLog.info(
                        "IMAcGameCard",
                        "onBindViewHolder pos = $pos skillId = ${placeHolder.iSkillId}, editable"
                    )
                    kernel.editable(card, presenter::toEditPage)
                    // For example, a blank nickname with an empty vField leaves the button
                    // unselected, so taps do nothing; any nickname or field enables sending.
                    btn.isSelected =
                        !card.sNickName.isNullOrBlank() || card.vField.isNotEmpty()
                    btn.text = "发送名片立即组队"
                    btn.onSingleClick {
                        // 仅允许选中的发送
                        if (btn.isSelected) {
                            presenter.sendToIM(item, card)
                        }
                    }
                }
                // A GameCardNotExistException, or neither value, falls to the empty branch and
                // keeps the placeholder state set at bind time.
                e != null && e !is GameCardNotExistException -> { // 其他异常，点击重新获取数据
                    KLog.info(
                        "IMAcGameCard",
                        "onBindViewHolder pos = $pos skillId = ${placeHolder.iSkillId}, error"
                    )
                    btn.isSelected = true
                    btn.text = "网络异常，点击重试"
                    btn.onSingleClick {
                        // Retry goes back through this method, which drops the old subscription
                        // before subscribing again.
                        tryReplacePlaceHolder(
                            item,
                            placeHolder,
                            pos
                        )
                    }
                }
                else -> { // 没数据，也不需要重新尝试
                }
            }
        }
    }
}
