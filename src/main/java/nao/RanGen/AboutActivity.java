/*
 * Inflates the about layout and hooks its btnOk button to a listener that finishes the activity,
 * which returns to whichever screen started it.
 */
package nao.RanGen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * About screen. It shows the about text and the version; its OK button closes it.
 */
public class AboutActivity extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		Button OkButton = (Button) findViewById(R.id.btnOk);
		OkButton.setOnClickListener(MyOkButtonListener);
	}

	private View.OnClickListener MyOkButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};
}
