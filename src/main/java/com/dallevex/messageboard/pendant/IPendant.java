/*
 * Contract for an object that builds the styled text it shows in a given TextView.
 */
package com.dallevex.messageboard.pendant;

import android.text.SpannableString;
import android.widget.TextView;

public interface IPendant {

    SpannableString buildText(TextView textView);
}
