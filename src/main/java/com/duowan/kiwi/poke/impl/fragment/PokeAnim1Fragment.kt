/*
 * Shows the first poke dialog for the streamer in strollObject and offers three ways to poke: a
 * plain danmu poke, a subscription, or sending the gift described by amusePokeListRsp. Both values
 * arrive as fragment arguments, and onViewCreated fills the labels and images from them, wires the
 * four buttons to onClick, reports an exposure and plays an intro animation. A tap is reported
 * first. It then either acts at once (plain poke, close) or starts a subscribe or gift send, whose
 * success is handled later by onSubscribeAnchorSuccess or onSendPropItemSuccess. Each poke path
 * ends in jumpToAnim2, which pushes the poke type, opens PokeAnim2Fragment and closes this dialog.
 */
package com.duowan.kiwi.poke.impl.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.animation.addListener
import androidx.core.os.bundleOf
import com.duowan.HUYA.GetAmusePokeListRsp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.poke.impl.PushAmusePoke
import com.duowan.kiwi.poke.impl.R
import com.duowan.kiwi.poke.impl.data.StrollObject
import com.duowan.kiwi.poke.impl.data.flagName
import com.duowan.kiwi.poke.impl.fragment.base.BasePokeDialogFragment
import com.duowan.kiwi.poke.impl.ktx.hasSubscribe
import com.duowan.kiwi.poke.impl.ktx.displayImage
import com.duowan.kiwi.poke.impl.ktx.easeInOut
import com.duowan.kiwi.poke.impl.ktx.giftItemGoldBean
import com.duowan.kiwi.poke.impl.ktx.giftItemIconUri
import com.duowan.kiwi.poke.impl.ktx.giftItemType
import com.duowan.kiwi.poke.impl.ktx.playAnimation
import com.duowan.kiwi.poke.impl.ktx.playSequentiallyDelay
import com.duowan.kiwi.poke.impl.ktx.playTogether
import com.duowan.kiwi.poke.impl.ktx.popupAvatarLottie
import com.duowan.kiwi.poke.impl.ktx.sendPropsPage
import com.duowan.kiwi.poke.impl.ktx.show
import com.duowan.kiwi.poke.impl.ktx.subscribe
import com.duowan.kiwi.poke.impl.ktx.userAvatar
import com.duowan.kiwi.poke.impl.ktx.userBadgeLevel
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.GameItemSendEvent
import app.core.ServiceCenter2

class PokeAnim1Fragment : BasePokeDialogFragment() , View.OnClickListener {

    /**
     * The "StrollObject" key is reused when jumpToAnim2 passes this same object on to
     * PokeAnim2Fragment.
     */
    private val strollObject by argument<StrollObject>("StrollObject", StrollObject())
    internal val amusePokeListRsp by argument("GetAmusePokeListRsp", GetAmusePokeListRsp())

    /**
     * Callers in this class pass 1 for the plain poke, 2 after subscribing and 3 after the gift
     * send. The push request runs first. The second dialog is then shown with the type and the
     * same strollObject, and this dialog is dismissed only afterwards.
     */
    private fun jumpToAnim2(pokeType: Int) {
        KLog.info("PokeAnim1Fragment", "jumpToAnim2 pokeType = $pokeType")
        PushAmusePoke(pokeType, strollObject.uid).execute()
        PokeAnim2Fragment().show(
            activity, bundleOf(
                "ENUM_AMUSE_POKE_TYPE" to pokeType,
                "StrollObject" to strollObject
            ), "PokeAnim2Fragment"
        )
        safeDismiss()
    }

