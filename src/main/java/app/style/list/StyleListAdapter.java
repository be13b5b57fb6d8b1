/*
 * Binds StyleCategory items into RecyclerView rows that preview SAMPLE_TEXT rewritten letter by
 * letter in each category's style. Each row also has a favourite toggle backed by PoetryDbHelper
 * and a premium button for unsupported styles. Each holder wires five listeners once, when it is
 * created. The listeners reach the items, context, database and shared clickCount through the
 * holder's adapter field, and they read the position or displayed text only when tapped, so
 * recycled holders stay correct after rebinding.
 */
package app.style.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.style.model.StyleCategory;
import app.support.PoetryDbHelper;
import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

import java.util.ArrayList;

public class StyleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Listeners index this list by the holder's adapter position, so its contents must match what
     * the RecyclerView was last told about.
     */
    public ArrayList<StyleCategory> items;
    public Context context;
    public PoetryDbHelper favourites;
    /**
     * A long-press counter shared by all rows of this adapter; StyleItemLongClickListener reads it
     * to show an ad on every tenth press.
     */
    public int clickCount = 0;

    /**
     * Static and not final, so every instance previews the same string, and a reassignment affects
     * every row bound afterwards. The current value has only lowercase letters and one space, so
     * the capital lists are never read for it.
     */
    public static String SAMPLE_TEXT = "fancy text";

    public StyleListAdapter(Context context, ArrayList<StyleCategory> items) {
        this.context = context;
        this.items = items;
        this.favourites = new PoetryDbHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View partView = inflater.inflate(R.layout.layout_style_item, parent, false);

        // Return a new holder instance
        StyleViewHolder viewHolder = new StyleViewHolder(partView);
        return viewHolder;
    }

    @Override
    public void
    onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                     int position)
    {
        // Set the data in the views
        StyleViewHolder holder = (StyleViewHolder)viewHolder;

        StyleCategory data = items.get(position);

        // The icon is set in both branches on every bind, because a recycled holder still shows
        // the previous row's icon.
        if (this.favourites.containsPoetry(data.getId())) {
            holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.fav_full_button_image));
        }else {
            holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.fav_empty_button_image));
        }

        holder.numberView.setText(data.getNo());

        StringBuilder builder = new StringBuilder();
        // Each character is handled alone: lowercase and uppercase letters are swapped for the
        // style's entry at the letter's alphabet index, and every other character is kept as it
        // is.
        for (int i = 0; i < SAMPLE_TEXT.length(); i++) {


            // substring(i, i + 1) takes one UTF-16 unit, which is enough here because only the
            // ASCII letters a to z and A to Z are matched.
            String alpha = SAMPLE_TEXT.substring(i, i + 1);
            boolean isSmall = false;
            // Each case sets exactly one of isSmall and isCapital; both stay false for any
            // character outside a to z and A to Z.
            boolean isCapital = false;
            // The alphabet position used as the list index: 0 for a or A up to 25 for z or Z.
            int type = 0;

            switch (alpha) {
                // Example for "fancy text": f gives 5, a 0, n 13, c 2, y 24; the space matches no
                // case; then t 19, e 4, x 23, t 19.
                case "a":
                    type = 0;
                    isSmall = true;
                    break;
                case "b":
                    type = 1;
                    isSmall = true;
                    break;
                case "c":
                    type = 2;
                    isSmall = true;
                    break;
                case "d":
                    type = 3;
                    isSmall = true;
                    break;
                case "e":
                    type = 4;
                    isSmall = true;
                    break;
                case "f":
                    type = 5;
                    isSmall = true;
                    break;
                case "g":
                    type = 6;
                    isSmall = true;
                    break;
                case "h":
                    type = 7;
                    isSmall = true;
                    break;
                case "i":
                    type = 8;
                    isSmall = true;
                    break;
                case "j":
                    type = 9;
                    isSmall = true;
                    break;
                case "k":
                    type = 10;
                    isSmall = true;
                    break;
                case "l":
                    type = 11;
                    isSmall = true;
                    break;
                case "m":
                    type = 12;
                    isSmall = true;
                    break;
                case "n":
                    type = 13;
                    isSmall = true;
                    break;
                case "o":
                    type = 14;
                    isSmall = true;
                    break;
                case "p":
                    type = 15;
                    isSmall = true;
                    break;
                case "q":
                    type = 16;
                    isSmall = true;
                    break;
                case "r":
                    type = 17;
                    isSmall = true;
                    break;
                case "s":
                    type = 18;
                    isSmall = true;
                    break;
                case "t":
                    type = 19;
                    isSmall = true;
                    break;
                case "u":
                    type = 20;
                    isSmall = true;
                    break;
                case "v":
                    type = 21;
                    isSmall = true;
                    break;
                case "w":
                    type = 22;
                    isSmall = true;
                    break;
                case "x":
                    type = 23;
                    isSmall = true;
                    break;
                case "y":
                    type = 24;
                    isSmall = true;
                    break;
                case "z":
                    type = 25;
                    isSmall = true;
                    break;
                // Capitals reuse the same 0 to 25 indices as lowercase, but they read a separate
                // list, so a style can render capitals differently.
                case "A":
                    type = 0;
                    isCapital = true;
                    break;
                case "B":
                    type = 1;
                    isCapital = true;
                    break;
                case "C":
                    type = 2;
                    isCapital = true;
                    break;
                case "D":
                    type = 3;
                    isCapital = true;
                    break;
                case "E":
                    type = 4;
                    isCapital = true;
                    break;
                case "F":
                    type = 5;
                    isCapital = true;
                    break;
                case "G":
                    type = 6;
                    isCapital = true;
                    break;
                case "H":
                    type = 7;
                    isCapital = true;
                    break;
                case "I":
                    type = 8;
                    isCapital = true;
                    break;
                case "J":
                    type = 9;
                    isCapital = true;
                    break;
                case "K":
                    type = 10;
                    isCapital = true;
                    break;
                case "L":
                    type = 11;
                    isCapital = true;
                    break;
                case "M":
                    type = 12;
                    isCapital = true;
                    break;
                case "N":
                    type = 13;
                    isCapital = true;
                    break;
                case "O":
                    type = 14;
                    isCapital = true;
                    break;
                case "P":
                    type = 15;
                    isCapital = true;
                    break;
                case "Q":
                    type = 16;
                    isCapital = true;
                    break;
                case "R":
                    type = 17;
                    isCapital = true;
                    break;
                case "S":
                    type = 18;
                    isCapital = true;
                    break;
                case "T":
                    type = 19;
                    isCapital = true;
                    break;
                case "U":
                    type = 20;
                    isCapital = true;
                    break;
                case "V":
                    type = 21;
                    isCapital = true;
                    break;
                case "W":
                    type = 22;
                    isCapital = true;
                    break;
                case "X":
                    type = 23;
                    isCapital = true;
                    break;
                case "Y":
                    type = 24;
                    isCapital = true;
                    break;
                case "Z":
                    type = 25;
                    isCapital = true;
                    break;


            }

            // getStyleSmall needs an entry at every lowercase index reached. For the current text
            // the highest index is 24, from y, and any a to z needs 26 entries; otherwise get
            // throws IndexOutOfBoundsException.
            if (isSmall) {
                alpha = items.get(position).getStyleSmall().get(type);
            } else if (isCapital) {
                // getStylesCapital is read only for A to Z, so a missing or short capital list
                // shows up only if SAMPLE_TEXT contains uppercase letters.
                alpha = items.get(position).getStylesCapital().get(type);
            }


            // An entry can be longer than one character. The joined string is then parsed with
            // Html.fromHtml, so markup in entries is rendered, and characters such as < or & are
            // read as HTML.
            builder.append(alpha);
        }

        //CUSTOMIZE FANCY TEXT
        holder.styleView.setText(Html.fromHtml(builder.toString()));


        // getSuppoerted must not be null; only the exact string "no" shows the premium button, and
        // any other value hides it.
        if (data.getSuppoerted().equals("no")) {
            holder.premiumButton.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind that shows the button; the GONE branch
            // leaves any earlier listener in place, but a gone button cannot be tapped.
            holder.premiumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.shareHelper.shareApp();
                }
            });
        } else {
            holder.premiumButton.setVisibility(View.GONE);

        }

    }

    // Override getItemCount
    @Override
    public int getItemCount()
    {
        // Listeners index items by the positions counted here, so both read the same list.
        return items.size();
    }

    public class StyleViewHolder
            extends RecyclerView.ViewHolder {

        public TextView numberView, styleView;
        public AppCompatImageButton copyButton, shareButton, favouriteButton, premiumButton;
        /**
         * The enclosing adapter; the listeners reach items, context, favourites and clickCount
         * only through this field.
         */
        final StyleListAdapter adapter = StyleListAdapter.this;
        public StyleViewHolder(View itemView)
        {
            super(itemView);
            this.numberView = (TextView) itemView.findViewById(R.id.number);
            this.styleView = (TextView) itemView.findViewById(R.id.style);
            this.copyButton = (AppCompatImageButton) itemView.findViewById(R.id.copyButton);
            this.shareButton = (AppCompatImageButton) itemView.findViewById(R.id.shareButton);
            this.favouriteButton = (AppCompatImageButton) itemView.findViewById(R.id.favouriteButton);
            this.premiumButton = (AppCompatImageButton) itemView.findViewById(R.id.premiumButton);

            // Listeners are made once per holder rather than once per bind, and read the position
            // or text when the event arrives, so rebinding needs no rewiring.
            itemView.setOnLongClickListener(new StyleItemLongClickListener(this, StyleListAdapter.this));
            itemView.setOnClickListener(new StyleItemClickListener(this, StyleListAdapter.this));

            copyButton.setOnClickListener(new StyleCopyClickListener(this, StyleListAdapter.this));
            favouriteButton.setOnClickListener(new StyleFavouriteClickListener(this, StyleListAdapter.this));
            shareButton.setOnClickListener(new StyleShareClickListener(this, StyleListAdapter.this));


        }
    }
}
