/*
 * Binds StyleCategory items into RecyclerView rows that preview a fixed number string in each
 * category's style. Each row also has a favourite toggle backed by PoetryDbHelper and a premium
 * button for unsupported styles. Each holder wires five listeners once, when it is created. The
 * listeners reach the items, context, database and shared clickCount through the holder's adapter
 * field, and they read the row position or displayed text only when tapped, so recycled holders
 * stay correct.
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

public class NumberStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Listeners index this list by the holder's adapter position, so its contents must match what
     * the RecyclerView was last told about.
     */
    public ArrayList<StyleCategory> items;
    public Context context;
    public PoetryDbHelper favourites;
    /**
     * A long-press counter shared by all rows of this adapter; it drives the ad check on every
     * tenth press in NumberItemLongClickListener.
     */
    public int clickCount = 0;

    /**
     * Static and not final, so every instance previews the same string, and a reassignment affects
     * every row bound afterwards. Only the digits are restyled; the dots match no case and are
     * kept.
     */
    public static String NUMBER_TEXT = "123456.....";

    public NumberStyleAdapter(Context context, ArrayList<StyleCategory> items) {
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
        NumberStyleViewHolder viewHolder = new NumberStyleViewHolder(partView);
        return viewHolder;
    }

    @Override
    public void
    onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                     int position)
    {
        // Set the data in the views
        NumberStyleViewHolder holder = (NumberStyleViewHolder)viewHolder;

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
        // Example: "1" gives type 1, so getStyleSmall().get(1) is appended; "." matches no case,
        // leaves isSmall false and is appended as is. For the current text, the result is six
        // styled digits followed by five dots.
        for (int i = 0; i < NUMBER_TEXT.length(); i++) {


            String alpha = NUMBER_TEXT.substring(i, i + 1);
            boolean isSmall = false;
            int type = 0;

            switch (alpha) {
                case "0":
                    type = 0;
                    isSmall = true;
                    break;
                case "1":
                    type = 1;
                    isSmall = true;
                    break;
                case "2":
                    type = 2;
                    isSmall = true;
                    break;
                case "3":
                    type = 3;
                    isSmall = true;
                    break;
                case "4":
                    type = 4;
                    isSmall = true;
                    break;
                case "5":
                    type = 5;
                    isSmall = true;
                    break;
                case "6":
                    type = 6;
                    isSmall = true;
                    break;
                case "7":
                    type = 7;
                    isSmall = true;
                    break;
                case "8":
                    type = 8;
                    isSmall = true;
                    break;
                case "9":
                    type = 9;
                    isSmall = true;
                    break;

            }

            if (isSmall) {
                // getStyleSmall must have an entry at every digit index reached: 0 to 9 for any
                // digit, 1 to 6 for the current NUMBER_TEXT. Otherwise get throws
                // IndexOutOfBoundsException.
                alpha = items.get(position).getStyleSmall().get(type);
            }

            // The joined string is then parsed with Html.fromHtml, so markup in style entries is
            // rendered, and characters such as < or & in them are read as HTML.
            builder.append(alpha);
        }

        //CUSTOMIZE FANCY TEXT
        holder.styleView.setText(Html.fromHtml(builder.toString()));

        // getSuppoerted must not be null; only the exact string "no" shows the premium button, and
        // any other value hides it.
        if (data.getSuppoerted().equals("no")) {
            holder.premiumButton.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind; the GONE branch leaves any earlier listener
            // in place, but a gone button cannot be tapped.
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

    @Override
    public int getItemCount()
    {
        // Listeners index items by the positions counted here, so both read the same list.
        return items.size();
    }

    public class NumberStyleViewHolder
            extends RecyclerView.ViewHolder {

        public TextView numberView, styleView;
        public AppCompatImageButton copyButton, shareButton, favouriteButton, premiumButton;
        /**
         * The enclosing adapter; the listeners reach items, context, favourites and clickCount
         * only through this field.
         */
        final NumberStyleAdapter adapter = NumberStyleAdapter.this;
        public NumberStyleViewHolder(View itemView)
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
            itemView.setOnLongClickListener(new NumberItemLongClickListener(this, NumberStyleAdapter.this));
            itemView.setOnClickListener(new NumberItemClickListener(this, NumberStyleAdapter.this));

            copyButton.setOnClickListener(new NumberCopyClickListener(this, NumberStyleAdapter.this));
            favouriteButton.setOnClickListener(new NumberFavouriteClickListener(this, NumberStyleAdapter.this));
            shareButton.setOnClickListener(new NumberShareClickListener(this, NumberStyleAdapter.this));
        }
    }
}
