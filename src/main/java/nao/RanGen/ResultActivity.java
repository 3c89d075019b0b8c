/*
 * Shows which player must drink and a randomly chosen toast, blinks the headline for a fixed time,
 * then closes itself. onCreate builds both text views in code, reads the last three toast indexes
 * from the shared preferences file and starts MyTask2. The task's onPreExecute picks and saves the
 * toast, and doInBackground paces about 48 seconds of ticks. onProgressUpdate toggles the headline
 * on each tick, and onPostExecute finishes the activity. The Close button can finish it sooner.
 */
package nao.RanGen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Random;

public class ResultActivity extends Activity {

	protected TextView ResultNotify, ResultNotify2;
	protected FrameLayout MyLayout;
	protected String InputPlayerLost;
	protected float scale;
	/**
	 * Holds 35 slots filled by fillToast, matching the bound of nextInt(35). Several texts sit at
	 * two or three indexes (27, 29 and 31, for one), which raises their odds and lets the same
	 * text come back even though the index does not.
	 */
	protected String[] toast = new String[35];
	private int LastToast, LastLastToast, LastLastLastToast;
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	public static final String PREFS_NAME = "MyPrefsFile";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		
		fillToast();
		
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		editor = settings.edit();
		
		// 999 lies outside 0 to 34, so with no saved history every index is allowed.
		LastToast = settings.getInt("lastToast", 999);
		LastLastToast = settings.getInt("lastLastToast", 999);
		LastLastLastToast = settings.getInt("lastLastLastToast", 999);

		scale = getResources().getDisplayMetrics().density;
		InputPlayerLost = getIntent().getStringExtra("PlayerLost");
		MyLayout = (FrameLayout) findViewById(R.id.result_layout);
		ResultNotify = new TextView(ResultActivity.this);
		ResultNotify2 = new TextView(ResultActivity.this);
		ResultNotify.setText("notify");
		ResultNotify.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		ResultNotify.setTextSize(46);
		// Converts 32 dp to pixels with rounding; for example, density 1.5 gives 48.5, which the
		// cast turns into 48.
		ResultNotify.setPadding(0,(int) (32 * scale + 0.5f), 0, 0);
		ResultNotify.setTypeface(null, Typeface.BOLD);
		ResultNotify.setTextColor(Color.GREEN);
		MyLayout.addView(ResultNotify);
		ResultNotify2.setText("notify2");
		ResultNotify2.setGravity(Gravity.CENTER);
		ResultNotify2.setPadding(0, 0, 0, 0);
		ResultNotify2.setTextSize(23);
		ResultNotify2.setTypeface(null, Typeface.BOLD);
		ResultNotify2.setTextColor(Color.WHITE);
		MyLayout.addView(ResultNotify2);

		// Set a listener method for a "Close" button
		Button CloseButton = (Button) findViewById(R.id.Close_button);
		CloseButton.setOnClickListener(MyCloseButtonListener);

