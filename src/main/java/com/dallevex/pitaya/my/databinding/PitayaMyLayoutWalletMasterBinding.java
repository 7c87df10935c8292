/*
 * Binds the pitaya_my_layout_wallet_master layout, whose two children topWallet and bottomWallet
 * are each bound as a full PitayaMyLayoutWalletBinding. The outer bind finds each child container
 * by id and hands it to the nested bind, so the same inner ids are resolved separately within each
 * subtree. Inflation follows the same detached-then-attach-by-hand path as the other bindings.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.pitaya.my.R;

public final class PitayaMyLayoutWalletMasterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PitayaMyLayoutWalletBinding topWallet;

  @NonNull
  public final PitayaMyLayoutWalletBinding bottomWallet;

  /**
   * The two nested bindings are stored alongside rootView.
   */
  public PitayaMyLayoutWalletMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PitayaMyLayoutWalletBinding topWallet,
      @NonNull PitayaMyLayoutWalletBinding bottomWallet) {
    this.rootView = rootView;
    this.topWallet = topWallet;
    this.bottomWallet = bottomWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyLayoutWalletMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyLayoutWalletMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitaya_my_layout_wallet_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyLayoutWalletMasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topWallet;
      View topWallet = rootView.findViewById(id);
      if (topWallet == null) {
        break missingId;
      }
      // The nested bind runs before bottomWallet is looked up. A view missing inside topWallet
      // therefore throws from the nested bind with that inner id, and bottomWallet is never
      // checked. The nested bind also requires topWallet itself to be a ConstraintLayout.
      PitayaMyLayoutWalletBinding binding_topWallet = PitayaMyLayoutWalletBinding.bind(topWallet);

      id = R.id.bottomWallet;
      View bottomWallet = rootView.findViewById(id);
      if (bottomWallet == null) {
        break missingId;
      }
      PitayaMyLayoutWalletBinding binding_bottomWallet = PitayaMyLayoutWalletBinding.bind(bottomWallet);

      return new PitayaMyLayoutWalletMasterBinding((ConstraintLayout) rootView, binding_topWallet,
          binding_bottomWallet);
    }
    // Only the two container ids can reach this message; views missing inside either container are
    // reported by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
