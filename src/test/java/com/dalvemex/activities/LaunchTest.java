/*
 * Robolectric tests that start the app the way the launcher does, by resolving the package's
 * launch intent, and then follow the splash to the category list. They read back the day's log
 * file under external storage to find the launch entry. They also pass an exception to the default
 * uncaught-exception handler and check the crash dialog and the report mail it starts. The crash
 * test touches process-wide state, the default handler and the dialog thread's Looper, and puts
 * both back in its finally block.
 */
package com.dalvemex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import com.dalvemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app as it starts from its launcher: the splash, the category list after it, the launch entry
 * in the log file and the crash report.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private SplashActivityFunnyFacts launch() throws Exception {
		// Asks the package manager for the launch intent, so the test follows the manifest instead
		// of naming the splash class; the cast fails if the launcher is another activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalvemex");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		SplashActivityFunnyFacts splash = (SplashActivityFunnyFacts) Robolectric.buildActivity(launcher, intent).setup().get();
		// The splash moves on from its own thread after three seconds.
		splash.splashTread.join();
		return splash;
	}

	private static String todaysLog() {
		// Builds the expected log path, Android/Data/com.dalvemex/, then the log_file_name string
		// and Logs/, then a file named for the current date in dd_MM_yyyy form.
		return Environment.getExternalStorageDirectory() + "/Android/Data/com.dalvemex/"
				+ RuntimeEnvironment.getApplication().getString(R.string.log_file_name) + "/Logs/"
				+ new SimpleDateFormat("dd_MM_yyyy").format(new Date()) + ".txt";
	}

	@Test
	public void launcherShowsSplashThenCategoryList() throws Exception {
		SplashActivityFunnyFacts splash = launch();

		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CatageoryActivityFunnyFacts.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		CatageoryActivityFunnyFacts list = Robolectric.buildActivity(CatageoryActivityFunnyFacts.class, next).setup().get();
		// Counts adapter items, not laid-out rows, so the check does not depend on the screen
		// height.
		assertEquals(10, ((ListView) list.findViewById(R.id.settingsListView)).getAdapter().getCount());
	}

	@Test
	public void launchIsLoggedInTodaysFile() throws Exception {
		launch();

		String log = new String(Files.readAllBytes(new File(todaysLog()).toPath()));
		// The log text is the failure message, so a failing run prints what was actually written.
		assertTrue(log, log.contains("SplashActivityFunnyFactsMethod:onCreateExceptionWith:Not an Exception (Application Launched)"));
	}

	@Test
	public void uncaughtExceptionOffersToMailTheReport() throws Exception {
		// Saves the process-wide default handler so the finally block can restore it for later
		// tests.
		Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
		AlertDialog dialog = null;
		Looper dialogLooper = null;
		try {
			Robolectric.buildActivity(CatageoryActivityFunnyFacts.class).setup();
			// Calls the handler directly instead of throwing, so the test runner never sees the
			// exception.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
			// Polls up to 100 times at 50 ms, about five seconds in all, until the latest dialog
			// exists and is showing.
			for (int i = 0; i < 100 && ((dialog = ShadowAlertDialog.getLatestAlertDialog()) == null || !dialog.isShowing()); i++) {
				Thread.sleep(50);
			}
			// The dialog runs on a thread of its own, whose Looper is quit at the end.
			dialogLooper = ((Handler) ReflectionHelpers.getField(dialog, "mHandler")).getLooper();
			// Reads the dialog's private mHandler to find the Looper of the thread that owns it.
			assertEquals("Sorry...!", shadowOf(dialog).getTitle());
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Your application has crashed."));

			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent mail = null;
			// The mail is started after a click on another thread, so its start is polled the same
			// way.
			for (int i = 0; i < 100 && (mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
				Thread.sleep(50);
			}
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			assertEquals("message/rfc822", mail.getType());
			assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mail_id), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
			assertEquals("Funny Facts App crashed! Fix it!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
			String body = mail.getStringExtra(Intent.EXTRA_TEXT);
			assertTrue(body, body.contains("Package: com.dalvemex") && body.contains("IllegalStateException: boom")
					&& body.contains("DEVICE INFORMATION") && body.contains("FIRMWARE"));
			assertEquals(Uri.parse("file://" + todaysLog()), mail.getParcelableExtra(Intent.EXTRA_STREAM));
		} finally {
			// Restored before anything else in cleanup, so the old handler is back even when an
			// assertion failed.
			Thread.setDefaultUncaughtExceptionHandler(original);
			if (dialogLooper != null) {
				final AlertDialog shown = dialog;
				// Dismiss and quit are posted to the dialog's own Looper because the dialog
				// belongs to that thread; quitting ends the loop so the thread can finish.
				new Handler(dialogLooper).post(new Runnable() {
					public void run() {
						shown.dismiss();
						Looper.myLooper().quit();
					}
				});
			}
		}
	}
}
