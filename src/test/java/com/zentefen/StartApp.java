/*
 * Prints the activity's view tree after start, then for each view id named in the tabs system
 * property taps that view, lets the main looper run, and prints the tree again; unknown names are
 * reported and skipped.
 */
package com.zentefen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints its screen, then taps each tab named (by id) in
 * -Dtabs=rb_allgoods,rb_me and prints the screen again. Run: mvn -q test -Dtest=StartApp -Dtabs=...
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void run() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		System.out.println("== " + activity.getClass().getSimpleName() + " started");
		print(activity.findViewById(android.R.id.content), 0);
		// Without the property, split yields one empty name, which the isEmpty check skips; names
		// are trimmed, so "rb_me, rb_home" works.
		for (String tabName : System.getProperty("tabs", "").split(",")) {
			String name = tabName.trim();
			if (name.isEmpty()) continue;
			// getIdentifier returns 0 for an unknown name, which becomes null here rather than
			// being looked up.
			int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
			View tab = id == 0 ? null : activity.findViewById(id);
			if (tab == null) {
				System.out.println("== no view named " + name + " on the screen");
				continue;
			}
			tab.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== after tapping " + name);
			print(activity.findViewById(android.R.id.content), 0);
		}
	}

	/**
	 * Prints one line per view, indented two spaces per depth level, with its id entry name, its
	 * text and a checked mark where those apply, then recurses into its children one level deeper.
	 */
	private static void print(View view, int depth) {
		StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
		if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
		if (view instanceof CompoundButton) line.append(((CompoundButton) view).isChecked() ? " [checked]" : " [ ]");
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), depth + 1);
		}
	}
}
