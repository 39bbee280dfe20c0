/*
 * Helpers shared by the tests. nextStarted takes the next intent an activity started from
 * Robolectric's record and checks its target class. writePicture writes a solid red JPEG for code
 * that reads pictures from files. MediaProvider is a minimal content provider that stands in for
 * the media store and keeps its pictures as cache files.
 */
package com.ag.india.cricket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;

final class TestSupport {

	/** The next activity that the screen started, checked to be the expected one. */
	static Intent nextStarted(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity gives null when nothing was started, so a missing start fails
		// here with a NullPointerException rather than an assertion.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Writes a solid picture of the given size, as the camera or a download would. */
	static File writePicture(File file, int width, int height) throws Exception {
		// Makes missing folders so a fresh path works; the result of mkdirs is ignored.
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/**
	 * The device's media provider, as far as the app uses it: Android hands it the camera's
	 * file:// output to scan (for apps that target 23), and MediaStore.insertImage stores pictures
	 * in it, here as files in the cache folder.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Last id handed out, counting from 1 for each provider instance and never reset.
		 */
		private int lastId;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Nothing is stored and values are ignored; the first insert on a URI returns that URI
			// with /1 appended.
			return ContentUris.withAppendedId(uri, ++lastId);
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// The last path segment names a cache file, so a URI ending in /1 opens the file 1 in
			// the cache folder.
			File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
