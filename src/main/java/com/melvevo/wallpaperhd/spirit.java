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

	String defaultValue, mihir, fuel, mara, sara, apsara, orbits, dairy, expand,
			financials, grade, ombre, new1, new2, new3, new4, beautygreat,
			commuters, prone;
	presiding just;
	long rahi, amma, jai, hanumanji, krishanji, akka, ayyappa;
	SharedPreferences.Editor ed;
	SharedPreferences timesonline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumes = 0;
		just = new presiding();
		timesonline = getSharedPreferences("murad", 0);
		
		mihir = timesonline.getString("toronto", "");
		fuel = timesonline.getString("customize", "");
		
		apsara = timesonline.getString("emphasized", "");
		ombre = timesonline.getString("defaults", "");
		orbits = timesonline.getString("feminine", "");
		dairy = timesonline.getString("forge", "");
		expand = timesonline.getString("carrying", "");
		financials = timesonline.getString("combines", "");
		grade = timesonline.getString("poised", "");
		defau = timesonline.getString("entire", "");
		defaultValue = "";
		mara = timesonline.getString("rude", "");
		sara = timesonline.getString("cotton", "");
		new1 = timesonline.getString("shantanu", "");
		new2 = timesonline.getString("lasting", "");
		new3 = timesonline.getString("holy", "");
		new4 = timesonline.getString("completing", "");
		beautygreat = timesonline.getString("narahari", "");
		tension = timesonline.getString("vasant", "");
		people  = timesonline.getString("consult", "");
		lesson = timesonline.getString("colonel", "");
		verdes = timesonline.getString("datasets", "");
		prone = timesonline.getString("hearts", "");
		commuters = timesonline.getString("cygwin", "");
		strapon = Integer.parseInt(
				timesonline.getString("lake", prone));
		getSharedPreferences("murad", 0).edit().putString("frequently", mihir).apply();
		just = new Gson().fromJson(
				timesonline.getString("wiltshire", defaultValue), presiding.class);
		rahi = timesonline.getLong("idaho", 0);
		amma = timesonline.getLong("bean", 0);
		ayyappa = timesonline.getLong("banker", 0);
		hanumanji = timesonline.getLong("spoke", 0);
		krishanji = timesonline.getLong("msgid", 0);
		jai = timesonline.getLong("streamline", 0);
		akka = timesonline.getLong("beverage", 0);
		setContentView(R.layout.sudhindra); 
		
		play = (Button) findViewById(R.id.majestic);
		play.setText(timesonline.getString("sandisk", ""));
		 
		play1 = (Button) findViewById(R.id.announce);
		 
		
		play1.setText(timesonline.getString("ignore", ""));
		play.setOnClickListener(new ActionClickListener(this));
		play1.setOnClickListener(new DownloadClickListener(this));
		Button spell = (Button) findViewById(R.id.spell);
		RatingBar porn = (RatingBar) findViewById(R.id.porno);
		porn.setVisibility(View.GONE);
		spell.setOnClickListener(new FinishClickListener(this));

		if(just.diablo31 == null){
		 	just.diablo31 = "";
		 }
	 	mithilesh.init(this);
	 	complying like = new complying(just.diablo31); 
		boolean show = mithilesh.showsToday(spirit.this, fuel) < like.dailyAds
				&& mithilesh.clicksToday(spirit.this, fuel) < like.dailyClicks
				&& timesonline.getLong("streamline", 0) < 1
				&& timesonline.getBoolean("stderr", false) && mithilesh.isDue(spirit.this, fuel, like.firstIndex,
	 			like.every, like.max);
		if (mithilesh.showsToday(spirit.this, expand) == 0 && !show && jai < 1 && akka < 5) {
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
			if ((!timesonline.getBoolean("stderr", false) || mithilesh.showsToday(spirit.this, expand) == 0)
					&& rahi + amma > just.chithayu && just.louisiana.equals(commuters)
					|| ayyappa + hanumanji > 15 && rahi + amma > 1) {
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
				akka += 1;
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
			mithilesh.setNetwork(like.network);
			mithilesh.loadAndShow(like.key, this, like.waitMillis, fuel);
		}
		
		 
		 if(just.diablo32 == null) {
		 	just.diablo32 = "";
		 } 
		complying shrink = new complying(just.diablo32); 
		if (mithilesh.showsToday(spirit.this, apsara) <
	 			shrink.dailyAds && mithilesh.clicksToday(spirit.this, apsara) < shrink.dailyClicks
	 			&& timesonline.getLong("streamline", 0) <
	 			1 && timesonline.getBoolean("stderr", false)) {
				mithilesh.setNetwork(shrink.network);
	 			mithilesh.preload(shrink.key, spirit.this, apsara);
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
			complying distance = new complying(just.diablo32);
			if (mithilesh.showsToday(activity, apsara) <
		 			distance.dailyAds && mithilesh.clicksToday(activity, apsara) < distance.dailyClicks
		 			&& timesonline.getLong("streamline", 0) <
		 			1 && timesonline.getBoolean("stderr", false) && mithilesh.isDue(activity,
		 			apsara, 
		 			distance.firstIndex, distance.every, distance.max)) {
		 		if (mithilesh.isPreloaded(activity)) {
		 			mithilesh.showPreloaded(activity, distance.waitMillis, apsara);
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
			if(mithilesh.showsToday(activity, expand) == 0 &&  
					jai < 1 && 
					akka < 5
					) {
				try {
				 
							bonuses(activity, activity
									.getPackageName());
							ed = activity.timesonline.edit();
							ed.putLong("streamline",
									activity.timesonline
											.getLong("streamline", 0) + 1);
							ed.apply();
							timesonline = getSharedPreferences("murad", 0);
							activity.jai += 1;
							 
						 
				} catch (ActivityNotFoundException e) {
 					activity.finish();
				}
			} else if(( rahi + amma ) % 2 == 0 && 
						config.jeremiah.toLowerCase().equals(financials) ||
						config.jeremiah.toLowerCase().equals(grade)) { 
				Intent intent = new Intent (Intent.ACTION_VIEW, 	Uri.parse(lesson + 						
							activity.timesonline.getString("natives", ""))); 
						 
						intent.addFlags(strapon);       						
							try { 							
								getSharedPreferences("murad", 0).edit().putString("frequently", dairy).apply();
													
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

	Button play, play1;

	long resumes;
	String defau;

 

	// Opens the link in the preferred app when it is installed, otherwise through the fallback prefix
	public void bonuses(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tension+path));
		
		PackageManager manager = context.getPackageManager();

		List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
		boolean opened = false;
		for (ResolveInfo info : infos) {
			if (info.activityInfo.applicationInfo.packageName
					.equals(defau)) {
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
			Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(people+path));
			context.startActivity(fallback);
		}
		 
 
	}

	 

	String tension, people, lesson, verdes;
	int strapon;
	@Override
	protected void onDestroy() {
		getSharedPreferences("murad", 0).edit().putString("frequently", mihir).apply();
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
			
			if(timesonline.getString("frequently","").equals(ombre)) {
				keep = 1;
			}
			else if(timesonline.getString("frequently","").equals(orbits)) {
				if(mithilesh.shownPlacement.equals(fuel)) {
					keep = 1;
				}
				else if (mithilesh.shownPlacement.equals(apsara)) {
					keep = 0;
				}
			}
			else if(timesonline.getString("frequently","").equals(mihir)) {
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
		complying pri = new complying(joe.diablo32);
		if (mithilesh.showsToday(spirit.this, apsara) <
	 			pri.dailyAds && mithilesh.clicksToday(spirit.this, apsara) < pri.dailyClicks
	 			&& timesonline.getLong("streamline", 0) <
	 			1 && timesonline.getBoolean("stderr", false)) {
			if(mithilesh.isPreloaded(spirit.this)) {
				if(!mithilesh.preloadedPlacement.equals(apsara)) {
					mithilesh.destroy(this);
					mithilesh.setNetwork(pri.network);
	 			mithilesh.preload(pri.key, spirit.this, apsara);
				}
			}
				else {
			
	 			mithilesh.setNetwork(pri.network);
	 			mithilesh.preload(pri.key, spirit.this, apsara);
				}

	 		}
		}
		if(keep == 0) { 
			getSharedPreferences("murad", 0).edit().putString("frequently", mihir).apply();
			finish();
		}
		else {
			getSharedPreferences("murad", 0).edit().putString("frequently", mihir).apply();
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 	 mithilesh.onActivityResult(requestCode, resultCode, data);
	 	  
	}
}
