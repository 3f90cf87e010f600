package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalbevan.englishnewslive.activity.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final DrawerLayout drawerLayout;

    public DrawerToggleListener(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final void onClick(View it) {
        DrawerLayout drawer = this.drawerLayout;
        int flag = MainActivity.DEFAULT_FLAG;

        boolean isOpen;
        // Labeled block: the break skips the false assignment, so isOpen is true only when the
        // start drawer exists and p reports true for it.
        check: {
            // 8388611 is Gravity.START
            View drawerView = drawer.e(8388611);
            if (drawerView != null) {
                if (DrawerLayout.p(drawerView)) {
                    isOpen = true;
                    break check;
                }
            }

            isOpen = false;
        }

        // A missing start drawer falls through to r, the same branch as a drawer that p reports
        // false for.
        if (isOpen) {
            drawer.c();
        } else {
            drawer.r();
        }
    }
}
