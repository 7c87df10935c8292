// Stand-in for the view accessors that the kotlin-android-extensions Gradle plugin generates for
// layout pitaya_im_card_official_label_view (the plugin is not run by this build): each one looks
// its view up by id in the card's item view.
package kotlinx.android.synthetic.main.pitaya_im_card_official_label_view.view

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import android.widget.LinearLayout
import com.dallevex.pitaya.im.impl.R

val View.llOfficialField: LinearLayout get() = findViewById(R.id.llOfficialField)
val View.llOfficialLabel: LinearLayout get() = findViewById(R.id.llOfficialLabel)
val View.ivLabelIcon: SimpleDraweeView get() = findViewById(R.id.ivLabelIcon)
