/*
 * Lists text-font styles with their numbers and a per-row delete button that asks for confirmation
 * first. On Yes, TextStyleDeleteListener removes the captured id from "text_fonts_styles"; on No,
 * TextStyleCancelListener closes the dialog. onBindViewHolder builds each row's text from both
 * style lists of a StyleCategory and attaches an ExpandTextListener.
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

import app.style.model.StyleCategory;

import fancy.text.generator.R;

import java.util.ArrayList;

/**
 * Text-style rows show the small and the capital style on two lines and expand on tap.
 */
public class TextStyleAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference from the caller; counting, binding and the delete handler all read this
     * same list.
     */
    public ArrayList<StyleCategory> items;

    public TextStyleAdapter(Context context, ArrayList<StyleCategory> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Non-static, so the delete handler can use the adapter's items and context.
     */
    public class TextStyleViewHolder extends RecyclerView.ViewHolder {
        public TextView styleText;
        public TextView  numberText;
        public AppCompatImageButton deleteButton;

        public TextStyleViewHolder(View view) {
            super(view);
            styleText = view.findViewById(R.id.style_text);
            numberText = view.findViewById(R.id.number_text);
            deleteButton = view.findViewById(R.id.delete_button);
            // Set once per holder rather than per bind, so the position is looked up when the
            // button is clicked.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) means the holder is detached from its item, and using it as
                    // an index would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The id is fixed before the dialog opens, so Yes removes the entry that was
                    // tapped.
                    final String documentId = items.get(getAdapterPosition()).getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Confirmation dialog: title, message, cancelable, then the two buttons
                    builder.setTitle("Delete Category");
                    builder.setMessage("Are you sure to delete the category? This action can not be undone!");
                    builder.setCancelable(true);
                    builder.setNegativeButton("No", new TextStyleCancelListener(TextStyleAdapter.this));
                    builder.setPositiveButton("Yes", new TextStyleDeleteListener(TextStyleAdapter.this, documentId));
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
        TextStyleViewHolder viewHolder = (TextStyleViewHolder) holder;
        StringBuilder styleBuilder = new StringBuilder();
        // Small-style entries are concatenated with no separator; an empty list leaves this line
        // empty.
        for(String s : items.get(position).getStyleSmall()) {
            styleBuilder.append(s);
        }

        // System.lineSeparator is only available from API level 19 (KITKAT), so earlier versions
        // append "\n" directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            styleBuilder.append(System.lineSeparator());
        } else {
            styleBuilder.append("\n");
        }

        // For example, small ["a","b"] and capital ["A","B"] give "ab", a line break, then "AB".
        for(String s : items.get(position).getStylesCapital()) {
            styleBuilder.append(s);
        }
        viewHolder.styleText.setText(styleBuilder.toString());
        // A new listener is attached on every bind; it only raises the line limit of the tapped
        // view.
        viewHolder.styleText.setOnClickListener(new ExpandTextListener(this));
        viewHolder.numberText.setText(items.get(position).getNo());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.style_category_item, parent, false);
        return new TextStyleAdapter.TextStyleViewHolder(itemView);
    }
}
