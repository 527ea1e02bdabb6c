/*
 * Runs on Help's UI thread, posted there by HelpAnimationTask, and reveals four images, each with
 * its own grow-from-middle animation.
 */
package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class HelpGrowAnimationTask implements Runnable
{
    final HelpAnimationTask parent;
    
    HelpGrowAnimationTask(final HelpAnimationTask parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        // Each image gets a freshly loaded animation; the shared entryAnimation field is
        // overwritten on each step and ends up holding the one on consequenceOverHeatImage.
        this.parent.help.entryAnimation = AnimationUtils.loadAnimation(this.parent.help, R.anim.grow_from_middle);
        // Visibility is set before the animation is attached, so the image is shown while the
        // animation plays.
        this.parent.help.smartDeviceWorksImage.setVisibility(View.VISIBLE);
        this.parent.help.smartDeviceWorksImage.setAnimation(this.parent.help.entryAnimation);
        this.parent.help.entryAnimation = AnimationUtils.loadAnimation(this.parent.help, R.anim.grow_from_middle);
        this.parent.help.causeOverheatImage.setVisibility(View.VISIBLE);
        this.parent.help.causeOverheatImage.setAnimation(this.parent.help.entryAnimation);
        this.parent.help.entryAnimation = AnimationUtils.loadAnimation(this.parent.help, R.anim.grow_from_middle);
        this.parent.help.damageOverHeatImage.setVisibility(View.VISIBLE);
        this.parent.help.damageOverHeatImage.setAnimation(this.parent.help.entryAnimation);
        this.parent.help.entryAnimation = AnimationUtils.loadAnimation(this.parent.help, R.anim.grow_from_middle);
        this.parent.help.consequenceOverHeatImage.setVisibility(View.VISIBLE);
        this.parent.help.consequenceOverHeatImage.setAnimation(this.parent.help.entryAnimation);
    }
}
