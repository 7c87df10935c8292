/*
 * Sample screen that demonstrates two rich-text widgets. A `SimpleDraweeSpanTextView` receives a
 * string resource plus a coloured text span and three image spans loaded from a network URL, a
 * local file and a drawable resource. A `KiwiText` receives a template containing placeholders in
 * braces, together with a map from placeholder names to spans built by the two private helpers.
 */
package com.duowan.kiwi.props.impl.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import app.core.MapUtils
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.facebook.common.util.UriUtil
import com.dallevex.kiwiui.widget.KiwiText
import com.facebook.drawee.span.DraweeSpanStringBuilder
import facebook.drawee.span.SimpleDraweeSpanTextView
import facebook.drawee.span.createSpan
import java.io.File

class RichTextSampleActivity : KiwiBaseActivity() {
    /**
     * Remote image used for the first image span.
     */
    private val imgUrl = "https://frescolib.org/static/sample-images/animal_f_m.jpg"
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rich_text_dev_sample)
        findViewById<View>(R.id.back_id).setOnClickListener { v -> finish() }
        val tv = findViewById<SimpleDraweeSpanTextView>(R.id.tvSample)
        // The colour covers the whole string; with `SPAN_INCLUSIVE_EXCLUSIVE`, text inserted at
        // the start takes the colour and text appended at the end does not.
        val textSpan = SpannableString("蓝色")
        textSpan.setSpan(
            ForegroundColorSpan(Color.BLUE),
            0,
            textSpan.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val frescoSpan1 = createSpan(this, Uri.parse(imgUrl))
        // A fixed absolute path under the app's files directory plus the props directory name; the
        // image appears only if that file exists on the device, and `createGiftIconSpan` builds
        // the same path.
        var primalIconFilePath =
            "/data/user/0/com.duowan.kiwi/files" + ResDownloadItem.getPropsDirName() + "/4/MTU1NTc2MzQwOC56aXA=/icon_prop.png"
        val frescoSpan2: DraweeSpanStringBuilder =
            createSpan(this, UriUtil.getUriForFile(File(primalIconFilePath)))

        val frescoSpan3: DraweeSpanStringBuilder =
            createSpan(this, UriUtil.getUriForResourceId(R.drawable.ic_gift_send_hy))

        // The string resource and the four spans are passed in this order: colour text, network
        // image, file image, resource image.
        tv.setRichText(getString(R.string.some_text), textSpan, frescoSpan1, frescoSpan2, frescoSpan3)

        val kiwiText: KiwiText = findViewById(R.id.kiwitext_sample)
        val senderNameSpan = createTextSpan("小明", Color.RED)
        val recvNameSpan = createTextSpan("小红", Color.BLUE)
        val giftNameSpan = createGiftIconSpan()
        // A `LinkedHashMap` keeps insertion order, and each key matches a placeholder name in
        // braces in the template below.
        val richTextMap = LinkedHashMap<String, Any>()
        MapUtils.put(richTextMap, "sender_name", senderNameSpan)
        MapUtils.put(richTextMap, "recv_name", recvNameSpan)
        MapUtils.put(richTextMap, "gift", giftNameSpan)
        // The placeholders `sender_name`, `gift` and `recv_name` in the template correspond to the
        // three map keys added above.
        kiwiText.setRichText("{sender_name}送了100个{gift}给{recv_name}，有95%的概率能追到Ta", richTextMap)
    }

    /**
     * The colour spans the full length of the text.
     */
    private fun createTextSpan(text: String, @ColorInt color: Int): SpannableString {
        val textSpan = SpannableString(text)
        textSpan.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return textSpan
    }

    /**
     * Builds an image span from the same fixed file path used for the second image span in
     * `onCreate`.
     */
    private fun createGiftIconSpan(): DraweeSpanStringBuilder {
        val file = File(
            "/data/user/0/com.duowan.kiwi/files" + ResDownloadItem.getPropsDirName() + "/4/MTU1NTc2MzQwOC56aXA=/icon_prop.png"
        )
        return createSpan(this, UriUtil.getUriForFile(file))
    }
}
