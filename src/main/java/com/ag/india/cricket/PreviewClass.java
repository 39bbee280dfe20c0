/*
 * Shows three fixed preview images, one at a time, and changes between them with a horizontal
 * swipe. The X position at touch-down is compared with the X position at touch-up. A swipe to the
 * left moves forward and any other release moves back. A toast appears at either end. Back opens
 * Activity_ExitWall.
 */
package com.ag.india.cricket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

public class PreviewClass extends Activity {

	ImageSwitcher imageSwitcher;
	ImageView imageView;
	int swipeState = 1;
	Bitmap bitmap;
	int flag = 1;
	/**
	 * These are indexed by currentIndex, which stays between 0 and length - 1.
	 */
	public int[] previewImages = {R.mipmap.preview1,R.mipmap.preview2,R.mipmap.preview3};
	private int currentIndex = 0;
	/**
	 * Set on ACTION_DOWN and compared on the matching ACTION_UP.
	 */
	float touchX;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.previewclass);
		
		imageSwitcher = (ImageSwitcher)findViewById(R.id.imageSwitcher1);			
		imageView = (ImageView)findViewById(R.id.img1);			
		imageView.setBackgroundResource(previewImages[currentIndex]);
		
	}

	public boolean onTouchEvent(MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touchX = event.getX();
			break;
		}
		case MotionEvent.ACTION_UP: {
			float currentX = event.getX();
			// A down X larger than the up X means the finger moved left. For example, down at 300
			// and up at 120 moves to the next image. Equal X values, as in a plain tap, fall
			// through to the previous-image branch.
			if (touchX > currentX) {
				if (currentIndex < previewImages.length - 1) {
					// The switcher and the image view are both updated, and the view's background
					// shows the new resource.
					imageSwitcher.showNext();
					
					currentIndex++;	
					imageView.setBackgroundResource(previewImages[currentIndex]);
					// The decoded bitmap is only kept in the field.
					bitmap = BitmapFactory.decodeResource(getResources(), previewImages[currentIndex]);
					flag = 1;
					// This break leaves the switch, so the previous-image code below runs only
					// when the finger did not move left.
					break;
				} else {
					Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_LONG).show();
					break;
				}
			}
			if (currentIndex > 0) {
				imageSwitcher.showPrevious();
				
				currentIndex--;								
				imageView.setBackgroundResource(previewImages[currentIndex]);
				bitmap = BitmapFactory.decodeResource(getResources(), previewImages[currentIndex]);
				flag = 1;
				break;
			} else {
				Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_LONG).show();
				break;
			}
		}
		}
		// Returning false tells the system this handler did not consume the event.
		return false;
	}
	
	@Override
	public void onPause() {
		
		super.onPause();
	}

	@Override
	public void onResume() {
		
		super.onResume();
		
	}
			
	
	/**
	 * super finishes this activity first. The flags bring an existing Activity_ExitWall forward
	 * rather than creating another copy.
	 */
	public void onBackPressed() {
		
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(),Activity_ExitWall.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}

}
