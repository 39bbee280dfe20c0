/*
 * Inflates activity_exitwall and wires its one button; Back leaves this screen the usual way,
 * returning to the previous activity in the task.
 */
package com.ag.india.cricket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Shown on leaving the previews: Exit closes the app, finishing every activity of the task.
 */
public class Activity_ExitWall extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exitwall);
		findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// HomeTest only checks that this activity is finishing after the tap.
				finishAffinity();
			}
		});
	}
}
