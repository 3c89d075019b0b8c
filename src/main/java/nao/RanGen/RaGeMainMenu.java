/*
 * Collects up to eight player names and a player count, saves them in shared preferences, and
 * starts RaGeActivity with them. onCreate finds the views, restores the saved count and names, and
 * only then attaches the listeners. The count lives in the AllPlayers string, which the spinner
 * listener, setTextFields, the OK handler and the reset path all read or write. Fields 3 to 8
 * start disabled and are enabled from 3 up to the chosen count. The reset button first shows a
 * confirmation dialog; only Yes runs doReset, which clears names, count and eight score entries in
 * the same preferences file.
 */
package nao.RanGen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class RaGeMainMenu extends Activity {
	
	private EditText player1_EditText, player2_EditText, player3_EditText,
			player4_EditText, player5_EditText, player6_EditText,
			player7_EditText, player8_EditText;
	private Button OK_Button, Reset_Button;
	/**
	 * Player count as a decimal string, "2" to "8"; it stays text because it is saved with
	 * putString and sent in DataArray[8].
	 */
	private String AllPlayers = "2";
	/**
	 * Nine slots: indexes 0 to 7 hold the eight names and index 8 holds the player count; every OK
	 * click refills the same array.
	 */
	private String[] DataArray = new String[9];

	/**
	 * The settings object and its single editor are created once in onCreate and reused by every
	 * save; ResultActivity opens a file with the same name.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	public static final String PREFS_NAME = "MyPrefsFile";

	Spinner spinner;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		AdView adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());

		OK_Button = (Button) findViewById(R.id.OK_button);
		Reset_Button = (Button) findViewById(R.id.Reset_button);
		player1_EditText = (EditText) findViewById(R.id.name_player1);
		player2_EditText = (EditText) findViewById(R.id.name_player2);
		player3_EditText = (EditText) findViewById(R.id.name_player3);
		player4_EditText = (EditText) findViewById(R.id.name_player4);
		player5_EditText = (EditText) findViewById(R.id.name_player5);
		player6_EditText = (EditText) findViewById(R.id.name_player6);
		player7_EditText = (EditText) findViewById(R.id.name_player7);
		player8_EditText = (EditText) findViewById(R.id.name_player8);
		
		// Disable player 3-8 text fields by default until set by user
		disableNameFields();
		
		// set up spinner
		spinner = (Spinner) findViewById(R.id.Player_nr_spinner);
		ArrayAdapter<CharSequence> adapter= ArrayAdapter.createFromResource
				(this, R.array.spinner_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		// restore saved preferences
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		editor = settings.edit();
		// Defaults to "2" on first launch, before anything has been saved.
		AllPlayers = settings.getString("AllPlayers", "2");
		// Runs after disableNameFields, so only the fields from 3 up to the saved count end up
		// enabled.
		setTextFields(AllPlayers);
		// Spinner position 0 stands for two players, so a saved "5" selects position 3; parseInt
		// throws NumberFormatException if the stored value is not a number.
		spinner.setSelection(Integer.parseInt(AllPlayers) - 2);

		// Names are restored even into disabled fields, so lowering the count keeps the hidden
		// names for later.
		player1_EditText.setText( settings.getString("player1", "") );
		player2_EditText.setText( settings.getString("player2", "") );
		player3_EditText.setText( settings.getString("player3", "") );
		player4_EditText.setText( settings.getString("player4", "") );
		player5_EditText.setText( settings.getString("player5", "") );
		player6_EditText.setText( settings.getString("player6", "") );
		player7_EditText.setText( settings.getString("player7", "") );
		player8_EditText.setText( settings.getString("player8", "") );

		// Set button listeners
		OK_Button.setOnClickListener(MyOKButtonListener);
		Reset_Button.setOnClickListener(MyResetButtonListener);
		// Attached after the restore above, so the setSelection call there runs before this
		// listener is in place.
		spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
		

	}

	/**
	 * Fields 1 and 2 are never touched here, so they stay editable for every count.
	 */
	private void disableNameFields() {
		player3_EditText.setEnabled(false);
		player4_EditText.setEnabled(false);
		player5_EditText.setEnabled(false);
		player6_EditText.setEnabled(false);
		player7_EditText.setEnabled(false);
		player8_EditText.setEnabled(false);
	}
	
	private View.OnClickListener MyOKButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Every field is read whether or not it is enabled, so DataArray always carries eight
			// names; a blank one becomes "player1" to "player8" by position.
			DataArray[0] = player1_EditText.getText().toString();
			if (DataArray[0].equals(""))
				DataArray[0] = "player1";
			DataArray[1] = player2_EditText.getText().toString();
			if (DataArray[1].equals(""))
				DataArray[1] = "player2";
			DataArray[2] = player3_EditText.getText().toString();
			if (DataArray[2].equals(""))
				DataArray[2] = "player3";
			DataArray[3] = player4_EditText.getText().toString();
			if (DataArray[3].equals(""))
				DataArray[3] = "player4";
			DataArray[4] = player5_EditText.getText().toString();
			if (DataArray[4].equals(""))
				DataArray[4] = "player5";
			DataArray[5] = player6_EditText.getText().toString();
			if (DataArray[5].equals(""))
				DataArray[5] = "player6";
			DataArray[6] = player7_EditText.getText().toString();
			if (DataArray[6].equals(""))
				DataArray[6] = "player7";
			DataArray[7] = player8_EditText.getText().toString();
			if (DataArray[7].equals(""))
				DataArray[7] = "player8";
			DataArray[8] = AllPlayers;

			// The raw field text is saved, not the placeholders, so a blank field comes back blank
			// on the next launch.
			editor.putString("AllPlayers", AllPlayers);
			editor.putString("player1", player1_EditText.getText().toString());
			editor.putString("player2", player2_EditText.getText().toString());
			editor.putString("player3", player3_EditText.getText().toString());
			editor.putString("player4", player4_EditText.getText().toString());
			editor.putString("player5", player5_EditText.getText().toString());
			editor.putString("player6", player6_EditText.getText().toString());
			editor.putString("player7", player7_EditText.getText().toString());
			editor.putString("player8", player8_EditText.getText().toString());
			editor.commit();

			// The whole array is sent as one String[] extra under "DataArray"; the count exists
			// only in slot 8.
			Intent intent = new Intent(getBaseContext(),
					RaGeActivity.class);
			intent.putExtra("DataArray", DataArray);
			startActivity(intent);
		}
	};

	private View.OnClickListener MyResetButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The dialog is built in onCreateDialog under DIALOG_RESET.
			showDialog(DIALOG_RESET);
		}
	};

	private static final int DIALOG_RESET = 0;

	/**
	 * Fields are cleared first so the putString calls below save empty strings; score1 to score8
	 * are set to 0 here and nowhere else in this class.
	 */
	private void doReset() {
		
		player1_EditText.setText("");
		player2_EditText.setText("");
		player3_EditText.setText("");
		player4_EditText.setText("");
		player5_EditText.setText("");
		player6_EditText.setText("");
		player7_EditText.setText("");
		player8_EditText.setText("");
		
		editor.putString("AllPlayers", "2");
		editor.putString("player1", player1_EditText.getText().toString());
		editor.putString("player2", player2_EditText.getText().toString());
		editor.putString("player3", player3_EditText.getText().toString());
		editor.putString("player4", player4_EditText.getText().toString());
		editor.putString("player5", player5_EditText.getText().toString());
		editor.putString("player6", player6_EditText.getText().toString());
		editor.putString("player7", player7_EditText.getText().toString());
		editor.putString("player8", player8_EditText.getText().toString());
		editor.putInt("score1", 0);
		editor.putInt("score2", 0);
		editor.putInt("score3", 0);
		editor.putInt("score4", 0);
		editor.putInt("score5", 0);
		editor.putInt("score6", 0);
		editor.putInt("score7", 0);
		editor.putInt("score8", 0);
		editor.commit();

		// "2" matches no branch of setTextFields, so this call changes neither the fields nor
		// AllPlayers; fields 3 to 8 are disabled by the selection listener when position 0 is
		// selected.
		setTextFields("2");
		spinner.setSelection(0);
		
	}

	/**
	 * Enables fields 3 up to the given count and sets AllPlayers to it, but never disables, so
	 * callers disable first. For "5", fields 3, 4 and 5 are enabled and AllPlayers becomes "5";
	 * any other string, "2" included, leaves both unchanged.
	 */
	private void setTextFields(String i) {
		if (i.equals("3")) {
			player3_EditText.setEnabled(true);
			AllPlayers = "3";
		}else if (i.equals("4")) {
			player3_EditText.setEnabled(true);
			player4_EditText.setEnabled(true);
			AllPlayers = "4";
		}else if (i.equals("5")) {
			player3_EditText.setEnabled(true);
			player4_EditText.setEnabled(true);
			player5_EditText.setEnabled(true);
			AllPlayers = "5";
		}else if (i.equals("6")) {
			player3_EditText.setEnabled(true);
			player4_EditText.setEnabled(true);
			player5_EditText.setEnabled(true);
			player6_EditText.setEnabled(true);
			AllPlayers = "6";
		}else if (i.equals("7")) {
			player3_EditText.setEnabled(true);
			player4_EditText.setEnabled(true);
			player5_EditText.setEnabled(true);
			player6_EditText.setEnabled(true);
			player7_EditText.setEnabled(true);
			AllPlayers = "7";
		}else if (i.equals("8")) {
			player3_EditText.setEnabled(true);
			player4_EditText.setEnabled(true);
			player5_EditText.setEnabled(true);
			player6_EditText.setEnabled(true);
			player7_EditText.setEnabled(true);
			player8_EditText.setEnabled(true);
			AllPlayers = "8";
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case DIALOG_RESET:
			// Not cancelable, so the dialog closes only through Yes, which resets, or No, which
			// just closes it.
			dialog = new AlertDialog.Builder(RaGeMainMenu.this)
					.setMessage("Reset all fields and scores? Are you sure? ").setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							doReset();
						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}).create();
			break;
		default:
			// Any other id returns null.
			dialog = null;
		}
		return dialog;
	}

	 public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		    public void onItemSelected(AdapterView<?> parent,
		        View view, int pos, long id) {
		    	// Disables all optional fields and falls back to "2" first, because setTextFields
		    	// only enables. For example, going from 6 to 3 disables 4 to 6 here, and only 3 is
		    	// re-enabled. Item text other than "3" to "8" leaves the count at "2".
		    	disableNameFields();
		    	AllPlayers = "2";
		    	setTextFields(parent.getItemAtPosition(pos).toString());
		    }

		    public void onNothingSelected(AdapterView parent) {
		      // Do nothing.
		    }

		}

	// menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);
		return true;
	}

	// Handle item selection
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The about entry opens AboutActivity; every other id goes to the superclass.
		case R.id.about:
	        Intent intent2 = new Intent(getBaseContext(), AboutActivity.class);
	        startActivity(intent2);
	        return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
