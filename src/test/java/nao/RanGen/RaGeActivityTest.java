/*
 * Robolectric tests that drive the game screen from the start screen. startGame fills in the menu,
 * clicks OK and builds RaGeActivity from the intent the menu started, so the game gets the same
 * extras it would get in the app. A draw finishes only after time passes and queued work runs, so
 * awaitResult keeps running the main looper until the game starts ResultActivity. assertScoredOnce
 * and assertLocked then check the scores on screen and in prefs, and the controls left enabled.
 * The tests cover the player table, automatic draws, a manual draw stopped by a second Go, and a
 * manual run that stops by itself.
 */
package nao.RanGen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The game screen as the start screen's OK opens it. */
@RunWith(RobolectricTestRunner.class)
public class RaGeActivityTest {

	@Before
	public void tellHostAboutMedia() {
		// Robolectric's MediaPlayer.create returns null for media it has not been told about.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * The player count is names.length, so two to eight names are allowed. The final idle runs
	 * work queued during setup before the test reads any views.
	 */
	static RaGeActivity startGame(String... names) {
		RaGeMainMenu menu = RaGeMainMenuTest.launch();
		RaGeMainMenuTest.chooseCount(menu, names.length);
		for (int slot = 1; slot <= names.length; slot++)
			RaGeMainMenuTest.name(menu, slot).setText(names[slot - 1]);
		menu.findViewById(R.id.OK_button).performClick();
		// This takes the first intent the menu started for a result and removes it from the
		// shadow's queue.
		Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
		RaGeActivity game = Robolectric.buildActivity(RaGeActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	static TextView[] names(RaGeActivity game) {
		// Index slot - 1 holds a slot's view, so slot 1 is tv1 at index 0, the same layout as in
		// scores.
		return new TextView[] { game.tv1, game.tv2, game.tv3, game.tv4, game.tv5, game.tv6,
				game.tv7, game.tv8 };
	}

	static TextView[] scores(RaGeActivity game) {
		return new TextView[] { game.tv1_score, game.tv2_score, game.tv3_score, game.tv4_score,
				game.tv5_score, game.tv6_score, game.tv7_score, game.tv8_score };
	}

	/** Runs the main looper promptly until the game starts the result screen. */
	static IntentForResult awaitResult(RaGeActivity game, long timeoutMillis) throws Exception {
		// Each pass runs whatever main-thread work is due, checks for a started result screen, and
		// then sleeps 2 ms of real time before checking again.
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
			if (started != null) {
				assertEquals(ResultActivity.class.getName(),
						started.intent.getComponent().getClassName());
				// The game must start the result screen with request code 1.
				assertEquals(1, started.requestCode);
				return started;
			}
			Thread.sleep(2);
		}
		fail("no result screen within " + timeoutMillis + " ms");
		// fail always throws, so this return exists only to satisfy the compiler.
		return null;
	}

	/** Asserts that the named player, and only they, scored one point on screen and in prefs. */
	static void assertScoredOnce(RaGeActivity game, String lost, int... before) {
		// before holds each slot's score from before the draw, and its length sets how many slots
		// are checked. For example, with before = 0, 4, 0 and lost = "Bob" in slot 2, the expected
		// values are "0", "5", "0" and score2 = 5.
		TextView[] names = names(game), scores = scores(game);
		int hits = 0;
		for (int slot = 1; slot <= before.length; slot++) {
			boolean scored = names[slot - 1].getText().toString().equals(lost);
			int expected = before[slot - 1] + (scored ? 1 : 0);
			hits += scored ? 1 : 0;
			assertEquals(String.valueOf(expected), scores[slot - 1].getText().toString());
			assertEquals(expected, RaGeMainMenuTest.prefs().getInt("score" + slot, 0));
		}
		// Requiring exactly one match also fails when lost matches no name or when two slots share
		// a name.
		assertEquals(1, hits);
	}

	/**
	 * goLocked is false in manual mode, where Go stays enabled so it can stop the run. The mode
	 * radios are disabled either way.
	 */
	static void assertLocked(RaGeActivity game, boolean goLocked) {
		assertEquals(!goLocked, game.GoButton.isEnabled());
		assertFalse(game.MyRadioButtonAuto.isEnabled());
		assertFalse(game.MyRadioButtonManual.isEnabled());
	}

	@Test
	public void tableShowsThePlayersWithTheirSavedScores() {
		// score2 is left unset so it reads as 0. score4 belongs to a slot that three players do
		// not use, so it must not be shown.
		RaGeMainMenuTest.prefs().edit().putInt("score1", 2).putInt("score3", 7).putInt("score4", 9).commit();
		RaGeActivity game = startGame("Ann", "Bob", "Cy");

		String[] expected = { "Ann", "2", "Bob", "0", "Cy", "7" };
		for (int slot = 1; slot <= 3; slot++) {
			assertEquals(game.MyLayout, names(game)[slot - 1].getParent());
			assertEquals(expected[2 * slot - 2], names(game)[slot - 1].getText().toString());
			assertEquals(expected[2 * slot - 1], scores(game)[slot - 1].getText().toString());
		}
		// Slots beyond the player count are never added to the layout.
		assertNull(game.tv4.getParent());
		assertNull(game.tv4_score.getParent());
	}

	@Test
	public void autoDrawScoresOnePlayerOpensResultAndNextRoundFollowsClose() throws Exception {
		RaGeMainMenuTest.prefs().edit().putInt("score2", 4).commit();
		RaGeActivity game = startGame("Ann", "Bob", "Cy");

		game.GoButton.performClick();
		assertLocked(game, true);
		IntentForResult result = awaitResult(game, 20000);
		// Only Bob had a saved score (4), and the player named in the result extra gains exactly
		// one point.
		assertScoredOnce(game, result.intent.getStringExtra("PlayerLost"), 0, 4, 0);
		assertLocked(game, true);

		ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result.intent)
				.setup().get();
		screen.findViewById(R.id.Close_button).performClick();
		// This hands the result to the game's onActivityResult, matched to request code 1 through
		// the started intent. The controls unlock only after this step.
		shadowOf(game).receiveResult(result.intent, Activity.RESULT_CANCELED, null);
		assertTrue(game.GoButton.isEnabled());
		assertTrue(game.MyRadioButtonAuto.isEnabled());
		assertTrue(game.MyRadioButtonManual.isEnabled());

		// A draw takes at most about 8.3 s plus 2 s, however long the result screen would blink.
		game.GoButton.performClick();
		// A second round proves the game accepts Go again after the unlock.
		awaitResult(game, 20000);
	}

	@Test
	public void manualDrawRunsUntilSecondGoAndScoresTheLitName() throws Exception {
		RaGeActivity game = startGame("Ann", "Bob", "Cy");
		game.MyRadioButtonManual.performClick();

		game.GoButton.performClick();
		// While a manual run is going, Go stays enabled so it can stop the run.
		assertLocked(game, false);
		// Half a second of real time plus an idle lets the highlight move. The lit name is the one
		// drawn in Color.RED.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		String lit = null;
		for (TextView name : names(game))
			if (name.getCurrentTextColor() == Color.RED)
				lit = name.getText().toString();

		game.GoButton.performClick();
		// In manual mode the second Go starts the result screen right away, so no polling is
		// needed.
		IntentForResult result = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(lit, result.intent.getStringExtra("PlayerLost"));
		assertScoredOnce(game, lit, 0, 0, 0);
		assertLocked(game, true);
	}

	@Test
	public void manualRunLeftAloneStopsItselfAfter100To106TicksAndScores() throws Exception {
		RaGeActivity game = startGame("Ann", "Bob");
		SoundPool pool = ReflectionHelpers.getField(game, "soundPool");
		// Reports beep_2 as loaded to the pool before the run starts.
		shadowOf(pool).notifyResourceLoaded(R.raw.beep_2, true);
		game.MyRadioButtonManual.performClick();

		game.GoButton.performClick();
		IntentForResult result = awaitResult(game, 30000);
		// Every tick beeps but the one that stops the run.
		int ticks = shadowOf(pool).getResourcePlaybacks(R.raw.beep_2).size() + 1;
		// For example, 101 recorded beeps mean 102 ticks, which is inside the allowed 100 to 106.
		assertTrue("ticks: " + ticks, ticks >= 100 && ticks <= 106);
		assertScoredOnce(game, result.intent.getStringExtra("PlayerLost"), 0, 0);
	}
}
