/*
 * Covers the two ways of picking a photo, the camera and CustomGallery, with pictures written
 * under Robolectric's external storage root. Each accepted result must leave a decoded bitmap in
 * the static Select_Activity.selectedBitmap and open SelectedImageActivity. MainActivity1 is
 * checked as a second client of the gallery.
 */
package com.ag.india.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import com.ag.india.cricket.customgallery.CustomGallery;
import com.ag.india.cricket.customgallery.MainActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.GalleryItem;

@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {
	File root;

	@Before
	public void setUp() {
		root = Environment.getExternalStorageDirectory();
		// Cleared so that a bitmap left by another test cannot pass the size checks.
		Select_Activity.selectedBitmap = null;
		Robolectric.setupContentProvider(TestSupport.MediaProvider.class, MediaStore.AUTHORITY);
	}


	@Test
	public void cameraPictureIsDecodedAtHalfSizeAndOpensTheEditor() throws Exception {
		Select_Activity select = Robolectric.setupActivity(Select_Activity.class);
		select.findViewById(R.id.camera).performClick();
		Intent capture = shadowOf(select).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The camera writes to this file, and the test plays the camera by writing the file
		// itself.
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(new File(root, "UPF.jpg").getAbsolutePath(), output.getPath());

		TestSupport.writePicture(new File(output.getPath()), 400, 300);
		shadowOf(select).receiveResult(capture, Activity.RESULT_OK, null);
		// 400x300 decodes at half size, 200 wide.
		assertEquals(200, Select_Activity.selectedBitmap.getWidth());
		TestSupport.nextStarted(select, SelectedImageActivity.class);
	}

	@Test
	public void cameraResultStillFindsThePictureAfterTheScreenIsRecreated() throws Exception {
		ActivityController<Select_Activity> controller = Robolectric.buildActivity(Select_Activity.class).setup();
		controller.get().findViewById(R.id.camera).performClick();
		TestSupport.writePicture(new File(root, "UPF.jpg"), 400, 300);
		Bundle state = new Bundle();
		// Saves the state and destroys the screen while the camera is away.
		controller.saveInstanceState(state).pause().stop().destroy();

		Select_Activity restored = Robolectric.buildActivity(Select_Activity.class).setup(state).get();
		// Delivered straight to the new instance with no intent, so the picture's location can
		// only come from the saved state.
		restored.onActivityResult(208, Activity.RESULT_OK, null);
		// 300 high halves to 150.
		assertEquals(150, Select_Activity.selectedBitmap.getHeight());
	}

	@Test
	public void galleryListsImageFoldersFirstAndReturnsThePickedPicture() throws Exception {
		// Puts b.png in the root, an image folder Pics, a hidden folder and an empty one.
		TestSupport.writePicture(new File(root, "b.png"), 100, 100);
		TestSupport.writePicture(new File(root, "Pics/a.jpg"), 1200, 1100);
		TestSupport.writePicture(new File(root, ".hidden/c.jpg"), 100, 100);
		new File(root, "Empty").mkdirs();
		// Granted up front, so the gallery lists files at once instead of waiting on a permission
		// reply.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

		Select_Activity select = Robolectric.setupActivity(Select_Activity.class);
		select.findViewById(R.id.gallery).performClick();
		Intent open = TestSupport.nextStarted(select, CustomGallery.class);
		CustomGallery gallery = Robolectric.buildActivity(CustomGallery.class, open).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.custom_grid_view);
		// Folders come before files, and the hidden and empty folders are left out.
		assertEquals("Pics b.png", names(grid));

		grid.performItemClick(null, 0, 0);
		assertEquals("a.jpg", names(grid));
		// Back inside a folder goes up to the root listing instead of leaving.
		gallery.onBackPressed();
		assertEquals("Pics b.png", names(grid));
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 0, 0);
		// The gallery answers with result code 100 and the picked file's absolute path in the
		// extra named path.
		assertEquals(100, shadowOf(gallery).getResultCode());
		Intent picked = shadowOf(gallery).getResultIntent();
		assertEquals(new File(root, "Pics/a.jpg").getAbsolutePath(), picked.getStringExtra("path"));

		shadowOf(select).receiveResult(open, 100, picked);
		// 1200x1100 halves to 600x550.
		assertEquals(600, Select_Activity.selectedBitmap.getWidth());
		assertEquals(550, Select_Activity.selectedBitmap.getHeight());
		TestSupport.nextStarted(select, SelectedImageActivity.class);
	}

	@Test
	public void galleryWaitsForReadPermissionAndBackAtTheRootOpensPicking() throws Exception {
		TestSupport.writePicture(new File(root, "b.png"), 100, 100);
		CustomGallery gallery = Robolectric.setupActivity(CustomGallery.class);
		GridView grid = (GridView) gallery.findViewById(R.id.custom_grid_view);
		// There is no adapter until read permission is granted, and a denial leaves it that way.
		assertNull(grid.getAdapter());
		String[] read = {Manifest.permission.READ_EXTERNAL_STORAGE};
		gallery.onRequestPermissionsResult(100, read, new int[] {PackageManager.PERMISSION_DENIED});
		assertNull(grid.getAdapter());

		gallery.onRequestPermissionsResult(100, read, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals("b.png", names(grid));
		gallery.onBackPressed();
		// At the root, Back leaves the gallery for Select_Activity.
		TestSupport.nextStarted(gallery, Select_Activity.class);
	}

	@Test
	public void mainActivity1ShowsThePictureThatTheGalleryReturns() throws Exception {
		File picture = TestSupport.writePicture(new File(root, "p.jpg"), 100, 80);
		MainActivity1 main = Robolectric.setupActivity(MainActivity1.class);
		main.findViewById(R.id.btn_gallery).performClick();
		Intent open = TestSupport.nextStarted(main, CustomGallery.class);
		ImageView display = (ImageView) main.findViewById(R.id.img_display);
		shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
		// A cancelled result leaves the view empty.
		assertNull(display.getDrawable());
		shadowOf(main).receiveResult(open, 100, new Intent().putExtra("path", picture.getAbsolutePath()));
		// MainActivity1 shows the file at its full 100x80 size.
		assertEquals(80, ((BitmapDrawable) display.getDrawable()).getBitmap().getHeight());
	}

	/**
	 * Joins the adapter's item names with single spaces, in grid order, for one-line comparisons.
	 */
	private static String names(GridView grid) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.append(i == 0 ? "" : " ").append(((GalleryItem) grid.getAdapter().getItem(i)).name);
		}
		return names.toString();
	}
}
