/*
 * Frameless dialog that shows seek progress with a progress bar, the target and total time
 * strings, and a left or right shift arrow. The constructor sets the layout before initViews looks
 * up the views, and each updateProgress call redraws all of them from its arguments.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class PlayControlDialog extends Dialog {

    private ProgressBar progressBar;

    private TextView gotoTimeText;

    private TextView maxTimeText;

    private ImageView shiftLeftButton;

    private ImageView shiftRightButton;

    public PlayControlDialog(Context context) {
        super(context, R.style.dialog_noframe);
        setContentView(R.layout.play_control_dialog);
        initViews();
    }

    /**
     * initViews is public and is also run by the constructor. It must come after setContentView,
     * because findViewById searches the content set there.
     */
    public void initViews() {
        this.shiftLeftButton = (ImageView) this.findViewById(R.id.shift_left);
        this.shiftRightButton = (ImageView) this.findViewById(R.id.shift_right);

        gotoTimeText = (TextView) this.findViewById(R.id.goto_time);
        maxTimeText = (TextView) this.findViewById(R.id.max_time);
        progressBar = (ProgressBar) this.findViewById(R.id.play_dialog_progress);

        DisplayHelper.adaptView(findViewById(R.id.play_control_1));
        DisplayHelper.adaptView(findViewById(R.id.shift_left));
        DisplayHelper.adaptView(findViewById(R.id.shift_right));
        DisplayHelper.adaptView(findViewById(R.id.play_control_2));
        DisplayHelper.adaptView(findViewById(R.id.goto_time));
        DisplayHelper.adaptView(findViewById(R.id.play_control_3));
        DisplayHelper.adaptView(findViewById(R.id.max_time));
        DisplayHelper.adaptView(findViewById(R.id.play_control_4));
        DisplayHelper.adaptView(findViewById(R.id.play_dialog_progress));
    }

    /**
     * The time strings are shown exactly as passed, and total is clamped before it reaches the
     * bar.
     */
    public void updateProgress(int total, String currentTime, String maxTime, boolean isForward) {

        this.gotoTimeText.setText(currentTime);
        this.maxTimeText.setText(maxTime);

        // Above 100 shows as 100 and below 1 shows as 0, so 250 gives 100, 0 gives 0 and 37 stays
        // 37.
        if (total > 100) {
            progressBar.setProgress(100);
        } else if (total < 1) {
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress(total);
        }
        // Exactly one arrow is visible after each call: forward shows the right arrow and hides
        // the left one, and backward does the reverse.
        if (isForward) {
            this.shiftRightButton.setVisibility(View.VISIBLE);
            this.shiftLeftButton.setVisibility(View.GONE);
        } else {
            this.shiftRightButton.setVisibility(View.GONE);
            this.shiftLeftButton.setVisibility(View.VISIBLE);
        }

    }

}
