/*
 * Detail screen for one quote passed in the launching intent. It shows the text, author, category
 * and a favorite icon over a card image, and its onClick handles the favorite, share and save
 * buttons. A favorite toggle updates the Quote, redraws through bindQuote, and stores a per-quote
 * flag and a running favorite count in AppPreferences. Share renders the card through ImageUtils,
 * while save writes the card as a JPEG in the app's media folder and offers it through a
 * FileProvider URI. Below Android 10 both first need storage permission through Dexter.
 */
package com.bralarex.motivation.quotes;

import ui.BaseActivity;
import ui.StoragePermissionListener;

import model.Quote;

import data.QuoteManager;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.review.AppPreferences;
import app.review.ReviewFlowManager;
import app.review.StoragePermissions;

import listeners.ViewClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Objects;

import support.ImageUtils;
import support.InstanceProvider;

public class SingleQuoteActivity extends BaseActivity implements View.OnClickListener {
    public static final int NONE;

    public String transitionName;
    public Quote quote;
    /**
     * saveAndShareQuote sets this and this class never resets it, so every later resume of this
     * instance calls maybeRequestReview.
     */
    public boolean needsRefresh=false;

    public ImageView quoteImage;
    public TextView authorText;
    public TextView quoteText;
    public TextView categoryText;
    public FloatingActionButton favoriteButton;
    public FloatingActionButton shareButton;
    public FloatingActionButton saveButton;
    public CardView quoteCard;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singlequote);
        Intent intent = getIntent();
        this.quote = intent.getParcelableExtra("quote");
        // The parcel's favorite flag is replaced by QuoteManager's stored state for this id, so
        // the icon matches what was saved. The quote extra is required: without it, this line
        // fails on a null quote.
        this.quote.favorite = QuoteManager.getInstance(this).isFavorite(this.quote.id);
        this.transitionName = intent.getStringExtra("sharedViewTransitionName");
        this.quoteCard = findViewById(R.id.quoteCard);
        // The card takes the transition name sent by the caller, so the shared-element transition
        // can match it to the tapped view.
        this.quoteCard.setTransitionName(this.transitionName);

        this.quoteImage = findViewById(R.id.quoteImage);
        this.authorText = findViewById(R.id.quoteAuthor);
        ImageView backBtn = findViewById(R.id.backButton);
        this.quoteText = findViewById(R.id.tvQuotation);
        this.categoryText = findViewById(R.id.quoteCategory);
        this.favoriteButton = findViewById(R.id.makeFavorite);
        this.shareButton = findViewById(R.id.shareButton);
        this.saveButton = findViewById(R.id.saveButton);

        this.favoriteButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);

        TextView about = findViewById(R.id.backInfo);
        about.setOnClickListener(new ViewClickListener(5, this));

        // bindQuote needs every view found above. It runs again after each favorite toggle.
        bindQuote();

    }

    @Override
    public final void onResume() {
        super.onResume();
        if(needsRefresh)
        {
            ReviewFlowManager.Companion.getInstance().maybeRequestReview(this);
        }
    }

    public final void bindQuote() {

        this.quoteText.setText(this.quote.text);
        this.authorText.setText(this.quote.author);
        this.categoryText.setText(this.quote.category);

        // Favorites get the filled icon, and other quotes the outlined one.
        if( this.quote.favorite){
            this.favoriteButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_favorite_white));
        }else{
            this.favoriteButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_favorite_border_white));
        }

        // The background is always the same drawable, loaded and center-cropped by Glide.
        Glide.with(this).load(R.drawable.quote_card_image).centerCrop().into(this.quoteImage);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveButton:
            {
                // From Android 10 (API 29) the save runs directly. Below that, read and write
                // external storage are checked first, and only when they are missing does Dexter
                // ask, with the listener given 1 for save.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveAndShareQuote(this.quote, this.quoteCard);
                }
                else{
                    if (!StoragePermissions.hasStoragePermissions(this))
                    {
                        StoragePermissionListener permissionListener = new StoragePermissionListener(this,1);
                        Dexter.withContext(this)
                                .withPermissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(permissionListener).onSameThread()
                                .check();
                    }
                    else{
                        saveAndShareQuote(this.quote, this.quoteCard);
                    }
                }
                break;
            }
            case R.id.shareButton:{
                // This uses the same permission gate as save, with 0 passed to the listener for
                // share.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    shareQuote(this.quote, this.quoteCard);
                }
                else{
                    if (!StoragePermissions.hasStoragePermissions(this))
                    {
                        StoragePermissionListener permissionListener = new StoragePermissionListener(this,0);
                        Dexter.withContext(this)
                                .withPermissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(permissionListener).onSameThread()
                                .check();
                    }
                    else{
                        shareQuote(this.quote, this.quoteCard);
                    }
                }


                break;

            }
            case R.id.makeFavorite:{

                Quote quote = this.quote;
                // The toggle flips the flag and stamps favoriteTime with the current time, or with
                // 0 when the quote is unfavorited.
                boolean isFavorite = !quote.favorite;
                quote.favorite = isFavorite;
                quote.favoriteTime = isFavorite ? System.currentTimeMillis() : 0;

                bindQuote();

                Quote quote2 = this.quote;
                int id = quote2.id;
                boolean isFavorite2 = quote2.favorite;

                InstanceProvider preferences = AppPreferences.provider;
                AppPreferences appPreferences = preferences.getInstance();
                // The stored key is fav_quote_ plus the id, for example fav_quote_7 for quote 7,
                // and apply writes it asynchronously.
                String key = "fav_quote_" + id;
                SharedPreferences sharedPref = appPreferences.preferences;
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean(key, isFavorite2);
                editor.apply();
                // The count rises by one on favorite and falls by one on unfavorite, so toggling
                // twice leaves it unchanged.
                int currentVal = preferences.getInstance().getInt("fav_quote_count");
                if (isFavorite2){
                    currentVal++;
                }
                else{
                    currentVal--;
                }
                preferences.getInstance().putInt("fav_quote_count", currentVal);
                // A review is considered after every toggle, once the new flag and count are
                // stored.
                ReviewFlowManager.Companion.getInstance().maybeRequestReview(this);

                break;
            }
        }
    }

    public final void shareQuote(Quote quote, View view)
    {
        try {
            // The file name uses the quote id, for example quote-12.jpg, and is formatted with the
            // default locale's digits.
            String fileName = String.format(Locale.getDefault() ,"quote-%d.jpg", quote.id);
            ImageUtils.shareImage(this, view, fileName);
            // The success message and the review check run only when shareImage returns without
            // throwing. Any exception is only logged.
            showMessage(getString(R.string.shared));
            ReviewFlowManager.Companion.getInstance().maybeRequestReview(this);
        }
        catch (Exception e)
        {
            Log.e("SingleQuoteActivity", e.toString());
        }
    }

    public final void saveAndShareQuote(Quote quote, View view)
    {
        // This is set first, so even a failed write leads to review checks on later resumes.
        this.needsRefresh=true;

        String fileName = String.format(Locale.getDefault() ,"quote-%d.jpg", quote.id);
        File[] files = getExternalMediaDirs();
        String dir = "";
        if (files.length > 0)
        {
            // Only the first media directory is used. With none, the Quotes path gets no media
            // prefix.
            dir =  files[0].getPath();
        }
        File fileDir = new File(dir + "/Quotes");

        // A missing Quotes folder is created. An existing one has its files deleted, so earlier
        // saved cards are removed.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        } else if (fileDir.listFiles() != null) {
            if (Objects.requireNonNull(fileDir.listFiles()).length > 0) {
                for (File child : Objects.requireNonNull(fileDir.listFiles())) {
                    child.delete();
                }
            }
        }
        Bitmap bitmap = ImageUtils.getBitmapFromView(view);
        File myPath = new File(fileDir, fileName);

        // A file with the same name is deleted before writing, in case the folder clean-up left it
        // behind.
        if (myPath.exists()) {
            myPath.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(myPath)) {
            // The JPEG is written at quality 100. A write failure is printed, and nothing is shared.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // This authority must match the FileProvider authority declared for the app, or no roots
        // are found.
        // Build the content URI from the deepest configured root containing the file
        // The longest configured root wins. For roots /a and /a/b, the file /a/b/c.jpg
        // maps under /a/b.
        // The root plus its separator is stripped. Root /x/m with file /x/m/Quotes/quote-7.jpg
        // gives Quotes/quote-7.jpg.
        // The root name is encoded whole, and the relative path keeps its slashes. The path then
        // looks like name/Quotes/quote-7.jpg.
        Uri uri = FileProvider.getUriForFile(this, "com.bralarex.motivation.quotes.fileprovider", myPath);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The share text is the share_link string filled in with the package name. The image is
        // attached both as EXTRA_STREAM and as the intent's data.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_link), "com.bralarex.motivation.quotes"));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharingIntent.setDataAndType(uri, "image/jpeg");
        // The read grant lets the receiving app open the content URI without any storage
        // permission of its own.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser, titled Share:, lets the user pick a target each time.
        startActivity(Intent.createChooser(sharingIntent, "Share:"));
    }

}
