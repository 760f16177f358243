/*
 * Shows the splash layout and prepares the shared application object and its ad networks. After a
 * three-second pause on a background thread, it opens CatageoryActivityFunnyFacts and closes
 * itself.
 */
package com.dalvemex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import com.dalvemex.R;
import com.dalvemex.common.ApplicationGlobal;
import com.dalvemex.common.GlobalExceptionHandler;

public class SplashActivityFunnyFacts extends Activity{
	Thread splashTread;
	ApplicationGlobal applicationGlobal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applicationGlobal=(ApplicationGlobal) getApplicationContext();
		try {
			Thread.setDefaultUncaughtExceptionHandler(new GlobalExceptionHandler(this));
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
					LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_main);

			/** Prepare Global Variable **/
			applicationGlobal.prepareNecessaryInstance(getApplicationContext());
			applicationGlobal.appLovinAdsInitilization(this);
			applicationGlobal.loadInstritalAds(this);
			applicationGlobal.startAdsInitilization(this);
			// Records the launch through the error logger, with a message saying it is not an
			// exception.
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,"Not an Exception (Application Launched)");
			// Seeds the flag so that the first full-message screen opened tries an AppLovin
			// interstitial if one is ready.
			applicationGlobal.storeBoolean("alreadyShown", true);
			startLauncherScreen();

		} catch (Exception e) { 
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}

	private void startLauncherScreen()
	{
		try {
			this.splashTread = new Thread()
			{
				@Override
				public void run() 
				{  
					try {
						// Runs off the main thread, so the pause does not stop the splash layout
						// from drawing.
						Thread.sleep(3000);
					}
					catch (Exception e)
					{
						applicationGlobal.writeLog(this,
								new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
					}
					finally
					{

						// Runs in finally, so the category screen opens even if the sleep is
						// interrupted. finish() then removes the splash from the back stack.
						Intent i = new Intent(SplashActivityFunnyFacts.this,CatageoryActivityFunnyFacts.class);
						startActivity(i);
						finish();
					}
				}
			};
			this.splashTread.start();
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
}
