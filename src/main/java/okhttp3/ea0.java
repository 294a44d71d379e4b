/*
 * Click listener that performs Up navigation: each click asks NavigationUI to navigate up through
 * the held NavController, with the AppBarConfiguration deciding which destinations count as top
 * level.
 */
package okhttp3;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class ea0 implements View.OnClickListener {
    public final NavController navController;
    public final AppBarConfiguration appBarConfiguration;

    public ea0(NavController navController, AppBarConfiguration appBarConfiguration) {
        this.navController = navController;
        this.appBarConfiguration = appBarConfiguration;
    }

    @Override
    public final void onClick(View v) {
        // The boolean result of navigateUp is discarded, so a click that cannot navigate has no
        // visible effect here.
        NavigationUI.navigateUp(navController, appBarConfiguration);
    }
}
