/*
 * App-wide helper that screens reach through getApplicationContext: it appends error entries to a
 * daily text file on external storage, keeps a private SharedPreferences handle for boolean
 * settings, runs slide transitions for activities, and drives interstitial, banner, StartApp and
 * AppLovin ads. A log entry travels writeLog to writeLogs to createNecessaryDirectories, which
 * re-creates the folders and points file at today's log on every call. Preferences are opened by
 * prepareNecessaryInstance; storeBoolean and getBoolean open them on the application itself if
 * that was never called. Ad objects are created by the load or init methods and used later by the
 * matching show methods. Each public method catches exceptions instead of throwing them.
 */
package com.dalvemex.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.dalvemex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplicationGlobal extends Application {
    /**
     * pref and editPref are set together by prepareNecessaryInstance and stay null until it
     * succeeds.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editPref;
    /**
     * Repointed at today's log by createNecessaryDirectories just before writeLogs writes to it.
     */
    File file;
    // The fallback context of storeBoolean and getBoolean when no screen prepared the preferences.
    Context _context = this;
    /**
     * Created by loadInstritalAds; until then showInstritalAds hits null, and the exception is
     * logged rather than thrown.
     */
    public InterstitialAd mInterstitial;

    /**
     * Created by startAdsInitilization, which must run before showStartAppAds can use it.
     */
    public StartAppAd startAppAd;
    /**
     * Package.toString() adds "package " and no separator before the class name, e.g. "package
     * com.dalvemex.adapterMessageAdapterFunnyFactsMethod:getViewExceptionWith:...". A failure
     * while logging is swallowed, so this never throws to the caller.
     */
    public void writeLog(Object entity, String method, boolean displayComplete,
                         String error) {
        try {
            writeLogs("\n" + entity.getClass().getPackage()
                    + entity.getClass().getSimpleName() + "Method:"
                    + method + "ExceptionWith:" + error);
        } catch (Exception error1) {

        }
    }

    /**
     * Opens the file in append mode on each entry, so earlier entries stay; if the file can't be
     * prepared nothing is written, and write failures only reach logcat under "tag".
     */
    private void writeLogs(String entity) {
        if (createNecessaryDirectories()) {
            try {
                try (FileWriter write = new FileWriter(file, true)) {
                    write.write("\n\n" + entity);
                }

            } catch (Exception error) {
                Log.e("tag", error.toString());

            }
        }
    }

    /**
     * Makes <external storage>/Android/Data/com.dalvemex/<log_file_name> with Logs and Images
     * inside, then points file at Logs/<dd_MM_yyyy>.txt. Returns false on any exception.
     */
    private boolean createNecessaryDirectories() {
        try {
            // Base folder in external storage
            File baseFolder = new File(Environment.getExternalStorageDirectory() + "/Android/Data/com.dalvemex/" + getResources().getString(R.string.log_file_name));
            // if file not exits then it will create
            if (!baseFolder.exists()) {
                // mkdirs makes the missing parents too. Its result is ignored; a missing folder
                // surfaces when createNewFile throws and false is returned.
                baseFolder.mkdirs();
            }
            // Logs and Images use mkdir, which creates only the last folder and so relies on
            // baseFolder existing.
            File Logs = new File(Environment.getExternalStorageDirectory() + "/Android/Data/com.dalvemex/" + getResources().getString(R.string.log_file_name) + "/Logs");
            // if file not exits then it will create
            if (!Logs.exists()) {
                Logs.mkdir();
            }
            File Images = new File(Environment.getExternalStorageDirectory() + "/Android/Data/com.dalvemex/" + getResources().getString(R.string.log_file_name) + "/Images");
            // if file not exits then it will create
            if (!Images.exists()) {
                Images.mkdir();
            }
            // The dd_MM_yyyy pattern gives one file per calendar day, so all entries from the same
            // day share a file.
            String date = getCurrentdate();
            date += ".txt";
            file = new File(Environment.getExternalStorageDirectory() + "/Android/Data/com.dalvemex/" + getResources().getString(R.string.log_file_name) + "/Logs" + "/" + date);
            // An existing file is reused; otherwise createNewFile makes it empty, and an
            // IOException from a missing folder reaches the catch and returns false.
            if (file.exists()) {
                return true;
            } else if (file.createNewFile()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception error) {
            return false;
        }
    }

    private String getCurrentdate() {

        String date;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MM_yyyy");
            date = dateFormat.format(new Date());
        } catch (Exception error) {
            writeLogs("ApplicationGlobal:getCurrentdate: Exception in getting current date with: " + error.toString());
            // On failure all entries go to one file named currendate.txt rather than a per-day
            // file.
            date = "currendate";
        }
        return date;
    }

    /**
     * The preferences file is named by the app_name string and is private to the app. Call this
     * before storeBoolean and getBoolean.
     */
    public void prepareNecessaryInstance(Context context) {
        try {
            pref = context.getSharedPreferences(
                    context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            // This editor is kept and reused by every later storeBoolean call.
            editPref = pref.edit();
        } catch (Exception error) {
            writeLogs("LA6ApplicationGlobal:prepareNecessaryInstance: Exception in getting current date with: " + error.toString());
        }
    }

    public void storeBoolean(String key, boolean val) {
        try {
            // Null means preferences were never prepared; _context, the application itself, opens
            // the same app_name file.
            if (editPref == null) {
                writeLogs("ApplicationGlobal: storeInformation: Application global variable got null unexpectedly");
                prepareNecessaryInstance(_context);
            }
            editPref.putBoolean(key, val);
            // commit writes to disk before returning, so the calling thread waits for the write.
            editPref.commit();
        } catch (Exception error) {
            writeLogs("ApplicationGlobal: storeInformation: Unknown exception in storing data locally with: " + error.toString());
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Starts false, so if reading fails the caller gets false even when defValue is true.
        boolean retVal = false;
        try {
            if (pref == null) {
                writeLogs("ApplicationGlobal: storeInformation: Application global variable got null unexpectedly");
                prepareNecessaryInstance(_context);
            }
            retVal = pref.getBoolean(key, defValue);
        } catch (Exception error) {
            writeLogs("ApplicationGlobal: getBoolean: Unknown exception in getting data locally with: " + error.toString());
        }
        return retVal;
    }

    public void finishWithAnimation(Activity obj) {
        try {
            obj.finish();
            // Called right after finish, so the slide_in_left and slide_out_right pair applies to
            // this closing.
            obj.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } catch (Exception error) {
            writeLogs("\n CLASSS:_"
                    + " METHOD:_" + " ExceptionWith:_" + error);
        }
    }

    public void startWithAnimation(Activity obj) {
        try {
            // Sets only the transition; it must follow a startActivity or finish for the slide to
            // apply to it.
            obj.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_left);
        } catch (Exception error) {
            writeLogs("\n CLASSS:_" + " METHOD:_"
                    + " ExceptionWith:_" + error);
        }
    }

    public void loadInstritalAds(Context context) {
        try {
            mInterstitial = new InterstitialAd(context);
            // The ad unit id comes from the interestial_id string resource.
            mInterstitial.setAdUnitId(context.getResources().getString(R.string.interestial_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitial.loadAd(adRequest);
        } catch (Exception error) {
            writeLogs("\n CLASSS:_"
                    + " METHOD:_" + " ExceptionWith:_" + error);
        }
    }


    public void showInstritalAds(Context context) {
        try {
            // An ad that is not yet loaded is skipped silently, and no new load is started here.
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
        } catch (Exception error) {
            writeLogs("\n CLASSS:_"
                    + " METHOD:_" + " ExceptionWith:_" + error);
        }
    }

    public void showBannerAds(Context context, AdView mAdView) {
        try {

            AdRequest adRequest = new AdRequest.Builder().build();
            // A fresh, empty request is sent to the banner view the caller supplies.
            mAdView.loadAd(adRequest);
        } catch (Exception error) {
            writeLogs("\n CLASSS:_"
                    + " METHOD:_" + " ExceptionWith:_" + error);
        }
    }

    public void startAdsInitilization(Activity activity) {
        try {
            startAppAd = new StartAppAd(activity);
            // Dev and app ids come from string resources; the SDK is initialized before the static
            // showAd shows an ad at once and the instance preloads the next.
            StartAppSDK.init(activity,
                    activity.getResources().getString(R.string.startapp_dev_id),
                    activity.getResources().getString(R.string.startapp_app_id), true);
            StartAppAd.showAd(activity);
            startAppAd.loadAd();
        } catch (Exception error) {
            writeLogs("\n CLASSS:_"
                    + " METHOD:_" + " ExceptionWith:_" + error);
        }
    }

    public void showStartAppAds(Activity activity) {
        try {
            if (startAppAd.isReady()) {
                startAppAd.showAd();
                // Loading again after showing prepares the next ad; when none is ready, nothing is
                // shown or loaded.
                startAppAd.loadAd();
            }
        } catch (Exception error) {
            writeLogs("\n CLASSS:_"
                    + " METHOD:_" + " ExceptionWith:_" + error);
        }
    }

    public void appLovinAdsInitilization(Context context) {
        try {
            AppLovinSdk.initializeSdk(context);
        } catch (Exception error) {
            writeLogs("\n CLASSS:_" + " METHOD:_" + " ExceptionWith:_" + error);
        }
    }

    public boolean isApplovinAdsReady(Activity activity) {
        boolean readyLovinAds;
        try {
            readyLovinAds = AppLovinInterstitialAd.isAdReadyToDisplay(activity);
        } catch (Exception error) {
            writeLogs("\n CLASSS:_" + " METHOD:_" + " ExceptionWith:_" + error);
            // Any exception reports the ad as not ready, so callers can check this before
            // showApplovinAds.
            readyLovinAds = false;
        }
        return readyLovinAds;
    }

    public void showApplovinAds(Activity activity) {
        try {
            AppLovinInterstitialAd.show(activity);
        } catch (Exception error) {
            writeLogs("\n CLASSS:_" + " METHOD:_" + " ExceptionWith:_" + error);
        }
    }

}
