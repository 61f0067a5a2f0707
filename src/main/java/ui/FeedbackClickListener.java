/*
 * Handles the two buttons of the feedback screen: kind 0 closes it and any other kind sends.
 * Sending trims the message and, if nothing is left, marks the input with an error and stops.
 * Otherwise it opens a mail chooser with the address and subject from string resources and a body
 * made of the name, a blank line and the message.
 */
package ui;

import com.bralarex.motivation.quotes.FeedbackActivity;
import com.bralarex.motivation.quotes.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    // 0 closes the screen, 1 sends the feedback.
    public final int kind;

    public FeedbackClickListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Trimming means a message of only spaces counts as empty.
        String message = activity.messageInput.getText().toString().trim();
        if (message.isEmpty()) {
            activity.messageInput.setError(activity.getString(R.string.feedback_empty));
            return;
        }
        // ACTION_SENDTO with a mailto URI offers only apps that handle mail.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject));
        // The name is not checked, so an empty name gives a body that starts with the blank line.
        email.putExtra(Intent.EXTRA_TEXT, activity.nameInput.getText() + "\n\n" + message);
        activity.startActivity(Intent.createChooser(email, activity.getString(R.string.feedback)));
    }
}
