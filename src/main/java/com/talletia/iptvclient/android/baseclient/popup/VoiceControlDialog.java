/*
 * A frameless dialog that shows volume as a progress bar with a mute or normal icon. The
 * constructor sets the content view before initViews, because the view lookups need that layout in
 * place.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class VoiceControlDialog extends Dialog {
    private ImageView volumeMuteIcon;
    private ImageView volumeNormalIcon;
    private ProgressBar progressBar;

    public VoiceControlDialog(Context context) {
        super(context, R.style.dialog_noframe);
        setContentView(R.layout.voice_control_dialog);
        initViews();
    }

    /**
     * Looks up the two icons and the progress bar, then passes the container, icons and bar to
     * DisplayHelper.adaptView.
     */
    public void initViews() {
        volumeMuteIcon = (ImageView) this.findViewById(R.id.voice_mute);
        volumeNormalIcon = (ImageView) this.findViewById(R.id.voice_normal);
        progressBar = (ProgressBar) this.findViewById(R.id.voice_dialog_progress);
        
		DisplayHelper.adaptView(this.findViewById(R.id.voiece_contrlo_1));
		DisplayHelper.adaptView(this.findViewById(R.id.voice_mute));
		DisplayHelper.adaptView(this.findViewById(R.id.voice_normal));
		DisplayHelper.adaptView(this.findViewById(R.id.voiece_contrlo_2));
		DisplayHelper.adaptView(this.findViewById(R.id.voice_dialog_progress));       
    }

    /**
     * Clamps to 0 to 100 and swaps icons: 150 shows the normal icon at 100; 0 or -5 shows the mute
     * icon at 0; 40 shows the normal icon at 40. Must be called after initViews has assigned the
     * views.
     */
    public void setVolume(int current) {
        if (current > 100) {
            volumeMuteIcon.setVisibility(View.GONE);
            volumeNormalIcon.setVisibility(View.VISIBLE);
            progressBar.setProgress(100);
        } else if (current < 1) {
            volumeMuteIcon.setVisibility(View.VISIBLE);
            volumeNormalIcon.setVisibility(View.GONE);
            progressBar.setProgress(0);
        } else {
            volumeMuteIcon.setVisibility(View.GONE);
            volumeNormalIcon.setVisibility(View.VISIBLE);
            progressBar.setProgress(current);
        }
    }
}
