/*
 * Hosts one message-list fragment under a fixed tag, built from the intent extras, and forwards
 * finish, back presses and root layout passes to it. Saved fragment state is dropped before
 * super.onCreate, so only the fragment added in onCreate exists. On a new intent, the current
 * fragment's draft is saved first and put into the intent under "session_user_draft". The fragment
 * is then replaced by one built from those extras. As the IMessageListView, it also shows a black
 * bubble next to a message that copies text to the clipboard when tapped.
 */
package com.dallevex.pitaya.im.impl.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ServiceCenter2
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.BubbleStyle
import com.cpiz.android.bubbleview.BubbleTextView
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.biz.util.ClipboardUtils
import com.duowan.kiwi.im.messagelist.IMessageListView
import com.duowan.kiwi.kotlinext.argument
import com.gyf.immersionbar.ImmersionBar
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "imbiz/im_message_list_activity")
class IMMessageListActivity : AppCompatActivity(), IMessageListView {

    companion object {
        const val TAG = "IMMessageListActivity"
    }

    /**
     * Defaults to false; when true, onCreate reports a notice-center click event.
     */
    private val fromNotification: Boolean by argument("from_notification", false)

    private var rootLayout: ViewGroup? = null

    /**
     * attachKeyboardListeners runs from both onCreate and onNewIntent, so this flag stops the
     * listener being added twice; onDestroy checks it before removing.
     */
    private var keyboardListenersAttached = false

    private var mBubbleWindow: BubblePopupWindow? = null

    /**
     * Runs on every global layout pass of the root layout, and looks the fragment up each time so
     * it reaches the replacement made in onNewIntent.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        findImFragment()?.onKeyboardStateChanged()
    }

    private fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }

        rootLayout = findViewById<ConstraintLayout>(R.id.root_layout).also {
            it.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        }

        keyboardListenersAttached = true
    }

    private fun createImFragment(extras: Bundle?) = IMMessageListFragment().also {
        it.arguments = extras
    }

    /**
     * 丢弃已保存的fragment状态，不让系统恢复旧的fragment
     */
    private fun dontRestoreFragment(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, which reads this bundle.
        savedInstanceState?.putParcelable("android:support:fragments", null)
    }

    private fun findImFragment(): IMMessageListFragment? {
        // The tag must match the one used in onCreate and onNewIntent; returns null if no fragment
        // of this type holds it.
        return supportFragmentManager.findFragmentByTag("IMMessageListFragment") as? IMMessageListFragment
    }

    override fun finish() {
        findImFragment()?.saveDraft()
        super.finish()
    }

    override fun onBackPressed() {
        // With no fragment found, the back press is consumed and the activity stays open.
        val imFragment = findImFragment() ?: return
        val handled = imFragment.onBackPressed()
        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dontRestoreFragment(savedInstanceState)
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
        setContentView(R.layout.activity_im_message_list)
        // commitAllowingStateLoss is asynchronous, so findImFragment may return null until the
        // transaction runs.
        supportFragmentManager.beginTransaction()
            .add(R.id.message_fragment_container, createImFragment(intent.extras), "IMMessageListFragment")
            .commitAllowingStateLoss()
        attachKeyboardListeners()
        if (fromNotification) {
            ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenterBar")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (keyboardListenersAttached) {
            // rootLayout is set only where the flag is set, so it is non-null here.
            rootLayout?.viewTreeObserver?.removeGlobalOnLayoutListener(keyboardLayoutListener)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets later getIntent calls see the new extras.
        setIntent(intent)
        // The replacement runs only inside the draft callback; with no current fragment, nothing
        // is replaced. commitNow makes the new fragment findable at once.
        findImFragment()?.saveDraft { draft ->
            intent.putExtra("session_user_draft", draft)
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.message_fragment_container,
                    createImFragment(intent.extras),
                    "IMMessageListFragment"
                )
                .commitNowAllowingStateLoss()
        }
        attachKeyboardListeners()
    }

    override fun onResume() {
        super.onResume()
        ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.changePage("私聊页")
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBarMarginTop(findViewById<Toolbar>(R.id.toolbar))
            .statusBarDarkFont(true)
            .navigationBarColorInt(Color.parseColor("#FAFAFA"))
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .init()
    }

    /**
     * The arrow points down when the item's top lies below keyboard_height, or lies at or below
     * -keyboard_height while the anchor's top lies below keyboard_height. Otherwise the arrow
     * points up. For example, with a height of 300, an item top of 100 and an anchor top of 350,
     * the arrow points down; an item top of -500 falls through to up.
     */
    override fun showBubble(
        activity: Activity,
        itemView: View,
        anchorView: View,
        copyContent: String?,
    ) {
        // getDimension returns pixels, matching the pixel top offsets it is compared with.
        val keyboardHeight = BaseApp.gContext.resources.getDimension(R.dimen.keyboard_height)
        if (itemView.top > keyboardHeight) {
            showBubble(activity, anchorView, copyContent, true)
            return
        }

        if (itemView.top >= -keyboardHeight &&
            anchorView.top > keyboardHeight
        ) {
            showBubble(activity, anchorView, copyContent, true)
            return
        }

        showBubble(activity, anchorView, copyContent, false)
    }

    private fun showBubble(
        activity: Activity,
        anchorView: View,
        copyContent: String?,
        isArrowDown: Boolean,
    ) {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.item_bubble_view, null)
        val bubbleView = inflate.findViewById<BubbleTextView>(R.id.bubbleView)
        bubbleView.fillColor = Color.BLACK
        // Each call makes a new window and overwrites this field, so the click handler dismisses
        // whichever window the field holds.
        mBubbleWindow = BubblePopupWindow(activity, inflate, bubbleView)
        mBubbleWindow?.run {
            setCancelOnTouch(true)
            setCancelOnTouchOutside(true)
            if (isArrowDown) {
                showArrowTo(anchorView, BubbleStyle.ArrowDirection.Down)
            } else {
                showArrowTo(anchorView, BubbleStyle.ArrowDirection.Up)
            }
        }
        bubbleView.setOnClickListener {
            KLog.info(TAG, "bubbleView onclick,msg:$copyContent")
            // Null content copies an empty string.
            ClipboardUtils.copyToClipboard(copyContent ?: "")
            mBubbleWindow?.dismiss()
        }
    }
}
