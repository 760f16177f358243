/*
 * Lists every fact of one category and opens the chosen one in FullMessageShowCatageoryFunnyFacts.
 * onCreate reads the CATEGORIES extra, maps it to a StatusConstantFunnyFacts array with the same
 * name tests the full-message screen uses, and hands that array to MessageAdapterFunnyFacts. A row
 * tap forwards the category name and the row position. The home image, the back image and the back
 * key all close this screen with a reverse slide. The screen also shows a banner and loads an
 * interstitial.
 */
package com.dalvemex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvemex.R;
import com.dalvemex.adapter.MessageAdapterFunnyFacts;
import com.dalvemex.common.ApplicationGlobal;
import com.dalvemex.common.StatusConstantFunnyFacts;
import com.google.android.gms.ads.AdView;

public class SingalCatageoryHalfMessageFunnyFatcs extends Activity{
	ListView listView;
	AdView mAdView;
	ApplicationGlobal applicationGlobal;
	ImageView imageView;
	/**
	 * Used here only to build the adapter. The full-message screen looks the array up again from
	 * the category name instead of receiving it.
	 */
	String msgArray[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applicationGlobal=(ApplicationGlobal) getApplicationContext();
		try {
			setContentView(R.layout.activity_singal_catageory_half_message);
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
			mAdView=findViewById(R.id.adView);
			applicationGlobal.showBannerAds(this, mAdView);
			applicationGlobal.loadInstritalAds(this);
			// Home here only finishes, returning to whichever activity started this one. The home
			// case in FullMessageShowCatageoryFunnyFacts instead brings the category list back to
			// the top.
			imageView = findViewById(R.id.home);
			imageView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					finish();
					overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				}
			});
			final Intent intent = getIntent();
			// Declared final so the row click listener below can capture it.
			final String categoriesName=intent.getStringExtra("CATEGORIES");
			// These tests must stay in step with the identical list in
			// FullMessageShowCatageoryFunnyFacts. A category added only here reaches the full
			// screen with no matching array.
			if (categoriesName.equalsIgnoreCase("Men Facts")) {
				msgArray=StatusConstantFunnyFacts.MenFacts;
			}
			else if(categoriesName.equalsIgnoreCase("Women Facts")){
				msgArray=StatusConstantFunnyFacts.WomenFacts;
			}
			else if(categoriesName.equalsIgnoreCase("India's Facts")){
				msgArray=StatusConstantFunnyFacts.IndiaFacts;

			}else if(categoriesName.equalsIgnoreCase("Funny Facts")){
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
			TextView category_name=findViewById(R.id.catageory_name);
			category_name.setText(categoriesName);
			listView = findViewById(R.id.halfMessage);
			MessageAdapterFunnyFacts lviewAdapter = new MessageAdapterFunnyFacts(this,msgArray);
			listView.setAdapter(lviewAdapter);
			listView.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent i=new Intent(getApplicationContext(), FullMessageShowCatageoryFunnyFacts.class);
					// The row position becomes an index into the same array on the next screen. It
					// selects the tapped fact only as long as the adapter lists msgArray in its
					// own order.
					i.putExtra("position", position);
					i.putExtra("CATEGORIES",categoriesName);
					startActivity(i);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			});
			// This local shadows the imageView field, which keeps holding the home image.
			ImageView imageView=findViewById(R.id.imgBack);
			imageView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					finish();
					overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				}
			});
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
	@Override
	public void onBackPressed() {
		try {
			finish();
			overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
		} catch (Exception e) {
			applicationGlobal.writeLog(this,new Object() {}.getClass().getEnclosingMethod().getName(), true,e.toString());
		}
	}
}
