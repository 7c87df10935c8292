/*
 * Renders one marquee banner for a game notice: a fixed-size frame holding an icon, a background
 * image and three text pieces. The constructor inflates the layout and installs a click handler.
 * Then with() must be called to bind a notice: it looks up locally stored label resources by the
 * notice id and fills in the images, texts and colours. with() returns null instead of the view
 * when resources are missing, when all three texts are empty or when a colour fails to parse, so
 * callers must drop the view in those cases. A click routes to the notice's action from the top
 * activity.
 */
package com.duowan.kiwi.anchorlabel.impl.marquee

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.app.Activity
import androidx.annotation.NonNull
import com.duowan.HUYA.GeneralGameNotice
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelComponent
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView
import com.facebook.drawee.view.SimpleDraweeView
import android.widget.TextView
import app.core.ServiceCenter2
import app.core.KRouterCore
import app.core.ThemeUtils
import app.core.MapUtils

class LiveRoomMarqueeItemView(@NonNull context: Context) : FrameLayout(context), IMarqueeItemView {

    private val mContext = context
    private var mGeneralGameNotice: GeneralGameNotice? = null
    private lateinit var mIcon: SimpleDraweeView
    private lateinit var mBackground: SimpleDraweeView
    private lateinit var mDescription: TextView
    private lateinit var mPrefix: TextView
    private lateinit var mSuffix: TextView

    /**
     * 获取layout高度
     */
    override fun getViewHeight(context: Context?): Int{
        // Returns 0 for a null context; otherwise the marquee height dimension in pixels, which
        // initView also uses as the layout height.
        var viewHeight = 0
        context?.resources?.let {
            viewHeight = it.getDimensionPixelSize(R.dimen.create_room_top_marquee_height)
        }
        return viewHeight
    }
    /**
     * 获取layout位置
     */
    override fun getViewTop(context: Context?): Int{
        // Returns 0 for a null context; otherwise the top margin dimension in pixels.
        var marginTop = 0
        context?.resources?.let {
            marginTop = it.getDimensionPixelSize(R.dimen.create_room_top_marquee_margin_top)
        }
        return marginTop
    }

    init {
        // Runs after the property initialisers declared above it, so mContext is already set when
        // initView inflates with it.
        initView()
    }

    private fun initView(){
        // attachToRoot is true, so the children are added to this FrameLayout and the findViewById
        // calls below find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_first_pass_label_marquee, this, true)
        mIcon = findViewById(R.id.anchor_label_marquee_live_icon)
        mBackground = findViewById(R.id.anchor_label_marquee_background)
        mDescription = findViewById(R.id.anchor_label_marquee_middle_description)
        mSuffix = findViewById(R.id.anchor_label_marquee_suffix)
        mPrefix = findViewById(R.id.anchor_label_marquee_prefix)
        val layout = ViewGroup.LayoutParams(mContext.resources.getDimensionPixelSize(R.dimen.create_room_top_marquee_width),getViewHeight(mContext))
        layoutParams = layout

        // Reads mGeneralGameNotice when the click happens, so a click before with(), or on a
        // notice without params or action, does nothing.
        setOnClickListener {
            mGeneralGameNotice?.mParam?.let {
                val action = MapUtils.get(it,"action","") ?: ""
                if(!TextUtils.isEmpty(action)){
                    try {
                        // Navigation uses the top activity from the app stack rather than
                        // mContext, and only when that activity is not finishing; any routing
                        // exception is logged and swallowed.
                        val curContext = BaseApp.gStack?.topContext
                        if(curContext != null && curContext is Activity){
                            if(!curContext.isFinishing){
                                KLog.info(TAG,"action: $action")
                                KRouterCore.builderFromString(action).navigate(curContext)
                                }
                        }
                    }catch (e:Exception){
                        KLog.error(TAG,"jump to match community failed")
                    }
                }
            }
        }
    }

    override fun onStart(duration: Long) {

    }

    override fun onStop() {

    }

    override fun getView(): View {
        return this
    }

    override fun getText(): CharSequence {
        return "hhhh"
    }

    fun with(@NonNull marqueeData: GeneralGameNotice): IMarqueeItemView? {
        this.mGeneralGameNotice = marqueeData
        // Resources are keyed by the notice id as a decimal string; for example, an lGameNoticId
        // of 42 looks up "42".
        val resData = ServiceCenter2.getService(IAnchorLabelComponent::class.java).anchorLabelModule.getAnchorCertifyLabelResData(marqueeData.lGameNoticId.toString())
        if(resData == null){
            KLog.info(TAG,"no local res")
            // Returning null tells the caller not to show this notice, although mGeneralGameNotice
            // has already been assigned.
            return null
        }
        mIcon.visibility = if(TextUtils.isEmpty(resData.anchorCertifyLabelPath.lampIcon)) View.GONE else View.VISIBLE
        mIcon.setImageURI("file://${resData.anchorCertifyLabelPath.lampIcon}")
        mBackground.setImageURI("file://${resData.anchorCertifyLabelPath.lamp}")

        // When mParam is null, the texts keep their inflated values and the view is returned
        // without setting text colours.
        marqueeData.mParam?.let {
            // A missing key gives the empty default, and a null result is also mapped to an empty
            // string.
            val prefixTxt = MapUtils.get(it,"PrefTextDef","") ?: ""
            val descriptionTxt = MapUtils.get(it,"MidHighlight","") ?: ""
            val suffixTxt = MapUtils.get(it,"SuffTextDef","") ?: ""

            // Rejected only when all three are empty; for example, an empty prefix with a
            // highlight set still shows.
            if(TextUtils.isEmpty(prefixTxt) && TextUtils.isEmpty(descriptionTxt) && TextUtils.isEmpty(suffixTxt)){
                KLog.info(TAG,"all msg is null")
                return null
            }

            mPrefix.text = prefixTxt
            mDescription.text = descriptionTxt
            mSuffix.text = suffixTxt

            try {
                // Dark and normal themes use separate colour sets; the prefix and suffix share
                // labelDefaultColor, while the middle text uses labelColor.
                if(ThemeUtils.isDarkMode()){
                    mPrefix.setTextColor(Color.parseColor(resData.anchorColorConfig.dark.lamp.labelDefaultColor))
                    mDescription.setTextColor(Color.parseColor(resData.anchorColorConfig.dark.lamp.labelColor))
                    mSuffix.setTextColor(Color.parseColor(resData.anchorColorConfig.dark.lamp.labelDefaultColor))
                }else{
                    mPrefix.setTextColor(Color.parseColor(resData.anchorColorConfig.normal.lamp.labelDefaultColor))
                    mDescription.setTextColor(Color.parseColor(resData.anchorColorConfig.normal.lamp.labelColor))
                    mSuffix.setTextColor(Color.parseColor(resData.anchorColorConfig.normal.lamp.labelDefaultColor))
                }
            }catch (e:Exception){
                // Color.parseColor throws on a malformed string, and any failure here rejects the
                // whole view rather than showing default colours.
                KLog.info(TAG,"parse color error: $e")
                return null
            }
        }

        return this
    }

    companion object{
        const val TAG = "LiveRoomMarqueeItemView"
    }

}
