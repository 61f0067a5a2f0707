package ui;

import android.support.v4.media.session.a_2;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import e.z_2;

public class BaseActivity extends AppCompatActivity {
    private z_2 actionBarDelegate;

    // The action bar delegate of this activity.
    public final z_2 u() {
        if (actionBarDelegate == null) {
            actionBarDelegate = new z_2(this);
        }
        return actionBarDelegate;
    }

    public final a_2 v() {
        return u().o;
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
