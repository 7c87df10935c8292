/*
 * A recharge-amount picker built on CopyRechargePackageView, whose last grid item is an editable
 * custom-count field for type 1, 2 or 4. The init block styles the title, installs the adapter and
 * wires that field: clicking or focusing it checks the last grid item, and each edit is cleaned,
 * capped, validated and then sent through dispatchUpdateCostEvent. That override first writes the
 * typed count into the last package (payAmount for type 4, exchangeBean otherwise), and getCost
 * later reads it back to work out the price. Assigning mBeanPrice pushes the matching exchange
 * rate into the adapter.
 */
package com.duowan.kiwi.base

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.core.ResourceUtils2
import app.core.ViewInflater
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.accessibility.EditTextAccessibility
import com.duowan.kiwi.pay.entity.BeanPrice
import com.duowan.kiwi.pay.entity.PayChannel
import com.dallevex.mtp.utils.FP

/**
 * mType: 1 金豆，2 白银，4 直接支付
 */
class PitayaRechargePackageView(container: ViewGroup, val mType: Int) : CopyRechargePackageView(container) {
    /**
     * Exposes the layout that init detaches from the container, so a caller can attach it
     * elsewhere.
     */
    val packageView: View
        get() = mPackageLayout

    var mInputTip: TextView? = null
    var mInputCountEt: EditText? = null
    var mPayButton: TextView? = null
    var mBeanPrice: BeanPrice? = null
        set(value) {
            field = value
            value?.let { updateExchangeRate(it) }
        }

    /**
     * Cap used in afterTextChanged; any larger typed value is rewritten to this number.
     */
    private val MAX_RECHARGE_GOLD_BEAN = 200000000// 一次最多充值2亿金豆

    private val MIM_FIRST_RECHARGE_GOLD_BEAN = 10000//首次充值最少1w金豆

