/*
 * Shows one of four tab fragments in fl_content: checking a button in rg_tabs calls the listener,
 * which builds a new fragment for that id and replaces whatever the container held.
 */
package com.zentefen;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.zentefen.fragment.AllGoodsFragment;
import com.zentefen.fragment.HomeFragment;
import com.zentefen.fragment.JieXiaoFragment;
import com.zentefen.fragment.MeFragment;

/**
 * 主界面：首页、全部商品、揭晓、我的，四个tab各显示一个Fragment
 */
public class MainActivity extends BaseActivity {
	private RadioGroup rg_tabs;

	@Override
	public void initUIData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		rg_tabs = (RadioGroup) findViewById(R.id.rg_tabs);
	}

	@Override
	public void setEventListener() {
		rg_tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				showTab(checkedId);
			}
		});
	}

	/**
	 * Checking rb_home shows Home only because the listener from setEventListener is already set;
	 * checking before that would leave fl_content empty.
	 */
	@Override
	public void processAppLogic() {
		// Home is shown first.
		rg_tabs.check(R.id.rb_home);
	}

	private void showTab(int checkedId) {
		Fragment fragment;
		switch (checkedId) {
		case R.id.rb_allgoods:
			fragment = new AllGoodsFragment();
			break;
		case R.id.rb_jiexiao:
			fragment = new JieXiaoFragment();
			break;
		case R.id.rb_me:
			fragment = new MeFragment();
			break;
		default:
			fragment = new HomeFragment();
			break;
		}
		// Each tap builds a fresh fragment, and the commit is queued rather than run at once.
		getFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
	}
}
