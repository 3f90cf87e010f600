package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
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
        // start drawer exists and is open.
        check: {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                isOpen = true;
                break check;
            }

            isOpen = false;
        }

        // A missing start drawer falls through to openDrawer, the same branch as a closed drawer.
        if (isOpen) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }
}
