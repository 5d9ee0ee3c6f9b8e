// Stand-in for the Adobe AIR runtime's entry activity, which would load and run the game.
// The runtime can't be had here: this is a plain Activity that lets the app's code run.
package air.mobigames;

import android.app.Activity;

public class AppEntry extends Activity {
}
