/*
 * Shows a lottery number draw for a country and game chosen earlier, with both passed in as Intent
 * string extras. onCreate binds the views, blanks the eleven number slots and stores six extras in
 * fields. gennumberClick later reads those fields on each button press, so it relies on onCreate
 * having run first. It parses them into counts and bounds, shuffles a run of integers for each
 * group and writes the first few into the slots. resetClick and donateClick open other screens,
 * and the options menu only swallows the settings item.
 */
package com.zalrivia.lottoworld;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class gameActivity extends Activity {

    private TextView num1;
    private TextView num2;
    private TextView num3;
    private TextView num4;
    private TextView num5;
    private TextView num6;
    private TextView num7;
    private TextView num8;
    private TextView num9;
    private TextView num21;
    private TextView num22;
    private TextView group1TV;
    private TextView group2TV;
    private TextView list_titleTV;
    private TextView list_instTV;
    private TextView countryTV;
    private TextView gameTV;
    private ImageButton resetButton;
    private ImageButton donate2Button;
    private ImageButton genButton;


    /**
     * Each field stays null when the Intent lacks that extra. The count and bound strings are only
     * parsed when a draw is requested, not here.
     */
    String selectedCountry;
    String selectedGame;
    String config1;
    String config2;
    String bound1;
    String bound2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);

        // The casts assume each of these ids in the list layout is a TextView or ImageButton as
        // declared.
        num1 = (TextView)findViewById(R.id.num1);
        num2 = (TextView)findViewById(R.id.num2);
        num3 = (TextView)findViewById(R.id.num3);
        num4 = (TextView)findViewById(R.id.num4);
        num5 = (TextView)findViewById(R.id.num5);
        num6 = (TextView)findViewById(R.id.num6);
        num7 = (TextView)findViewById(R.id.num7);
        num8 = (TextView)findViewById(R.id.num8);
        num9 = (TextView)findViewById(R.id.num9);
        num21 = (TextView)findViewById(R.id.num21);
        num22 = (TextView)findViewById(R.id.num22);
        group1TV = (TextView)findViewById(R.id.group1TV);
        group2TV = (TextView)findViewById(R.id.group2TV);
        list_titleTV = (TextView)findViewById(R.id.list_titleTV);
        list_instTV = (TextView)findViewById(R.id.list_instTV);
        countryTV = (TextView)findViewById(R.id.countryTV);
        gameTV = (TextView)findViewById(R.id.gameTV);
        donate2Button = (ImageButton)findViewById(R.id.donate2Button);
        resetButton = (ImageButton)findViewById(R.id.resetButton);
        genButton = (ImageButton)findViewById(R.id.genButton);

        // set the text blank
        num1.setText("");
        num2.setText("");
        num3.setText("");
        num4.setText("");
        num5.setText("");
        num6.setText("");
        num7.setText("");
        num8.setText("");
        num9.setText("");
        num21.setText("");
        num22.setText("");

        Intent intent = getIntent();
        if(intent!=null) {
            selectedCountry = intent.getStringExtra("selectedCountry");
            selectedGame = intent.getStringExtra("selectedGame");
            config1 = intent.getStringExtra("config1");
            bound1 = intent.getStringExtra("bound1");
            config2 = intent.getStringExtra("config2");
            bound2 = intent.getStringExtra("bound2");
        }

        // String concatenation renders a missing extra as the word null.
        countryTV.setText("Country: "+selectedCountry);
        gameTV.setText("Game: "+selectedGame);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /** Draws shuffled numbers for the first group and, if configured, the second group */
    public void gennumberClick(View view) {
        // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
        // so a missing or malformed extra leaves the value at 0.
        int c1 = 0;
        try {
            c1 = Integer.parseInt(config1);
        } catch (NumberFormatException e) {

        }
        int b1 = 0;
        try {
            b1 = Integer.parseInt(bound1);
        } catch (NumberFormatException e) {

        }
        int c2 = 0;
        try {
            c2 = Integer.parseInt(config2);
        } catch (NumberFormatException e) {

        }
        int b2 = 0;
        try {
            b2 = Integer.parseInt(bound2);
        } catch (NumberFormatException e) {

        }
        //----- group 1--------
        ArrayList<Integer> numberList = new ArrayList<Integer>();
        // The candidates run from 1 to b1 - 1, so b1 itself is never drawn; for example, b1 = 50
        // gives the 49 values 1 to 49.
        for (int i = 1; i < b1; i++) {
            numberList.add(i);
        }
        // Shuffling the whole list and reading from the front gives distinct numbers within a
        // group, with no repeats.
        Collections.shuffle(numberList);

        // Slot k is filled only when c1 > k - 1, so c1 = 6 fills num1 to num6 and leaves num7 to
        // num9 as they were. Counts above 9 still show only nine numbers.
        if(c1>0) {
            num1.setText(String.valueOf(numberList.get(0)));
        }
        if(c1>1) {
            num2.setText(String.valueOf(numberList.get(1)));
        }
        if(c1>2) {
            num3.setText(String.valueOf(numberList.get(2)));
        }
            if(c1>3) {
                num4.setText(String.valueOf(numberList.get(3)));
            }
        if(c1>4) {
            num5.setText(String.valueOf(numberList.get(4)));
        }
        if(c1>5) {
            num6.setText(String.valueOf(numberList.get(5)));
        }
            if(c1>6) {
                num7.setText(String.valueOf(numberList.get(6)));
            }
        if(c1>7) {
            num8.setText(String.valueOf(numberList.get(7)));
        }
        if(c1>8) {
            num9.setText(String.valueOf(numberList.get(8)));
        }

        // ----- group 2 -----------
        if(c2>0) {
            ArrayList<Integer> numberList2 = new ArrayList<Integer>();
            for (int i = 1; i < b2; i++) {
                numberList2.add(i);
            }
            Collections.shuffle(numberList2);

            if(c2>0) {
                // Only two slots exist for this group: c2 = 1 fills num21 alone, and any c2 of 2
                // or more fills both.
                num21.setText(String.valueOf(numberList2.get(0)));
            }
            if(c2>1) {
                num22.setText(String.valueOf(numberList2.get(1)));
            }
        }



    }

        /** Returns to the country selection screen */
    public void resetClick(View view) {
        // The new screen is started without extras or flags, and this activity is not finished
        // here.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

        /** Opens the donation screen */
    public void donateClick(View view) {
        Intent intent = new Intent(this, DonateActivity.class);
        startActivity(intent);

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled without doing anything else; all
            // other items fall through to the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
