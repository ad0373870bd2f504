/*
 * Robolectric tests that start MainActivity and check its title and Home tab, fragment swaps on
 * tab taps, fragment restore after recreation, the no-record stub helpers and the Volley error
 * toast. Each test gets a fresh activity from start(), and shownFragment reads whatever fragment
 * sits in fl_content.
 */
package com.zentefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zentefen.fragment.AllGoodsFragment;
import com.zentefen.fragment.BaseFragment;
import com.zentefen.fragment.HomeFragment;
import com.zentefen.fragment.JieXiaoFragment;
import com.zentefen.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	private Object shownFragment() {
		return activity.getFragmentManager().findFragmentById(R.id.fl_content);
	}

	@Test
	public void startShowsTitleFromTagAndHome() {
		// home_root must be visible, not merely attached, so the Home fragment's view is really on
		// screen.
		assertSame(RuntimeEnvironment.getApplication(), MyApplication.getMyApplication());
		assertEquals("Zentefen", activity.tv_title.getText().toString());
		assertNull(activity.tv_rightButton);
		assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
		assertTrue(shownFragment() instanceof HomeFragment);
		assertTrue(activity.findViewById(R.id.home_root).isShown());
	}

	@Test
	public void tappingTabsSwapsFragments() {
		// tabs and fragments are parallel arrays; ending on rb_home checks that returning to the
		// first tab replaces the fragment again.
		int[] tabs = {R.id.rb_allgoods, R.id.rb_jiexiao, R.id.rb_me, R.id.rb_home};
		Class<?>[] fragments = {AllGoodsFragment.class, JieXiaoFragment.class, MeFragment.class, HomeFragment.class};
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			// Idling the main looper lets the queued fragment transaction run before
			// findFragmentById looks.
			shadowOf(Looper.getMainLooper()).idle();
			assertSame(fragments[i], shownFragment().getClass());
		}
	}

	/** Keeps the first fragment attached to it: after a recreate, the one restored from the saved state. */
	public static class RestoringActivity extends MainActivity {
		/**
		 * Set only once, so it keeps the fragment rebuilt from the saved state rather than any
		 * attached afterwards; the cast throws if that first fragment isn't a BaseFragment.
		 */
		BaseFragment restored;

		@Override
		public void onAttachFragment(android.app.Fragment fragment) {
			if (restored == null) restored = (BaseFragment) fragment;
		}
	}

	@Test
	public void fragmentRestoredAfterRecreateHasQueue() throws Exception {
		Bundle state = new Bundle();
		// The first activity runs its whole lifecycle so its fragment state lands in the bundle;
		// the second is only created from it.
		Robolectric.buildActivity(MainActivity.class).setup().saveInstanceState(state).pause().stop().destroy();
		RestoringActivity again = Robolectric.buildActivity(RestoringActivity.class).create(state).get();
		// requestQueue is private, so reflection reads it from the fragment the system rebuilt
		// rather than one made by showTab.
		Field queue = BaseFragment.class.getDeclaredField("requestQueue");
		queue.setAccessible(true);
		assertNotNull(queue.get(again.restored));
	}

	@Test
	public void noRecordStubById() {
		// fail throws an AssertionError, which the RuntimeException catch doesn't swallow, so a
		// TextView's id must make the call throw.
		try {
			activity.showNoRecordStub(R.id.tv_title, "tip");
			fail("a TextView is no container");
		} catch (RuntimeException expected) {
		}
		FrameLayout content = (FrameLayout) activity.findViewById(R.id.fl_content);
		// Counting children first keeps the check independent of the fragment views fl_content
		// already holds; the second call with another tip must add no child.
		int before = content.getChildCount();
		activity.showNoRecordStub(R.id.fl_content, "Nothing here");
		assertEquals(before + 1, content.getChildCount());
		View stub = content.getChildAt(before);
		assertEquals("Nothing here", ((TextView) stub.findViewById(R.id.tv_notip)).getText().toString());

		activity.showNoRecordStub(R.id.fl_content, "again");
		assertEquals(before + 1, content.getChildCount());
	}

	@Test
	public void noRecordStubInContainerWithImage() {
		ViewGroup header = activity.rela_header;
		// An empty tip falls back to the no_record string, and the image is checked by the
		// resource id it was created from.
		activity.showNoRecordStub(header, "", android.R.drawable.ic_dialog_info);
		View stub = header.getChildAt(0);
		assertEquals(activity.getString(R.string.no_record),
				((TextView) stub.findViewById(R.id.tv_notip)).getText().toString());
		ImageView image = (ImageView) stub.findViewById(R.id.iv_img);
		assertEquals(android.R.drawable.ic_dialog_info, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void volleyErrorShowsToastInDebug() {
		// The expected toast text is fixed and doesn't include the error's own message.
		activity.showToastVolleyError(new VolleyError("down"));
		assertEquals("网络连接失败!", ShadowToast.getTextOfLatestToast());
	}
}
