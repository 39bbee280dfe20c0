/*
 * The activity itself is the one listener for all three buttons set up in onCreate. onClick tells
 * them apart by view id and starts Select_Activity, MyImages or PreviewClass, and it never calls
 * finish, so this screen stays beneath them.
 */
package com.ag.india.cricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen: make a picture, see the saved ones, or browse the previews.
 */
public class Activity_Select extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		findViewById(R.id.btn_start).setOnClickListener(this);
		findViewById(R.id.btn_my_images).setOnClickListener(this);
		findViewById(R.id.btn_previews).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any other view id falls through the switch without starting anything.
		switch (v.getId()) {
		case R.id.btn_start:
			startActivity(new Intent(this, Select_Activity.class));
			break;
		case R.id.btn_my_images:
			startActivity(new Intent(this, MyImages.class));
			break;
		case R.id.btn_previews:
			startActivity(new Intent(this, PreviewClass.class));
			break;
		}
	}
}
