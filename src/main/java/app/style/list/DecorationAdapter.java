/*
 * Shows a list of DecorationItem rows, each with a number, an HTML-rendered decoration and three
 * image buttons. Each holder is built once in onCreateViewHolder, and its constructor wires five
 * listeners. Those listeners reach back to this adapter through the holder's adapter field to use
 * its ShareHelper, favourites database, context and clickCount. onBindViewHolder refreshes the
 * text and the favourite icon whenever a holder is reused, so the listeners read row state at
 * click time rather than capturing it when they are created.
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

import java.util.ArrayList;

import app.style.model.DecorationItem;
import app.support.PoetryDbHelper;
import app.support.ShareHelper;

import fancy.text.generator.R;

/**
 * Adapter listing text decorations with share, copy and favourite buttons.
 */
public class DecorationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<DecorationItem> decorations;
    public static String separator = "-";
    /**
     * Favourites database, looked up by item id; the heart icon of every row is derived from it on
     * each bind.
     */
    public PoetryDbHelper favourites;
    public ShareHelper storage;
    /**
     * Long-press counter shared by all rows; ItemLongClickListener reads and increments it to pace
     * interstitial ads.
     */
    public int clickCount = 0;

    public DecorationAdapter(Context context, ArrayList<DecorationItem> decorations) {
        this.context = context;
        this.decorations = decorations;
        storage = new ShareHelper(context);
        favourites = new PoetryDbHelper(context);
    }

    @Override
    public int getItemCount() {
        return decorations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DecorationViewHolder holder = (DecorationViewHolder) viewHolder;

        holder.decorationNo.setText(decorations.get(position).getDecorationNo());
        // Both branches are needed because holders are recycled: a row left red by a favourite
        // item must be reset when it is rebound to a non-favourite one.
        if (favourites.containsPoetry(decorations.get(position).getId())) {
            holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_red_24dp));
        } else {
            holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_bord_24dp));
        }

        // The static separator is read at bind time, so changing DecorationAdapter.separator
        // affects only rows bound after the change.
        String separator = DecorationAdapter.separator;

        // The stored style must contain a hyphen, because arr[1] is read. Only the first two parts
        // are kept, so "ab-cd-ef" is displayed as "ab-cd" with the default separator.
        String[] arr = decorations.get(position).getDecorationStyle().split("\\-");
        holder.decorationStyle.setText(
            Html.fromHtml(arr[0] + separator + arr[1])
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.font_decoration_item, parent, false);
        return new DecorationViewHolder(view);
    }


    /**
     * Non-static so that each holder can expose its owning adapter to the listeners it creates.
     */
    public class DecorationViewHolder extends RecyclerView.ViewHolder {

        public TextView decorationNo;
        public TextView decorationStyle;
        public AppCompatImageButton shareButton;
        public AppCompatImageButton copyButton;
        public AppCompatImageButton favouriteButton;
        // owning adapter, read by the item listeners
        public final DecorationAdapter adapter = DecorationAdapter.this;

        public DecorationViewHolder(View itemView) {
            super(itemView);
            decorationNo = (TextView) itemView.findViewById(R.id.decorationNo);
            decorationStyle = (TextView) itemView.findViewById(R.id.decorationTextStyle);
            shareButton = (AppCompatImageButton) itemView.findViewById(R.id.shareButton);
            copyButton = (AppCompatImageButton) itemView.findViewById(R.id.copyButton);
            favouriteButton = (AppCompatImageButton) itemView.findViewById(R.id.favouriteButton);


            // item long press listener
            itemView.setOnLongClickListener(new ItemLongClickListener(this, DecorationAdapter.this));

            // item click listener
            itemView.setOnClickListener(new ItemClickListener(this, DecorationAdapter.this));

            // share to whatsapp click listener
            copyButton.setOnClickListener(new CopyClickListener(this, DecorationAdapter.this));

            // item favourite listener
            favouriteButton.setOnClickListener(new FavouriteClickListener(this, DecorationAdapter.this));

            // item share button
            shareButton.setOnClickListener(new ItemActionListener(this, DecorationAdapter.this));
        }

    }

}
