/*
 * Toggles the bound row's favourite state in the adapter's PoetryDbHelper, keyed by the item's id,
 * then updates the favourite icon and shows a toast to match. The holder's adapter field supplies
 * the item list, the database helper and the context.
 */
package app.style.list;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fancy.text.generator.R;

public class NumberFavouriteClickListener implements View.OnClickListener {
    public final NumberStyleAdapter.NumberStyleViewHolder holder;

    public NumberFavouriteClickListener(NumberStyleAdapter.NumberStyleViewHolder holder, NumberStyleAdapter uniStyleAdapter) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // NO_POSITION means the holder is not bound to a row at the moment, for example while its
        // item is being removed, so items.get would fail; the tap is ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (holder.adapter.favourites.containsPoetry(holder.adapter.items.get(holder.getAdapterPosition()).getId())) {
            // The icon and toast change only when the database call reports success; a false
            // return leaves the view unchanged and shows nothing.
            if (holder.adapter.favourites.deletePoetry(holder.adapter.items.get(holder.getAdapterPosition()).getId())) {
                holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, R.drawable.fav_empty_button_image));
                Toast.makeText(this.holder.adapter.context, "Removed from favourite successfully!", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (holder.adapter.favourites.insertPoetry(holder.adapter.items.get(holder.getAdapterPosition()).getId())) {
                holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, R.drawable.fav_full_button_image));
                Toast.makeText(this.holder.adapter.context, "Added to favourite successfully!", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
