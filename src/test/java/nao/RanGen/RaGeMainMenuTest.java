/*
 * Robolectric tests of the start screen, opened through the package manager's launch intent so
 * that the manifest's launcher entry is checked as well. The helpers prefs, launch, name and
 * chooseCount are also used by the game screen tests to reach the same preferences file and drive
 * the menu. The tests cover restoring saved names and the player count, how the count spinner
 * enables name fields, what OK saves and passes on in DataArray, the reset confirmation dialog,
 * and the about menu item.
 */
package nao.RanGen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start screen as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class RaGeMainMenuTest {

	/**
	 * Slot n uses index n - 1, so player1's field comes first.
	 */
	static final int[] NAME_IDS = { R.id.name_player1, R.id.name_player2, R.id.name_player3,
			R.id.name_player4, R.id.name_player5, R.id.name_player6, R.id.name_player7,
			R.id.name_player8 };

	static SharedPreferences prefs() {
		// This is the same file RaGeMainMenu reads, so values seeded here reach the activities
		// under test.
		return RuntimeEnvironment.getApplication().getSharedPreferences(RaGeMainMenu.PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** Opens the app the way the launcher does: the package manager's launch intent. */
	static RaGeMainMenu launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("nao.RanGen");
		assertEquals(RaGeMainMenu.class.getName(), intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume. The idle then runs anything
		// those steps queued on the main looper.
		RaGeMainMenu menu = Robolectric.buildActivity(RaGeMainMenu.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	static EditText name(RaGeMainMenu menu, int slot) {
		return (EditText) menu.findViewById(NAME_IDS[slot - 1]);
	}

	static void chooseCount(RaGeMainMenu menu, int count) {
		((Spinner) menu.findViewById(R.id.Player_nr_spinner)).setSelection(count - 2);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fields 1..count are enabled, the rest disabled. */
	static void assertEnabledUpTo(RaGeMainMenu menu, int count) {
		// All eight slots are checked, so a field enabled by mistake past count also fails the
		// test.
		for (int slot = 1; slot <= 8; slot++)
			assertEquals("field " + slot, slot <= count, name(menu, slot).isEnabled());
	}

	@Test
	public void launcherOpensStartScreenWithSavedNamesAndCount() {
		// The count is stored as the string "3" and player2 is left unset, so its field must come
		// up empty.
		prefs().edit().putString("AllPlayers", "3").putString("player1", "Ann")
				.putString("player3", "Cy").commit();

		RaGeMainMenu menu = launch();

		assertEquals("Ann", name(menu, 1).getText().toString());
		assertEquals("", name(menu, 2).getText().toString());
		assertEquals("Cy", name(menu, 3).getText().toString());
		assertEquals("3", ((Spinner) menu.findViewById(R.id.Player_nr_spinner)).getSelectedItem());
		assertEnabledUpTo(menu, 3);
	}

	@Test
	public void countEnablesExactlyThatManyFields() {
		RaGeMainMenu menu = launch();
		// With no saved count, the screen starts with two players.
		assertEnabledUpTo(menu, 2);
		chooseCount(menu, 8);
		assertEnabledUpTo(menu, 8);
		chooseCount(menu, 4);
		assertEnabledUpTo(menu, 4);
		chooseCount(menu, 2);
		assertEnabledUpTo(menu, 2);
	}

	@Test
	public void okSavesRawNamesAndStartsGameWithDataArray() {
		RaGeMainMenu menu = launch();
		chooseCount(menu, 3);
		name(menu, 1).setText("Ann");
		name(menu, 3).setText("Cy");
		menu.findViewById(R.id.OK_button).performClick();

		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(RaGeActivity.class.getName(), started.getComponent().getClassName());
		// DataArray holds eight names followed by the count. An empty slot n is sent as "player" +
		// n, including the slots beyond the count.
		assertArrayEquals(new String[] { "Ann", "player2", "Cy", "player4", "player5", "player6",
				"player7", "player8", "3" }, started.getStringArrayExtra("DataArray"));
		assertEquals("3", prefs().getString("AllPlayers", null));
		assertEquals("Ann", prefs().getString("player1", null));
		// Prefs keep the raw empty text rather than the "player2" placeholder.
		assertEquals("", prefs().getString("player2", null));
	}

	@Test
	public void resetAsksAndOnlyYesClearsNamesCountAndScores() {
		prefs().edit().putString("AllPlayers", "4").putString("player1", "Ann")
				.putString("player4", "Dee").putInt("score1", 3).putInt("score8", 5).commit();
		RaGeMainMenu menu = launch();

		menu.findViewById(R.id.Reset_button).performClick();
		// Answering No must leave the fields and all saved values unchanged.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals("Ann", name(menu, 1).getText().toString());
		assertEquals("4", prefs().getString("AllPlayers", null));
		assertEquals(3, prefs().getInt("score1", -1));

		menu.findViewById(R.id.Reset_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (int slot = 1; slot <= 8; slot++) {
			assertEquals("", name(menu, slot).getText().toString());
			assertEquals(0, prefs().getInt("score" + slot, -1));
		}
		// After a reset the count returns to "2" and every score is written as 0, not removed.
		assertEquals("2", prefs().getString("AllPlayers", null));
		assertEquals("", prefs().getString("player1", null));
		assertEnabledUpTo(menu, 2);
	}

	@Test
	public void aboutMenuItemOpensAboutScreenAndOkClosesIt() {
		RaGeMainMenu menu = launch();
		// clickMenuItem returns true only if the menu handled the about item.
		assertTrue(shadowOf(menu).clickMenuItem(R.id.about));

		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		about.findViewById(R.id.btnOk).performClick();
		assertTrue(about.isFinishing());
	}
}
