/*
 * A fragment whose only behavior is inflating one fixed layout resource into its container,
 * without attaching it.
 */
package com.duowan.kiwi.ui.fagment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ui.BaseFragment;

public class NoSupportFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2131495068, container, false);
	}
}
