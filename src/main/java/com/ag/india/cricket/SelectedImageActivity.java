/*
 * Lets the user build a picture from three layers: a chosen flag background in mainImage, the
 * bitmap picked on Select_Activity as a draggable overlay, and draggable text bitmaps returned
 * from TextView_Tabs_Activity. The seek bar sets the background's alpha, and clikme swaps the
 * background. The save button captures canvasFrame into the static savedBitmap, writes it as a
 * JPEG and opens Share_Image. Text overlays live in addedTextViews, which stays index-aligned with
 * TextView_Tabs_Activity.savedTexts: onActivityResult appends to it, and the cancel button pops
 * from both lists together. imageSaved and saveState together block a second save until the
 * background changes.
 */
package com.ag.india.cricket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdGate;
import unnamed.AdHelper;
import unnamed.AdLoadListener;
import unnamed.DragTouchListener;

public class SelectedImageActivity extends Activity {

	ImageView mainImage;
	ImageView overlayImage;
	FrameLayout saveLayout;
	HorizontalScrollView toolScroll;
	TextView tattooButton;
	LinearLayout adContainer;
	LinearLayout adView;
	TextView cancelButton;
	TextView saveButton;
	SeekBar alphaSeekBar;
	TextView textButton;
	TextView previewText;
	RelativeLayout textLayer; 
	FrameLayout canvasFrame;

	private AlphaAnimation fadeAnimation;
	/**
	 * toolsVisible is 1 while the tool strip is hidden and 2 while it is shown. imageSaved is 0
	 * while the current composition may be saved and 1 after a successful save. savegallery sets
	 * saveState to 2 when a write succeeds and to 1 when it fails.
	 */
	int sliderValue = 0,selectionIndex,toolsVisible=1,imageSaved=0,saveState =1;
	/**
	 * Static, so the last captured composition outlives this activity instance; it is replaced on
	 * every save that gets as far as capturing the frame.
	 */
	public static Bitmap savedBitmap;
	AdHelper adHelper=new AdHelper();
	/**
	 * Text overlays in the order they were added. Entry i was built from the then-last bitmap of
	 * TextView_Tabs_Activity.savedTexts, so both lists must grow and shrink together.
	 */
	List<ImageView> addedTextViews = new ArrayList<ImageView>();

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			previewText.setText(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_image);

		fadeAnimation = new AlphaAnimation(1, 0.2f); // Fade from fully visible to mostly transparent

		// The banner is only created when AdGate allows it, so adContainer and adView stay null
		// otherwise.
		if(AdGate.getInstance( SelectedImageActivity.this ).isEnabled())
		{
			adContainer=(LinearLayout)findViewById(R.id.admobAD);
			adView = adHelper.createAdView( this );
			adContainer.addView(adView);
			adHelper.loadAd( this );
		}

