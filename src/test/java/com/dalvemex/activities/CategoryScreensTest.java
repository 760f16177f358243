/*
 * Robolectric tests that drive the category list and the single-category message list through
 * their ListViews and check the intents they start. Each screen is built with
 * Robolectric.buildActivity(...).setup(). The intent a tap queues is read back with nextStarted
 * and passed to the next screen's build, and openMessageList chains the two screens this way. The
 * back-button test also checks the shared interstitial held by ApplicationGlobal and the exit
 * dialog.
 */
package com.dalvemex.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvemex.R;
import com.dalvemex.common.ApplicationGlobal;
import com.dalvemex.common.CustomDialog;
import com.dalvemex.common.StatusConstantFunnyFacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The category list, its exit prompt and the message list of one category. The screen is tall
 * enough to lay out all ten categories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CategoryScreensTest {

	/**
	 * Removes and returns the oldest activity start the shadow application recorded, or null when
	 * none is queued, so each call uses up one start and calls must follow the taps in order.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Reads R.id.textView2 from each child view, so it sees only rows the ListView has laid out;
	 * this is why the class asks for an h1000dp screen, tall enough for all ten rows.
	 */
	private static String[] rowTexts(ListView list) {
		String[] texts = new String[list.getChildCount()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = ((TextView) list.getChildAt(i).findViewById(R.id.textView2)).getText().toString();
		}
		return texts;
	}

	/** Taps the category row on a new category list and opens the message list it starts. */
	static SingalCatageoryHalfMessageFunnyFatcs openMessageList(int row) {
		CatageoryActivityFunnyFacts categories = Robolectric.buildActivity(CatageoryActivityFunnyFacts.class).setup().get();
		// The click queues the message list intent, which carries the category name under
		// CATEGORIES.
		shadowOf((ListView) categories.findViewById(R.id.settingsListView)).performItemClick(row);
		// Builds the message list from that exact intent so it receives the category extra.
		return Robolectric.buildActivity(SingalCatageoryHalfMessageFunnyFatcs.class, nextStarted()).setup().get();
	}

	@Test
	public void categoryListShowsTheCategoriesAndOpensTheTappedOne() {
		CatageoryActivityFunnyFacts categories = Robolectric.buildActivity(CatageoryActivityFunnyFacts.class).setup().get();
		ListView list = categories.findViewById(R.id.settingsListView);
		assertArrayEquals(new String[]{"Funny Facts", "Girls Facts", "Guys Facts", "Interesting Facts", "India's Facts",
				"Men Facts", "Women Facts", "Blood Facts", "Love Facts", "Coffee Facts"}, rowTexts(list));

		// Row 9 is the last of the ten rows, so its intent should name Coffee Facts.
		shadowOf(list).performItemClick(9);
		Intent intent = nextStarted();
		assertEquals(SingalCatageoryHalfMessageFunnyFatcs.class.getName(), intent.getComponent().getClassName());
		assertEquals("Coffee Facts", intent.getStringExtra("CATEGORIES"));
	}

	@Test
	public void backShowsTheInterstitialThenAsksToExit() {
		ApplicationGlobal application = (ApplicationGlobal) RuntimeEnvironment.getApplication();
		CatageoryActivityFunnyFacts categories = Robolectric.buildActivity(CatageoryActivityFunnyFacts.class).setup().get();
		// The interstitial is expected to be loaded once the list is set up; showing it clears
		// isLoaded, which the next check uses to prove the back press showed it.
		assertTrue(application.mInterstitial.isLoaded());

		categories.onBackPressed();
		assertFalse(application.mInterstitial.isLoaded());
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		assertEquals(categories.getString(R.string.exit_dialog), shadowOf(dialog).getMessage());
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// No should close the dialog and leave the activity running, and it starts the Funny Facts
		// message list.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idles the main looper so work queued by the click runs before isShowing and the started
		// intent are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(categories.isFinishing());
		Intent intent = nextStarted();
		assertEquals(SingalCatageoryHalfMessageFunnyFatcs.class.getName(), intent.getComponent().getClassName());
		assertEquals("Funny Facts", intent.getStringExtra("CATEGORIES"));

		// A second back press raises a new dialog, and Yes must leave the activity finishing.
		categories.onBackPressed();
		((CustomDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(categories.isFinishing());
	}

	@Test
	public void messageListShowsTheCategorysFactsAndOpensTheTappedOne() {
		// Row 8 is Love Facts, so the title and the rows should match that name and LoveFacts in
		// order.
		SingalCatageoryHalfMessageFunnyFatcs messages = openMessageList(8);
		assertEquals("Love Facts", ((TextView) messages.findViewById(R.id.catageory_name)).getText().toString());
		ListView list = messages.findViewById(R.id.halfMessage);
		assertArrayEquals(StatusConstantFunnyFacts.LoveFacts, rowTexts(list));

		shadowOf(list).performItemClick(2);
		Intent intent = nextStarted();
		assertEquals(FullMessageShowCatageoryFunnyFacts.class.getName(), intent.getComponent().getClassName());
		assertEquals("Love Facts", intent.getStringExtra("CATEGORIES"));
		// The tapped row index travels as the position extra; the default of -1 makes a missing
		// extra fail the check.
		assertEquals(2, intent.getIntExtra("position", -1));
	}

	@Test
	public void homeBackArrowAndBackCloseTheMessageList() {
		// Each way out gets a freshly opened screen, because the previous one is already
		// finishing.
		SingalCatageoryHalfMessageFunnyFatcs messages = openMessageList(1);
		messages.findViewById(R.id.home).performClick();
		assertTrue(messages.isFinishing());

		messages = openMessageList(1);
		messages.findViewById(R.id.imgBack).performClick();
		assertTrue(messages.isFinishing());

		messages = openMessageList(1);
		messages.onBackPressed();
		assertTrue(messages.isFinishing());
	}
}
