/*
 * Builds the donation screen in code, with no layout file: one padded TextView holding the
 * donate_message string becomes the whole content view.
 */
package com.zalrivia.lottoworld;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The donation screen: shows a short donation message. */
public class DonateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setPadding(32, 32, 32, 32);
        message.setText(R.string.donate_message);
        setContentView(message);
    }
}
