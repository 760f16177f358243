/*
 * Builds the launcher screen. It sets up the shared application object and its ad networks, shows
 * a banner and a StartApp splash, and lists ten fixed category names; tapping a row opens
 * SingalCatageoryHalfMessageFunnyFatcs for that category. A back press requests an interstitial
 * and then shows a Yes/No dialog: Yes closes the screen, and No opens the Funny Facts category
 * instead. Each step runs inside a try block whose catch passes the exception to
 * applicationGlobal.writeLog, together with the enclosing method's name read through an anonymous
 * class.
 */
package com.dalvemex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.dalvemex.R;
import com.dalvemex.adapter.SettingsListViewCustomAdapterFunnyFacts;
import com.dalvemex.common.ApplicationGlobal;
import com.dalvemex.common.CustomDialog;
import com.dalvemex.common.GlobalExceptionHandler;
import com.dalvemex.common.ITwoButtonDialogListener;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class CatageoryActivityFunnyFacts extends Activity {
	ListView listView;
	AdView mAdView;
	ApplicationGlobal applicationGlobal;
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// Assigned before the try so that every catch block can log through it. The cast fails
		// unless the app's application class is ApplicationGlobal.
		applicationGlobal=(ApplicationGlobal) getApplicationContext();
		try {
			// Replaces the process-wide default handler for uncaught exceptions each time this
			// screen is created.
			Thread.setDefaultUncaughtExceptionHandler(new GlobalExceptionHandler(this));
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
					LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_launcher); 
			/** Prepare Global Variable **/
			applicationGlobal.prepareNecessaryInstance(getApplicationContext());

			applicationGlobal.appLovinAdsInitilization(this);
			applicationGlobal.loadInstritalAds(this);
			applicationGlobal.startAdsInitilization(this);
			mAdView=findViewById(R.id.adView);
			applicationGlobal.showBannerAds(this, mAdView);
			listView = findViewById(R.id.settingsListView);

			// category names shown in the list
			final String[] settingsListViewValues = new String[]{
					"Funny Facts",
					"Girls Facts",
					"Guys Facts",
					"Interesting Facts",
					"India's Facts",
					"Men Facts",
					"Women Facts",
					"Blood Facts",
					"Love Facts",
					"Coffee Facts"
			};

			SettingsListViewCustomAdapterFunnyFacts adapter = new SettingsListViewCustomAdapterFunnyFacts(
					this, settingsListViewValues);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// The category comes from the clicked row's tag stored under the key
					// R.id.textView2, not from settingsListViewValues. It therefore matches the
					// names the next screens test for only if the adapter tags rows with those
					// strings.
					String categories = (String) view.getTag(R.id.textView2);
					Intent i = new Intent(CatageoryActivityFunnyFacts.this, SingalCatageoryHalfMessageFunnyFatcs.class);
					i.putExtra("CATEGORIES", categories);
					// SingalCatageoryHalfMessageFunnyFatcs reads only CATEGORIES, so this position
					// is sent but not used there.
					i.putExtra("position", position);
					startActivity(i);
					overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
				}
			});
			StartAppAd.showSplash(this, savedInstanceState);
			// Sets the flag that FullMessageShowCatageoryFunnyFacts checks to choose its
			// interstitial network, so the first full message opened afterwards tries AppLovin if
			// it is ready.
			applicationGlobal.storeBoolean("alreadyShown", true);
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
	@Override
	public void onBackPressed() {
		try {
			// The interstitial request and the exit dialog are both triggered by the same back
			// press, in this order.
			applicationGlobal.showInstritalAds(this);
			exitDialog();
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
	private void exitDialog()
	{
		try {
			final CustomDialog customDialog=new CustomDialog(this);
			customDialog.displayTwoButtonsDialog(getResources().getString(R.string.exit_dialog), "Yes", "No", new ITwoButtonDialogListener() {
				@Override
				public void onPositiveClickListener(CustomDialog dialogInstance) {
					customDialog.dismiss();
					finish();
				}
				@Override
				public void onNegativeClickListener(CustomDialog dialogInstance) {
					customDialog.dismiss();
					// No does more than dismiss the dialog: it opens the Funny Facts list through
					// nextActivity, and this screen stays underneath.
					nextActivity();
				}
			});
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
	public void nextActivity()
	{
		try {
			Intent i = new Intent(this, SingalCatageoryHalfMessageFunnyFatcs.class);
			// Hard-wired to the Funny Facts category with position 0, the same extras a tap on a
			// row tagged "Funny Facts" in the first slot would send.
			i.putExtra("CATEGORIES", "Funny Facts");
			i.putExtra("position", 0);
			startActivity(i);
			overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
}
