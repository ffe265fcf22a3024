package com.melvevo.wallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

// The ad wait screen: shows "cheese" for "nanny" milliseconds, then returns RESULT_OK
// so that the screen that started it shows the loaded interstitial.
public class designers extends Activity {

    private final Handler handler = new Handler();

    private final Runnable done = new Runnable() {
        @Override
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("cheese"));
        setContentView(text);
        handler.postDelayed(done, getIntent().getLongExtra("nanny", 0));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(done);
        super.onDestroy();
    }
}
