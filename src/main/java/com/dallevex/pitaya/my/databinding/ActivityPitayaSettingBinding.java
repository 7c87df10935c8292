/*
 * Binds the settings screen layout, a ScrollView root, to ten TextView fields. inflate creates the
 * tree without attaching it, optionally adds it to the parent, then delegates to bind. bind looks
 * up twelve child views in a fixed order and throws on the first one missing. Two of those lookups
 * are included setting rows, which are wrapped by PitayaSettingItemBinding.bind and passed into
 * the constructor along with the text views.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityPitayaSettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final TextView tenthTextView;

  public ActivityPitayaSettingBinding(@NonNull ScrollView rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull PitayaSettingItemBinding firstSettingItem, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull PitayaSettingItemBinding secondSettingItem, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView, @NonNull TextView tenthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPitayaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPitayaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null and the root comes back detached. With
    // true, a null parent fails at addView.
    View root = inflater.inflate(2131493018, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPitayaSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so after a break it names the view that failed. For
    // example, if the third lookup (the first setting row) returns null, id still holds 2131301509
    // and the exception reports that resource's name.
    missingId: {
      id = 2131301504;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131301508;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131301509;
      // The row is fetched as a plain View because its own binding decides its type. The nested
      // bind runs only after the null check, so a missing row is reported by this method rather
      // than inside the nested bind.
      View firstSettingItemView = rootView.findViewById(id);
      if (firstSettingItemView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out unchanged, before the remaining
      // text views are looked up.
      PitayaSettingItemBinding firstSettingItem = PitayaSettingItemBinding.bind(firstSettingItemView);

      id = 2131301512;
      TextView thirdTextView = (TextView) rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131301515;
      TextView fourthTextView = (TextView) rootView.findViewById(id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131301519;
      TextView fifthTextView = (TextView) rootView.findViewById(id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131301520;
      TextView sixthTextView = (TextView) rootView.findViewById(id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131301521;
      TextView seventhTextView = (TextView) rootView.findViewById(id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131301524;
      View secondSettingItemView = rootView.findViewById(id);
      if (secondSettingItemView == null) {
        break missingId;
      }
      PitayaSettingItemBinding secondSettingItem = PitayaSettingItemBinding.bind(secondSettingItemView);

      id = 2131301526;
      TextView eighthTextView = (TextView) rootView.findViewById(id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131301527;
      TextView ninthTextView = (TextView) rootView.findViewById(id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = 2131301528;
      TextView tenthTextView = (TextView) rootView.findViewById(id);
      if (tenthTextView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all twelve lookups succeed, so a missing child
      // is reported before a wrong root type would be.
      return new ActivityPitayaSettingBinding((ScrollView) rootView, firstTextView, secondTextView,
          firstSettingItem, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          seventhTextView, secondSettingItem, eighthTextView, ninthTextView, tenthTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
