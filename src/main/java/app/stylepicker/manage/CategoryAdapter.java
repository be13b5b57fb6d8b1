/*
 * Lists decoration categories with each item's style and number, plus a delete button per row that
 * asks for confirmation first. The holder is an inner class, so its click handler reads the
 * adapter's items and context. On Yes, CategoryDeleteListener removes the entry by its id; on No,
 * CategoryCancelListener closes the dialog.
 */
package app.stylepicker.manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.style.model.DecorationItem;

import fancy.text.generator.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference from the caller; getItemCount, binding and the delete handler all read
     * this same list.
     */
    public ArrayList<DecorationItem> items;

    public CategoryAdapter(Context context, ArrayList<DecorationItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Non-static, so the delete handler can reach the owning adapter's items and context.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView styleText;
        public TextView  numberText;
        public AppCompatImageButton deleteButton;

        public CategoryViewHolder(View view) {
            super(view);
            styleText = view.findViewById(R.id.style_text);
            numberText = view.findViewById(R.id.number_text);
            deleteButton = view.findViewById(R.id.delete_button);
            // The listener is set once per holder, not once per bind, so it looks up the holder's
            // current position at click time instead of capturing a position.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) means the holder is no longer tied to an item, and indexing
                    // items with it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The id is read before the dialog opens, so Yes deletes the entry that was
                    // tapped even if the rows change while the dialog is shown.
                    final String documentId = items.get(getAdapterPosition()).getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Confirmation dialog: title, message, cancelable, then the two buttons
                    builder.setTitle("Delete Category");
                    builder.setMessage("Are you sure to delete the category? This action can not be undone!");
                    builder.setCancelable(true);
                    builder.setNegativeButton("No", new CategoryCancelListener(CategoryAdapter.this));
                    builder.setPositiveButton("Yes", new CategoryDeleteListener(CategoryAdapter.this, documentId));
                    builder.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryAdapter.CategoryViewHolder viewHolder = (CategoryAdapter.CategoryViewHolder) holder;
        viewHolder.styleText.setText(items.get(position).getDecorationStyle());
        viewHolder.numberText.setText(items.get(position).getDecorationNo());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.style_category_item, parent, false);
        return new CategoryAdapter.CategoryViewHolder(itemView);
    }
}
