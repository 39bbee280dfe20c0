/*
 * Reads the bitmap that the editor left in the static SelectedImageActivity.savedBitmap, so that
 * field must be set before this screen starts. A tap writes the bitmap into the shared image store
 * and sends the returned content Uri through a system chooser.
 */
package com.ag.india.cricket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the picture just saved, SelectedImageActivity.savedBitmap, and shares it.
 */
public class Share_Image extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_image);
		((ImageView) findViewById(R.id.share_preview)).setImageBitmap(SelectedImageActivity.savedBitmap);
		findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// As in MyImages, the picture goes into the MediaStore image collection, which
				// gives the Uri that other apps can read.
				String url = MediaStore.Images.Media.insertImage(getContentResolver(), SelectedImageActivity.savedBitmap, "MyTattoo", null);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
				// createChooser wraps the send intent, so the user picks a receiving app on every
				// share.
				startActivity(Intent.createChooser(share, "share"));
			}
		});
	}
}
