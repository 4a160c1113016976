/*
 * Tests the share flow and the sorting and saving done by IntentActivityHistory against three fake
 * apps that each accept an image ACTION_SEND. Before each test, installApps registers those apps
 * in Robolectric's package manager, so a history queried with an image/png send always resolves to
 * three activities. Histories are fetched by name through getInstance, and awaitHistory blocks
 * until the named instance has sorted again, which the tests need after setIntent or a run of
 * choices. A history named X is read from and written to X.xml in the app's files directory, as
 * the copied file in the third test shows.
 */
package com.dalravex.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareTest {
	/**
	 * These exist only as package manager entries; the tests use them for equality checks against
	 * the resolved activities.
	 */
	private static final ComponentName MAIL = new ComponentName("org.example.mail", "org.example.mail.Compose");
	private static final ComponentName CHAT = new ComponentName("org.example.chat", "org.example.chat.Send");
	private static final ComponentName PRINT = new ComponentName("org.example.print", "org.example.print.Print");

	private Context app;

	@Before
	public void installApps() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		for (ComponentName component : new ComponentName[] { MAIL, CHAT, PRINT }) {
			// The activity is registered first, because the filter below is attached to an entry
			// that must already exist.
			packages.addActivityIfNotPresent(component);
			IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
			// The wildcard type lets all three filters match the image/png type that sendImage and
			// the share menu use.
			filter.addDataType("image/*");
			packages.addIntentFilterForActivity(component, filter);
		}
	}

	private static Intent sendImage() {
		return new Intent(Intent.ACTION_SEND).setType("image/png");
	}

	/** Waits until the history's file work is done and its activities are sorted again. */
	private void awaitHistory(String name) throws Exception {
		IntentActivityHistory history = IntentActivityHistory.getInstance(app, name);
		// A one-element array, because the anonymous observer may only capture effectively final
		// locals but still has to flip the flag.
		final boolean[] sorted = { false };
		DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				sorted[0] = true;
			}
		};
		history.registerObserver(observer);
		// This only returns once onChanged fires after registration, so callers must start a sort
		// before or just after calling it.
		AppDriver.waitFor(() -> IntentActivityHistory.getInstance(app, name) != null && sorted[0]);
		history.unregisterObserver(observer);
	}

	private static ComponentName component(IntentActivityHistory history, int index) {
		// Rebuilt from the ResolveInfo's package and class names so that it compares equal to the
		// MAIL, CHAT and PRINT constants.
		return new ComponentName(history.getActivity(index).activityInfo.packageName, history.getActivity(index).activityInfo.name);
	}

	@Test
	public void shareSendsThePhotoToThePickedAppWhichComesFirstNextTime() throws Exception {
		GalleryContentActivity pager = AppDriver.pager(2, 1);
		shadowOf(pager).clickMenuItem(R.id.share);
		awaitHistory("share_history");
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// The three rows are the three apps that installApps registered.
		assertEquals(3, chooser.getListView().getCount());
		IntentActivityHistory history = IntentActivityHistory.getInstance(app, "share_history");
		ComponentName picked = component(history, 2);
		// Clicking row 2 in the chooser is expected to pick the same app as history index 2, so
		// the chooser lists apps in the history's order.
		shadowOf(chooser).clickOnItem(2);

		Intent sent = shadowOf(pager).getNextStartedActivity();
		assertEquals(picked, sent.getComponent());
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/png", sent.getType());
		assertEquals("Photo 2", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri photo = sent.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", photo.getScheme());
		// The photo is shared as a content URI from the app's file provider, not as a file path.
		assertEquals("com.dalravex.devkeligia.app.fileprovider", photo.getAuthority());
		assertTrue(photo.getPath().endsWith("/photo_2.png"));

		shadowOf(pager).clickMenuItem(R.id.share);
		// The second share re-sorts the history, and the app chosen once now has the most weight,
		// so it is at index 0.
		assertEquals(picked, component(IntentActivityHistory.getInstance(app, "share_history"), 0));
	}

	/**
	 * Linear search over the current sorted order, returning -1 if the component is not listed.
	 */
	private static int indexOf(IntentActivityHistory history, ComponentName component) {
		for (int i = 0; i < history.getActivityCount(); i++) {
			if (component.equals(component(history, i))) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void activitiesSortBySummedWeightAndSetDefaultPutsOneFirst() throws Exception {
		IntentActivityHistory history = IntentActivityHistory.getInstance(app, "sort_history");
		history.setIntent(sendImage());
		awaitHistory("sort_history");

		// After this single choice PRINT has weight 1.0 and the other two 0.0, so PRINT is first.
		history.chooseActivity(indexOf(history, PRINT));
		assertEquals(PRINT, component(history, 0));
		history.chooseActivity(indexOf(history, CHAT));
		history.chooseActivity(indexOf(history, CHAT));
		// CHAT 2.0, PRINT 1.0, MAIL 0.0
		assertEquals(CHAT, component(history, 0));
		assertEquals(PRINT, component(history, 1));
		assertEquals(MAIL, component(history, 2));

		// MAIL gets 2.0 - 0.0 + 5 = 7.0
		history.setDefaultActivity(2);
		assertEquals(MAIL, component(history, 0));
		assertEquals(CHAT, component(history, 1));
	}

	@Test
	public void historyFileIsReadBackAndKeepsAtMostFiftyRecords() throws Exception {
		IntentActivityHistory history = IntentActivityHistory.getInstance(app, "saved_history");
		history.setIntent(sendImage());
		awaitHistory("saved_history");
		for (int i = 0; i < 52; i++) {
			// Choices 0 and 1 go to MAIL, 2 through 49 give CHAT 48 records, and 50 and 51 give
			// PRINT 2 records, 52 in all.
			history.chooseActivity(indexOf(history, i < 2 ? MAIL : i < 50 ? CHAT : PRINT));
		}
		awaitHistory("saved_history");
		File saved = new File(app.getFilesDir(), "saved_history.xml");
		String xml = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
		// The two oldest records (MAIL) are dropped.
		assertEquals(50, xml.split("<historical-record ").length - 1);
		assertEquals(-1, xml.indexOf(MAIL.flattenToString()));

		// A new instance (as after a restart) reads the same file and sorts alike.
		Files.copy(saved.toPath(), new File(app.getFilesDir(), "restarted_history.xml").toPath());
		IntentActivityHistory restarted = IntentActivityHistory.getInstance(app, "restarted_history");
		restarted.setIntent(sendImage());
		awaitHistory("restarted_history");
		// 48 CHAT records outweigh 2 PRINT records, and MAIL has none left, so it ends up last.
		assertEquals(CHAT, component(restarted, 0));
		assertEquals(PRINT, component(restarted, 1));

		// A missing or an empty file is an empty history: the query's order stays.
		Files.write(new File(app.getFilesDir(), "empty_history.xml").toPath(), new byte[0]);
		IntentActivityHistory empty = IntentActivityHistory.getInstance(app, "empty_history");
		empty.setIntent(sendImage());
		awaitHistory("empty_history");
		IntentActivityHistory missing = IntentActivityHistory.getInstance(app, "missing_history");
		missing.setIntent(sendImage());
		awaitHistory("missing_history");
		for (int i = 0; i < 3; i++) {
			assertEquals(component(missing, i), component(empty, i));
		}
		// historyRecords is read directly, which works because the test shares the class's
		// package.
		assertEquals(0, empty.historyRecords.size());
	}
}
