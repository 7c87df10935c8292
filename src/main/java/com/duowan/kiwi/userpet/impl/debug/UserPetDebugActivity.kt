/*
 * A debug screen for pet resources: it shows its layout, closes on the back button and places
 * UserPetDebugFragment in the fragment container.
 */
package com.duowan.kiwi.userpet.impl.debug

import android.os.Bundle
import android.preference.PreferenceActivity
import android.view.View

class UserPetDebugActivity : PreferenceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_pet_debug)

        findViewById<View>(R.id.btn_back).setOnClickListener {
            finish()
        }

        fragmentManager.beginTransaction().replace(R.id.fl_frag_container, UserPetDebugFragment())
                .commit()
    }
}
