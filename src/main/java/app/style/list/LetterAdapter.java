/*
 * Lists one chosen letter rendered in every font style held in TextFontsFragment.styles, with one
 * row per style. On bind, the letter string is mapped to an alphabet index from 0 to 25 and to a
 * case flag. The row's symbol is then taken from that style's small-letter or capital-letter list
 * at that index. The adapter keeps no per-row state: only the letter given at construction and the
 * shared static style list drive every row.
 */
package app.style.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fonts.ui.TextFontsFragment;

import fancy.text.generator.R;

/**
 * Adapter listing one letter across the text font styles.
 */
public class LetterAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Compared as a whole string, so it only matches when it is a single ASCII letter; "ab" or "é"
     * matches no case.
     */
    public String letter;

    /**
     * The context is used to inflate the row layouts.
     */
    public LetterAdapter(Context context, String letter) {
        this.context = context;
        this.letter = letter;
    }

    @Override
    public int getItemCount() {
        // The row count is read from the static style list on each call, one row per style.
        return TextFontsFragment.styles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LetterViewHolder holder = (LetterViewHolder) viewHolder;

        String alphabet;
        int index = 21; //. the V letter

        // Upper and lower case map to the same alphabet position, so "C" and "c" both give index
        // 2.
        switch (letter) {
            case "A":
            case "a":
                index = 0;
                break;
            case "B":
            case "b":
                index = 1;
                break;
            case "C":
            case "c":
                index = 2;
                break;
            case "D":
            case "d":
                index = 3;
                break;
            case "E":
            case "e":
                index = 4;
                break;
            case "F":
            case "f":
                index = 5;
                break;
            case "G":
            case "g":
                index = 6;
                break;
            case "H":
            case "h":
                index = 7;
                break;
            case "I":
            case "i":
                index = 8;
                break;
            case "J":
            case "j":
                index = 9;
                break;
            case "K":
            case "k":
                index = 10;
                break;
            case "L":
            case "l":
                index = 11;
                break;
            case "M":
            case "m":
                index = 12;
                break;
            case "N":
            case "n":
                index = 13;
                break;
            case "O":
            case "o":
                index = 14;
                break;
            case "P":
            case "p":
                index = 15;
                break;
            case "Q":
            case "q":
                index = 16;
                break;
            case "R":
            case "r":
                index = 17;
                break;
            case "S":
            case "s":
                index = 18;
                break;
            case "T":
            case "t":
                index = 19;
                break;
            case "U":
            case "u":
                index = 20;
                break;
            case "V":
            case "v":
                index = 21;
                break;
            case "W":
            case "w":
                index = 22;
                break;
            case "X":
            case "x":
                index = 23;
                break;
            case "Y":
            case "y":
                index = 24;
                break;
            case "Z":
            case "z":
                index = 25;
                break;
        }

        boolean isSmallCaps = false;
        boolean isCapitalCaps = false;

        // A second switch decides which list to read: lowercase letters use the small list,
        // uppercase letters use the capital list, and any other string sets neither flag.
        switch (letter) {
            case "a":
            case "b":
            case "c":
            case "d":
            case "e":
            case "f":
            case "g":
            case "h":
            case "i":
            case "j":
            case "k":
            case "l":
            case "m":
            case "n":
            case "o":
            case "p":
            case "q":
            case "r":
            case "s":
            case "t":
            case "u":
            case "v":
            case "w":
            case "x":
            case "y":
            case "z":
                isSmallCaps = true;
                isCapitalCaps = false;
                break;
            case "A":
            case "B":
            case "C":
            case "D":
            case "E":
            case "F":
            case "G":
            case "H":
            case "I":
            case "J":
            case "K":
            case "L":
            case "M":
            case "N":
            case "O":
            case "P":
            case "Q":
            case "R":
            case "S":
            case "T":
            case "U":
            case "V":
            case "W":
            case "X":
            case "Y":
            case "Z":
                isCapitalCaps = true;
                isSmallCaps = false;
                break;
        }

        // When neither flag is set, nothing is written, so a recycled row keeps the symbol it
        // showed before.
        if (isSmallCaps) {
            // Example: letter "c" in row 3 shows styles.get(3).getStyleSmall().get(2). For "z" to
            // work, each style's list must reach index 25.
            alphabet = TextFontsFragment.styles.get(position).getStyleSmall().get(index);
            holder.letter.setText(alphabet);
        } else if (isCapitalCaps) {
            // Uppercase letters read the capital list; for example, "Z" reads
            // getStylesCapital().get(25).
            alphabet = TextFontsFragment.styles.get(position).getStylesCapital().get(index);
            holder.letter.setText(alphabet);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.font_letter_item, parent, false);
        return new LetterViewHolder(view);
    }

    /**
     * Static because it needs nothing from the adapter; it only holds the symbol TextView.
     */
    public static class LetterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bind sets the looked-up symbol on this TextView.
         */
        public TextView letter;

        public LetterViewHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.letterSymbol);
        }

    }

}
