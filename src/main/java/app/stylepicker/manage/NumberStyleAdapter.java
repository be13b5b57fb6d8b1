/*
 * Lists number-font styles, showing each style's small glyphs joined into one string beside its
 * number, with a delete button that opens a confirmation dialog. Yes passes the id captured at
 * click time to NumberStyleDeleteListener, which removes it from "number_fonts_styles"; No goes to
 * NumberStyleCancelListener. Each row's height is set to a tenth of the display height when its
 * view is created.
 */
package app.stylepicker.manage;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.style.model.StyleCategory;

import fancy.text.generator.R;

import java.util.ArrayList;

public class NumberStyleAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference from the caller; counting, binding and the delete handler all index this
     * same list.
     */
    public ArrayList<StyleCategory> items;

    public NumberStyleAdapter(Context context, ArrayList<StyleCategory> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Non-static, so the delete handler can read the adapter's items and context.
     */
    public class NumberStyleViewHolder extends RecyclerView.ViewHolder {
        public TextView styleText;
        public TextView  numberText;
        public AppCompatImageButton deleteButton;

        public NumberStyleViewHolder(View view) {
            super(view);
            styleText = view.findViewById(R.id.style_text);
            numberText = view.findViewById(R.id.number_text);
            deleteButton = view.findViewById(R.id.delete_button);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder detached from its item reports NO_POSITION (-1), which would throw
                    // if used as an index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The id is captured before the dialog opens, so Yes deletes the tapped entry
                    // even if positions shift meanwhile.
                    final String documentId = items.get(getAdapterPosition()).getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Confirmation dialog: title, message, cancelable, then the two buttons
                    builder.setTitle("Delete Category");
                    builder.setMessage("Are you sure to delete the category? This action can not be undone!");
                    builder.setCancelable(true);
                    builder.setNegativeButton("No", new NumberStyleCancelListener(NumberStyleAdapter.this));
                    builder.setPositiveButton("Yes", new NumberStyleDeleteListener(NumberStyleAdapter.this, documentId));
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
        NumberStyleViewHolder viewHolder = (NumberStyleViewHolder) holder;
        // Joins the getStyleSmall entries with no separator; for example, ["1","2","3"] becomes
        // "123", and an empty list gives empty text.
        StringBuilder styleBuilder = new StringBuilder();
        for(String s : items.get(position).getStyleSmall()) {
            styleBuilder.append(s);
        }
        viewHolder.styleText.setText(styleBuilder.toString());
        viewHolder.numberText.setText(items.get(position).getNo());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.style_category_item, parent, false);
        // Because inflate was given parent, these params exist, and the height set on them takes
        // effect when the row is laid out.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = null;
        // getSystemService can return null; in that case display stays null and point stays at
        // 0,0.
        if (window != null) {
            display = window.getDefaultDisplay();
        }
        Point point = new Point();
        if (display != null) {
            display.getSize(point);
        }
        // Height in pixels is a tenth of the display height; for example, 1920 gives 192. If no
        // display was found, point.y is 0 and the row gets zero height.
        params.height = point.y / 10;
        return new NumberStyleAdapter.NumberStyleViewHolder(itemView);
    }
}
