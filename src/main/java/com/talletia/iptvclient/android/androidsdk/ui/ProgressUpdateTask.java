/*
 * Carries one progress refresh for a VerticalProgressBar. update replaces the stored values, so
 * the same object can be run again. run applies those values to the bar and then stores itself in
 * the bar's refreshTask field.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

/**
 * Refreshes the progress of a VerticalProgressBar.
 */
class ProgressUpdateTask implements Runnable
{
    final VerticalProgressBar bar;
    private int progressValue;
    private int maxValue;
    private boolean animate;

    public void update(int prgoress, int max, boolean isUpdate)
    {
        progressValue = prgoress;
        maxValue = max;
        animate = isUpdate;
    }

    ProgressUpdateTask(VerticalProgressBar bar, int progress, int max,
            boolean isUpdate)
    {
        this.bar = bar;
        this.progressValue = progress;
        this.maxValue = max;
        this.animate = isUpdate;
    }

    @Override
    public void run()
    {
        bar.refreshProgress(progressValue, maxValue, animate);
        bar.refreshTask = this;
    }
}
