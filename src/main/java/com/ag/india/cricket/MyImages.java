/*
 * Lists every entry in the DigitalPics folder on external storage and shows the entries in a grid.
 * Tapping a cell opens a dialog with that image and share and delete buttons. The file paths and
 * names are kept in two parallel arrays that the adapter reads by position. A delete shrinks both
 * arrays and rebinds the grid. An ad view is added only when AdGate reports it is enabled.
 */
package com.ag.india.cricket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdGate;
import unnamed.AdHelper;

public class MyImages extends Activity {

	GridView gridView;
	/**
	 * These three arrays share indexes: entry i of each describes the same file. They stay null
	 * when the folder could not be read, and the adapter then reports zero items.
	 */
	private File[] imageFiles;
	String[] imagePaths;
	private String[] imageNames;
	File imageDir;
	ImageAdapter adapter;
	AdHelper adHelper = new AdHelper();
	LinearLayout adContainer;
	LinearLayout adView;
	/**
	 * Both fields are set by each grid tap and read later by the dialog's buttons.
	 */
	int selectedIndex;
	Bitmap selectedBitmap;
	
	
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.gridview_main);

		// When storage is not mounted, imageDir stays null and the listing block below is skipped.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
			Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
					.show();

		else {
			File extStorageDirectory = Environment.getExternalStorageDirectory();
			imageDir = new File(extStorageDirectory.getAbsolutePath()+ "/DigitalPics/");
			// The return value is ignored; it is false when the folder already exists. The
			// isDirectory check below covers both cases.
			imageDir.mkdir();
		}

		if (imageDir != null && imageDir.isDirectory()) {
			// listFiles returns every entry, not only images. For a file that is not an image,
			// decodeFile returns null and the cell shows nothing.
			imageFiles = imageDir.listFiles();
			imagePaths = new String[imageFiles.length];
			imageNames = new String[imageFiles.length];

			for (int i = 0; i < imageFiles.length; i++) {
				imagePaths[i] = imageFiles[i].getAbsolutePath();
				imageNames[i] = imageFiles[i].getName();
			}
		}

		if(AdGate.getInstance(this).isEnabled()){
			adContainer = (LinearLayout) findViewById(R.id.admobAD);
			adView= adHelper.createAdView(this);
			adContainer.addView(adView);
			adHelper.loadAd(this);
		}
		
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageAdapter(this, imagePaths, imageNames);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				selectedIndex = position;
				final Dialog dialog = new Dialog(MyImages.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				dialog.setContentView(R.layout.image_zoomdialog);
				ImageView zoomImage = (ImageView) dialog
						.findViewById(R.id.imageView1);
				// The file is decoded at full size each time a cell is tapped.
				selectedBitmap = BitmapFactory.decodeFile(imagePaths[position]);
				zoomImage.setImageBitmap(selectedBitmap);
				
				Button shareButton = (Button) dialog.findViewById(R.id.share_img);
				Button deleteButton = (Button) dialog.findViewById(R.id.delete);
				
				
				shareButton.setOnClickListener(new View.OnClickListener() {

					
					@Override
					public void onClick(View v) {
					// The bitmap is also inserted into the MediaStore image collection. The share
					// itself sends the file as a file:// Uri.
					MediaStore.Images.Media.insertImage(getContentResolver(), selectedBitmap, "MyTattoo", null);
					Uri imageUri = Uri.fromFile(new File(imagePaths[position]));
					Intent share_img = new Intent(Intent.ACTION_SEND);
					share_img.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					share_img.putExtra(Intent.EXTRA_STREAM, imageUri);
					share_img.setType("image/png");
					share_img.putExtra(Intent.EXTRA_TITLE, "Support India Cricket T20 Team");
					share_img.putExtra(Intent.EXTRA_SUBJECT, "Support India Cricket T20 Team");
					share_img.putExtra(Intent.EXTRA_TEXT, "Support India Cricket T20 Team" + "\n" + "https://play.google.com/store/apps/details?id=com.ag.india.cricket");
					startActivity(Intent.createChooser(share_img, "share"));
					}
				});
				
				
				deleteButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						File file = new File(imagePaths[selectedIndex]);
						// A deleted file leaves imagePaths and imageNames, and the grid gets an
						// adapter over the shorter arrays.
						if (file.delete()) {
							List<String> paths = new ArrayList<>(Arrays.asList(imagePaths));
							List<String> names = new ArrayList<>(Arrays.asList(imageNames));
							// selectedIndex is an int, so the index-based remove(int) runs, not
							// remove(Object). For example, deleting position 1 from [a, b, c]
							// leaves [a, c].
							paths.remove(selectedIndex);
							names.remove(selectedIndex);
							imagePaths = paths.toArray(new String[0]);
							imageNames = names.toArray(new String[0]);
							adapter = new ImageAdapter(MyImages.this, imagePaths, imageNames);
						}
						// This runs even when the delete fails; the grid is then rebound to the
						// unchanged adapter.
						gridView.setAdapter(adapter);
						dialog.dismiss();
					}
				});
				dialog.show();
				
			}
		});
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
	 * Binds the path array to grid cells. getItem and getItemId both return the position itself.
	 */
	public final class ImageAdapter extends BaseAdapter {
		Context context;
		private String[] paths;
		String[] names;
		

		public ImageAdapter(Context localContext,String[] imagePaths,String[] imageNames) {
			context = localContext;
			paths = imagePaths;
			names = imageNames;
		}

		public final int getCount() {
			return paths == null ? 0 : paths.length;
		}

		public final Object getItem(int position) {
			return position;
		}

		public final long getItemId(int position) {
			return position;
		}

		public final View getView(int position, View convertView, ViewGroup parent) {
			// The inflater comes from the enclosing activity, not from the stored context.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			View vi;
			// A recycled cell is reused, and a new one is inflated only when none is passed in.
			if (convertView == null) {
				vi = inflater.inflate(R.layout.img, null);		   
			} else {
				vi = convertView;

			}
           
			ImageView imageView = (ImageView) vi.findViewById(R.id.image);
			// Each call decodes the file again on the UI thread; no bitmap is cached between
			// calls.
			Bitmap image = BitmapFactory.decodeFile(paths[position]);
			
			imageView.setImageBitmap(image);
			
			
			return vi;
		}
	}
	
	/**
	 * super finishes this activity. CLEAR_TOP with SINGLE_TOP then brings an existing
	 * Activity_Select forward and clears the activities above it, instead of stacking a new copy.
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
