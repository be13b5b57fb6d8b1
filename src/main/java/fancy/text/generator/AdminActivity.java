/*
 * Admin screen built around a bottom navigation bar whose selections go to AdminNavListener. The
 * static replaceFragment swaps a fragment into the mainFrame container.
 */
package fancy.text.generator;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.AdminNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class AdminActivity extends AppCompatActivity {

    public BottomNavigationView bottomNav;

    public static void replaceFragment(AdminActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, fragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        bottomNav = findViewById(R.id.bottomNavView);
        bottomNav.setOnNavigationItemSelectedListener(new AdminNavListener(this));
        // Selecting fontTexts after the listener is attached makes the listener run for the
        // starting item.
        bottomNav.setSelectedItemId(R.id.fontTexts);
    }

}
