package fancy.text.generator;

import a.b.a.i;
import a.k.a.r;
import a.k.a.z;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.AdminNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class AdminActivity extends i {

    public BottomNavigationView bottomNav;

    /**
     * Swaps the fragment in mainFrame without adding it to the back stack.
     */
    public static void replaceFragment(AdminActivity activity, Fragment fragment) {
        r childFragmentManager = activity.m();
        z backStackRecord = new a.k.a.a_2(childFragmentManager);
        backStackRecord.d(R.id.mainFrame, fragment, null, 2);
        backStackRecord.c();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        bottomNav = findViewById(R.id.bottomNavView);
        bottomNav.setOnNavigationItemSelectedListener(new AdminNavListener(this));
        // Selecting the first item fires the listener set just above, which loads the first
        // screen. This must follow the listener assignment.
        bottomNav.setSelectedItemId(R.id.action_load_styles);
    }

}