    private fun reportClick(v: View?) {
        // Maps each of the four buttons to a report code from 0 to 3. Any other view returns from
        // reportClick without sending an event.
        val btnTypeStr = when (v?.id) {
            R.id.poke_close -> "0"
            R.id.send_to_danmu -> "1"
            R.id.select_subscribe -> "2"
            R.id.select_gift -> "3"
            else -> return
        }
        // is_fans is "1" only when userBadgeLevel() is positive, so a level of 0 or below reports
        // "0".
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/interaction_window",
            RefManager.getInstance().getUnBindViewRef("\u4e92\u52a8\u5f39\u7a97"),
            mapOf(
                "anchor_uid" to strollObject.uid.toString(),
                "button_type" to btnTypeStr,
                "is_fans" to if (userBadgeLevel() <= 0) "0" else "1"
            )
        )
    }

    /**
     * Runs on each onViewCreated and uses the same ref label as reportClick, so show and click
     * events share one ref.
     */
    private fun reportExpose() {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "show/interaction_window",
            RefManager.getInstance().getUnBindViewRef("\u4e92\u52a8\u5f39\u7a97"),
            mapOf(
                "anchor_uid" to strollObject.uid.toString()
            )
        )
    }

    override fun onClick(v: View?) {
        // Reporting comes before the action, so a close tap is still recorded before safeDismiss
        // runs.
        reportClick(v)
        when (v?.id) {
            // Only opens the prop page for the poke gift's item type. The move to the second
            // dialog waits for onSendPropItemSuccess.
            R.id.select_gift -> sendPropsPage(
                strollObject = strollObject,
                itemType = amusePokeListRsp.giftItemType(),
                mapParam = mapOf("AmusePokeGift" to "1")
            )
            R.id.select_subscribe -> selectSubscribePoke()
            R.id.send_to_danmu -> selectNormalPoke()
            R.id.poke_close -> safeDismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_poke_anim1, container, false)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSendPropItemSuccess(event: GameItemSendEvent) {
        // Only a send of the poke gift's item type advances the dialog, and other gift sends are
        // ignored.
        if (event.itemType == amusePokeListRsp.giftItemType()) {
            jumpToAnim2(3)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSubscribeAnchorSuccess(event: SubscribeCallback.SubscribeAnchorSuccess) {
        // Both the uid and the new relation are checked. A subscription to another streamer, or a
        // relation change that is not a subscription, leaves this dialog open.
        if (event.mUid == strollObject.uid
            && IRelation.RelationType.isSubscribeTo(event.mNewRelation)
        ) {
            jumpToAnim2(2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportExpose()
        view.run {
            findViewById<View>(R.id.poke_close).setOnClickListener(this@PokeAnim1Fragment)
            findViewById<View>(R.id.select_subscribe).setOnClickListener(this@PokeAnim1Fragment)
            findViewById<View>(R.id.send_to_danmu).setOnClickListener(this@PokeAnim1Fragment)
            findViewById<View>(R.id.select_gift).setOnClickListener(this@PokeAnim1Fragment)
        }
        view.findViewById<TextView>(R.id.flag_text).text = strollObject.flagName()
        view.findViewById<TextView>(R.id.tv_subscribe_label).text = amusePokeListRsp.sTitle
        view.findViewById<TextView>(R.id.tv_anchor_name).text = strollObject.name
        view.findViewById<TextView>(R.id.tv_subscribe_desc).text = amusePokeListRsp.sSubTitle
        view.findViewById<TextView>(R.id.gift_price).text = "${amusePokeListRsp.giftItemGoldBean()?.toInt()}"

        val userAvatar = view.findViewById<SimpleDraweeView>(R.id.sv_user)
        userAvatar.displayImage(userAvatar())
        val giftIcon = view.findViewById<SimpleDraweeView>(R.id.sv_gift)
        giftIcon.displayImage(amusePokeListRsp.giftItemIconUri()?.toString())
        val presenterAvatar = view.findViewById<SimpleDraweeView>(R.id.sv_presenter)
        presenterAvatar.displayImage(strollObject.avatar)

        playAnimation {
            // 30 dp converted to pixels with the system display density, e.g. 90 px at density 3.
            // The presenter slides right and the user avatar slides left by this amount while both
            // fade in over 300 ms.
            val baseTransX = Resources.getSystem().displayMetrics.density * 30
            val presenterTransX = ObjectAnimator.ofPropertyValuesHolder(
                presenterAvatar, PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X, 0f, baseTransX
                )
            )
            val presenterAlph = ObjectAnimator.ofPropertyValuesHolder(
                presenterAvatar, PropertyValuesHolder.ofFloat(
                    View.ALPHA, 0f, 1f
                )
            )
            val myTransX = ObjectAnimator.ofPropertyValuesHolder(
                userAvatar, PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X, 0f, -baseTransX
                )
            )
            val myTransAlph = ObjectAnimator.ofPropertyValuesHolder(
                userAvatar, PropertyValuesHolder.ofFloat(
                    View.ALPHA, 0f, 1f
                )
            )
            playTogether(arrayOf(presenterTransX, presenterAlph, myTransX, myTransAlph), duration = 300)

            // Each stroke moves the user avatar from -30 dp out to -48 dp and back, e.g. -90 to
            // -144 to -90 px at density 3. It starts where the intro slide left the avatar, so
            // there is no jump.
            val myStrokeAlph1 = ObjectAnimator.ofPropertyValuesHolder(
                userAvatar, PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X, -baseTransX, Resources.getSystem().displayMetrics.density * -48, -baseTransX
                )
            )
            val myStrokeAlph2 = ObjectAnimator.ofPropertyValuesHolder(
                userAvatar, PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X, -baseTransX, Resources.getSystem().displayMetrics.density * -48, -baseTransX
                )
            )
            // The second stroke gets its own 700 ms start delay, added to whatever spacing
            // playSequentiallyDelay applies from its 480 ms delay argument.
            myStrokeAlph2.startDelay = 700
            playSequentiallyDelay(
                arrayOf(myStrokeAlph1, myStrokeAlph2), duration = 0, delay = 480
            )

            // The lottie background behind the avatar starts when the whole animation starts, not
            // after the slides finish.
            addListener(onStart = {
                view.findViewById<KiwiAnimationView>(R.id.iv_avatar_bg).playAnimation(
                    amusePokeListRsp.popupAvatarLottie())
            })
            // The easing is set after all child animations are added, so it is applied to the
            // finished set.
            easeInOut()
        }
    }

    fun selectNormalPoke() {
        // A plain poke needs no confirmation, so it goes straight to the second dialog with type
        // 1.
        jumpToAnim2(1)
    }

    fun selectSubscribePoke() {
        // When strollObject.isGuest is set, subscribe is called without checking hasSubscribe.
        // Otherwise an existing subscription jumps at once with type 2, and a new subscription
        // waits for onSubscribeAnchorSuccess to make the jump.
        if (strollObject.isGuest) {
            subscribe(strollObject.uid)
        } else if (hasSubscribe()) {
            jumpToAnim2(2)
        } else {
            subscribe(strollObject.uid)
        }
    }
}