		mainImage = (ImageView)findViewById(R.id.imageview_view);
		overlayImage = (ImageView)findViewById(R.id.imageview_view1);
		saveLayout = (FrameLayout)findViewById(R.id.layout_save);
		alphaSeekBar = (SeekBar) findViewById(R.id.seekBar1);
		canvasFrame = (FrameLayout)findViewById(R.id.fl1);
		saveButton = (TextView) findViewById(R.id.TextView_Save);
		// The overlay bitmap is read from a static field on Select_Activity, so that field must be
		// set before this screen starts.
		overlayImage.setImageBitmap(Select_Activity.selectedBitmap);
		overlayImage.setOnTouchListener(new DragTouchListener());
		// The initial progress is applied once here because the listener only fires on later
		// changes. ImageView.setAlpha(int) reads the value on a 0 to 255 scale, so the bar's range
		// sets the opacity range.
		int alphaValue=alphaSeekBar.getProgress();
		alphaSeekBar.setOnSeekBarChangeListener(alphaListener);
		mainImage.setAlpha(alphaValue);
		toolScroll = (HorizontalScrollView) findViewById(R.id.h1);
		textButton = (TextView) findViewById(R.id.TextView_txt);
		textLayer = (RelativeLayout) findViewById(R.id.rreas);
		cancelButton = (TextView) findViewById(R.id.TextView_txt_cancel);
		tattooButton = (TextView) findViewById(R.id.TextView_Tattoo);
		tattooButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Showing the tools also shows the alpha bar and resets the slider and selection
				// state. Hiding them only hides the tool strip and leaves the alpha bar as it was.
				if(toolsVisible==1){
					v.startAnimation(fadeAnimation);
					sliderValue = 0;
					selectionIndex = 0;

					toolScroll.setVisibility(View.VISIBLE);
					alphaSeekBar.setVisibility(View.VISIBLE);
					toolsVisible=2;}
				else{
					toolScroll.setVisibility(View.INVISIBLE);
					toolsVisible=1;
				}
			}
		});


		View backButton = findViewById(R.id.TextView_back);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity( new Intent( getApplicationContext(), Select_Activity.class));

			}
		});
		saveButton.setOnClickListener( new OnClickListener()
		{

			@Override
			public
			void onClick(View arg0) {

				// Shows whatever interstitial is loaded now, then replaces it with a freshly
				// loading one so the next tap has one ready.
				adHelper.showInterstitial(SelectedImageActivity.this);
				adHelper.interstitialAd = new InterstitialAd(SelectedImageActivity.this);
				adHelper.interstitialAd.setAdUnitId(adHelper.interstitialUnitId);
				AdRequest adRequest = new  AdRequest.Builder().build();
				adHelper.interstitialAd.loadAd(adRequest);
				adHelper.interstitialAd.setAdListener( new AdLoadListener( adHelper ) );

				toolScroll.setVisibility(View.INVISIBLE);
				alphaSeekBar.setVisibility(View.INVISIBLE);
				
				// Blocks repeated saves of the same composition until clikme picks another
				// background. A save that failed blocks nothing.
				if(imageSaved==0){
					savegallery();

					startActivity( new Intent(getApplicationContext(),  Share_Image.class));
					// saveState is read only after savegallery returns, and every path through
					// savegallery sets it, so imageSaved becomes 1 only when this write succeeded.
					if (saveState == 2) imageSaved=1;
				}
				else{
					Toast.makeText(getApplicationContext(), "Image is Already Saved", Toast.LENGTH_LONG).show();
				}
			}



		});
		textButton.setOnClickListener( new OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				// Uses a separate AdHelper instance, not the field that the save button reloads.
				new AdHelper().showInterstitial(SelectedImageActivity.this);
				Intent getTextIntent = new Intent(getApplicationContext(), TextView_Tabs_Activity.class);
				startActivityForResult(getTextIntent, 2);
		

		}	

	}

	);

	cancelButton.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {
			try {
				// Undo for text: hides and drops the newest overlay and removes the newest saved
				// text bitmap, keeping the two lists aligned. With no overlays it only shows a
				// hint.
				if(addedTextViews.size() > 0){
					ImageView lastTextView;
					if(addedTextViews.size()>0)
					{
						lastTextView = addedTextViews.get(addedTextViews.size()-1);
						lastTextView.setVisibility(View.GONE);
						addedTextViews.remove(addedTextViews.size()-1);
						TextView_Tabs_Activity.savedTexts.remove(TextView_Tabs_Activity.savedTexts.size()-1);


					}
				}
				else
				{
					Toast.makeText(SelectedImageActivity.this, "Please Type any Text", Toast.LENGTH_SHORT).show();

				}

			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	});

	}
	
	/**
	 * Shared click handler for the background thumbnails. Each known view id loads its flag
	 * resource into mainImage and resets imageSaved to 0, so the new composition can be saved; any
	 * other id changes nothing.
	 */
	public void clikme(View v) 
	{  
		
		switch(v.getId())
		{
	
        case R.id.one:
        	mainImage.setImageResource( R.mipmap.flag1);
        	imageSaved=0;
	       	break;
	    case R.id.two: 
	    	mainImage.setImageResource( R.mipmap.flag2);
	    	imageSaved=0;
	    	break;
	    case R.id.three: 
	    	mainImage.setImageResource( R.mipmap.flag3);
	    	imageSaved=0;
	    	break;
	    case R.id.four: 
	    	mainImage.setImageResource( R.mipmap.flag4);
	    	imageSaved=0;
	    	break;
	    case R.id.five: 
	    	mainImage.setImageResource( R.mipmap.flag5);
	    	imageSaved=0;
	    	break;
	    case R.id.six: 
	    	mainImage.setImageResource( R.mipmap.flag6);
	    	imageSaved=0;
	    	break;  
	    case R.id.seven: 
	    	mainImage.setImageResource( R.mipmap.flag7);
	    	imageSaved=0;
	    	break;   
	    case R.id.eight: 
	    	mainImage.setImageResource( R.mipmap.flag8);
	    	imageSaved=0;
	    	break; 
	    case R.id.nine: 
	    	mainImage.setImageResource( R.mipmap.flag9);
	    	imageSaved=0;
	    	break;  
	    case R.id.ten: 
	    	mainImage.setImageResource( R.mipmap.flag10);
	    	imageSaved=0;
	    	break; 
	    case R.id.eleven: 
	    	mainImage.setImageResource( R.mipmap.flag11);
	    	imageSaved=0;
	    	break;
	   
	    case R.id.twel: 
	    	mainImage.setImageResource( R.mipmap.flag12);
	    	imageSaved=0;
	    	break;
	    case R.id.thrteen:
	    	mainImage.setImageResource( R.mipmap.flag13);
	    	imageSaved=0;
	    	break;
	    case R.id.fourteen:
	    	mainImage.setImageResource( R.mipmap.flag14);
	    	imageSaved=0;
	    	break;
	    case R.id.fifteen:
	    	mainImage.setImageResource( R.mipmap.flag15);
	    	imageSaved=0;
	    	break;

	
  }

	}
	/**
	 * Any progress change, whether from the user or from code, hides the tool strip and passes the
	 * bar's progress into mainImage's alpha.
	 */
	OnSeekBarChangeListener alphaListener= new OnSeekBarChangeListener(){

		@SuppressLint("NewApi")
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

			toolScroll.setVisibility(View.INVISIBLE);

			int alphaValue=alphaSeekBar.getProgress();

			mainImage.setAlpha(alphaValue);

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	};



	@Override
	public void onBackPressed() {

		// Brings an existing Select_Activity to the front and clears the activities above it;
		// super then finishes this one.
		startActivity(new Intent(getApplicationContext(), Select_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

		super.onBackPressed();
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 

		super.onActivityResult(requestCode, resultCode, data); 

		// TextView_Tabs_Activity returns result code 1 just after appending to savedTexts, so the
		// last entry is the text that was just made. The request code is not checked.
		if (resultCode == 1) {
			cancelButton.setVisibility(View.VISIBLE);
			if(TextView_Tabs_Activity.savedTexts.size()>0)
			{ 
				final int lastIndex = TextView_Tabs_Activity.savedTexts.size()-1;
				// Each overlay is centered in textLayer and made draggable. It is appended to
				// addedTextViews right after savedTexts grew, which keeps the two lists aligned
				// for the cancel button.
				RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lparams.addRule(RelativeLayout.CENTER_IN_PARENT);
				ImageView newImageView = new ImageView(this);
				newImageView.setLayoutParams(lparams);
				newImageView.setMaxHeight(50);
				newImageView.setMaxWidth(50);
				newImageView.setImageBitmap(TextView_Tabs_Activity.savedTexts.get(lastIndex));
				textLayer.addView(newImageView);
				addedTextViews.add(newImageView);
				newImageView.setOnTouchListener(new DragTouchListener());

			}

		}

	} 


	/**
	 * Captures canvasFrame and writes it as a JPEG under DigitalPics on external storage. On
	 * success it shows a toast and sets saveState to 2; any exception sets saveState to 1 and
	 * shows an error toast.
	 */
	void savegallery(){

		try {

			canvasFrame.setDrawingCacheEnabled(true);
			canvasFrame.buildDrawingCache(true);
			// The drawing cache is copied before caching is disabled, because disabling it lets
			// the view discard that bitmap.
			savedBitmap = Bitmap.createBitmap(canvasFrame.getDrawingCache());  
			canvasFrame.setDrawingCacheEnabled(false);

			// The name has one-second resolution, so two saves within the same second share a file
			// name, and the earlier file is deleted first.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
			String formattedDate = df.format(new Date());

			OutputStream fOut = null;
			String str_path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DigitalPics/";

			try {
				File file = new File(str_path);
				if (!file.exists()) {
			
					file.mkdirs();
				}
				File file2 = new File(str_path, "picture"+formattedDate+".jpg");
				if (file2.exists()) {
	
					file2.delete();
				}

				file2.createNewFile();

				fOut = new FileOutputStream(file2);

				// A false return from compress becomes an exception, so it takes the same failure
				// path as an I/O error.
				if (!savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
					throw new IOException("JPEG not written");
				}

				fOut.flush();
			
				fOut.close();
				
			} catch (Exception e) {

				Log.e("saveToExternalStorage()", e.getMessage());
				// A failed write is not a save: the outer catch reports it and resets saveState.
				if (fOut != null) fOut.close();
				throw e;
			}
			
			// Reached only when the inner block finished without throwing.
			Toast.makeText(getApplicationContext(), "Image Saved in cricketteam_Folder", Toast.LENGTH_LONG).show();
			saveState = 2;

		}
		catch (Exception e)
	{
			saveState = 1;
		Toast.makeText(getApplicationContext(), "Some Thing Went Worng Please Restart The Application", Toast.LENGTH_SHORT).show();
	}
		
	}
}
