/*
 * Runnable that can run on any thread and hands a HelpGrowAnimationTask to Help's UI thread.
 */
package com.galneto.master.phone;

class HelpAnimationTask implements Runnable
{
    final Help help;
    
    HelpAnimationTask(final Help help) {
        this.help = help;
    }
    
    @Override
    public void run() {
        this.help.runOnUiThread(new HelpGrowAnimationTask(this));
    }
}
