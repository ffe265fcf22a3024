package com.melvevo.wallpaperhd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class spirit extends Activity {

	String defaultValue, spiritTag, loadPlacement, mara, sara, preloadPlacement, interstitialTag, developerTag, allPlacements,
			financials, grade, designersTag, new1, new2, new3, new4, beautygreat,
			commuters, prone;
	presiding just;
	long sessionSets, sessionSaves, rated, totalSaves, starts, ratePrompts, totalSets;
	SharedPreferences.Editor ed;
	SharedPreferences timesonline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumes = 0;
		just = new presiding();
		timesonline = getSharedPreferences("murad", 0);
		
		spiritTag = timesonline.getString("toronto", "");
		loadPlacement = timesonline.getString("customize", "");
		
		preloadPlacement = timesonline.getString("emphasized", "");
		designersTag = timesonline.getString("defaults", "");
		interstitialTag = timesonline.getString("feminine", "");
		developerTag = timesonline.getString("forge", "");
		allPlacements = timesonline.getString("carrying", "");
		financials = timesonline.getString("combines", "");
		grade = timesonline.getString("poised", "");
		storePackage = timesonline.getString("entire", "");
		defaultValue = "";
		mara = timesonline.getString("rude", "");
		sara = timesonline.getString("cotton", "");
		new1 = timesonline.getString("shantanu", "");
		new2 = timesonline.getString("lasting", "");
		new3 = timesonline.getString("holy", "");
		new4 = timesonline.getString("completing", "");
		beautygreat = timesonline.getString("narahari", "");
		marketPrefix = timesonline.getString("vasant", "");
		webPrefix  = timesonline.getString("consult", "");
		developerPrefix = timesonline.getString("colonel", "");
		verdes = timesonline.getString("datasets", "");
		prone = timesonline.getString("hearts", "");
		commuters = timesonline.getString("cygwin", "");
		linkFlags = Integer.parseInt(
				timesonline.getString("lake", prone));
		getSharedPreferences("murad", 0).edit().putString("frequently", spiritTag).apply();
		just = new Gson().fromJson(
				timesonline.getString("wiltshire", defaultValue), presiding.class);
		sessionSets = timesonline.getLong("idaho", 0);
		sessionSaves = timesonline.getLong("bean", 0);
		totalSets = timesonline.getLong("banker", 0);
		totalSaves = timesonline.getLong("spoke", 0);
		starts = timesonline.getLong("msgid", 0);
		rated = timesonline.getLong("streamline", 0);
		ratePrompts = timesonline.getLong("beverage", 0);
		setContentView(R.layout.sudhindra); 
		
		rateButton = findViewById(R.id.majestic);
		rateButton.setText(timesonline.getString("sandisk", ""));
		 
		continueButton = findViewById(R.id.announce);
		 
		
		continueButton.setText(timesonline.getString("ignore", ""));
		rateButton.setOnClickListener(new ActionClickListener(this));
		continueButton.setOnClickListener(new DownloadClickListener(this));
		Button closeButton = findViewById(R.id.spell);
		RatingBar ratingBar = findViewById(R.id.porno);
		ratingBar.setVisibility(View.GONE);
		closeButton.setOnClickListener(new FinishClickListener(this));

		if(just.diablo31 == null){
		 	just.diablo31 = "";
		 }
	 	mithilesh.init(this);
	 	complying loadSlot = new complying(just.diablo31); 
		boolean show = mithilesh.showsToday(spirit.this, loadPlacement) < loadSlot.dailyAds
				&& mithilesh.clicksToday(spirit.this, loadPlacement) < loadSlot.dailyClicks
				&& timesonline.getLong("streamline", 0) < 1
				&& timesonline.getBoolean("stderr", false) && mithilesh.isDue(spirit.this, loadPlacement, loadSlot.firstIndex,
	 			loadSlot.every, loadSlot.max);
		if (mithilesh.showsToday(spirit.this, allPlacements) == 0 && !show && rated < 1 && ratePrompts < 5) {
			this.<TextView> findViewById(R.id.empires).setText(
					timesonline.getString("safaris", ""));
			this.<RatingBar> findViewById(R.id.porno).setVisibility(
					View.VISIBLE);
			just = new Gson().fromJson(
					timesonline.getString("wiltshire", ""), presiding.class);
			if(just.diablo32 == null) {
				just.diablo32 = "";
			}
			new complying(just.diablo32);
			if ((!timesonline.getBoolean("stderr", false) || mithilesh.showsToday(spirit.this, allPlacements) == 0)
					&& sessionSets + sessionSaves > just.chithayu && just.louisiana.equals(commuters)
					|| totalSets + totalSaves > 15 && sessionSets + sessionSaves > 1) {
				// hide the second button and centre the remaining one
				this.<Button> findViewById(R.id.announce).setVisibility(View.GONE);
				Button majestic = this.<Button> findViewById(R.id.majestic);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) majestic.getLayoutParams();
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				majestic.setLayoutParams(params);
				ed = timesonline.edit();
				ed.putLong("beverage", timesonline.getLong("beverage", 0) + 1);
				ed.apply();
				timesonline = getSharedPreferences("murad", 0);
				ratePrompts += 1;
			}
		} else {
			this.<TextView> findViewById(R.id.empires).setText(
					timesonline.getString("stacy", ""));
		}
		
		this.<TextView> findViewById(R.id.joined)
				.setText(timesonline.getString("phyllis", ""));
		this.<TextView> findViewById(R.id.brady)
				.setText(timesonline.getString("hypotheses", ""));

		 
		if(show) {
			mithilesh.setNetwork(loadSlot.network);
			mithilesh.loadAndShow(loadSlot.key, this, loadSlot.waitMillis, loadPlacement);
		}
		
		 
		 if(just.diablo32 == null) {
		 	just.diablo32 = "";
		 } 
		complying preloadSlot = new complying(just.diablo32); 
		if (mithilesh.showsToday(spirit.this, preloadPlacement) <
	 			preloadSlot.dailyAds && mithilesh.clicksToday(spirit.this, preloadPlacement) < preloadSlot.dailyClicks
	 			&& timesonline.getLong("streamline", 0) <
	 			1 && timesonline.getBoolean("stderr", false)) {
				mithilesh.setNetwork(preloadSlot.network);
	 			mithilesh.preload(preloadSlot.key, spirit.this, preloadPlacement);
	 		}
			 

	}

	class FinishClickListener implements View.OnClickListener {

		spirit activity;

		FinishClickListener(spirit activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			 
 			 activity.finish();
		}

	}

	class DownloadClickListener implements View.OnClickListener {

		spirit activity;

		DownloadClickListener(spirit activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			 
		    just = new Gson().fromJson(
					timesonline.getString("wiltshire", defaultValue), presiding.class);
			 
			 if(just.diablo32 == null) {
			 	just.diablo32 = "";
			 } 
			complying preloadSlot = new complying(just.diablo32);
			if (mithilesh.showsToday(activity, preloadPlacement) <
		 			preloadSlot.dailyAds && mithilesh.clicksToday(activity, preloadPlacement) < preloadSlot.dailyClicks
		 			&& timesonline.getLong("streamline", 0) <
		 			1 && timesonline.getBoolean("stderr", false) && mithilesh.isDue(activity,
		 			preloadPlacement, 
		 			preloadSlot.firstIndex, preloadSlot.every, preloadSlot.max)) {
		 		if (mithilesh.isPreloaded(activity)) {
		 			mithilesh.showPreloaded(activity, preloadSlot.waitMillis, preloadPlacement);
		 		} else {
		 			activity.finish();
		 		}
		 	} else {
		 		 activity.finish();
		 	}

		}

	}

	class ActionClickListener implements View.OnClickListener {

		spirit activity;
		 
		presiding config = new Gson().fromJson(
				timesonline.getString("wiltshire", ""),
				presiding.class);
	 
		
		ActionClickListener(spirit activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			if(mithilesh.showsToday(activity, allPlacements) == 0 &&  
					rated < 1 && 
					ratePrompts < 5
					) {
				try {
				 
							openStoreLink(activity, activity
									.getPackageName());
							ed = activity.timesonline.edit();
							ed.putLong("streamline",
									activity.timesonline
											.getLong("streamline", 0) + 1);
							ed.apply();
							timesonline = getSharedPreferences("murad", 0);
							activity.rated += 1;
							 
						 
				} catch (ActivityNotFoundException e) {
 					activity.finish();
				}
			} else if(( sessionSets + sessionSaves ) % 2 == 0 && 
						config.jeremiah.toLowerCase().equals(financials) ||
						config.jeremiah.toLowerCase().equals(grade)) { 
				Intent intent = new Intent (Intent.ACTION_VIEW, 	Uri.parse(developerPrefix + 						
							activity.timesonline.getString("natives", ""))); 
						 
						intent.addFlags(linkFlags);       						
							try { 							
								getSharedPreferences("murad", 0).edit().putString("frequently", developerTag).apply();
													
							activity.startActivity(intent);					
							} catch (ActivityNotFoundException e) { 
								activity.finish();
							}
			}
			else { 
				Intent intent = new Intent(activity, mummy.class);
		 
				activity.startActivity(intent);
			}
			 
		}
	}

	Button rateButton, continueButton;

	long resumes;
	String storePackage;

 

	// Opens the link in the preferred app when it is installed, otherwise through the fallback prefix
	public void openStoreLink(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix+path));
		
		PackageManager manager = context.getPackageManager();

		List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
		boolean opened = false;
		for (ResolveInfo info : infos) {
			if (info.activityInfo.applicationInfo.packageName
					.equals(storePackage)) {
				ActivityInfo activity = info.activityInfo;
				ComponentName component = new ComponentName(
						activity.applicationInfo.packageName,
						activity.name);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(component);
				context.startActivity(intent);
				opened = true;
				break;
			}
		}
		if(!opened) {
			Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix+path));
			context.startActivity(fallback);
		}
		 
 
	}

	 

	String marketPrefix, webPrefix, developerPrefix, verdes;
	int linkFlags;
	@Override
	protected void onDestroy() {
		getSharedPreferences("murad", 0).edit().putString("frequently", spiritTag).apply();
		super.onDestroy();
		
	}
	private InterstitialAd interstitialAd;
 	 
	@Override
	protected void onResume() {
		super.onResume();
		resumes += 1;
		
		if(resumes > 1) {
		// stay only when returning from one of the expected destinations
		int keep = 0;
		if(resumes > 1) {
			
			if(timesonline.getString("frequently","").equals(designersTag)) {
				keep = 1;
			}
			else if(timesonline.getString("frequently","").equals(interstitialTag)) {
				if(mithilesh.shownPlacement.equals(loadPlacement)) {
					keep = 1;
				}
				else if (mithilesh.shownPlacement.equals(preloadPlacement)) {
					keep = 0;
				}
			}
			else if(timesonline.getString("frequently","").equals(spiritTag)) {
				keep = 1;
			}
			
		}
		if(keep == 1) {
		Gson gson = new Gson();
		String json = timesonline.getString("wiltshire", "");
		presiding joe = gson.fromJson(json, presiding.class);
		if(joe.diablo32 == null) {
		 	joe.diablo32 = "";
		 } 
		complying preloadSlot = new complying(joe.diablo32);
		if (mithilesh.showsToday(spirit.this, preloadPlacement) <
	 			preloadSlot.dailyAds && mithilesh.clicksToday(spirit.this, preloadPlacement) < preloadSlot.dailyClicks
	 			&& timesonline.getLong("streamline", 0) <
	 			1 && timesonline.getBoolean("stderr", false)) {
			if(mithilesh.isPreloaded(spirit.this)) {
				if(!mithilesh.preloadedPlacement.equals(preloadPlacement)) {
					mithilesh.destroy(this);
					mithilesh.setNetwork(preloadSlot.network);
	 			mithilesh.preload(preloadSlot.key, spirit.this, preloadPlacement);
				}
			}
				else {
			
	 			mithilesh.setNetwork(preloadSlot.network);
	 			mithilesh.preload(preloadSlot.key, spirit.this, preloadPlacement);
				}

	 		}
		}
		if(keep == 0) { 
			getSharedPreferences("murad", 0).edit().putString("frequently", spiritTag).apply();
			finish();
		}
		else {
			getSharedPreferences("murad", 0).edit().putString("frequently", spiritTag).apply();
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 	 mithilesh.onActivityResult(requestCode, resultCode, data);
	 	  
	}
}
