// Stand-in for the view accessors that the kotlin-android-extensions Gradle plugin generates for
// layout userinfo_activity_fill_nick (the plugin is not run by this build): each one looks its view
// up by id in the activity.
package kotlinx.android.synthetic.main.userinfo_activity_fill_nick

import android.app.Activity
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.duowan.kiwi.userinfo.widget.ClearableEditText
import com.dallevex.pitaya.R

val Activity.userinfo_fill_nick_skip_hint: KiwiText get() = findViewById(R.id.userinfo_fill_nick_skip_hint)
val Activity.userinfo_fill_nick_head: KiwiImageView get() = findViewById(R.id.userinfo_fill_nick_head)
val Activity.userinfo_et_nick: ClearableEditText get() = findViewById(R.id.userinfo_et_nick)
val Activity.userinfo_fill_nick_new_nick: KiwiText get() = findViewById(R.id.userinfo_fill_nick_new_nick)
val Activity.userinfo_fill_nick_hint: KiwiText get() = findViewById(R.id.userinfo_fill_nick_hint)
val Activity.userinfo_fill_nick_upload: KiwiText get() = findViewById(R.id.userinfo_fill_nick_upload)
