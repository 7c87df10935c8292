/*
 * A progress button: a FrameLayout that draws a horizontal ProgressBar under a single-line bold
 * label and implements IProgressView. The init block reads colors, radius, text size, padding and
 * optional drawables from styleable attributes. It builds the bar's LayerDrawable from a rounded
 * background paint and a left-clipped rounded fill paint, which the color setters later repaint in
 * place. State changes go through setProgress: a positive value switches to the progress look,
 * exactly 100 swaps in the completion background, and -1 reapplies the current show-type style.
 * mShowType, recorded by changeDownloadDrawableStyle and setSuffixText, is reused by later calls.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil

/**
 * Forwards all four arguments to FrameLayout's four-argument constructor, which the platform
 * provides from API 21.
 */
class ProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleResources: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleResources), IProgressView {

    /**
     * The label, added at child index 1 so it draws over the bar.
     */
    private val textView = KiwiText(context)

    /**
     * Uses the platform horizontal style so the bar is determinate; its default max of 100 is what
     * the progress == 100 check relies on.
     */
    private val progressBar = ProgressBar(context, null, 0, android.R.style.Widget_ProgressBar_Horizontal)

    private var customTextColor = Color.WHITE
    private var progressBackgroundColor = Color.GRAY
    private var defaultTextColor = Color.WHITE
    /**
     * Replaced in init by ptv_default_text, or by an empty string when that attribute is absent;
     * isDefaultText compares against the replaced value.
     */
    var defaultText: CharSequence = "查看详情"
    /**
     * Acts as the switch for setDefaultState: while this is null, that method does nothing.
     */
    private var defaultBarBgDrawable: Drawable? = null
    /**
     * Shown behind the label only when progress reaches exactly 100; if it is null, the label
     * background is cleared instead.
     */
    private var progress100BgDrawable: Drawable? = null
    private var progressTextViewBgDrawable: Drawable? = null
    var radius = 0f
    /**
     * Kept as fields so setProgressBgColor and setProgressDrawable can recolor the paints without
     * rebuilding the LayerDrawable, and so setDefaultBarStyle(false) can reinstall them.
     */
    private var bgDrawable:PaintDrawable? = null
    private var progressDrawable:PaintDrawable? = null

    var onProgressChangeListener: IProgressChangeListener? = null

    var textColor: Int
        get() = textView.currentTextColor
        set(color) {
            textView.setTextColor(color)
        }

