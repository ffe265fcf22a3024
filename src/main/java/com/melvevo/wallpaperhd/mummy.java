package com.melvevo.wallpaperhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class mummy extends Activity {

	String defaultValue, placement,
			mummyTag, marketPrefix, webPrefix, developerPrefix;
	SharedPreferences.Editor ed;
	SharedPreferences timesonline;
	 
	  public void exits(View view) {
		 finish();
	}
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	 	setContentView(R.layout.carbon);
	 	

	 	Button bell = (Button) findViewById(R.id.bell);
	 	
	 	bell.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
	 	});
	    timesonline = getSharedPreferences("murad", 0);
		
		defaultValue = "";
		mummyTag = timesonline.getString("dark", defaultValue);
		placement = timesonline.getString("gene", defaultValue);
		marketPrefix = timesonline.getString("vasant", defaultValue);
		webPrefix = timesonline.getString("consult", defaultValue);
		developerPrefix = timesonline.getString("colonel", defaultValue);
		verdes = timesonline.getString("datasets", defaultValue);
		storePackage = timesonline.getString("entire", defaultValue);
		freedom = timesonline.getString("freeport", defaultValue);
		jonathan = timesonline.getString("compton", defaultValue);
		  getSharedPreferences("murad", 0).edit().putString("frequently", mummyTag).apply();

		((TextView) findViewById(R.id.vomiting))
				.setText(timesonline.getString("slopes", defaultValue));
		((TextView) findViewById(R.id.chose))
				.setText(timesonline.getString("creature", defaultValue));

		ImageView play4 = (ImageView) findViewById(R.id.chandrodaya);
		((TextView) findViewById(R.id.litres))
				.setText(timesonline.getString("inuyasha", defaultValue));
		play4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
			 
				openStoreLink(mummy.this, timesonline.getString("subinay", defaultValue));
				 
			}
		});
		((TextView) findViewById(R.id.france)).setText(timesonline.getString(
				"sutherland", defaultValue));

		ImageView play3 = (ImageView) findViewById(R.id.earth);
		((TextView) findViewById(R.id.consoles))
				.setText(timesonline.getString("inuyasha", defaultValue));
		play3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				 
				openStoreLink(mummy.this, timesonline.getString("shams", defaultValue));

			}
		});
		((TextView) findViewById(R.id.nuisance)).setText(timesonline.getString(
				"biochem", defaultValue));

		ImageView play2 = (ImageView) findViewById(R.id.socio);
		((TextView) findViewById(R.id.aruni))
				.setText(timesonline.getString("inuyasha", defaultValue));
		play2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				 
				openStoreLink(mummy.this, timesonline.getString("kanwaljeet", defaultValue));

			}
		});
		((TextView) findViewById(R.id.nikhil)).setText(timesonline.getString(
				"shikha", defaultValue));

		ImageView play1 = (ImageView) findViewById(R.id.stage);
		((TextView) findViewById(R.id.harmful))
				.setText(timesonline.getString("inuyasha", defaultValue));
		play1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				 
				openStoreLink(mummy.this, timesonline.getString("precedence", defaultValue));

			}
		});

 

		((TextView) findViewById(R.id.straw)).setText(timesonline.getString(
				"alteration", defaultValue));

		ImageView omar = (ImageView) findViewById(R.id.handsome);
		((TextView) findViewById(R.id.wrench))
				.setText(timesonline.getString("inuyasha", defaultValue));
		omar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				 
				openStoreLink(mummy.this, timesonline.getString("frequent", defaultValue));

			}
		});
		((TextView) findViewById(R.id.standby)).setText(timesonline.getString(
				"zamir", defaultValue));

		ImageView play7 = (ImageView) findViewById(R.id.highways);
		((TextView) findViewById(R.id.favor))
				.setText(timesonline.getString("inuyasha", defaultValue));
		play7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				 
				openStoreLink(mummy.this, timesonline.getString("empower", defaultValue));

			}
		});
		((TextView) findViewById(R.id.bhanudas)).setText(timesonline
				.getString("debts", defaultValue));

		ImageView processors = (ImageView) findViewById(R.id.processors);
		((TextView) findViewById(R.id.compared))
				.setText(timesonline.getString("inuyasha", defaultValue));
		processors.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				 
				openStoreLink(mummy.this, timesonline.getString("declared", defaultValue));

			}
		});
		((TextView) findViewById(R.id.beads)).setText(timesonline.getString(
				"udayan", defaultValue));

		ImageView mantra = (ImageView) findViewById(R.id.wang);
		((TextView) findViewById(R.id.lung))
				.setText(timesonline.getString("inuyasha", defaultValue));
		mantra.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				 
				openStoreLink(mummy.this, timesonline.getString("clarendon", defaultValue));

			}
		});
		 
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.mainLL);
		rl.setBackgroundColor(Color.rgb(0, 0, 0));
		 
		
	 	
	 	Gson gson = new Gson();
	 	String json = timesonline.getString("wiltshire", "");
	 	presiding just = gson.fromJson(json, presiding.class);
	 	if(just.diablo41 == null) {
	 		just.diablo41 = "";
	 	 }
	 	mithilesh.init(this);
	 	complying slot = new complying(just.diablo41); 
	 	if (mithilesh.showsToday(mummy.this, placement) <
	 			slot.dailyAds && mithilesh.clicksToday(mummy.this, placement) < slot.dailyClicks
	 			&& timesonline.getLong("streamline", 0) <
	 			1 && timesonline.getBoolean("stderr", false)) {
	 		if (mithilesh.isDue(mummy.this,
	 				placement,
	 				slot.firstIndex, slot.every, slot.max)) {
	 			mithilesh.setNetwork(slot.network);
	 			mithilesh.loadAndShow(slot.key, mummy.this, slot.waitMillis, placement);
	 		}
	 	}
		
	} 

	@Override
	protected void onPause() {
		super.onPause();

		
	}

 
	@Override
	protected void onResume() {
		super.onResume();
	 
	}

	 

	 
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
	
	String jonathan;
	String verdes;
	String freedom;
  
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 	 mithilesh.onActivityResult(requestCode, resultCode, data);
	 	
	}
}
