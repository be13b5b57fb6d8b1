/*
 * Shows a vertical RecyclerView filled by a LetterGridAdapter built from this activity.
 */
package fancy.text.generator;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.style.list.LetterGridAdapter;

public class StylesActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_styles);

        RecyclerView recyclerView = findViewById(R.id.listRed);
        // The false argument keeps items in top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(new LetterGridAdapter(this));

    }

    /**
     * The empty override consumes the back key, so pressing back does not close this activity.
     */
    @Override
    public void onBackPressed() {}

}
