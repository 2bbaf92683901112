/*
 * Shows the privacy-policy screen until the user accepts, storing acceptance as privacycheck in
 * preferences named after the package. A first-time user sees the policy layout and a START button
 * that saves the flag and opens MainActivity. A returning user never sees that layout and is moved
 * to MainActivity by SplashTask after its delay. Both paths finish this activity.
 */
package com.briritec.currentlocation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PrivacyActivity extends AdLocationActivity {
    TextView privacyText;
    Button startButton;
    RelativeLayout privacyLayout;
    SplashTask splashTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        privacyText = (TextView) findViewById(R.id.myprivacytext);

        // Remembers whether the user has already accepted the privacy policy
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        startButton = (Button) findViewById(R.id.getstart);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        // Hidden first so a returning user does not see the policy controls during the splash
        // delay.
        privacyLayout.setVisibility(View.GONE);

        // Set the privacy text and make sure the link is clickable
        privacyText.setClickable(true);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setText(Html.fromHtml("By clicking "+"\"START\""+" I agree to the "+"<a href='http://privacy.example/address/privacypolicy.html'> Privacy Policy.</a>"));

        // If the policy was accepted before, go on to the main screen after a short delay
        if (sharedPreferences.getBoolean("privacycheck", false)) {

            splashTask = new SplashTask();
            // From Honeycomb on, plain execute() runs tasks one at a time, so the thread-pool
            // executor keeps this long sleep from queueing behind other AsyncTasks or holding them
            // up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                splashTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                splashTask.execute();
            }
        }else {
            privacyLayout.setVisibility(View.VISIBLE);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences myPrefrences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefrences.edit();
                editor.putBoolean("privacycheck", true);
                // commit writes synchronously, so the flag is stored before MainActivity starts.
                // These preferences are a separate file from the app_preferences file used by
                // AppPreferences.
                editor.commit();
                Intent i = new Intent(PrivacyActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    class SplashTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            try {
                // This 5000 ms wait is the splash delay for returning users. onDestroy cancels it,
                // and a cancelled task never opens the main screen.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // finish only schedules the close, so calling startActivity right after it still
            // launches MainActivity from this context.
            finish();
            startActivity(new Intent(PrivacyActivity.this,MainActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        if (splashTask != null) {
            // cancel(true) also interrupts the sleep. The InterruptedException is only logged, and
            // the task's result is then dropped.
            splashTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delegates entirely to the base class.
        return super.onOptionsItemSelected(item);
    }
}
