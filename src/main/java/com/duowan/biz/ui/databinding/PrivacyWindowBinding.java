/*
 * Wraps a privacy window layout whose linear root holds a frame container, a message text view
 * with clickable spans, a height-limited scroll view and a title. bind resolves four children by
 * id in the order container, message, scroll view, title, and reuses the root itself as the
 * content field. The inflate overloads only build the tree and delegate to bind. A missing child
 * ends in a NullPointerException naming its resource.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.ScrollViewLimitHeight;
import com.duowan.kiwi.ui.widget.ClickableSpanTextView;

public final class PrivacyWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ClickableSpanTextView messageText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScrollViewLimitHeight scrollView;

  @NonNull
  public final TextView titleText;

  public PrivacyWindowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ClickableSpanTextView messageText, @NonNull LinearLayout content,
      @NonNull ScrollViewLimitHeight scrollView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.messageText = messageText;
    this.content = content;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495286, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = 2131297180;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The message and title ids come from the library R class imported above, not from literal
      // numbers. The views found must still be of the declared types, or the assignment throws
      // ClassCastException.
      id = R.id.message;
      ClickableSpanTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // content needs no lookup and cannot be missing: it is the root cast to LinearLayout, so
      // content and rootView are the same object, and id still holds the message id at this point.
      LinearLayout content = (LinearLayout) rootView;

      id = 2131302299;
      ScrollViewLimitHeight scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PrivacyWindowBinding((LinearLayout) rootView, container, messageText, content,
          scrollView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
