/*
 * Lets the user take a photo with the camera or pick one through CustomGallery. Each result comes
 * back to onActivityResult, is decoded into the static selectedBitmap field, and then
 * SelectedImageActivity starts. The camera writes to a fixed file whose Uri is held in pickedUri.
 * That Uri is saved and restored with the instance state so it survives re-creation while the
 * camera is open. Ad views are set up in onCreate.
 */
package com.ag.india.cricket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ag.india.cricket.customgallery.CustomGallery;
import com.revmob.RevMob;

import java.io.File;

import unnamed.AdHelper;
import unnamed.AdGate;
import unnamed.ImageUtils;

public class Select_Activity extends Activity {

	/**
	 * Each request code selects one branch of onActivityResult.
	 */
	private static final int MY_CAM_CODE = 208;
	private static final int MY_GALLERY_INTENT_CALLED = 188;
	Uri pickedUri;
	// Activity request codes
	private static final int CUSTOM_GALLERY_REQUEST_CODE = 100;

	Uri photoUri; // file url to store image/video
	private AlphaAnimation clickAnimation;
	LinearLayout adContainer;
	AdHelper adHelper = new AdHelper();
	
	LinearLayout revmobContainer;
	/**
	 * These are static, so they can be read without a reference to this activity instance.
	 */
	public static  ImageView selectedImageView;
	public static  Bitmap selectedBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_choose);
		selectedImageView = (ImageView) findViewById(R.id.imgs);
		revmobContainer=(LinearLayout) findViewById(R.id.Revmob);
		// This ad view and banner are set up whenever the activity is created. The AdGate block
		// below adds a second view to the admobAD container.
		adContainer = adHelper.createAdView(this);
		revmobContainer.addView(adContainer);
		adHelper.revmob = RevMob.start(this);
		adHelper.revmobBanner = adHelper.revmob.createBanner(this);
		adHelper.revmob.showBanner(this);
		
		if(AdGate.getInstance(this).isEnabled()){
			revmobContainer=(LinearLayout) findViewById(R.id.admobAD);
			adContainer = adHelper.createAdView(this);
			revmobContainer.addView(adContainer);
			adHelper.loadAd(this);
		}
		
		
		// Fades from full to 20% opacity. It is applied only to the gallery button.
		clickAnimation = new AlphaAnimation(1, 0.2f);
		findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes to the same UPF.jpg at the external storage root every time,
				// so each capture replaces the previous one.
				Uri picUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"UPF.jpg"));
				intent.putExtra(MediaStore.EXTRA_OUTPUT,picUri);
				// Kept in a field because the camera result intent is not read for the location;
				// onActivityResult uses this Uri instead.
				pickedUri = picUri;
				
				startActivityForResult(intent,MY_CAM_CODE);
			
			}
		});

	findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(clickAnimation);
				Intent intent = new Intent(Select_Activity.this,
						CustomGallery.class);
				// CustomGallery is started with CUSTOM_GALLERY_REQUEST_CODE. Its result
				// carries a "path" extra, read in the last branch of onActivityResult.
				startActivityForResult(intent, CUSTOM_GALLERY_REQUEST_CODE);

			}
		});

		
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// get the file url
		pickedUri = savedInstanceState.getParcelable("file_uri");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// save file url in bundle
		outState.putParcelable("file_uri", pickedUri);
	}

	@SuppressLint("Recycle")
	private String getPathFromUri(Uri uri) {
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor
					.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			String path = cursor.getString(idx);
			cursor.close();
			return path;
		}
	}

	

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == MY_CAM_CODE) {
			if(resultCode == RESULT_OK) {
				String realPath = getPathFromUri(pickedUri);
				
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 2 halves both width and height, so a 4000x3000 photo decodes as
				// 2000x1500 with a quarter of the pixels.
				options.inSampleSize = 2;
				selectedBitmap = BitmapFactory.decodeFile(realPath,options);
				startActivity(new Intent(this, SelectedImageActivity.class));
			}
			
		}
		// This branch needs a successful result and a non-null intent, because the picked Uri
		// comes from data.getData().
		if (requestCode == MY_GALLERY_INTENT_CALLED
				&& resultCode == RESULT_OK
				&& null != data) {

			// Get the Image from data

			pickedUri = data.getData();

			String realPath = getPathFromUri(pickedUri);
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;
			selectedBitmap = BitmapFactory.decodeFile(realPath,options);
			startActivity(new Intent(this, SelectedImageActivity.class));
		}

		// Only the presence of data is checked here, not resultCode. The "path" extra is decoded
		// with 500 by 500 passed as the requested size.
		if (requestCode == CUSTOM_GALLERY_REQUEST_CODE && data != null) {

			
			selectedBitmap = ImageUtils.decodeSampledBitmap(data.getStringExtra("path"), 500, 500);
			startActivity(new Intent(getApplicationContext(), SelectedImageActivity.class));
						
		}

	}
	
	/**
	 * super finishes this activity. Activity_Select is then brought forward with CLEAR_TOP and
	 * SINGLE_TOP instead of being created again on top.
	 */
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(),Activity_Select.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);

	
	}
}
