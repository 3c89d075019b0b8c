/*
 * Robolectric tests of the result screen, built from an intent that carries only the PlayerLost
 * extra. One test opens 100 screens in a row and checks the name line, that the chosen toast index
 * avoids the three stored in prefs, and that this toast history shifts down one place. The other
 * test checks that Close finishes the screen.
 */
package nao.RanGen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The result screen as a draw on the game screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	static ResultActivity show(String playerLost) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
		intent.putExtra("PlayerLost", playerLost);
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	@Test
	public void showsNameAndAToastNotAmongTheLastThreeAndShiftsTheHistory() {
		// The blink task is left out, so that many screens can be opened in a row.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		SharedPreferences prefs = RaGeMainMenuTest.prefs();
		prefs.edit().putInt("lastToast", 5).putInt("lastLastToast", 12)
				.putInt("lastLastLastToast", 20).commit();

		// The toast is drawn at random, so enough screens are opened to meet each excluded index.
		for (int round = 0; round < 100; round++) {
			int last = prefs.getInt("lastToast", -1), lastLast = prefs.getInt("lastLastToast", -1),
					lastLastLast = prefs.getInt("lastLastLastToast", -1);
			ResultActivity screen = show("X");

			assertEquals("X drink !!", screen.ResultNotify.getText().toString());
			int shown = prefs.getInt("lastToast", -1);
			// lastToast now holds the newly shown index, which must differ from all three indexes
			// stored before.
			assertTrue(shown != last && shown != lastLast && shown != lastLastLast);
			assertEquals(screen.toast[shown], screen.ResultNotify2.getText().toString());
			// For example, a history of 5, 12, 20 and a shown index of 9 becomes 9, 5, 12.
			assertEquals(last, prefs.getInt("lastLastToast", -1));
			assertEquals(lastLast, prefs.getInt("lastLastLastToast", -1));
		}
	}

	@Test
	public void closeFinishesTheScreen() {
		ResultActivity screen = show("X");
		screen.findViewById(R.id.Close_button).performClick();
		assertTrue(screen.isFinishing());
	}
}
