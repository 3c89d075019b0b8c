/*
 * Picks one of 2 to 8 named players at random by stepping a red, enlarged highlight around their
 * name labels, then adds one to that player's saved score and opens ResultActivity with the name.
 * Names and the player count arrive as a string array extra, and scores come from the
 * SharedPreferences keys score1 to score8. Auto mode runs an AsyncTask whose step delays change as
 * the run goes on. Manual mode runs a Timer whose ticks are posted to the UI handler until GO is
 * pressed again or a random tick limit is reached. Both paths record the highlighted player in
 * LostNow, which setResult reads, and the controls stay disabled until onActivityResult runs.
 */
package nao.RanGen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings({ "deprecation", "unused" })
public class RaGeActivity extends Activity {
	
	// Gives a 100 ms buzz on every GO press.
	private Vibrator mVibrator;
	// Click sound played on GO and when a manual round hits its tick limit; it is released in
	// onDestroy.
	private MediaPlayer ButtonClickSound;
	private AudioManager mAudio;

	// Name of the private preferences file in which the eight score integers persist between
	// launches.
	public static final String PREFS_NAME = "MyPrefsFile";
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	
	// Holds the beep and the three win samples; only one callback from this pool sets the loaded
	// flag that SoundPoolPlay checks.
	private SoundPool soundPool;
	private int soundID_GENERATOR_BEEP , soundID_WIN, soundID_WIN2, soundID_WIN3;
	// Set by the first load-complete callback; until then SoundPoolPlay plays nothing.
	boolean loaded = false;
	
	// Each tvN shows player N's name and tvN_score shows that player's score; setTextFields adds
	// only the first InputPlayerAll pairs to the layout.
	protected TextView tv1, tv1_score, tv2, tv2_score, tv3, tv3_score, tv4, tv4_score, tv5, tv5_score, tv6, tv6_score,
    					tv7, tv7_score, tv8, tv8_score, ResultNotify, ResultNotify2;
    
    protected Button GoButton;
    
    protected FrameLayout MyLayout;
    
    // Screen density factor, used in setTextFields to turn 32 dp into pixels.
    protected float scale;
    // Replaced in onCreate by the intent's array: indices 0 to 7 hold names and index 8 holds the
    // player count as a decimal string.
    protected String[] InputArray = new String[13];
    protected String InputPlayerAll, InputName1, InputName2, InputName3, InputName4, InputName5, InputName6,
    				InputName7, InputName8, PlayerLost;
    
    protected String[] toast = new String[28];
	
    // 1-based index of the highlighted player, written by TimerUpate and onProgressUpdate and read
    // by setResult to choose the score to raise.
    private int LostNow = 1;
    
    protected RadioGroup MyRadioChartGroup;
    protected RadioButton MyRadioButtonAuto, MyRadioButtonManual;
    
    // Holds "auto" or "manual" and is set by radio_listener; the GO listener branches on it.
    protected String Mode = "auto";
    
    // "true" only while a manual round's timer is running, so a second GO press takes the stop
    // branch.
    protected String Task2Running = "false";
    
    // Created with the activity on the main thread, so runnables posted from the Timer thread run
    // on the UI thread, where views may be changed.
    final Handler handler = new Handler();
    TimerTask mTimerTask;
    // One Timer serves every manual round; each round schedules a new TimerTask on it.
    Timer t = new Timer();
    // timerCounter is the manual highlight position that wraps at the player count, timerCounter2
    // counts ticks, and timerCounterCheck adds 0 to 6 to the 100-tick limit.
    private int timerCounter = 1, timerCounter2 = 1, timerCounterCheck = 100;
	
    
    // Reads the group's checked id rather than the clicked view, so Mode follows whichever button
    // the group reports.
    private View.OnClickListener radio_listener = new View.OnClickListener() {
    	
		public void onClick(View v) {
			if (MyRadioChartGroup.getCheckedRadioButtonId() == R.id.radio_auto) {
		            Mode = "auto";
		    } else if (MyRadioChartGroup.getCheckedRadioButtonId() == R.id.radio_manual) {
		    		Mode = "manual";
		    }
		  }
    };
    
	// A press plays the click, vibrates and locks the mode buttons and GO. It then starts an auto
	// run, starts a manual round, or stops the running manual round.
	private View.OnClickListener MyGOButtonListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			
			ButtonClickSound.start();
			mVibrator.vibrate(100);
			
			MyRadioButtonAuto.setEnabled(false);
			MyRadioButtonManual.setEnabled(false);
			GoButton.setEnabled(false);
		
