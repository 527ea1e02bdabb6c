package com.galneto.master.phone;

import android.view.View;
import android.view.animation.AnimationUtils;

class CoolingTipsGrowAnimTask implements Runnable {
    final CoolingTipsAnimStarterTask parent;

    CoolingTipsGrowAnimTask(CoolingTipsAnimStarterTask starter) {
        this.parent = starter;
    }

    @Override
    public void run() {
        //Animation 1 - Smart Devices Works
        // Each image gets its own freshly loaded animation; growAnimation is reused as a holder
        // and ends up referencing the last one.
        parent.tips.growAnimation = AnimationUtils.loadAnimation(parent.tips, R.anim.grow_from_middle);
        parent.tips.smartDeviceWorksImage.setVisibility(View.VISIBLE);
        // setAnimation only attaches; each animation plays once the views are drawn, so all four
        // run at about the same time.
        parent.tips.smartDeviceWorksImage.setAnimation(parent.tips.growAnimation);

        //Animation 2 - What Causes Overheating?
        parent.tips.growAnimation = AnimationUtils.loadAnimation(parent.tips, R.anim.grow_from_middle);
        parent.tips.causeOverheatImage.setVisibility(View.VISIBLE);
        parent.tips.causeOverheatImage.setAnimation(parent.tips.growAnimation);

        //Animation 3 - How Does Overheating Damage?
        parent.tips.growAnimation = AnimationUtils.loadAnimation(parent.tips, R.anim.grow_from_middle);
        parent.tips.damageOverHeatImage.setVisibility(View.VISIBLE);
        parent.tips.damageOverHeatImage.setAnimation(parent.tips.growAnimation);

        //Animation 4 - But Why is Device Get Overheated?
        parent.tips.growAnimation = AnimationUtils.loadAnimation(parent.tips, R.anim.grow_from_middle);
        parent.tips.causeOfOverHeatImage.setVisibility(View.VISIBLE);
        parent.tips.causeOfOverHeatImage.setAnimation(parent.tips.growAnimation);
    }
}
