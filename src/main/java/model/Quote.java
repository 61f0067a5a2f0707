/*
 * Quote data that can travel inside an Intent as a Parcelable. writeToParcel and CREATOR must
 * handle the same fields in the same order: id, text, author, category, the favorite flag as an
 * int, then favoriteTime. Changing one side without the other corrupts every quote passed to
 * another screen.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Quote implements Parcelable {
    public int id;
    public String text;
    public String author;
    public String category;
    /**
     * Not part of the JSON asset; QuoteManager.getCategories sets it from stored preferences.
     */
    public boolean favorite;
    public long favoriteTime;

    public Quote(int id, String text, String author, String category) {
        this.id = id;
        this.text = text;
        this.author = author;
        this.category = category;
    }

    public static final Creator<Quote> CREATOR = new Creator<Quote>() {
        @Override
        public Quote createFromParcel(Parcel in) {
            Quote quote = new Quote(in.readInt(), in.readString(), in.readString(), in.readString());
            // The flag travels as an int, 1 for true and 0 for false, and is read back the same
            // way.
            quote.favorite = in.readInt() != 0;
            quote.favoriteTime = in.readLong();
            return quote;
        }

        @Override
        public Quote[] newArray(int size) {
            return new Quote[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(text);
        out.writeString(author);
        out.writeString(category);
        out.writeInt(favorite ? 1 : 0);
        out.writeLong(favoriteTime);
    }
}
