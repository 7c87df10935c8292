/*
 * Holds the account entry field for recharging someone else, and keeps a current account record
 * (`mAccount`) that matches the typed text. Each text change toggles the clear and more-accounts
 * buttons and looks the text up in `RechargeAccountStore`. That result goes through
 * `updateAccount`, which always ends by refreshing the tip line via `updateExtraTip`. A reusable
 * popup lists cached accounts, and picking one fills the field. Callers read a copy through
 * `getAccount`, can flag the entry as unknown with `onAccountNotFound`, and hear about focus
 * changes through `mOnEditFocusChangeListener`.
 */
package com.duowan.kiwi.base.view

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.util.RechargeAccountStore
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import java.math.BigDecimal

/**
 * 为他人充值页面的account输入控件
 */
class RechargeToOtherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Callback fired from the field's focus listener, after the text has been refilled on focus
     * gain.
     */
    interface OnEditFocusChangeListener {
        fun onFocusChanged(hasFocus: Boolean)
    }

    companion object {
        const val TAG = "RechargeToOtherView"
    }

    /**
     * Optional; when set, it is notified on every focus change of the account field, gained or
     * lost.
     */
    var mOnEditFocusChangeListener : OnEditFocusChangeListener ?= null

    /**
     * 自己的uid
     */
    private val mSelfUid : Long = ServiceCenter2.getService(IUserInfoModule::class.java).getUserBaseInfo().uid
    /**
     * 记录当前输入框中的账号信息
     */
    private var mAccount : RechargeAccountStore.SimpleAccount = RechargeAccountStore.SimpleAccount()

    /**
     * Listeners are attached before `initDefaultAccount` runs, so the `setText` there already
     * passes through the text watcher below.
     */
    init {
        View.inflate(context, R.layout.layout_recharge_accout, this)
        // Emptying the field makes the watcher reset `mAccount` to an empty entry, and it may
        // bring back the more-accounts button.
        findViewById<KiwiImageView>(R.id.view_clear_account).setOnClickListener {
            findViewById<EditText>(R.id.edit_account).setText("")
            findViewById<EditText>(R.id.edit_account).requestFocus()
        }

        findViewById<EditText>(R.id.edit_account).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // Non-empty text shows clear and hides more. Empty text hides clear and shows more
                // (unrotated) only when the store has at least one account. Otherwise the more
                // button keeps its current visibility.
                if (s.isNotEmpty()) {
                    findViewById<KiwiImageView>(R.id.view_clear_account).setVisibility(VISIBLE)
                    findViewById<KiwiImageView>(R.id.more_account_btn).setVisibility(GONE)
                } else {
                    findViewById<KiwiImageView>(R.id.view_clear_account).setVisibility(GONE)
                    if (RechargeAccountStore.getCacheCount() > 0) {
                        findViewById<KiwiImageView>(R.id.more_account_btn).setVisibility(VISIBLE)
                        findViewById<KiwiImageView>(R.id.more_account_btn).setRotation(0f)
                    }
                }

                // 根据输入框中的account信息更新数据
                val input: String = s.toString()
                if (!TextUtils.isEmpty(input)) {
                    // An uncached input keeps only the typed text, so uid becomes 0, nick becomes
                    // "" and checked becomes false. A cached match carries its stored uid, nick
                    // and checked flag.
                    val account = RechargeAccountStore.geAccount(input)
                    if (account == null) {
                        updateAccount(input)
                    } else {
                        updateAccount(input, account.uid, account.nick, account.checked)
                    }
                } else {
                    updateAccount("")
                }
            }
       })
        // On focus gain the field is rewritten with `mAccount.yy`, which runs the watcher and its
        // store lookup again. The listener is then told about both gain and loss.
        findViewById<EditText>(R.id.edit_account).setOnFocusChangeListener { v, hasFocus ->
            // 获取焦点时，lazy更新account数据
            if (hasFocus) {
                findViewById<EditText>(R.id.edit_account).setText(mAccount.yy)
                // Despite its name, `length` holds the field's text, and the cursor is put at its
                // end. This is skipped when the text is empty.
                val length = findViewById<EditText>(R.id.edit_account).getText()
                if (!TextUtils.isEmpty(length)) {
                    findViewById<EditText>(R.id.edit_account).setSelection(length.length)
                }
            }

            mOnEditFocusChangeListener?.onFocusChanged(hasFocus)
        }
        // Posted, so the focus request runs on a later pass of the message loop rather than inside
        // the constructor.
        findViewById<EditText>(R.id.edit_account).post(Runnable { findViewById<EditText>(R.id.edit_account).requestFocus() })

        findViewById<KiwiImageView>(R.id.more_account_btn).setOnClickListener {
            onMoreAccountBtnClick(context)
        }

        // The text written here goes through the watcher first, and then the explicit
        // `updateAccount` call inside sets the stored fields.
        initDefaultAccount()
    }

    /**
     * 初始化最近的一个账号信息
     */
    private fun initDefaultAccount() {
        // The explicit `updateAccount` after `setText` forces the stored uid, nick and checked
        // values, whatever the watcher's lookup produced.
        val latelyAccount = RechargeAccountStore.getLatelyAccountCopy()
        if (latelyAccount != null) {
            findViewById<EditText>(R.id.edit_account).setText(latelyAccount.yy)
            findViewById<KiwiText>(R.id.selected_account_nickname).setText(BaseApp.gContext.getString(R.string.recharge_tip_account_nick, latelyAccount.nick))
            updateAccount(latelyAccount.yy, latelyAccount.uid, latelyAccount.nick, latelyAccount.checked)
        }

        // With two or more cached accounts, the more button is shown and clear is hidden. This
        // overrides the watcher, which had shown clear because the restored text is non-empty.
        if (RechargeAccountStore.getCacheCount() > 1) {
            findViewById<KiwiImageView>(R.id.more_account_btn).setVisibility(VISIBLE)
            findViewById<KiwiImageView>(R.id.view_clear_account).setVisibility(GONE)
        }
    }

    private var mAccountPopup: AccountPopupWindow? = null

    /**
     * The popup takes the field's measured width. Item clicks go to `onAccountItemClick` and
     * dismissal goes to `onAccountPopupDismiss`.
     */
    private fun newPopup(ctx: Context): AccountPopupWindow {
        val popup = AccountPopupWindow(ctx)
        popup.setWidth(findViewById<EditText>(R.id.edit_account).getMeasuredWidth())
        popup.setOnItemClickListener { parent, view, position, id ->
            onAccountItemClick(
                popup,
                position
            )
        }
        popup.setOnDismissListener { onAccountPopupDismiss() }
        return popup
    }

    /**
     * 点击account的选择项
     */
    private fun onAccountItemClick(popup: AccountPopupWindow, position: Int) {
        // A `SimpleAccount` item fills the field. Any other item empties the whole store. The
        // popup is dismissed in both cases.
        val selected = popup.getItem(position)
        if (selected is RechargeAccountStore.SimpleAccount) {
            // The record is set before `setText`, whose watcher then looks up the same text in the
            // store. Clearing focus afterwards stops the focus listener from refilling the field.
            updateAccount(selected.yy, selected.uid, selected.nick, selected.checked)
            findViewById<EditText>(R.id.edit_account).setText(selected.yy)
            findViewById<EditText>(R.id.edit_account).clearFocus()
        } else {
            RechargeAccountStore.clear()
        }

        popup.dismiss()
    }

    private fun onAccountPopupDismiss() {
        // If the cache still has accounts and the field is empty, the arrow is only rotated back.
        // Otherwise more is hidden, and clear returns when there is text; for example, after the
        // store is cleared the count is 0, so more goes away.
        if (RechargeAccountStore.getCacheCount() > 0 && TextUtils.isEmpty(findViewById<EditText>(R.id.edit_account).getText())) {
            findViewById<KiwiImageView>(R.id.more_account_btn).setRotation(0f)
        } else {
            findViewById<KiwiImageView>(R.id.more_account_btn).setVisibility(GONE)
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.edit_account).getText())) {
                findViewById<KiwiImageView>(R.id.view_clear_account).setVisibility(VISIBLE)
            }
        }
    }

    /**
     * 点击展开更多Account
     */
    private fun onMoreAccountBtnClick(ctx: Context) {
        // Works as a toggle: a second tap while the popup shows just closes it. One popup instance
        // is kept and reused, and its list is refreshed from the store on every open.
        var popup = mAccountPopup
        if (popup != null && popup.isShowing) {
            popup.dismiss()
            return
        }
        if (popup == null) popup = newPopup(ctx)

        mAccountPopup = popup
        popup.updateData(RechargeAccountStore.getCachedAccounts())
        // A y offset equal to minus the field's height puts the popup's top at the field's top, so
        // the list covers the field instead of hanging below it.
        popup.showAsDropDown(
            findViewById<EditText>(R.id.edit_account),
            0,
            -findViewById<EditText>(R.id.edit_account).getMeasuredHeight()
        )
    }

    /**
     * 更新额外的帮助tip
     */
    private fun updateExtraTip() {
        // Three cases: the user's own uid shows the formatted balance, a known nick shows the nick
        // tip, and anything else shows the prompt string.
        if (mAccount.uid == mSelfUid) {
            val balance: BigDecimal = ServiceCenter2.getService(IUserInfoModule::class.java).getUserProperty().huyaCoin
            findViewById<KiwiText>(R.id.selected_account_nickname).setText(
                BaseApp.gContext.getString(
                    R.string.recharge_tip_account_self,
                    ServiceCenter2.getService(IChargeToolModule::class.java)
                        .formatCostWithSplit(balance.toDouble())
                )
            )
        } else if (!TextUtils.isEmpty(mAccount.nick)) {
            findViewById<KiwiText>(R.id.selected_account_nickname).setText(BaseApp.gContext.getString(R.string.recharge_tip_account_nick, mAccount.nick))
        } else {
            findViewById<KiwiText>(R.id.selected_account_nickname).setText(R.string.recharge_tip_account_speak)
        }
    }

    /**
     * 清除输入框的焦点
     */
    fun clearEditFocus() {
        findViewById<EditText>(R.id.edit_account).clearFocus()
    }

    /**
     * 获取account信息
     */
    fun getAccount(): RechargeAccountStore.SimpleAccount {
        // The current record is logged only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getAccount: %s", mAccount)
        }
        // Returns a new object with the same four fields, so a caller changing it leaves
        // `mAccount` untouched.
        return RechargeAccountStore.SimpleAccount(mAccount.yy, mAccount.uid, mAccount.nick, mAccount.checked)
    }

    /**
     * account没有找到
     */
    fun onAccountNotFound() {
        // Shows the not-found message in red across its whole length. `yy` is kept so the typed
        // text stays, and the tip is not refreshed, so the message stays until the next
        // `updateAccount`.
        val sp = SpannableString(BaseApp.gContext.getString(R.string.str_user_does_not_exist))
        sp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    BaseApp.gContext,
                    R.color.c_f23a4e
                )
            ),
            0,
            sp.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<KiwiText>(R.id.selected_account_nickname).setText(sp)
        mAccount.uid = 0L
        mAccount.nick = ""
        mAccount.checked = false
    }

    /**
     * 更新account数据
     */
    @JvmOverloads
     fun updateAccount(
        userInputAccount: String,
        uid: Long = 0,
        nickname: String = "",
        checked: Boolean = false
    ) {
        // All four fields are overwritten, so an input-only call resets uid to 0, nick to "" and
        // checked to false before the tip is refreshed.
        mAccount.yy = userInputAccount
        mAccount.uid = uid
        mAccount.nick = nickname
        mAccount.checked = checked
        updateExtraTip()
    }
}
