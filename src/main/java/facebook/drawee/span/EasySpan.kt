/*
 * Builds a one-character DraweeSpanStringBuilder and puts a Fresco image span loaded from a URI
 * over its single space. The full overload builds a drawee hierarchy with an optional transparent
 * placeholder, an optional blue failure image and center-crop scaling. It pairs that with a
 * controller that autoplays animations, wires the optional change and failure callbacks, and binds
 * both to the span. The short overload turns the placeholder on and the failure image off, and
 * passes no callbacks.
 */
package facebook.drawee.span

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.annotation.Px
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.span.DraweeSpanStringBuilder

/**
 * 用于 warpper 一些简单的 span
 */
 fun createSpan(
    context: Context,
    uri: Uri,
    @Px
    width: Int = 100,
    @Px
    height: Int = 100,
    enablePlaceholder: Boolean,
    enableFailedImage: Boolean,
    onSpanChangeCallback: (() -> Unit)?,
    onSpanFailedCallback: ((Throwable) -> Unit)?
): DraweeSpanStringBuilder {
    // 创建Span
    val draweeSpan = DraweeSpanStringBuilder(" ")
    // 内容改变回调
    if (onSpanChangeCallback != null) {
        // Runs whenever the drawable inside the span changes, letting the caller refresh the text
        // that holds it.
        draweeSpan.setDraweeSpanChangedListener {
            onSpanChangeCallback()
        }
    }
    // 设置Drawee
    val hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(context.resources).apply {
        if (enablePlaceholder) {
            setPlaceholderImage(ColorDrawable(Color.TRANSPARENT))
        }
        if (enableFailedImage) {
            setFailureImage(ColorDrawable(Color.BLUE))
        }
    }.setActualImageScaleType(
        ScalingUtils.ScaleType.CENTER_CROP
    ).build()
    val controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(uri)
        .setAutoPlayAnimations(true)
    // 加载失败回调: the span builder has no failure listener, so the controller reports it.
    if (onSpanFailedCallback != null) {
        // This replaces any listener already on the builder; only onFailure is overridden, so no
        // other controller event reaches the caller.
        controllerBuilder.controllerListener = object : BaseControllerListener<Any>() {
            override fun onFailure(id: String?, throwable: Throwable) {
                onSpanFailedCallback(throwable)
            }
        }
    }
    val controller = controllerBuilder.build()
    // 将Drawee应用到Span上
    draweeSpan.setImageSpan(
        context,
        hierarchyBuilder,
        controller,
        0,
        width,
        height,
        false,
        2
    )
    // The span only loads and shows its image after onAttachToView, which SimpleDraweeSpanHelper
    // handles.
    return draweeSpan
}

/**
 * Width and height still default to 100 px here.
 */
fun createSpan(
    context: Context,
    uri: Uri,
    @Px
    width: Int = 100,
    @Px
    height: Int = 100
) = createSpan(context, uri, width, height, true, false, null, null)
