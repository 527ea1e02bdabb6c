/*
 * Leaves the AlreadyOptimize screen for GraphActivity or CoolingTips, chosen by the screen's
 * elapsedTime. Either way it uses a push-left transition and then finishes the screen.
 */
package com.galneto.master.phone;

import android.content.Intent;
import android.util.Log;

class AlreadyOptimizeNavigationTask implements Runnable {

    private final AlreadyOptimize optimize;

    AlreadyOptimizeNavigationTask(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void run() {
        try {
            // For example, 90000 opens GraphActivity and 120000 opens CoolingTips.
            if (optimize.elapsedTime < 110000) {
                optimize.startActivity(new Intent(optimize.context, GraphActivity.class));
                optimize.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                // Before CoolingTips opens, stores 1 under "layout" and commits it synchronously.
                optimize.editor.putInt("layout", 1);
                optimize.editor.commit();
                optimize.startActivity(new Intent(optimize.context, CoolingTips.class));
                optimize.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
            optimize.finish();

        } catch (Exception e) {
            // Failures are only logged, and finish is skipped because it sits inside the try.
            Log.e("AlreadyOptimzed", "" + e.getMessage());

        }
    }
}
