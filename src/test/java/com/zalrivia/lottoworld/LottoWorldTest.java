/*
 * Drives the app under Robolectric. tap launches MainActivity through its launcher intent, clicks
 * one row and returns the intent that click started. open builds the screen from that intent after
 * checking that the intent targets that screen. assertDrawn checks one group's number views. Each
 * test starts from a fresh selection screen, so the tests share only the constant id tables.
 */
package com.zalrivia.lottoworld;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LottoWorldTest {

    /**
     * Row positions in the games list. The first test shows that row 1 is Europe EuroMillions,
     * with 5 numbers below 51 and 2 below 13, and that row 2, UK Lotto, has no second group.
     */
    static final int EUROMILLIONS = 1, UK_LOTTO = 2;
    /**
     * Number views of each group in display order; assertDrawn expects the drawn numbers in the
     * leading views.
     */
    static final int[] GROUP1 = {R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9};
    static final int[] GROUP2 = {R.id.num21, R.id.num22};

    static Intent tap(int entry) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.zalrivia.lottoworld");
        // Confirms that the manifest makes MainActivity the launcher entry point before building
        // it.
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name);
        MainActivity list = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Position and id are both set to entry, so onListItemClick indexes games by that row; the
        // null view is never read by the handler.
        list.getListView().performItemClick(null, entry, entry);
        return shadowOf(list).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails here if the intent targets another screen, rather than later with a missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first count views hold distinct numbers below bound, the rest are blank. */
    static void assertDrawn(Activity game, int[] views, int count, int bound) {
        // With count 0 the bound is never read, so callers pass 0, 0 to mean every view is blank.
        // Example: count 5 and bound 51 need five distinct values from 1 to 50 in num1 to num5,
        // and empty num6 to num9.
        java.util.Set<Integer> drawn = new java.util.HashSet<>();
        for (int i = 0; i < views.length; i++) {
            String number = text(game, views[i]);
            if (i < count) {
                int n = Integer.parseInt(number);
                // The number's text is the failure message; add returns false on a repeat, so a
                // duplicate fails the check just as an out-of-range value does.
                assertTrue(number, drawn.add(n) && n >= 1 && n < bound);
            } else {
                assertEquals("", number);
            }
        }
    }

    @Test
    public void startListsTheGamesAndTappingOneOpensItsDrawScreenWithItsExtras() {
        Intent intent = tap(EUROMILLIONS);
        String[] extras = {"selectedCountry", "selectedGame", "config1", "bound1", "config2", "bound2"};
        String[] values = {"Europe", "EuroMillions", "5", "51", "2", "13"};
        for (int i = 0; i < extras.length; i++) {
            assertEquals(values[i], intent.getStringExtra(extras[i]));
        }
        intent = tap(UK_LOTTO);
        // UK Lotto's entry has only four fields, so MainActivity's length check leaves out both
        // second-group extras.
        assertFalse(intent.hasExtra("config2") || intent.hasExtra("bound2"));
    }

    @Test
    public void drawScreenOpensWithItsLabelsAndBlankNumbers() {
        gameActivity game = open(gameActivity.class, tap(UK_LOTTO));
        assertEquals("Country: UK", text(game, R.id.countryTV));
        assertEquals("Game: Lotto", text(game, R.id.gameTV));
        // Before any draw both groups are blank, including the second group of a game that has
        // none.
        assertDrawn(game, GROUP1, 0, 0);
        assertDrawn(game, GROUP2, 0, 0);
        for (int label : new int[] {R.id.list_titleTV, R.id.list_instTV, R.id.group1TV, R.id.group2TV}) {
            assertFalse(text(game, label).isEmpty());
        }
    }

    @Test
    public void drawFillsEachGroupWithDistinctNumbersWithinItsBound() {
        gameActivity game = open(gameActivity.class, tap(EUROMILLIONS));
        game.findViewById(R.id.genButton).performClick();
        assertDrawn(game, GROUP1, 5, 51);
        assertDrawn(game, GROUP2, 2, 13);
    }

    @Test
    public void drawWithAMissingCountOrBoundDrawsNothing() {
        // An empty intent carries no counts or bounds; the test expects a draw then to leave every
        // view blank.
        gameActivity game = Robolectric.buildActivity(gameActivity.class, new Intent()).setup().get();
        game.findViewById(R.id.genButton).performClick();
        assertDrawn(game, GROUP1, 0, 0);
        assertDrawn(game, GROUP2, 0, 0);
    }

    @Test
    public void optionsMenuHoldsSettingsAndChoosingItIsConsumed() {
        gameActivity game = open(gameActivity.class, tap(EUROMILLIONS));
        // A PopupMenu supplies a real Menu to inflate into, since the test builds no action bar.
        Menu menu = new PopupMenu(game, game.findViewById(R.id.genButton)).getMenu();
        assertTrue(game.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(game.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void resetOpensTheSelectionScreen() {
        gameActivity game = open(gameActivity.class, tap(EUROMILLIONS));
        game.findViewById(R.id.resetButton).performClick();
        // open asserts that the intent started by reset targets MainActivity.
        open(MainActivity.class, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void donateOpensTheDonationScreenWithItsMessage() {
        gameActivity game = open(gameActivity.class, tap(EUROMILLIONS));
        game.findViewById(R.id.donate2Button).performClick();
        DonateActivity donate = open(DonateActivity.class, shadowOf(game).getNextStartedActivity());
        // DonateActivity sets a bare TextView as its content, so that view is the first child of
        // the content frame.
        TextView message = (TextView) ((ViewGroup) donate.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(donate.getString(R.string.donate_message), message.getText().toString());
    }
}
