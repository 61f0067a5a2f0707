/*
 * Feedback form screen. onCreate inflates the layout and sends both the back view and the send
 * button to FeedbackClickListener, which tells them apart by its second argument, 0 or 1. It keeps
 * the message and name inputs in public fields that are set before any click can arrive.
 */
package com.bralarex.motivation.quotes;

import ui.BaseActivity;
import ui.FeedbackClickListener;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class FeedbackActivity extends BaseActivity {
    public static final int NONE;
    public TextInputEditText messageInput;
    public TextInputEditText nameInput;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        TextView about = findViewById(R.id.backInfo);
        about.setOnClickListener(new FeedbackClickListener(this, 0));

        MaterialButton send = findViewById(R.id.send);
        send.setOnClickListener(new FeedbackClickListener(this, 1));

        this.messageInput = findViewById(R.id.messageText);
        // Sentence capitalisation and multi-line entry are OR-ed onto the plain text class.
        this.messageInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        int maxLength = 500;
        InputFilter[] fArray = new InputFilter[1];
        // LengthFilter stops typing or pasting beyond 500 characters, and setFilters replaces any
        // filters the layout had set.
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        this.messageInput.setFilters(fArray);

        this.nameInput = findViewById(R.id.nameText);
    }
}
