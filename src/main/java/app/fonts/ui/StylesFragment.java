/*
 * Shows the styles catalog layout and wires its floating action button to a StylesClickListener,
 * which opens StylesActivity.
 */
package app.fonts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fancy.text.generator.R;

public class StylesFragment extends Fragment {
    public FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.styles_catalog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looked up once the layout exists; each new view gets its own click listener.
        fab = (FloatingActionButton) view.findViewById(R.id.fabNewStyle);
        fab.setOnClickListener(new StylesClickListener(this));
    }

}
