/*
 * Caches the views of one schedule row, plus the adapter itself. ProgramScheduleAdapter looks
 * these views up once on inflate and stores the holder in the row's tag.
 */
package com.zenbevex.useetv.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProgramViewHolder {
	TextView dateView;
	TextView titleView;
	TextView channelView;
	TextView timeView;
	TextView liveView;
	TextView descriptionView;
	TextView durationView;
	TextView remainView;
	TextView ratingView;
	Button bookButton;
	LinearLayout container;
	final ProgramScheduleAdapter adapter;

	ProgramViewHolder(ProgramScheduleAdapter program) {
		adapter = program;
	}
}
