/*
 * Runs MyImages, PreviewClass and Share_Image under Robolectric. Before each test,
 * TestSupport.MediaProvider is registered under the MediaStore authority, so image-store calls
 * from sharing resolve to it.
 */
package com.ag.india.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest {

	@Before
	public void setUp() {
		Robolectric.setupContentProvider(TestSupport.MediaProvider.class, MediaStore.AUTHORITY);
	}

	@Test
	public void myImagesShowsSavedPicturesToZoomShareAndDelete() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File folder = new File(Environment.getExternalStorageDirectory(), "DigitalPics");
		// Two 60x40 pictures go into the folder that MyImages lists.
		TestSupport.writePicture(new File(folder, "picture1.jpg"), 60, 40);
		TestSupport.writePicture(new File(folder, "picture2.jpg"), 60, 40);
		MyImages myImages = Robolectric.setupActivity(MyImages.class);
		GridView grid = (GridView) myImages.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());

		// A click on position 1 opens the zoom dialog, which shows the picture at the file's full
		// width.
		grid.performItemClick(null, 1, 1);
		Dialog zoom = ShadowDialog.getLatestDialog();
		ImageView picture = (ImageView) zoom.findViewById(R.id.imageView1);
		assertEquals(60, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		zoom.findViewById(R.id.share_img).performClick();
		// Read before the delete, since this path is the one removed next; sharing from the zoom
		// sends a file Uri of it.
		String deleted = myImages.imagePaths[1];
		assertEquals(Uri.fromFile(new File(deleted)), assertShared(myImages));
		zoom.findViewById(R.id.delete).performClick();
		assertFalse(new File(deleted).exists());
		assertEquals(1, folder.listFiles().length);
		// Delete removes the file, and the grid shrinks with it without the screen being reopened.
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void myImagesWithoutStorageSaysSoAndShowsNothing() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MyImages myImages = Robolectric.setupActivity(MyImages.class);
		assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
		// The adapter is still set, only empty.
		assertEquals(0, ((GridView) myImages.findViewById(R.id.gridview)).getAdapter().getCount());
	}

	@Test
	public void previewsSwipeBothWaysUntilTheEndsAndBackShowsTheExitWall() {
		PreviewClass previews = Robolectric.setupActivity(PreviewClass.class);
		ImageView image = (ImageView) previews.findViewById(R.id.img1);
		// Robolectric's ViewAnimator divides by its child count, which Android's does not.
		previews.imageSwitcher.addView(new ImageView(previews));
		// -1 swipes left and moves forward. The third swipe of each run hits an end, where the
		// picture stays and a toast says so.
		int[] swipes = {-1, -1, -1, 1, 1, 1};
		int[] shown = {R.mipmap.preview2, R.mipmap.preview3, R.mipmap.preview3, R.mipmap.preview2, R.mipmap.preview1, R.mipmap.preview1};
		for (int i = 0; i < swipes.length; i++) {
			// Cleared before each swipe, so a null text means that swipe raised no toast.
			ShadowToast.reset();
			swipe(previews, swipes[i]);
			assertEquals(shown[i], shadowOf(image.getBackground()).getCreatedFromResId());
			boolean atAnEnd = i == 2 || i == 5;
			assertEquals(atAnEnd ? "No More Images To Swipe" : null, ShadowToast.getTextOfLatestToast());
		}
		previews.onBackPressed();
		TestSupport.nextStarted(previews, Activity_ExitWall.class);
	}

	@Test
	public void shareImageShowsTheSavedPictureAndSharesIt() {
		// Share_Image reads this static field when it is created, so the field is set first.
		SelectedImageActivity.savedBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		Share_Image share = Robolectric.setupActivity(Share_Image.class);
		ImageView picture = (ImageView) share.findViewById(R.id.share_preview);
		assertEquals(SelectedImageActivity.savedBitmap, ((BitmapDrawable) picture.getDrawable()).getBitmap());
		share.findViewById(R.id.share_button).performClick();
		assertShared(share);
	}

	/**
	 * Unwraps the chooser to reach the SEND intent inside it, checks both actions and returns the
	 * shared stream Uri.
	 */
	private static Uri assertShared(android.app.Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		return send.getParcelableExtra(Intent.EXTRA_STREAM);
	}

	/** A finger drawn across the screen: leftward for -1, rightward for 1. */
	private static void swipe(PreviewClass previews, int direction) {
		long now = SystemClock.uptimeMillis();
		// The down at x 150 and the up 100 pixels away at the same y make a purely horizontal
		// stroke with one timestamp.
		previews.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 100, 0));
		previews.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150 + 100 * direction, 100, 0));
	}
}
