/*
 * Shows a splash image stretched to fill the screen. A background thread waits two seconds, then
 * opens Activity_Select and finishes this activity so it is not left on the back stack.
 */
package com.ag.india.cricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class MainActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImageView displayImage = new ImageView(this);
		displayImage.setImageResource(R.mipmap.splash_screen);
		displayImage.setScaleType(ImageView.ScaleType.FIT_XY);

		setContentView(displayImage);

		Thread timer = new Thread() {
			public void run() {
				try {
					// Any exception, including an interrupt during the wait, is caught and
					// ignored, so in that case no navigation happens.
					sleep(2000);
					Intent i = new Intent(MainActivity.this, Activity_Select.class);
					startActivity(i);
					finish();
				} catch (Exception e) {
				}
			}
		};

		timer.start();
	}
}
