// Stand-in for the view accessors that the kotlin-android-extensions Gradle plugin generates for
// layout fragment_sms_verify (the plugin is not run by this build): each one looks its view up by
// id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_sms_verify

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.duowan.kiwi.loginui.impl.R

val Fragment.mEtVerifyCode: EditText get() = requireView().findViewById(R.id.mEtVerifyCode)
val Fragment.tvError: TextView get() = requireView().findViewById(R.id.tvError)
val Fragment.tvPromptContent: TextView get() = requireView().findViewById(R.id.tvPromptContent)
val Fragment.tvSmsRegister: TextView get() = requireView().findViewById(R.id.tvSmsRegister)
val Fragment.tvNotReceive: TextView get() = requireView().findViewById(R.id.tvNotReceive)
val Fragment.ivClose: ImageView get() = requireView().findViewById(R.id.ivClose)
