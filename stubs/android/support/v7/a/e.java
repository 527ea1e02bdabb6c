// Stand-in for the support library's compat activity, kept under its shrunk name: the screens
// extend it, and here it is the platform Activity with nothing added.
package android.support.v7.a;

import android.app.Activity;

public class e extends Activity {
}