			// A new MyTask is built on each press because an AsyncTask instance can be executed
			// only once.
			if (Mode == "auto") {

				GoButton.setBackgroundResource(R.drawable.button_red_pressed);
				
				MyTask mTask = new MyTask();
				mTask.execute();

			} else if (Task2Running == "false") {
				
				// GO is re-enabled right after being disabled above, so that the next press
				// reaches the stop branch below.
				Task2Running = "true";
				GoButton.setBackgroundResource(R.drawable.button_red_stop);				
				GoButton.setEnabled(true);
				
				doTimerTask();
				
			} else {

				// Stop branch: the timer is cancelled first so that no further tick moves the
				// highlight after the result is taken.
				GoButton.setBackgroundResource(R.drawable.button_red);
				stopTask();
				Task2Running = "false";
			
				// Runs before the Intent is built because setResult fills PlayerLost, which goes
				// into the extra.
				setResult(); 
				
				// Blocks the UI thread for one second before the result screen opens.
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Intent intent = new Intent( getBaseContext(), ResultActivity.class);

				intent.putExtra("PlayerLost", PlayerLost);
				// Request code 1 matches the check in onActivityResult that re-enables GO.
				startActivityForResult(intent, 1);

				Random ran = new Random();
				// k is 0, 1 or 2, so each of the three win sounds has an equal chance.
				int k = ran.nextInt(3);

				if (k == 0) {
					SoundPoolPlay(soundID_WIN, "+", 0);
				} else if (k == 1) {
					SoundPoolPlay(soundID_WIN2, "+", 0);
				} else if (k == 2) {
					SoundPoolPlay(soundID_WIN3, "+", 0);
				}
				
			}
			
		}
		
	};
	

	// Order matters here: the load listener is registered before the samples load, the labels
	// exist before scores are written to them, and the names and count are read before
	// setTextFields lays them out.
	@Override
	@SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ragen_activity);
		
		// For example, on a device with density 2.0 the 32 dp padding becomes 64 px.
		scale = getResources().getDisplayMetrics().density;
		
		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		MyRadioChartGroup = (RadioGroup) findViewById(R.id.radio_mode_group);
		MyRadioButtonAuto = (RadioButton) findViewById(R.id.radio_auto);
    	MyRadioButtonAuto.setOnClickListener(radio_listener);
		MyRadioButtonManual = (RadioButton) findViewById(R.id.radio_manual);
    	MyRadioButtonManual.setOnClickListener(radio_listener);
		
		ButtonClickSound = MediaPlayer.create(this, R.raw.button_click);
		
		mAudio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		
		// Up to 10 streams can play at once on the music stream; the last argument is sample-rate
		// quality 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		// Registered before the load calls so that no completion callback is missed.
		soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

				loaded = true;
			}
		});

		// load returns sample ids at once and decodes asynchronously; play calls before decoding
		// ends are skipped by the loaded check.
		soundID_GENERATOR_BEEP = soundPool.load(this, R.raw.beep_2, 1);
		soundID_WIN = soundPool.load(this, R.raw.win_sound, 1);
		soundID_WIN2 = soundPool.load(this, R.raw.win2, 1);		
		soundID_WIN3 = soundPool.load(this, R.raw.win3, 1);
		
		// The labels are built in code, not found in the layout; setTextFields attaches only the
		// ones for the current player count.
		tv1 = new TextView(this);
		tv1_score = new TextView(this);
		tv2  = new TextView(this);
		tv2_score = new TextView(this);
		tv3 = new TextView(this);
		tv3_score = new TextView(this);
		tv4 = new TextView(this);
		tv4_score = new TextView(this);
		tv5  = new TextView(this);
		tv5_score = new TextView(this);
		tv6 = new TextView(this);
		tv6_score = new TextView(this);
		tv7 = new TextView(this);
		tv7_score = new TextView(this);
		tv8  = new TextView(this);
		tv8_score = new TextView(this);
		
		MyLayout = (FrameLayout) findViewById(R.id.ragen_activity_layout);
		
		GoButton = (Button) findViewById(R.id.go_button);
		
		//Load the saved score of each team
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// A single editor is kept for the activity's lifetime, and setResult writes each new score
		// through it.
		editor = settings.edit();
		
		// A key that was never saved shows as 0.
		tv1_score.setText(String.valueOf(settings.getInt("score1", 0)));
		tv2_score.setText(String.valueOf(settings.getInt("score2", 0)));
		tv3_score.setText(String.valueOf(settings.getInt("score3", 0)));
		tv4_score.setText(String.valueOf(settings.getInt("score4", 0)));
		tv5_score.setText(String.valueOf(settings.getInt("score5", 0)));
		tv6_score.setText(String.valueOf(settings.getInt("score6", 0)));
		tv7_score.setText(String.valueOf(settings.getInt("score7", 0)));
		tv8_score.setText(String.valueOf(settings.getInt("score8", 0)));
        
        // The starting intent must carry this extra with at least 9 entries: a missing extra makes
        // the next line throw NullPointerException, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        InputArray = getIntent().getStringArrayExtra("DataArray");
		
		// The count stays a string; setTextFields matches it with equals and both run loops parse
		// it with Integer.parseInt each step.
		InputPlayerAll = InputArray[8];
		InputName1 = InputArray[0];
		InputName2 =InputArray[1];
		InputName3 = InputArray[2];
		InputName4 = InputArray[3];
		InputName5 = InputArray[4];		
		InputName6 = InputArray[5];
		InputName7 = InputArray[6];
		InputName8 = InputArray[7];
		
		// Must follow the assignments above, since the layout branch and the label texts come from
		// them.
		setTextFields();

		GoButton.setOnClickListener(MyGOButtonListener);	
			
	}
	
	// Starts a manual round. Each TimerTask run posts a runnable to the UI handler; that runnable
	// either ends the round at the tick limit or beeps, highlights timerCounter and advances it.
	public void doTimerTask(){
		timerCounter = 1;
		timerCounter2 = 1;
		
		Random ran = new Random();
		// The limit is 100 to 106. For example, with 3 the round ends on the tick where
		// timerCounter2 is 103, after 102 beeps, or about 11 s at 110 ms per tick.
		timerCounterCheck = ran.nextInt(7);

        mTimerTask = new TimerTask() {
        	 
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                    	// Ends the round without another press; GO is still enabled from the start
                    	// branch, and onActivityResult later re-enables the mode buttons.
                    	if(timerCounter2 >= timerCounterCheck + 100){
    						GoButton.setBackgroundResource(R.drawable.button_red);
    						ButtonClickSound.start();
    						
    						// Cancels only this TimerTask, not the Timer, so t can schedule the
    						// next round's task.
    						stopTask();
    						// Cleared before the check below, so the tick that ends the round
    						// neither beeps nor moves the highlight.
    						Task2Running = "false";
    						
    						setResult();
    						
    						try {
    							// Blocks the UI thread for two seconds before the result screen
    							// opens.
    							Thread.sleep(2000);
    						} catch (InterruptedException e) {
    							e.printStackTrace();
    						}
    						
    						Intent intent = new Intent(getBaseContext(), ResultActivity.class);

    					    intent.putExtra("PlayerLost", PlayerLost);
    					    startActivityForResult(intent, 1);
    					    
    					    SoundPoolPlay(soundID_WIN, "+", 0);
    					   
    					}
    					
    					// Highlights the current position, then advances it. With 3 players
    					// timerCounter runs 1, 2, 3, then resets to 0 and is incremented to 1.
    					if(Task2Running == "true"){
    						SoundPoolPlay(soundID_GENERATOR_BEEP, "+", 0);
    						TimerUpate();
    						if(timerCounter >= Integer.parseInt(InputPlayerAll))
    							timerCounter = 0;
    						timerCounter++;
    						timerCounter2++;
    					}

                    }
                });
            }
            
        };
        
        // First run after 10 ms, then every 110 ms. A TimerTask can be scheduled only once, which
        // is why each round builds a new one above.
        t.schedule(mTimerTask, 10, 110);
        
	}
	
	// The null check covers a stop before any round has created a task.
	public void stopTask(){
        if (mTimerTask != null){
        	mTimerTask.cancel();
        }
	}
	
	// Clears every label to white 25 sp, then marks the label at timerCounter red 27 sp and
	// records it in LostNow; a value outside 1 to 8 leaves every label plain and LostNow
	// unchanged.
	protected void TimerUpate(){
		
		resetTextFields();
    	
    	if(timerCounter == 1){
    		LostNow = 1;
    		tv1.setTextSize(27);
    		tv1.setTextColor(Color.RED);

    	} else if(timerCounter == 2){
    		LostNow = 2;
    		tv2.setTextSize(27);
    		tv2.setTextColor(Color.RED);
    		
    	} else if(timerCounter == 3){
    		LostNow = 3;
    		tv3.setTextSize(27);
    		tv3.setTextColor(Color.RED);
    		
    	} else if(timerCounter == 4){
    		LostNow = 4;
    		tv4.setTextSize(27);
    		tv4.setTextColor(Color.RED);
    		
    	}else if(timerCounter == 5){
    		LostNow = 5;
    		tv5.setTextSize(27);
    		tv5.setTextColor(Color.RED);
    		
    	} else if(timerCounter == 6){
    		LostNow = 6;
    		tv6.setTextSize(27);
    		tv6.setTextColor(Color.RED);
    		
    	} else if(timerCounter == 7){
    		LostNow = 7;
    		tv7.setTextSize(27);
    		tv7.setTextColor(Color.RED);
    		
    	} else if(timerCounter == 8){
    		LostNow = 8;
    		tv8.setTextSize(27);
    		tv8.setTextColor(Color.RED);
    	}
    	
	}
	
	
	// Auto run: doInBackground beeps, publishes a highlight step, sleeps and advances z on the
	// worker thread; onProgressUpdate draws the step on the UI thread; onPostExecute scores the
	// last highlighted player.
	private class MyTask extends AsyncTask<Void, Void, Void> {
		
		/**
		 * 1-based highlight position, written in doInBackground and read in onProgressUpdate.
		 */
		public int z = 1;
		
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			
			Random ran = new Random();
			// The run takes 41 to 47 steps.
			int k = 41 + ran.nextInt(7);
			
			for (int i = 0; i < k; i++) {

				try {
					
					// The beep and progress for position z are sent before the sleep, so each
					// highlight stays for that step's delay before z advances.
					SoundPoolPlay(soundID_GENERATOR_BEEP, "+", 0);
					publishProgress();
					
					// The delay is 210 ms at step 0, 250 ms for steps 1 to 8, 80 ms for 9 to 31,
					// 200 ms for 32 to 39 and 380 ms from 40 on. For example, 41 steps take
					// 210+2000+1840+1600+380 = 6030 ms, and 47 steps take 8310 ms.
					if(i > 0 && i < 9){
						Thread.sleep(250);
					}else if(i > 8 && i < 32){
						Thread.sleep(80);
					}else if(i > 31 && i < 40){
						Thread.sleep(200);
					}else if(i > 39){
						Thread.sleep(380);
					}else Thread.sleep(210);

					// Wraps after the last player, so with 4 players z goes 1, 2, 3, 4, 1.
					if (z >= Integer.parseInt(InputPlayerAll)) {
						z = 0;
					}
					z = z + 1;

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
			return null;

		}

		/**
		 * Same marking as TimerUpate, but driven by z, and it also sets LostNow for setResult.
		 */
		@Override
		protected void onProgressUpdate(Void... values) {
			
			resetTextFields();
		    	
		    	if(z == 1){
		    		LostNow = 1;
		    		tv1.setTextSize(27);
		    		tv1.setTextColor(Color.RED);

		    	} else if(z == 2){
		    		LostNow = 2;
		    		tv2.setTextSize(27);
		    		tv2.setTextColor(Color.RED);
		    		
		    	} else if(z == 3){
		    		LostNow = 3;
		    		tv3.setTextSize(27);
		    		tv3.setTextColor(Color.RED);
		    		
		    	} else if(z == 4){
		    		LostNow = 4;
		    		tv4.setTextSize(27);
		    		tv4.setTextColor(Color.RED);
		    		
		    	}else if(z == 5){
		    		LostNow = 5;
		    		tv5.setTextSize(27);
		    		tv5.setTextColor(Color.RED);
		    		
		    	} else if(z == 6){
		    		LostNow = 6;
		    		tv6.setTextSize(27);
		    		tv6.setTextColor(Color.RED);
		    		
		    	} else if(z == 7){
		    		LostNow = 7;
		    		tv7.setTextSize(27);
		    		tv7.setTextColor(Color.RED);
		    		
		    	} else if(z == 8){
		    		LostNow = 8;
		    		tv8.setTextSize(27);
		    		tv8.setTextColor(Color.RED);
		    	}
		}
		
		/**
		 * Runs on the UI thread after the loop; LostNow still holds the last published position.
		 */
		@Override
		protected void onPostExecute(Void result) {
           
			setResult(); 

			// GO keeps its disabled state here; only onActivityResult re-enables it.
			GoButton.setBackgroundResource(R.drawable.button_red);
			
			try {
				// Blocks the UI thread for two seconds before the result screen opens.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Intent intent = new Intent( getBaseContext(), ResultActivity.class);

			intent.putExtra("PlayerLost", PlayerLost);
			startActivityForResult(intent, 1);

			Random ran = new Random();
			// Gives each of the three win sounds a one-in-three chance, as the manual stop branch
			// does.
			int k = ran.nextInt(3);

			if (k == 0) {
				SoundPoolPlay(soundID_WIN, "+", 0);
			} else if (k == 1) {
				SoundPoolPlay(soundID_WIN2, "+", 0);
			} else if (k == 2) {
				SoundPoolPlay(soundID_WIN3, "+", 0);
			} 

		}
	}
	
    // For the player in LostNow, parses the score label, adds one, shows and saves it, and copies
    // the name label into PlayerLost. For example, with LostNow 3 and tv3_score showing "4", the
    // label becomes "5", score3 is saved as 5 and PlayerLost takes tv3's text. A LostNow outside 1
    // to 8 changes nothing.
    private void setResult(){
    	
    	if(LostNow == 1){

    		int tmpint = Integer.parseInt(tv1_score.getText().toString()) +1;
    		tv1_score.setText(Integer.toString(tmpint));
    		
    		PlayerLost = tv1.getText().toString();
    		
    		// Save our score
			// We need an Editor object to make preference changes.
			editor.putInt("score1", tmpint);
			// commit writes synchronously and returns whether it succeeded; the result is not
			// checked.
			editor.commit();
    		
    	} else if(LostNow == 2) {
    		
    		int tmpint = Integer.parseInt(tv2_score.getText().toString()) +1;
    		tv2_score.setText(Integer.toString(tmpint));

    		PlayerLost = tv2.getText().toString();
    		
    		// Save our score
			// We need an Editor object to make preference changes.
			editor.putInt("score2", tmpint);
			editor.commit();
			
    	} else if(LostNow == 3) {

    		int tmpint = Integer.parseInt(tv3_score.getText().toString()) +1;
    		tv3_score.setText(Integer.toString(tmpint));

    		PlayerLost = tv3.getText().toString();
    		
    		// Save our score
			// We need an Editor object to make preference changes.
			editor.putInt("score3", tmpint);
			editor.commit();
			
    	} else if(LostNow == 4) {

    		int tmpint = Integer.parseInt(tv4_score.getText().toString()) +1;
    		tv4_score.setText(Integer.toString(tmpint));
    		
    		PlayerLost = tv4.getText().toString();
    		
    		// Save our score
			// We need an Editor object to make preference changes.
			editor.putInt("score4", tmpint);
			editor.commit();
			
    	} else if(LostNow == 5) {

    		int tmpint = Integer.parseInt(tv5_score.getText().toString()) +1;
    		tv5_score.setText(Integer.toString(tmpint));
    		PlayerLost = tv5.getText().toString();
    		
    		// Save our score
			// We need an Editor object to make preference changes.
			editor.putInt("score5", tmpint);
			editor.commit();
			
    	} else if(LostNow == 6) {

    		int tmpint = Integer.parseInt(tv6_score.getText().toString()) +1;
    		tv6_score.setText(Integer.toString(tmpint));
    		PlayerLost = tv6.getText().toString();
    		
    		// Save our score
			// We need an Editor object to make preference changes.
			editor.putInt("score6", tmpint);
			editor.commit();
			
    	} else if(LostNow == 7) {

    		int tmpint = Integer.parseInt(tv7_score.getText().toString()) +1;
    		tv7_score.setText(Integer.toString(tmpint));
    		PlayerLost = tv7.getText().toString();
    		
    		// Save our score
			// We need an Editor object to make preference changes.
			editor.putInt("score7", tmpint);
			editor.commit();
			
    	} else if(LostNow == 8) {

    		int tmpint = Integer.parseInt(tv8_score.getText().toString()) +1;
    		tv8_score.setText(Integer.toString(tmpint));
    		PlayerLost = tv8.getText().toString();
    		
    		// Save our score
			// We need an Editor object to make preference changes.
			editor.putInt("score8", tmpint);
			editor.commit();
			
    	}
    	
    }
	
	// Plays a loaded sample at the music stream's current level as a fraction of its maximum; for
	// example, 7 of 15 gives about 0.47. "-" lowers that level by the offset, "+" raises it, and
	// any other sign plays nothing.
	private void SoundPoolPlay(int ID, String Vorzeichen, float volume_offset ){
		
		if (loaded) {
			float actualVolume = mAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
			float maxVolume = mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float volume = actualVolume / maxVolume;

			// Every call in this class passes "+" and 0, so the played volume is just the stream
			// ratio.
			if ( Vorzeichen.equals("-") ) {
				soundPool.play(ID, volume - volume_offset, volume - volume_offset, 2,
						0, 1f);
			}

			else if ( Vorzeichen.equals("+") ) {
				// Priority 2, loop count 0 so the sample plays once, and rate 1 for normal speed.
				soundPool.play(ID, volume + volume_offset, volume + volume_offset, 2,
						0, 1f);
			}
		}
		
	}
	
	// Resets all eight labels, including ones not in the layout, so any previous highlight is
	// cleared whatever the player count.
	private void resetTextFields(){

		tv1.setTextSize(25);
		tv1.setTextColor(Color.WHITE);
		tv2.setTextSize(25);
		tv2.setTextColor(Color.WHITE);
		tv3.setTextSize(25);
		tv3.setTextColor(Color.WHITE);
		tv4.setTextSize(25);
		tv4.setTextColor(Color.WHITE);
		tv5.setTextSize(25);
		tv5.setTextColor(Color.WHITE);
		tv6.setTextSize(25);
		tv6.setTextColor(Color.WHITE);
		tv7.setTextSize(25);
		tv7.setTextColor(Color.WHITE);
		tv8.setTextSize(25);
		tv8.setTextColor(Color.WHITE);
		
	}
	
	// Places labels for the player count around the FrameLayout. Views added without layout params
	// fill the frame, so each label's gravity sets where its text sits, and each score is padded
	// 32 dp toward the centre so it sits beside its name.
	private void setTextFields(){
		
		// 32 dp in pixels, rounded to nearest: density 1.5 gives 48.5, which truncates to 48.
		int DP_padding = (int) (32 * scale + 0.5f);
		
		// Counts other than "2" to "8" add no labels. From four players up, label 1 starts at
		// bottom right and the rest follow around the screen, so the highlight circles the table.
		if(InputPlayerAll.equals("2")){
    		
    		tv1.setText(InputName1);
			tv1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    tv1.setTextSize(25);
    	    tv1.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv1);
    	    
    	    tv1_score.setTextSize(16);
    	    tv1_score.setPadding(0, 0, 0, DP_padding);
    	    tv1_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    MyLayout.addView(tv1_score);
   		
			tv2.setText(InputName2);
			tv2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    	    tv2.setTextSize(25);
    	    tv2.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv2);
    	    
    	    tv2_score.setTextSize(16);
    	    tv2_score.setPadding(0, DP_padding, 0, 0);
    	    tv2_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    	    MyLayout.addView(tv2_score);
    	    
    	} else if(InputPlayerAll.equals("3")){
    		
    		tv1.setText(InputName1);
			tv1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    tv1.setTextSize(25);
    	    tv1.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv1);
    	    
    	    tv1_score.setTextSize(16);
    	    tv1_score.setPadding(0, 0, 0, DP_padding);
    	    tv1_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    MyLayout.addView(tv1_score);
   		
			tv2.setText(InputName2);
			tv2.setGravity(Gravity.LEFT | Gravity.TOP);
    	    tv2.setTextSize(25);
    	    tv2.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv2);
    	    
    	    tv2_score.setTextSize(16);
    	    // The 50 px side inset is a raw pixel value, not scaled by density.
    	    tv2_score.setPadding(50, DP_padding, 0, 0);
    	    tv2_score.setGravity(Gravity.LEFT | Gravity.TOP);
    	    MyLayout.addView(tv2_score);
    	    
			tv3.setText(InputName3);
			tv3.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    tv3.setTextSize(25);
    	    tv3.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv3);
    	    
    	    tv3_score.setTextSize(16);
    	    tv3_score.setPadding(0, DP_padding, 50, 0);
    	    tv3_score.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    MyLayout.addView(tv3_score);
    	    
    	}else if(InputPlayerAll.equals("4")){
    		
    		tv1.setText(InputName1);
			tv1.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    tv1.setTextSize(25);
    	    tv1.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv1);
    	    
    	    tv1_score.setTextSize(16);
    	    tv1_score.setPadding(0, 0, 50, DP_padding);
    	    tv1_score.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    MyLayout.addView(tv1_score);
    		
			tv2.setText(InputName2);
			tv2.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    tv2.setTextSize(25);
    	    tv2.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv2);
    	    
    	    tv2_score.setTextSize(16);
    	    tv2_score.setPadding(50, 0, 0, DP_padding);
    	    tv2_score.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    MyLayout.addView(tv2_score);
    		
			tv3.setText(InputName3);
			tv3.setGravity(Gravity.LEFT | Gravity.TOP);
    	    tv3.setTextSize(25);
    	    tv3.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv3);
    	    
    	    tv3_score.setTextSize(16);
    	    tv3_score.setPadding(50, DP_padding, 0, 0);
    	    tv3_score.setGravity(Gravity.LEFT | Gravity.TOP);
    	    MyLayout.addView(tv3_score);
		
			tv4.setText(InputName4);
			tv4.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    tv4.setTextSize(25);
    	    tv4.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv4);
    	    
    	    tv4_score.setTextSize(16);
    	    tv4_score.setPadding(0, DP_padding, 50, 0);
    	    tv4_score.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    MyLayout.addView(tv4_score);
		
    	}else if(InputPlayerAll.equals("5")){
    		
    		tv1.setText(InputName1);
			tv1.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    tv1.setTextSize(25);
    	    tv1.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv1);
    		
    	    tv1_score.setTextSize(16);
    	    tv1_score.setPadding(0, 0, 50, DP_padding);
    	    tv1_score.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    MyLayout.addView(tv1_score);
    	    
			tv2.setText(InputName2);
			tv2.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    tv2.setTextSize(25);
    	    tv2.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv2);
    	    
    	    tv2_score.setTextSize(16);
    	    tv2_score.setPadding(50, 0, 0, DP_padding);
    	    tv2_score.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    MyLayout.addView(tv2_score);
    		
			tv3.setText(InputName3);
			tv3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	    tv3.setTextSize(25);
    	    // The 70 px bottom padding lifts the vertically centred name so that its score, pushed
    	    // down 32 dp, does not overlap it.
    	    tv3.setPadding(0, 0, 0, 70);
    	    tv3.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv3);
    	    
    	    tv3_score.setTextSize(16);
    	    tv3_score.setPadding(50, DP_padding, 0, 0);
    	    tv3_score.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	    MyLayout.addView(tv3_score);
    		
			tv4.setText(InputName4);
			tv4.setGravity(Gravity.LEFT | Gravity.TOP);
    	    tv4.setTextSize(25);
    	    tv4.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv4);
    	    
    	    tv4_score.setTextSize(16);
    	    tv4_score.setPadding(50, DP_padding, 0, 0);
    	    tv4_score.setGravity(Gravity.LEFT | Gravity.TOP);
    	    MyLayout.addView(tv4_score);
    		
			tv5.setText(InputName5);
			tv5.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    tv5.setTextSize(25);
    	    tv5.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv5);
    	    
    	    tv5_score.setTextSize(16);
    	    tv5_score.setPadding(0, DP_padding, 50, 0);
    	    tv5_score.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    MyLayout.addView(tv5_score);
    		
    	}else if(InputPlayerAll.equals("6")){
    		
    		tv1.setText(InputName1);
			tv1.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    tv1.setTextSize(25);
    	    tv1.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv1);
    		
    	    tv1_score.setTextSize(16);
    	    tv1_score.setPadding(0, 0, 50, DP_padding);
    	    tv1_score.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    MyLayout.addView(tv1_score);
    	    
			tv2.setText(InputName2);
			tv2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    tv2.setTextSize(25);
    	    tv2.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv2);
    	    
    	    tv2_score.setTextSize(16);
    	    tv2_score.setPadding(0, 0, 0, DP_padding);
    	    tv2_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    MyLayout.addView(tv2_score);
    		
			tv3.setText(InputName3);
			tv3.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    tv3.setTextSize(25);
    	    tv3.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv3);
    	    
    	    tv3_score.setTextSize(16);
    	    tv3_score.setPadding(50, 0, 0, DP_padding);
    	    tv3_score.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    MyLayout.addView(tv3_score);
    		
			tv4.setText(InputName4);
			tv4.setGravity(Gravity.LEFT | Gravity.TOP);
    	    tv4.setTextSize(25);
    	    tv4.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv4);
    	    
    	    tv4_score.setTextSize(16);
    	    tv4_score.setPadding(50, DP_padding, 0, 0);
    	    tv4_score.setGravity(Gravity.LEFT | Gravity.TOP);
    	    MyLayout.addView(tv4_score);
    		
			tv5.setText(InputName5);
			tv5.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    	    tv5.setTextSize(25);
    	    tv5.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv5);
    	    
    	    tv5_score.setTextSize(16);
    	    tv5_score.setPadding(0, DP_padding, 0, 0);
    	    tv5_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    	    MyLayout.addView(tv5_score);
    		
			tv6.setText(InputName6);
			tv6.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    tv6.setTextSize(25);
    	    tv6.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv6);
    	    
    	    tv6_score.setTextSize(16);
    	    tv6_score.setPadding(0, DP_padding, 50, 0);
    	    tv6_score.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    MyLayout.addView(tv6_score);
    		
    	} else if(InputPlayerAll.equals("7")){
    		
    		tv1.setText(InputName1);
			tv1.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    tv1.setTextSize(25);
    	    tv1.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv1);
    		
    	    tv1_score.setTextSize(16);
    	    tv1_score.setPadding(0, 0, 50, DP_padding);
    	    tv1_score.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    MyLayout.addView(tv1_score);
    	    
			tv2.setText(InputName2);
			tv2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    tv2.setTextSize(25);
    	    tv2.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv2);
    	    
    	    tv2_score.setTextSize(16);
    	    tv2_score.setPadding(0, 0, 0, DP_padding);
    	    tv2_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    MyLayout.addView(tv2_score);
    		
			tv3.setText(InputName3);
			tv3.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    tv3.setTextSize(25);
    	    tv3.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv3);
    	    
    	    tv3_score.setTextSize(16);
    	    tv3_score.setPadding(50, 0, 0, DP_padding);
    	    tv3_score.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    MyLayout.addView(tv3_score);
    		
			tv4.setText(InputName4);
			tv4.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	    tv4.setTextSize(25);
    	    tv4.setPadding(0, 0, 0, 70);
    	    tv4.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv4);
    	    
    	    tv4_score.setTextSize(16);
    	    tv4_score.setPadding(50, DP_padding, 0, 0);
    	    tv4_score.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	    MyLayout.addView(tv4_score);
    		
			tv5.setText(InputName5);
			tv5.setGravity(Gravity.LEFT | Gravity.TOP);
    	    tv5.setTextSize(25);
    	    tv5.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv5);
    	    
    	    tv5_score.setTextSize(16);
    	    tv5_score.setPadding(50, DP_padding, 0, 0);
    	    tv5_score.setGravity(Gravity.LEFT | Gravity.TOP);
    	    MyLayout.addView(tv5_score);
    		
			tv6.setText(InputName6);
			tv6.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    	    tv6.setTextSize(25);
    	    tv6.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv6);
    	    
    	    tv6_score.setTextSize(16);
    	    tv6_score.setPadding(0, DP_padding, 0, 0);
    	    tv6_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    	    MyLayout.addView(tv6_score);
    		
			tv7.setText(InputName7);
			tv7.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    tv7.setTextSize(25);
    	    tv7.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv7);
    	    
    	    tv7_score.setTextSize(16);
    	    tv7_score.setPadding(0, DP_padding, 50, 0);
    	    tv7_score.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    MyLayout.addView(tv7_score); 		
    		
    	} else if(InputPlayerAll.equals("8")){
    		
    		tv1.setText(InputName1);
			tv1.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    tv1.setTextSize(25);
    	    tv1.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv1);
    		
    	    tv1_score.setTextSize(16);
    	    tv1_score.setPadding(0, 0, 50, DP_padding);
    	    tv1_score.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    	    MyLayout.addView(tv1_score);
    	    
			tv2.setText(InputName2);
			tv2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    tv2.setTextSize(25);
    	    tv2.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv2);
    	    
    	    tv2_score.setTextSize(16);
    	    tv2_score.setPadding(0, 0, 0, DP_padding);
    	    tv2_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    MyLayout.addView(tv2_score);
    		
			tv3.setText(InputName3);
			tv3.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    tv3.setTextSize(25);
    	    tv3.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv3);
    	    
    	    tv3_score.setTextSize(16);
    	    tv3_score.setPadding(50, 0, 0, DP_padding);
    	    tv3_score.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    	    MyLayout.addView(tv3_score);
    		
			tv4.setText(InputName4);
			tv4.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	    tv4.setTextSize(25);
    	    tv4.setPadding(0, 0, 0, 70);
    	    tv4.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv4);
    	    
    	    tv4_score.setTextSize(16);
    	    tv4_score.setPadding(50, DP_padding, 0, 0);
    	    tv4_score.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	    MyLayout.addView(tv4_score);
    		
			tv5.setText(InputName5);
			tv5.setGravity(Gravity.LEFT | Gravity.TOP);
    	    tv5.setTextSize(25);
    	    tv5.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv5);
    	    
    	    tv5_score.setTextSize(16);
    	    tv5_score.setPadding(50, DP_padding, 0, 0);
    	    tv5_score.setGravity(Gravity.LEFT | Gravity.TOP);
    	    MyLayout.addView(tv5_score);
    		
			tv6.setText(InputName6);
			tv6.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    	    tv6.setTextSize(25);
    	    tv6.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv6);
    	    
    	    tv6_score.setTextSize(16);
    	    tv6_score.setPadding(0, DP_padding, 0, 0);
    	    tv6_score.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    	    MyLayout.addView(tv6_score);
 		
			tv7.setText(InputName7);
			tv7.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    tv7.setTextSize(25);
    	    tv7.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv7);
    	    
    	    tv7_score.setTextSize(16);
    	    tv7_score.setPadding(0, DP_padding, 50, 0);
    	    tv7_score.setGravity(Gravity.RIGHT | Gravity.TOP);
    	    MyLayout.addView(tv7_score); 
    	    
			tv8.setText(InputName8);
			tv8.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	    tv8.setTextSize(25);
    	    tv8.setPadding(0, 0, 0, 70);
    	    tv8.setTypeface(null, Typeface.BOLD);
    	    MyLayout.addView(tv8);
    	    
    	    tv8_score.setTextSize(16);
    	    tv8_score.setPadding(0, DP_padding, 50, 0);
    	    tv8_score.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	    MyLayout.addView(tv8_score);
    		
    	}
		
	}
	
    // Runs when ResultActivity returns. GO is re-enabled only for request code 1; the mode buttons
    // are re-enabled for any request.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (requestCode == 1) {
    		GoButton.setEnabled(true);
		 }
    	MyRadioButtonAuto.setEnabled(true);
		MyRadioButtonManual.setEnabled(true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        // The about item opens AboutActivity; other items go to the default handling.
	        case R.id.about:

	    		Intent intent2 = new Intent(getBaseContext(), AboutActivity.class);
	    		startActivity(intent2);
	    		return true;
	        	
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// t.cancel stops the Timer thread and drops scheduled tasks, removing the handler callbacks
	// discards ticks already posted, and the sound objects are released after that.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		t.cancel();
		handler.removeCallbacksAndMessages(null);
		soundPool.release();
		ButtonClickSound.release();
	}

	
}