		// Started from onCreate, so a new toast is drawn each time the activity is created.
		new MyTask2().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	private View.OnClickListener MyCloseButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};
	
	private class MyTask2 extends AsyncTask<Void, Void, Void> {
		boolean OnOff = false;

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before the background loop starts.
			ResultNotify.setText(InputPlayerLost+" drink !!");
			Random ran = new Random();
			int i = 0;
			int k = 999;
			// pick a toast that differs from the last three shown
			while (i < k) {
				// Tries up to 999 draws. An accepted draw shifts the history: with history 4, 10,
				// 22 and a draw of 7, the saved history becomes 7, 4, 10. If every draw hits a
				// recent index, the second view keeps its placeholder text and nothing is saved.
				int n = ran.nextInt(35);
		        if (n != LastToast && n != LastLastToast && n != LastLastLastToast) {
		            ResultNotify2.setText(toast[n]);
		            // put toast values
		    		editor.putInt("lastToast", n);
		    		editor.putInt("lastLastToast", LastToast);
		    		editor.putInt("lastLastLastToast", LastLastToast);
		    		editor.commit();
		            break;
				} else {
					i++;
				}
			}
		}

		@Override
		protected Void doInBackground(Void... args) {
			// Waits alternate between 500 ms and 1100 ms over 60 ticks: 30*500 + 30*1100 = 48000
			// ms before onPostExecute closes the screen. An interrupt skips that tick's
			// publishProgress and the loop carries on.
			int k = 60;
			for (int i = 0; i < k; i++) {
				try {
					// After an odd number of updates the headline is shown.
					if (i % 2 == 1) {
						Thread.sleep(1100); }
					else {
						Thread.sleep(500);
					}
					publishProgress();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... args) {
			// OnOff is the blink state. Only this UI thread reads it, so the background loop takes
			// the length of the next wait from its own count.
			if (OnOff == false) {
				// The headline starts visible with OnOff false, so the first tick keeps it shown
				// and each later tick flips it; it is therefore visible during the 1100 ms waits
				// and hidden during the 500 ms ones.
				ResultNotify.setVisibility(View.VISIBLE);
				OnOff = true;
			} else {
				ResultNotify.setVisibility(View.INVISIBLE);
				OnOff = false; }
		}

		@Override
		protected void onPostExecute(Void result) {
			// Closes the activity when the loop ends, even if Close was never pressed.
			finish();
		}
	}

	/**
	 * Toast history stores these positions, so reordering the entries changes which texts count as
	 * recently shown.
	 */
	private void fillToast() {
		toast[0] = "Cheers!  (english)";
		toast[1] = "Proost!  (german)";
		toast[2] = "Kanpai!  (japanese)";
		toast[3] = "Gan Bei!  (mandarin)";
		toast[4] = "Sant\u00ea!   (french)";
		toast[5] = "Mabuhay!  (tagalog)";
		toast[6] = "Chokdee!  (thai)";
		toast[7] = "Sk\u00e2l!  (swedish)";
		toast[8] = "Kippis!  (finnish)";
		toast[9] = "oans zwoa droa.. owegsoffa is!  (german)";
		toast[10] = "Mubarik!  (hindi)";
		toast[11] = "Mahalu!  (hawaiian)";
		toast[12] = "Vashe zdorovie!  (russia)";
		toast[13] = "zum Wohl!  (german)";
		toast[14] = "ivjeli!  (serbo-croatian)";
		toast[15] = "Salute!  (italian)";
		toast[16] = "Mazel tov!  (yiddish)";
		toast[17] = "Hau weg die Scheiße!  (german)";
		toast[18] = "Zur Mitte,zur Titte,zum Sack,zack-zack!  (german)";
		toast[19] = "Nich lang schnacken,Kopp in'n Nacken!  (german)";
		toast[20] = "Pröschtli!  (swiss-german)";
		toast[21] = "Unser letzter Wille 4,5 Promille !  (german)";
		toast[22] = "Zwischen Leber und Milz passt immernoch ein Pils!  (german)";
		toast[23] = "Auf den Alkohol, den Ursprung und die Lösung aller Probleme!  (german)";
		toast[24] = "an Meter vor,an Meter zruck,an Meter owi,an Meter aufi,jetzt sauf i!  (german)";
		toast[25] = "Mabuhay!  (tagalog)";
		toast[26] = "Cheers!  (english)";

		toast[27] = "Beer is the cause and solution to all of life's problems.  (Homer Simpson)";
		toast[28] = "I prefer to think that God is not dead, just drunk.  (John Marcellus Huston)";
		toast[29] = "Beer is the cause and solution to all of life's problems.  (Homer Simpson)";
		toast[30] = "Everybody should believe in something; I believe I'll have another drink. (Author Unknown)";
		toast[31] = "Beer is the cause and solution to all of life's problems.  (Homer Simpson)";
		toast[32] = "Pfiati Lackal! (Austria)";
		toast[33] = "Yo, Drink this Shit! (Bronx/USA)";
		toast[34] = "Yo, Drink this Shit! (Bronx/USA)";
		
	}

	/**
	 * These three lifecycle overrides only call super and add no behavior.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
