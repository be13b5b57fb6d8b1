/*
 * Toggles the clicked row's favourite state in the adapter's favourites database, keyed by the
 * item id. The heart icon and toast change only when the insert or delete returns true; on false
 * the icon stays as it was.
 */
package app.style.list;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fancy.text.generator.R;

/**
 * Favourite-button listener for each decoration item.
 */
public class FavouriteClickListener implements View.OnClickListener {
    public final DecorationAdapter.DecorationViewHolder holder;

    public FavouriteClickListener(DecorationAdapter.DecorationViewHolder holder, DecorationAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is looked up at click time because the holder may have been rebound.
        // NO_POSITION means the holder is not tied to an item right now, so the click is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (holder.adapter.favourites.containsPoetry(holder.adapter.decorations.get(position).getId())) {
            if (holder.adapter.favourites.deletePoetry(holder.adapter.decorations.get(position).getId())) {
                holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, R.drawable.ic_favorite_bord_24dp));
                Toast.makeText(holder.adapter.context, "Removed from favourite successfully!", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (holder.adapter.favourites.insertPoetry(holder.adapter.decorations.get(position).getId())) {
                holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, R.drawable.ic_favorite_red_24dp));
                Toast.makeText(holder.adapter.context, "Added to favourite successfully!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
