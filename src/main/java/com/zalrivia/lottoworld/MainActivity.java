/*
 * Reads the games string array once, splits each entry on commas into country, game, first count
 * and bound, and an optional second count and bound, and lists "country - game" rows. A tap splits
 * the same entry again and passes its fields as string extras to gameActivity.
 */
package com.zalrivia.lottoworld;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The country selection screen: lists each country and game of the games array and opens the
 * draw screen for the one tapped.
 */
public class MainActivity extends ListActivity {

    /**
     * Kept so that a tapped row's position indexes the same raw entry that built it.
     */
    String[] games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        games = getResources().getStringArray(R.array.games);

        String[] entries = new String[games.length];
        for (int i = 0; i < games.length; i++) {
            // Each entry needs at least four fields, because a tap reads indexes 2 and 3 without
            // checking the length.
            String[] game = games[i].split(",");
            entries[i] = game[0] + " - " + game[1];
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        String[] game = games[position].split(",");
        Intent intent = new Intent(this, gameActivity.class);
        intent.putExtra("selectedCountry", game[0]);
        intent.putExtra("selectedGame", game[1]);
        intent.putExtra("config1", game[2]);
        intent.putExtra("bound1", game[3]);
        // A game with no second group leaves its count and bound out.
        if (game.length > 4) {
            intent.putExtra("config2", game[4]);
            intent.putExtra("bound2", game[5]);
        }
        startActivity(intent);
    }
}
