/*
 * A fragment that only inflates fragment_allgoods through BaseFragment's helper. Its listener and
 * logic hooks are empty, so it shows the static layout as inflated.
 */
package com.zentefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zentefen.BaseActivity;
import com.zentefen.R;

public class AllGoodsFragment extends BaseFragment {

	@Override
	public View initUIData(LayoutInflater inflater, BaseActivity baseActivity,
			Bundle savedInstanceState) {
		return LayoutInflaterView(R.layout.fragment_allgoods);
	}

	@Override
	public void setEventListener(View contentView) {
		
	}

	@Override
	public void processLogic(View contentView) {
	}
	
}
