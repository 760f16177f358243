/*
 * Shows one fact of a category full screen and lets the user step to its neighbours, copy it,
 * share it or search the web for it. onCreate maps the CATEGORIES extra to one of the
 * StatusConstantFunnyFacts arrays, stores it in msgArray, and takes the position extra as the
 * current index. tap then moves that index and rewrites textView and sms_no, and its copy, share
 * and verify cases act on msgArray[position]. Each opening also shows one full-screen ad,
 * alternating networks through the shared "alreadyShown" flag. socialMediaButton handles app-wide
 * links that do not depend on the current fact.
 */
package com.dalvemex.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvemex.R;
import com.dalvemex.common.ApplicationGlobal;
import com.dalvemex.common.StatusConstantFunnyFacts;
import com.google.android.gms.ads.AdView;

public class FullMessageShowCatageoryFunnyFacts extends Activity{
	TextView textView,sms_no;
	/**
	 * Index of the fact on display. The previous and next cases of tap keep it between 0 and
	 * msgArray.length - 1 once it starts in that range.
	 */
	int position;
	String msgArray[];
	AdView mAdView;
	ApplicationGlobal applicationGlobal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applicationGlobal=(ApplicationGlobal) getApplicationContext();
		try {

			setContentView(R.layout.full_message_activity);
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		
			Boolean isReadyApplovin = applicationGlobal.isApplovinAdsReady(this);
			Boolean isAlreadyShownAppLovin = applicationGlobal.getBoolean("alreadyShown", false);
			// The ad networks alternate. If AppLovin is ready and the flag is true, AppLovin is
			// shown and the flag is cleared, so the next opening falls to StartApp, which sets the
			// flag again. Example: flag true and AppLovin ready gives AppLovin with the flag now
			// false; the next opening gives StartApp with the flag true. If AppLovin is never
			// ready, StartApp is shown every time.
			if(isReadyApplovin && isAlreadyShownAppLovin) 
			{
				applicationGlobal.showApplovinAds(this);
				applicationGlobal.storeBoolean("alreadyShown", false);

			}
			else
			{
				applicationGlobal.showStartAppAds(this);
				applicationGlobal.storeBoolean("alreadyShown", true);
			}
			
			mAdView=findViewById(R.id.adView);
			applicationGlobal.showBannerAds(this, mAdView);
			Intent i = getIntent();
			// Defaults to 0 when the extra is missing.
			position = i.getIntExtra("position",0);
			String categoriesName=i.getStringExtra("CATEGORIES");
			// Names are compared ignoring case but must otherwise match exactly. If the extra is
			// absent, calling equalsIgnoreCase on null throws, and the catch below logs the
			// exception.
			if (categoriesName.equalsIgnoreCase("Men Facts")) {
				msgArray=StatusConstantFunnyFacts.MenFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Women Facts")){
				msgArray=StatusConstantFunnyFacts.WomenFacts;
			}
			else if(categoriesName.equalsIgnoreCase("India's Facts")){
				msgArray=StatusConstantFunnyFacts.IndiaFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Funny Facts")){
				msgArray=StatusConstantFunnyFacts.FunnyFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Blood Facts")){
				msgArray=StatusConstantFunnyFacts.BloodFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Love Facts")){
				msgArray=StatusConstantFunnyFacts.LoveFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Coffee Facts")){
				msgArray=StatusConstantFunnyFacts.CoffeeFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Girls Facts")){
				msgArray=StatusConstantFunnyFacts.girlsFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Guys Facts")){
				msgArray=StatusConstantFunnyFacts.guysFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Interesting Facts")){
				msgArray=StatusConstantFunnyFacts.interestingFacts;
			}		
			// If no branch matched, msgArray is still null here, so this lookup throws into the
			// catch and the text views are never filled.
			String msg=msgArray[position];
			textView=findViewById(R.id.textView2);
			textView.setText(msg);
			sms_no=findViewById(R.id.sms_no);
			// Zero-pads the one-based number to two digits. Position 8 shows "FACTS #09/N" and
			// position 9 shows "FACTS #10/N", where N is msgArray.length.
			if(position <9){
				sms_no.setText("FACTS #0"+ (position + 1) + "/"+ msgArray.length);
			}else
			{
				sms_no.setText("FACTS #"+ (position + 1) + "/"+ msgArray.length);
			}
			TextView category_name=findViewById(R.id.catageory_name);
			category_name.setText(categoriesName);
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
	/**
	 * Public with a single View parameter, the signature that a layout's android:onClick attribute
	 * needs. It dispatches on the view id.
	 */
	public void socialMediaButton(View view) {
		try {
			Intent sendIntent;
			switch (view.getId()) {

			case R.id.more_app:
				// more_app and rate open the URI held in a string resource with ACTION_VIEW.
				// share_link, by contrast, sends the rate_share text rather than opening it.
				sendIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(getResources().getString(R.string.more_app)));
				startActivity(sendIntent);
				break;
			case R.id.rate:
				sendIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(getResources().getString(R.string.rate_share)));
				startActivity(sendIntent);
				break;
			case R.id.share_link:
				sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.rate_share));
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "ShareBy:"));
				break;
			case R.id.feedback:
				sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.setType("plain/text");
				// Targets the Gmail compose activity by explicit class name. If that app is not
				// installed, startActivity throws ActivityNotFoundException and the outer catch
				// logs it.
				sendIntent.setClassName("com.google.android.gm","com.google.android.gm.ComposeActivityGmail");
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {getResources().getString(R.string.mail_id)});
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getString(R.string.app_name));
				startActivity(sendIntent);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}

	}


	/**
	 * Has the same View-parameter signature as socialMediaButton. Every case works on the position
	 * and msgArray set up in onCreate.
	 */
	public void tap(View v) {
		try {
			switch (v.getId()) 
			{
			case R.id.home:
				finish();
				// finish() closes this screen first. FLAG_ACTIVITY_CLEAR_TOP then removes any
				// activities above an existing CatageoryActivityFunnyFacts in the task, so the
				// category list ends up on top.
				Intent intent = new Intent(FullMessageShowCatageoryFunnyFacts.this,CatageoryActivityFunnyFacts.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				break;
			case R.id.imgBack:
				finish();
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				break;
			case R.id.previous:
				// At the first fact this button does nothing; there is no wrap-around to the end.
				if (position != 0) {
					--position;
					// The two-digit label rule from onCreate is repeated here and in the next
					// case, so a format change must be made in all three places.
					if(position <9){
						sms_no.setText("FACTS #0"+ (position + 1) + "/"+ msgArray.length);
					}else
					{
						sms_no.setText("FACTS #"+ (position + 1) + "/"+ msgArray.length);
					}
					textView.setText(msgArray[position]);	

				}
				break;

			case R.id.copy:
				// copyToClipboard reports failure by returning false instead of throwing.
				boolean flag=copyToClipboard(getApplicationContext(),msgArray[position]);

				if(flag==true){
					Toast.makeText(getApplicationContext(), "Message Copied successfully!!",Toast.LENGTH_SHORT).show(); 
					break;
				}
				// copying failed: leave the screen
				finish();
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				break;
			case R.id.share:
				 onOthers(msgArray[position]);
				break;
			case R.id.verify:
				try {
					// Uri.encode percent-encodes the fact, so spaces and symbols arrive as one q
					// parameter. The inner try logs a failure to start a browser under the method
					// name "tap".
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/search?q="+Uri.encode(msgArray[position])));
					startActivity(browserIntent);
				} catch (Exception e) {
					applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
				}

				break;

			case R.id.next:
				// Stops at msgArray.length - 1; for example, with a 20-fact array the position
				// never passes 19.
				if (position != (msgArray.length - 1)) {
					++position;
					if(position <9){
						sms_no.setText("FACTS #0"+ (position + 1) + "/"+ msgArray.length);
					}else
					{
						sms_no.setText("FACTS #"+ (position + 1) + "/"+ msgArray.length);
					}
					textView.setText(msgArray[position]);	
				}
				break;
			}
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}

	@SuppressLint("NewApi")
	public boolean copyToClipboard(Context context, String text) {
		boolean falg=true;
		try {
			// Below API 11 only android.text.ClipboardManager is available. Newer versions use
			// android.content.ClipboardManager with a ClipData.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
				clipboard.setText(text); 
			} else { 
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
				ClipData clip = ClipData.newPlainText("", text);  
				clipboard.setPrimaryClip(clip); 
			} 		
		} catch (Exception e) {
			// Any exception, such as a null clipboard service, turns the result to false, which
			// sends the copy case of tap down its finish path.
			falg=false;
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
		return falg;
	}
	@Override
	public void onBackPressed() {
		try {
			// Plays the reverse of the slide used when this screen was opened.
			finish();
			overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}

	} 

	/**
	 * Unlike the share_link case, this shares the fact itself as plain text through a system
	 * chooser.
	 */
	private void onOthers(String msgshare) {
		try { 
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, msgshare);
			startActivity(Intent.createChooser(share, "Share With:"));
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
}
