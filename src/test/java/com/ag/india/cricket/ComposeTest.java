/*
 * Drives the editor, SelectedImageActivity, under Robolectric. One test builds a picture with
 * flags, opacity and touches, one saves it to external storage, and one follows the Back routes.
 * Each test starts from a fresh editor made in setUp over a plain 100x80 bitmap.
 */
package com.ag.india.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ComposeTest {
	SelectedImageActivity editor;

	@Before
	public void setUp() {
		// The editor takes its photo from this static field, so the field must be set before the
		// activity is created.
		Select_Activity.selectedBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		editor = Robolectric.setupActivity(SelectedImageActivity.class);
	}

	@Test
	public void flagsOpacityDragAndTurnComposeThePicture() {
		ImageView background = (ImageView) editor.findViewById(R.id.imageview_view);
		ImageView photo = (ImageView) editor.findViewById(R.id.imageview_view1);
		View flags = editor.findViewById(R.id.h1);
		SeekBar opacity = (SeekBar) editor.findViewById(R.id.seekBar1);
		assertEquals(Select_Activity.selectedBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		assertEquals(255, background.getImageAlpha());

		// TextView_Tattoo toggles the flag row and the opacity bar; a second click hides the row
		// again.
		editor.findViewById(R.id.TextView_Tattoo).performClick();
		assertEquals(View.VISIBLE, flags.getVisibility());
		assertEquals(View.VISIBLE, opacity.getVisibility());
		editor.findViewById(R.id.seven).performClick();
		assertEquals(R.mipmap.flag7, shadowOf(background.getDrawable()).getCreatedFromResId());
		editor.findViewById(R.id.TextView_Tattoo).performClick();
		assertEquals(View.INVISIBLE, flags.getVisibility());
		opacity.setProgress(100);
		// The bar's progress becomes the image alpha unchanged: 100 gives 100.
		assertEquals(100, background.getImageAlpha());

		// Touches go through the canvas, which hands the photo its own coordinates.
		View canvas = editor.findViewById(R.id.fl1);
		float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
		touch(canvas, MotionEvent.ACTION_DOWN, x, y);
		// The drag is 50 right and 30 down, so the translation equals it exactly.
		touch(canvas, MotionEvent.ACTION_MOVE, x + 50, y + 30);
		assertEquals(50, photo.getTranslationX(), 0.01);
		assertEquals(30, photo.getTranslationY(), 0.01);

		// Two steps of 45 degrees each: the turn must not feed back into the next step.
		x += 50;
		y += 30;
		// A second finger joins 40 pixels to the right; the action carries its pointer index 1 in
		// the index bits.
		touch(canvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 40, y);
		// 40 times cos 45 is about 28.28, so the line through the fingers turns from (40, 0) by 45
		// degrees, then by another 45 to (0, 40).
		touch(canvas, MotionEvent.ACTION_MOVE, x, y, x + 28.28f, y + 28.28f);
		touch(canvas, MotionEvent.ACTION_MOVE, x, y, x, y + 40);
		assertEquals(90, photo.getRotation(), 0.01);
		// The first finger stays put and two-finger moves only turn, so the earlier 50 is
		// untouched.
		assertEquals(50, photo.getTranslationX(), 0.01);
	}

	@Test
	public void saveWritesTheCanvasOnceUntilAnotherFlagIsPicked() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "DigitalPics");
		View canvas = editor.findViewById(R.id.fl1);
		// A file where the folder belongs makes the first save fail, which must not block the next.
		assertTrue(folder.createNewFile());
		editor.findViewById(R.id.TextView_Save).performClick();
		assertEquals("Some Thing Went Worng Please Restart The Application", ShadowToast.getTextOfLatestToast());
		assertTrue(folder.delete());
		// Drops anything the failed save started, so the next check sees only what the second save
		// starts.
		shadowOf(editor).clearNextStartedActivities();

		editor.findViewById(R.id.TextView_Save).performClick();
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("picture\\d{8}T\\d{6}\\.jpg"));
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		// A size equal to the canvas shows that the whole canvas is drawn, not just the photo.
		assertEquals(canvas.getWidth(), picture.getWidth());
		assertEquals(canvas.getHeight(), picture.getHeight());
		assertEquals("Image Saved in cricketteam_Folder", ShadowToast.getTextOfLatestToast());
		TestSupport.nextStarted(editor, Share_Image.class);

		// Deleting the file does not reset the saved state: the editor remembers the save itself
		// and writes nothing more.
		saved[0].delete();
		editor.findViewById(R.id.TextView_Save).performClick();
		assertEquals("Image is Already Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(0, folder.listFiles().length);

		// Picking another flag changes the picture, so the next save writes again.
		editor.findViewById(R.id.two).performClick();
		editor.findViewById(R.id.TextView_Save).performClick();
		assertEquals(1, folder.listFiles().length);
		TestSupport.nextStarted(editor, Share_Image.class);
	}

	@Test
	public void backReturnsToPickingAndFromThereHome() {
		// TextView_back and the system Back both lead to Select_Activity, and the system Back also
		// finishes the editor.
		editor.findViewById(R.id.TextView_back).performClick();
		TestSupport.nextStarted(editor, Select_Activity.class);
		editor.onBackPressed();
		TestSupport.nextStarted(editor, Select_Activity.class);
		assertTrue(editor.isFinishing());

		Select_Activity select = Robolectric.setupActivity(Select_Activity.class);
		select.onBackPressed();
		TestSupport.nextStarted(select, Activity_Select.class);
	}

	/**
	 * Builds a synthetic event with pointer ids 0 up to count minus one at the given x, y pairs.
	 * It sends the event through dispatchTouchEvent, so parents route it as they would a real
	 * touch.
	 */
	private static void touch(View view, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
	}
}