    /**
     * Works in pixels both ways, so a dimension read from attributes, which is already in pixels,
     * passes through unchanged.
     */
    var textSize: Float
        get() = textView.textSize
        set(size) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }

    init {
        textView.maxLines = 1
        // The fallbacks are raw numbers in pixels, because the textSize setter and radius use
        // pixel units; for example, a missing ptv_text_size gives 14 px, not 14 sp.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView)
        //获取属性
        val textSize = typedArray.getDimension(R.styleable.ProgressTextView_ptv_text_size, 14f)
        val paddingStart =
            typedArray.getDimension(R.styleable.ProgressTextView_ptv_padding_start, 0f)
        val paddingEnd =
            typedArray.getDimension(R.styleable.ProgressTextView_ptv_padding_end, 0f)
        // A missing attribute gives 30, which is applied by setProgress below before
        // setDefaultState runs.
        val defaultProgress =
            typedArray.getInt(R.styleable.ProgressTextView_ptv_default_progress, 30)
        progressBackgroundColor =
            typedArray.getColor(
                R.styleable.ProgressTextView_ptv_progress_background_color,
                Color.GRAY
            )
        val progressDrawColor = typedArray.getColor(
            R.styleable.ProgressTextView_ptv_progress_draw_color,
            Color.BLUE
        )
        customTextColor = typedArray.getColor(
            R.styleable.ProgressTextView_ptv_text_color,
            Color.WHITE
        )
        radius = typedArray.getDimension(R.styleable.ProgressTextView_ptv_radius, 15f)
        // getText returns null when the attribute is missing, so the elvis operator keeps
        // defaultText non-null.
        defaultText = typedArray.getText(R.styleable.ProgressTextView_ptv_default_text) ?: ""
        defaultTextColor = typedArray.getColor(
            R.styleable.ProgressTextView_ptv_default_text_color,
            Color.WHITE
        )
        defaultBarBgDrawable =
            typedArray.getDrawable(R.styleable.ProgressTextView_ptv_default_text_bg)
        progress100BgDrawable =
            typedArray.getDrawable(R.styleable.ProgressTextView_ptv_progress_100_bg)
        progressTextViewBgDrawable =
            typedArray.getDrawable(R.styleable.ProgressTextView_ptv_progress_text_view_bg)
        // Every attribute is read before this point, because a recycled TypedArray must not be
        // used again.
        typedArray.recycle()
        textView.maxLines = 1
        this.textSize = textSize
        textColor = customTextColor
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.setPadding(paddingStart.toInt(),0,paddingEnd.toInt(),0)

        val bgDrawable = PaintDrawable(progressBackgroundColor)
        bgDrawable.setCornerRadius(radius)
        this.bgDrawable = bgDrawable
        val progressDrawable = PaintDrawable(progressDrawColor)
        progressDrawable.setCornerRadius(radius)
        this.progressDrawable = progressDrawable
        // The two PaintDrawables created here are the same objects held in the fields, so later
        // paint color changes show on the bar.
        progressBar.progressDrawable = getLayerDrawable(bgDrawable,progressDrawable)
        // Runs during construction, while no listener can be set yet; a positive default switches
        // the label to the progress colors until setDefaultState below possibly resets it.
        this.setProgress(defaultProgress)
        val textParams = generateDefaultLayoutParams()
        textView.gravity = Gravity.CENTER
        setDefaultState()
        // The bar goes first and the label second, so the label paints on top; both use
        // FrameLayout's default match_parent params.
        addView(progressBar, 0, generateDefaultLayoutParams())
        addView(textView, 1, textParams)
        // ViewGroups skip onDraw by default; this clears that flag so the invalidate calls lead to
        // a draw of this view.
        setWillNotDraw(false)
    }

    /**
     * ProgressBar sets the level of the layer with id android.R.id.progress to progress/max ×
     * 10000, and the ClipDrawable shows that share of the width from the left; for example, 30 of
     * 100 gives level 3000 and a 30% fill, while the background layer stays whole.
     */
    private fun getLayerDrawable(bg:PaintDrawable?,progress:PaintDrawable?): LayerDrawable {
        val clipProgress = ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        return LayerDrawable(arrayOf(bg, clipProgress)).apply {
            setId(INDEX_BG, android.R.id.background)
            setId(INDEX_PROGRESS, android.R.id.progress)
        }
    }

    val text: CharSequence
        get() = textView.text ?: ""

    val isDefaultText: Boolean
        get() = textView.text == defaultText

    val progress: Int
        get() = progressBar.progress

    fun setText(text: CharSequence) {
        textView.text = text
    }

    /**
     * The cast holds because every progressDrawable assigned in this class comes from
     * getLayerDrawable. Index INDEX_PROGRESS returns the ClipDrawable wrapper, not the raw fill
     * paint.
     */
    private fun getProgressDrawableOfIndex(index: Int): Drawable? {
        return (progressBar.progressDrawable as LayerDrawable).getDrawable(index)
    }

    fun setProgressAlpha(@IntRange(from = 0, to = 0xFF) alpha: Int) {
        val progressDrawable = getProgressDrawableOfIndex(INDEX_PROGRESS)
        progressDrawable?.setAlpha(alpha)
        progressBar.invalidate()
    }

    /**
     * Changes the shared background paint, so the color persists until the next call;
     * setDefaultState and setProgress both call this.
     */
    fun setProgressBgColor(@ColorInt color: Int) {
        bgDrawable?.paint?.color = color
        progressBar.invalidate()
        invalidate()
    }

    /**
     * Despite the name, this recolors the fill paint of the progress layer and does not replace
     * any drawable.
     */
    fun setProgressDrawable(@ColorInt color: Int) {
        progressDrawable?.paint?.color = color
        progressBar.invalidate()
        invalidate()
    }

    /**
     * Scales 0..1 to 0..255 with truncation; for example, 0.5 gives 127.
     */
    fun setProgressAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        setProgressAlpha((alpha * 0xFF).toInt())
    }


    /**
     * Show type: 1 selects one resource set and any other value selects the other. It is read by
     * setSuffixText(text) and by setProgress(-1).
     */
    private var mShowType: Int = 0

    /**
     * Changes only the label background and text color, not the bar or the stored default colors.
     */
    override fun changeReserveState(reserve: Boolean, showType: Int) {
        if (showType == 1) {
            if (reserve) {
                textView.background =
                    BaseApp.gContext.resources.getDrawable(R.drawable.shape_yuyue_stream_schedule)
                textColor = BaseApp.gContext.resources.getColor(R.color.bl_navy)
            } else {
                textView.background = BaseApp.gContext.resources.getDrawable(R.drawable.selector_round_corner_2021)
                textColor = BaseApp.gContext.resources.getColor(R.color.base_tc1_day)
            }
        } else {
            if (reserve) {
                textView.background =
                    BaseApp.gContext.resources.getDrawable(R.drawable.shape_yuyue_stream_schedule_bkg)
                textColor = BaseApp.gContext.resources.getColor(R.color.base_tc2)
            } else {
                textView.background = BaseApp.gContext.resources.getDrawable(R.drawable.selector_round_corner_2021)
                textColor = BaseApp.gContext.resources.getColor(R.color.base_tc1_day)
            }
        }
    }

    /**
     * Stores the colors that later setDefaultState and setProgress calls apply, and restyles the
     * label and fill at once. The new progressBackgroundColor reaches the bar only when
     * setProgress with a positive value, or setDefaultBarStyle(false), next applies it.
     */
    override fun changeDownloadDrawableStyle(showType: Int) {
        mShowType = showType
        if (showType == 1) {
            defaultTextColor = BaseApp.gContext.resources.getColor(R.color.base_tc1_day)
            defaultBarBgDrawable = BaseApp.gContext.resources.getDrawable(R.drawable.selector_round_corner_2021_progress)

            customTextColor = BaseApp.gContext.resources.getColor(R.color.base_tc1_day)
            textView.background = BaseApp.gContext.resources.getDrawable(R.drawable.selector_round_corner_2021_progress)
            progressBackgroundColor = BaseApp.gContext.resources.getColor(R.color.light_yellow_2021_7)
            setProgressDrawable(BaseApp.gContext.resources.getColor(R.color.cw_primary_note_2021))
            textColor = BaseApp.gContext.resources.getColor(R.color.base_tc1_day)
        } else {
            defaultTextColor = BaseApp.gContext.resources.getColor(R.color.white)
            defaultBarBgDrawable = BaseApp.gContext.resources.getDrawable(R.drawable.new_btn_full_solid)

            customTextColor = BaseApp.gContext.resources.getColor(R.color.white)
            textView.background = BaseApp.gContext.resources.getDrawable(R.drawable.new_btn_full_solid)
            progressBackgroundColor = BaseApp.gContext.resources.getColor(R.color.white_transp_40)
            setProgressDrawable(BaseApp.gContext.resources.getColor(R.color.hy_color_white))
            textColor = BaseApp.gContext.resources.getColor(R.color.white)
        }
    }

    override fun setText(text: String) {
        setText(text as CharSequence)
    }

    /**
     * When the text contains "(", everything from the first "(" to the end gets a color and a 12
     * dp size; for example, in "Install (12MB)", "(" is at index 8, so the spans cover indexes 8
     * to 14.
     */
    override fun setSuffixText(text: String, showType: Int) {
        if (text.indexOf("(") >= 0) {
            var ssp = SpannableStringBuilder()
            ssp.append(text)
            val startIndex = ssp.indexOf("(")
            // mShowType changes only on this branch; text without "(" leaves it as it was.
            mShowType = showType
            if (showType == 1) {
                ssp.setSpan(
                    ForegroundColorSpan(BaseApp.gContext.resources.getColor(R.color.base_tc2)),
                    startIndex,
                    ssp.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
                ssp.setSpan(
                    AbsoluteSizeSpan(12, true),
                    startIndex,
                    ssp.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
            } else {
                ssp.setSpan(
                    ForegroundColorSpan(BaseApp.gContext.resources.getColor(R.color.new_channel_title)),
                    startIndex,
                    ssp.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
                ssp.setSpan(
                    AbsoluteSizeSpan(12, true),
                    startIndex,
                    ssp.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
            }

            setText(ssp)
        } else {
            setText(text as CharSequence)
        }
    }

    /**
     * Same split as setSuffixText, but with a single reserve color regardless of show type.
     */
    override fun setReserveSuffixText(text: String) {
        if (text.indexOf("(") >= 0) {
            var ssp = SpannableStringBuilder()
            ssp.append(text)
            val startIndex = ssp.indexOf("(")
            ssp.setSpan(
                ForegroundColorSpan(BaseApp.gContext.resources.getColor(R.color.reserve_suffix_text)),
                startIndex,
                ssp.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            ssp.setSpan(
                AbsoluteSizeSpan(12, true),
                startIndex,
                ssp.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            setText(ssp)
        } else {
            setText(text as CharSequence)
        }
    }

    override fun setSuffixText(text: String) {
        setSuffixText(text, mShowType)
    }

    /**
     * The float only detects the first nonzero update while the bar is at 0; this path clears the
     * label background instead of applying progressTextViewBgDrawable. The int value then goes
     * through setProgress as usual.
     */
    override fun setProgress(intProgress: Int, progress: Float) {
        if (progressBar.progress == 0 && progress > 0) {
            textColor = customTextColor
            textView.background = null
            setProgressBgColor(progressBackgroundColor)
        }
        setProgress(intProgress)
    }

    override fun setSpecialTextColor(id: Int) {
        textColor = id
    }

    /**
     * With true, a fresh transparent layer pair with a 100 dp radius is installed while the fields
     * keep the old paints, so color setters have no visible effect until false reinstalls them.
     */
    override fun setDefaultBarStyle(isDefault: Boolean) {
        KLog.info("HyAdModule", "PT setDefaultBarStyle")
        if (isDefault) {
            textColor = ContextCompat.getColor(BaseApp.gContext, R.color.yy_ff9102)
            textView.background = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.hy_download_default_progress_text_bg)

            val defaultRadius = DensityUtil.dip2px(BaseApp.gContext, 100f).toFloat()
            val bgDrawable = PaintDrawable(Color.TRANSPARENT)
            bgDrawable.setCornerRadius(defaultRadius)
            val progressDrawable = PaintDrawable(Color.TRANSPARENT)
            progressDrawable.setCornerRadius(defaultRadius)
            progressBar.progressDrawable = getLayerDrawable(bgDrawable, progressDrawable)
            setProgressBgColor(Color.TRANSPARENT)
        } else {
            textColor = customTextColor
            textView.background = progressTextViewBgDrawable

            progressBar.progressDrawable = getLayerDrawable(bgDrawable,progressDrawable)
            setProgressBgColor(progressBackgroundColor)
        }
    }

    override fun setDefaultState() {
        KLog.info("HyAdModule", "PT setDefaultState")
        defaultBarBgDrawable?.let {
            KLog.info("HyAdModule", " PT text ${text}")
            setText(defaultText)
            textView.background = it
            // This inner call notifies the listener with (false, 0) before the (true, 0) below
            // marks the default state; at 0 it skips the progress restyling.
            setProgress(0)
            setProgressBgColor(Color.TRANSPARENT)
            textColor = defaultTextColor
            onProgressChangeListener?.onProgressChange(true, 0)
            invalidate()
        }
    }

    /**
     * The bar's stored progress is never negative, so in practice any positive argument switches
     * the label to the progress style.
     */
    override fun setProgress(progress: Int) {
        val dpProgress = progressBar.progress
        if (dpProgress >= 0 && progress > 0) {
            textColor = customTextColor
            textView.background = progressTextViewBgDrawable
            setProgressBgColor(progressBackgroundColor)
        }
        // ProgressBar clamps to 0..max, so -1 is stored as 0 and values above 100 as 100.
        progressBar.progress= progress
        if (progress == 100) {
            progress100BgDrawable?.let {
                textView.background = it
            } ?: kotlin.run {
                textView.background = null
            }
        }

        // -1 restores the style of the current show type
        if (progress == -1) {
            changeDownloadDrawableStyle(mShowType)
        }

        // The listener receives the raw argument, including -1 or values above max; false marks a
        // progress update rather than the default state.
        onProgressChangeListener?.onProgressChange(false, progress)
        progressBar.invalidate()
        progressDrawable?.invalidateSelf()
    }

    override fun getView(): View {
        return this
    }
}
