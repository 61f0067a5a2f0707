/*
 * Robolectric tests that start real activities and drive them with clicks, then check the intents
 * they start, the stored preferences, toasts and message bars. The helpers start an activity and
 * drain the main looper, pop the next started intent, read shared preferences and the newest
 * message bar, and register the store package so review and update code finds one installed. The
 * tests depend on the bundled quote data: three categories with Wisdom second, and quote 1 first
 * in the first category.
 */
package com.bralarex.motivation.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.review.AppPreferences;
import app.review.ReviewFlowManager;
import appupdate.UpdateComponentHolder;
import store.PlayStore;
import model.Quote;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Static state outlives a test: FileProvider's roots (each test has other folders), the
    // review manager, the update component with its context, and the stand-in store.
    @Before
    public void reset() throws Exception {
        // Read by reflection because the field is private; if the library renames sCache, this
        // throws NoSuchFieldException and every test fails in setup.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ReviewFlowManager.instance = null;
        UpdateComponentHolder.component = null;
        // Defaults that tests override before starting an activity: no version offered, no
        // staleness, allowed types 3 (both flows, as RulesTest shows), install status 0 and no
        // flow started.
        PlayStore.offeredVersionCode = 0;
        PlayStore.stalenessDays = null;
        PlayStore.allowedTypes = 3;
        PlayStore.installStatus = 0;
        PlayStore.flowStarted = false;
    }

    /**
     * Adds a package with the store's package name to the shadow package manager. Tests without
     * this call see the libraries log that the store is missing.
     */
    static void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = PlayStore.PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    // The text of the newest message bar.
    static String bar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Snackbars attach as the last child of the content frame, so only that child is examined.
        // The result is null when the last child is not a bar, for example when no bar was ever
        // shown.
        View newest = content.getChildAt(content.getChildCount() - 1);
        return newest instanceof Snackbar.SnackbarLayout
                ? ((SnackbarContentLayout) ((ViewGroup) newest).getChildAt(0)).getMessageView().getText().toString() : null;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, resume and visible. Idling the looper
        // afterwards runs posted work, such as task callbacks, before the test inspects anything.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent nextStarted() {
        // Pops a queue: each started intent is returned once, and null comes back when none
        // remain, which tests use to assert that nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static SharedPreferences prefs() {
        return AppPreferences.provider.getInstance().preferences;
    }

    // Opens the first quote of the main list as a tap does.
    static SingleQuoteActivity openFirstQuote() {
        MainActivity main = start(MainActivity.class, null);
        // The first outer row is the first category; the click goes to the first card of its
        // horizontal inner list.
        RecyclerView row = ((RecyclerView) main.findViewById(R.id.rView)).getChildAt(0).findViewById(R.id.categoryQuotes);
        row.getChildAt(0).performClick();
        // Under Robolectric the click only records the intent, so the recorded intent is used to
        // start the quote screen by hand.
        return start(SingleQuoteActivity.class, nextStarted());
    }

    @Test
    public void startListsCategoriesAndOpensTheTappedQuote() {
        MainActivity main = start(MainActivity.class, null);
        // A single start leaves the launch counter at 1.
        assertEquals(1, AppPreferences.provider.getInstance().getInt("app_launch_counter"));
        assertEquals(R.style.AppTheme, (int) shadowOf(main).callGetThemeResId());
        assertEquals("Browse Quotations", ((Toolbar) main.findViewById(R.id.main_toolbar)).getTitle());
        RecyclerView list = main.findViewById(R.id.rView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Index 1 is the second category row. Its second card holds quote id 5, which sets both
        // the parcelled quote and the transition name quote_card_5.
        View wisdom = list.getChildAt(1);
        assertEquals("Wisdom", ((TextView) wisdom.findViewById(R.id.categoryName)).getText());
        RecyclerView quotes = wisdom.findViewById(R.id.categoryQuotes);
        quotes.getChildAt(1).performClick();
        Intent opened = nextStarted();
        assertEquals(SingleQuoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, ((Quote) opened.getParcelableExtra("quote")).id);
        assertEquals("quote_card_5", opened.getStringExtra("sharedViewTransitionName"));
    }

    @Test
    public void homeButtonOpensTheDrawerWhoseEntriesOpenFavoritesAndFeedback() {
        MainActivity main = start(MainActivity.class, null);
        Toolbar toolbar = main.findViewById(R.id.main_toolbar);
        // Clicking every ImageButton child reaches the navigation icon without depending on its
        // position among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides in over frames: let the slide's time pass, then take its next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.mDrawerLayout.computeScroll();
        assertTrue(main.mDrawerLayout.isDrawerVisible(GravityCompat.START));
        // Once the drawer is visible its entries respond to clicks; each click queues one intent,
        // and the intents are read in order.
        main.findViewById(R.id.navFavorites).performClick();
        assertEquals(FavoriteActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.navFeedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutFromTheMenuShowsTheVersionAndBackCloses() {
        MainActivity main = start(MainActivity.class, null);
        ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(R.id.action_about, 0);
        AboutActivity about = start(AboutActivity.class, nextStarted());
        // Expects the ver: prefix followed by the app's version name.
        assertEquals("ver: 2.1", ((TextView) about.findViewById(R.id.ver)).getText());
        about.findViewById(R.id.backInfo).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void favoriteToggleStoresTheStateAndFillsFavorites() {
        SingleQuoteActivity single = openFirstQuote();
        assertEquals("Well begun is half done.", single.quoteText.getText());
        assertEquals("Aristotle", single.authorText.getText());
        assertEquals("Motivation", single.categoryText.getText());
        // getCreatedFromResId tells which drawable the button shows: the outline before the
        // toggle, the filled heart after it.
        assertEquals(R.drawable.ic_favorite_border_white, shadowOf(single.favoriteButton.getDrawable()).getCreatedFromResId());

        single.favoriteButton.performClick();
        assertEquals(R.drawable.ic_favorite_white, shadowOf(single.favoriteButton.getDrawable()).getCreatedFromResId());
        // The toggle stores both the per-quote flag and a favorite count. QuoteManager.isFavorite
        // reads the flag back.
        assertTrue(prefs().getBoolean("fav_quote_1", false));
        assertEquals(1, prefs().getInt("fav_quote_count", 0));
        // Started after the toggle so that it loads the stored favorite; its list then holds
        // exactly one quote.
        FavoriteActivity favorites = start(FavoriteActivity.class, null);
        RecyclerView list = favorites.findViewById(R.id.favoriteList);
        assertEquals(1, list.getAdapter().getItemCount());
        // A favorite card opens its quote through the same open path, carrying id 1.
        list.getChildAt(0).performClick();
        assertEquals(1, ((Quote) nextStarted().getParcelableExtra("quote")).id);

        // A second toggle clears the flag and takes the count back to 0.
        single.favoriteButton.performClick();
        assertFalse(prefs().getBoolean("fav_quote_1", true));
        assertEquals(0, prefs().getInt("fav_quote_count", 0));
        single.findViewById(R.id.backInfo).performClick();
        assertTrue(single.isFinishing());
    }

    @Test
    public void shareRendersTheCardAndSharesIt() {
        SingleQuoteActivity single = openFirstQuote();
        single.shareButton.performClick();
        // The started intent is the chooser; the send intent it wraps sits in EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The name follows quote-<id>.jpg inside the cache's shared folder.
        assertTrue(new File(single.getCacheDir(), "shared/quote-1.jpg").length() > 0);
        assertEquals("Quote shared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAndShareKeepsOnlyTheNewImageAndGrantsItsUri() throws Exception {
        // External storage must look mounted and have a media dir, or getExternalMediaDirs has
        // nowhere to save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("media");
        SingleQuoteActivity single = openFirstQuote();
        File quotes = new File(single.getExternalMediaDirs()[0], "Quotes");
        quotes.mkdirs();
        // A leftover image of another quote. The save must delete it and leave only the new
        // quote-1.jpg.
        File older = new File(quotes, "quote-4.jpg");
        assertTrue(older.createNewFile());

        single.saveButton.performClick();
        assertFalse(older.exists());
        assertTrue(new File(quotes, "quote-1.jpg").length() > 0);
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .fileprovider, followed by the provider's root
        // for the media folder and then Quotes/quote-1.jpg.
        assertEquals("content://com.bralarex.motivation.quotes.fileprovider/media/Quotes/quote-1.jpg", uri.toString());
        // Without this flag the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndMailsAFilledOne() {
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        View send = feedback.findViewById(R.id.send);
        send.performClick();
        // An empty send only sets the input error and starts nothing.
        assertEquals("Please write a message", feedback.messageInput.getError());
        assertNull(nextStarted());

        // Types 501 characters to show that the input caps the text at 500.
        feedback.messageInput.setText(new String(new char[501]).replace('\0', 'a'));
        assertEquals(500, feedback.messageInput.getText().length());
        feedback.nameInput.setText("Ann");
        // Replaces the long text so the expected body is just the name, a blank line and the
        // message.
        feedback.messageInput.setText("Thanks");
        send.performClick();
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:feedback@example.com"), mail.getData());
        assertEquals("Ann\n\nThanks", mail.getStringExtra(Intent.EXTRA_TEXT));
        feedback.findViewById(R.id.backInfo).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void withoutTheStoreReviewAndUpdateFailQuietly() {
        MainActivity main = start(MainActivity.class, null);
        String log = ShadowLog.getLogsForTag("PlayCore").toString();
        // Without the store package, review and update log the missing store and error -9 instead
        // of throwing. As the asserts below show, no review info, no update request and no bar
        // reach the user.
        assertTrue(log.contains("Play Store app is either not installed or not the official version"));
        assertTrue(log.contains("onError(-9)"));
        assertNull(ReviewFlowManager.Companion.getInstance().reviewInfo);
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        assertNull(bar(main));
    }

    @Test
    public void withTheStoreTheReviewDialogOpensAndReports() {
        installStore();
        MainActivity main = start(MainActivity.class, null);
        // Set after start, because start itself raises the counter; 4 is the first value that
        // allows the review, as RulesTest shows.
        AppPreferences.provider.getInstance().putInt("app_launch_counter", 4);
        ReviewFlowManager.Companion.getInstance().maybeRequestReview(main);
        Intent dialog = nextStarted();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        assertTrue(dialog.getParcelableExtra("confirmation_intent") != null);
        // Opening the dialog records today's date, which the 31-day gap in RulesTest is measured
        // from.
        assertEquals(LocalDate.now().toString(), prefs().getString("app_review_flow_show_last_date", ""));
        // The wrapper activity finishes at once when created from the captured intent.
        assertTrue(Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, dialog).create().get().isFinishing());
    }

    @Test
    public void withTheStoreAnOfferedUpdateRunsToItsRestart() {
        installStore();
        // An offered version makes the start launch an update flow through an intent sender
        // request.
        PlayStore.offeredVersionCode = 22;
        MainActivity main = start(MainActivity.class, null);
        assertTrue(shadowOf(main).getLastIntentSenderRequest() != null);
        // A stored flow of 0 records that the immediate flow was chosen.
        assertEquals(0, prefs().getInt("app_update_flow", -1));
        // Status 2 shows the downloading bar; 11 replaces it with the downloaded bar that carries
        // a restart action.
        PlayStore.pushInstallState(main, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloading started in the background", bar(main));
        PlayStore.pushInstallState(main, 11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("An update has just been downloaded.", bar(main));
        ViewGroup content = main.findViewById(android.R.id.content);
        ViewGroup restart = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ((SnackbarContentLayout) restart.getChildAt(0)).getActionView().performClick();
        assertEquals(3, PlayStore.installStatus);
    }
}
