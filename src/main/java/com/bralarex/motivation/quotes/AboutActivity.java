/*
 * Shows the about screen: it inflates its layout, writes a fixed version label into the ver view
 * and hands clicks on the back view to a ViewClickListener built with 3 and this activity.
 */
package com.bralarex.motivation.quotes;

import listeners.ViewClickListener;
import ui.BaseActivity;

import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends BaseActivity {
    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView ver = findViewById(R.id.ver);
        ver.setText("ver: 2.1");

        TextView about = findViewById(R.id.backInfo);
        about.setOnClickListener(new ViewClickListener(3, this));

    }
}
