/*
 * Robolectric tests for the full message screen, reached the way a user gets there: open(category,
 * fact) reuses CategoryScreensTest.openMessageList, taps a fact row and builds the screen from the
 * intent that tap queued. They check the counter and stepping at both ends of a category, the
 * copy, share and search actions on the shown fact, the ways out of the screen, and the social
 * buttons. They also check the alreadyShown preference that decides which interstitial network is
 * used next.
 */
package com.dalvemex.activities;

import static com.dalvemex.activities.CategoryScreensTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvemex.R;
import com.dalvemex.common.ApplicationGlobal;
import com.dalvemex.common.StatusConstantFunnyFacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The full message screen, opened from the category list through the message list.
 */
@RunWith(RobolectricTestRunner.class)
public class FullMessageTest {

	/** Taps the category row, then the fact row, and opens the full message that they start. */
	private static FullMessageShowCatageoryFunnyFacts open(int categoryRow, int factRow) {
		SingalCatageoryHalfMessageFunnyFatcs messages = CategoryScreensTest.openMessageList(categoryRow);
		// The fact row tap queues an intent with CATEGORIES and position, which nextStarted then
		// takes for the build.
		shadowOf((ListView) messages.findViewById(R.id.halfMessage)).performItemClick(factRow);
		return Robolectric.buildActivity(FullMessageShowCatageoryFunnyFacts.class, nextStarted()).setup().get();
	}

	private static String text(FullMessageShowCatageoryFunnyFacts screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void tap(FullMessageShowCatageoryFunnyFacts screen, int id) {
		screen.findViewById(id).performClick();
	}

	@Test
	public void showsTheFactWithItsCounterAndStepsWithinTheCategory() {
		// Category 0, row 8 is the ninth of ten Funny Facts, so the counter reads 09/10; next goes
		// to 10/10, and a further next stays there.
		FullMessageShowCatageoryFunnyFacts screen = open(0, 8);
		assertEquals("Funny Facts", text(screen, R.id.catageory_name));
		assertEquals(StatusConstantFunnyFacts.FunnyFacts[8], text(screen, R.id.textView2));
		assertEquals("FACTS #09/10", text(screen, R.id.sms_no));
		tap(screen, R.id.next);
		assertEquals("FACTS #10/10", text(screen, R.id.sms_no));
		assertEquals(StatusConstantFunnyFacts.FunnyFacts[9], text(screen, R.id.textView2));
		tap(screen, R.id.next);
		assertEquals("FACTS #10/10", text(screen, R.id.sms_no));
		tap(screen, R.id.previous);
		assertEquals("FACTS #09/10", text(screen, R.id.sms_no));
		assertEquals(StatusConstantFunnyFacts.FunnyFacts[8], text(screen, R.id.textView2));

		screen = open(5, 0);
		assertEquals(StatusConstantFunnyFacts.MenFacts[0], text(screen, R.id.textView2));
		// At index 0, previous leaves the fact unchanged; the position is padded to two digits but
		// the total is not, giving 01/3.
		tap(screen, R.id.previous);
		assertEquals("FACTS #01/3", text(screen, R.id.sms_no));
		assertEquals(StatusConstantFunnyFacts.MenFacts[0], text(screen, R.id.textView2));
	}

	@Test
	public void copySharesAndVerifiesTheShownFact() {
		// Category 3 is Interesting Facts and row 1 is its second fact, which copy, share and
		// verify must all use.
		FullMessageShowCatageoryFunnyFacts screen = open(3, 1);
		String fact = StatusConstantFunnyFacts.interestingFacts[1];
		tap(screen, R.id.copy);
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(fact, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Message Copied successfully!!", ShadowToast.getTextOfLatestToast());
		// Copying should leave the screen open.
		assertFalse(screen.isFinishing());

		tap(screen, R.id.share);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(fact, share.getStringExtra(Intent.EXTRA_TEXT));

		tap(screen, R.id.verify);
		Intent search = nextStarted();
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		// The search URL ends with the fact passed through Uri.encode, so spaces and punctuation
		// reach the query encoded.
		assertEquals(Uri.parse("https://www.google.co.in/search?q=" + Uri.encode(fact)), search.getData());
	}

	@Test
	public void homeReturnsToTheCategoryListAndBackCloses() {
		FullMessageShowCatageoryFunnyFacts screen = open(2, 0);
		tap(screen, R.id.home);
		assertTrue(screen.isFinishing());
		Intent home = nextStarted();
		assertEquals(CatageoryActivityFunnyFacts.class.getName(), home.getComponent().getClassName());
		// Home must start the category list with the FLAG_ACTIVITY_CLEAR_TOP bit set and finish
		// this screen; the flag is tested as a bit because other flags may be set too.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		screen = open(2, 0);
		tap(screen, R.id.imgBack);
		assertTrue(screen.isFinishing());

		screen = open(2, 0);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void socialButtonsSendTheLinksAndFeedbackAddress() {
		FullMessageShowCatageoryFunnyFacts screen = open(0, 0);
		// more_app and rate open their string resources as URIs, share_link sends the rate_share
		// text through a chooser, and feedback targets the com.google.android.gm package with the
		// mail_id address.
		tap(screen, R.id.more_app);
		assertEquals(Uri.parse(screen.getString(R.string.more_app)), nextStarted().getData());
		tap(screen, R.id.rate);
		assertEquals(Uri.parse(screen.getString(R.string.rate_share)), nextStarted().getData());
		tap(screen, R.id.share_link);
		Intent link = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, link.getAction());
		assertEquals(screen.getString(R.string.rate_share), link.getStringExtra(Intent.EXTRA_TEXT));
		tap(screen, R.id.feedback);
		Intent mail = nextStarted();
		assertEquals("com.google.android.gm", mail.getComponent().getPackageName());
		assertEquals(screen.getString(R.string.mail_id), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Feedback for Funny Facts", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void interstitialsAlternateBetweenAppLovinAndStartApp() {
		ApplicationGlobal application = (ApplicationGlobal) RuntimeEnvironment.getApplication();
		// The category list sets the flag, so the first full message shows AppLovin and clears it.
		FullMessageShowCatageoryFunnyFacts screen = open(1, 0);
		// The default of true makes the check fail if the key was never written.
		assertFalse(application.getBoolean("alreadyShown", true));
		// The next one from the same message list shows StartApp and sets it again.
		Robolectric.buildActivity(FullMessageShowCatageoryFunnyFacts.class, screen.getIntent()).setup();
		// The default of false here means only a stored true passes.
		assertTrue(application.getBoolean("alreadyShown", false));
	}

	@Test
	public void screenOpenedAloneStillStoresTheFlag() {
		// Started directly, so the category list has not set the flag beforehand; the preferences
		// file is named Funny Facts, and mode 0 is MODE_PRIVATE.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullMessageShowCatageoryFunnyFacts.class);
		intent.putExtra("CATEGORIES", "Funny Facts");
		Robolectric.buildActivity(FullMessageShowCatageoryFunnyFacts.class, intent).setup();
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Funny Facts", 0).getBoolean("alreadyShown", false));
	}
}