    init {
        // The layout is removed here and is reached through packageView instead.
        container.removeView(mPackageLayout)
        mTitle.paint.isFakeBoldText = true
        mTitle.textSize = 14f
        mTitle.setTextColor(-0xdddbda)
        setTitle("选择数量")
        val adapter = CopyAmountAdapter(container.context).apply {
            mBeanPrice?.let {
                updateExchangeRate(it)
            }
        }
        setAdapter(adapter)
        // The adapter hands over the custom-count EditText, which is kept in mInputCountEt for the
        // later fill, validation and focus calls.
        mAmountAdapter.setEditTextListener { it ->
            mInputCountEt = it.apply {
                //点击输入框即选中"其他"项
                setOnClickListener {
                    isSelected = true
                    requestFocus()
                    // Moves the cursor to the end of any existing text; empty text skips
                    // setSelection.
                    text.toString().takeUnless { FP.empty(it) }?.length?.let { setSelection(it) }
                }
                setOnEditorActionListener { _, actionId, _ ->
                    //除了点击完成外，其他情况都不隐藏键盘
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        ViewInflater.hideKeyboard(it)//隐藏
                        return@setOnEditorActionListener true
                    } else {
                        // Returning false for other actions leaves them to the default editor
                        // handling.
                        return@setOnEditorActionListener false
                    }
                }
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Checking the last item, the custom entry, is what lets getCost take its
                        // custom-count branch.
                        mGridView.setItemChecked(mAmountAdapter.count - 1,true)
                        this.isSelected = true
                        dispatchUpdateCostEvent()
                        text.toString().takeUnless { FP.empty(it) }?.length?.let { setSelection(it) }
                    }
                }
                accessibilityDelegate = EditTextAccessibility()
                //设置自定义输入框输入内容规则
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        s.toString().let {
                            val empty = TextUtils.isEmpty(it)
                            // A leading zero clears the whole field, so "05" becomes empty;
                            // clear() runs this watcher again with empty text.
                            if(!empty&&it.startsWith("0")){
                                s.clear()
                                return
                            }
                            // Empty text or text that does not parse as an Int, such as
                            // 3000000000, is treated as 0.
                            var inputBean = if(empty) 0 else {
                                try {
                                    it.toInt()
                                } catch (e : NumberFormatException) {
                                    0
                                }
                            }
                            // For example 250000000 is replaced by 200000000 with the cursor at
                            // the end; setText runs this watcher again with the capped value.
                            if(inputBean > MAX_RECHARGE_GOLD_BEAN){
                                inputBean = MAX_RECHARGE_GOLD_BEAN
                                it.apply {
                                    setText(inputBean.toString())
                                    setSelection(inputBean.toString().length)
                                }
                            }
                        }
                        // Here it is the EditText; an invalid count shows the tip and disables the
                        // pay button.
                        if (!isOtherCountValid(it)) {
                            showCountTip(true)
                        } else {
                            showCountTip(false)
                        }
                        dispatchUpdateCostEvent()
                    }
                })
            }
        }
        mAmountAdapter.showIcon(typeToIcon(mType))
    }

    /**
     * 自定义数量时，使用充值所需的账面值。
     */
    private fun fillPayPackage() {
        // Nothing is written when the adapter is empty or the field has not been received yet.
        if (mAmountAdapter.count > 0) {
            val payPackage = mAmountAdapter.getItem(mAmountAdapter.count - 1)
            val inputCountAbleEt = mInputCountEt?:return
            // Empty or non-numeric text fills the package with 0.
            val inputCount = inputCountAbleEt.text?.toString()?.toIntOrNull() ?: 0
            if (payPackage != null) {
                if (mType == 4) {
                    payPackage.payAmount = inputCount
                } else {
                    payPackage.exchangeBean = inputCount
                }
            }
        }
    }

    /**
     * Types other than 1 and 2, including 4, fall through to the last icon.
     */
    private fun typeToIcon(type: Int): Int {
        when (type) {
            1 -> return 2131236372
            2 -> return 2131236466
        }
        return 2131236375
    }

    /**
     * 检测自定义数量合法性。 金豆要求100整数倍，白银要求1万整数倍
     * @return true 合法，false非法
     */
     fun isOtherCountValid(otherCountEt: EditText?): Boolean {
        // A missing field or empty text counts as valid. Type 1 needs multiples of 100 (250 fails,
        // 300 passes), type 2 multiples of 10000, and type 4 has no rule.
        if (otherCountEt == null) {
            return true
        }
        val other = otherCountEt.text.toString()
        if (TextUtils.isEmpty(other)) {
            return true
        }
        val count = other.toIntOrNull() ?: 0
        if (mType == 1 && count % 100 != 0) {
            return false
        }
        if (mType == 2 && count % 10000 != 0) {
            return false
        }
        return true
    }

     fun showCountTip(show: Boolean) {
        // takeIf gives null when show is false, so the also block hides the tip; otherwise it is
        // made visible.
        mInputTip?.run {
            takeIf {
                show
            }?.let {
                visibility = View.VISIBLE
                it
            }.also {
                if (it == null) {
                    visibility = View.GONE
                }
            }

        }
        mPayButton?.isEnabled = !show
        // The tip text is set only for types 1 and 2.
        when(mType){
            1 ->{
                //金豆限制100倍
                mInputTip?.text = ResourceUtils2.getString(BaseApp.gContext,2131825484)
            }
            2 ->{
                //银豆限制10000倍
                mInputTip?.text = ResourceUtils2.getString(BaseApp.gContext,2131825536)
            }
        }
    }

    private fun updateExchangeRate(beanPrice: BeanPrice) {
        if (mAmountAdapter != null) {
            // Type 4 and any unknown type keep a rate of 1; the list is redrawn with the new rate.
            var rate = 1
            when (mType) {
                4 -> rate = 1
                2 -> rate = beanPrice.silverBeanPrice
                1 -> rate = beanPrice.goldBeanPrice
            }
            mAmountAdapter.coinRate = rate
        }
        mAmountAdapter?.notifyDataSetChanged()
    }

    override fun clearEditFocus() {
        super.clearEditFocus()
        mInputCountEt?.clearFocus()
        mInputCountEt?.isSelected = false
        // Clearing the text fires the watcher, which hides the tip and recomputes the cost.
        mInputCountEt?.setText("")
        ViewInflater.hideKeyboard(mPackageLayout)
    }


    override fun dispatchUpdateCostEvent() {
        // The package must be filled first so the parent dispatch sees the current text.
        fillPayPackage()
        super.dispatchUpdateCostEvent()
    }


    override fun getCost(): Double {
        val payPackage = getCurrentPayPackageInfo()
        // The custom branch applies only while the last item is checked; -1.0 marks a count that
        // is not an allowed multiple.
        if (payPackage != null && mGridView.checkedItemPosition == mAmountAdapter.count -1) {
            if (mType == 4) {
                return payPackage.payAmount.toDouble()
            } else if (mType == 1) {
                //只允许100个金豆的倍数
                if (payPackage.exchangeBean % 100 != 0) return -1.0
                // For example 5000 beans at a goldBeanPrice of 100 cost 50.0; with no price set
                // the divisor is 1000, giving 5.0.
                return payPackage.exchangeBean.toDouble() / (mBeanPrice?.goldBeanPrice ?: 1000)
            } else if (mType == 2) {
                //只允许10000个白银的倍数
                if (payPackage.exchangeBean % 10000 != 0) return -1.0
                return payPackage.exchangeBean.toDouble() / (mBeanPrice?.silverBeanPrice ?: 10000)
            }
        }

        return super.getCost()
    }

    /**
     * 只取消焦点，不处理对应数据
     */
    fun onlyClearEditFocus() {
        // Unlike clearEditFocus, the text and selected state stay as they are.
        mInputCountEt?.clearFocus()
        ViewInflater.hideKeyboard(mPackageLayout)
    }

    fun pageChanged() {
        // Focus rests on the layout first and returns to the field only if the field was selected.
        mPackageLayout?.requestFocus()
        if (mInputCountEt?.isSelected == true) {
            mInputCountEt?.requestFocus()
        }
    }

    fun setItemChecked(position: Int) {
        mGridView.setItemChecked(position, true)
    }

    override fun updatePayType(payType: PayChannel?) {
        super.updatePayType(payType)
        if (null != mAmountAdapter) {
            // The adapter gets the channel value and is redrawn; a null channel passes null.
            mAmountAdapter.payType = payType?.payChannel
        }
        mAmountAdapter?.notifyDataSetChanged()

    }
}
