// Stand-in for AppCompat's ActionBar under its short name: z() lets an old bar go, P() shows the
// home button.
package android.support.v4.media.session;

public class a_2 {
    public void z() {
    }

    public void P() {
    }
}
