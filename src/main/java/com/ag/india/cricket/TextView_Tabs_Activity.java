/*
 * Lets the user type text and style it with font, shader and color tabs, alignment buttons and a
 * background color, all previewed live in previewText. The tab fragments call back through the
 * TextStyleListener methods at the end of the class. The done button renders the preview into a
 * bitmap, appends it to the static savedTexts list and finishes with result code 1. The caller
 * then adds that bitmap as an overlay. TextStyles.lastText prefills the input and is cleared once
 * a text is accepted.
 */
package com.ag.india.cricket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorPickerDialog;
import unnamed.ColorTabFragment;
import unnamed.FontTabFragment;
import unnamed.ShadeTabFragment;
import unnamed.TextStyleListener;
import unnamed.TextStyles;

public class TextView_Tabs_Activity extends AppCompatActivity implements TextStyleListener{
	ImageView leftButton, centerButton, rightButton, colorButton, doneButton;
	EditText textInput;
	RelativeLayout canvasLayout;
	/**
	 * Static, so the bitmaps outlive this activity. The caller reads the last entry after each
	 * result and removes entries on undo.
	 */
	public static List<Bitmap> savedTexts  = new ArrayList<Bitmap>();

	/**
	 * Shared by both color pickers: the color picked last, for the background or for the text, is
	 * the one the next dialog opens with.
	 */
	int textColor = Color.YELLOW;
	TextView previewText;
	Bitmap textBitmap;
	private TabLayout tabLayout;
    private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textview_new_layout);
	

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // All three pages are added before setAdapter, so the adapter never needs a data-change
        // notification.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FontTabFragment(), "FONTS");
        adapter.addFragment(new ShadeTabFragment(), "SHADES");
        adapter.addFragment(new ColorTabFragment(), "COLOR");
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
		textInput = (EditText) findViewById(R.id.main_editext1);
		previewText = (TextView) findViewById(R.id.main_textview1);
		textInput.setText(TextStyles.lastText);
		previewText.setText(TextStyles.lastText);
		canvasLayout = (RelativeLayout) findViewById(R.id.relative_layout1);
		colorButton = (ImageView) findViewById(R.id.btn_color1);
		leftButton = (ImageView) findViewById(R.id.btn_left1);
		centerButton = (ImageView) findViewById(R.id.btn_center1);
		rightButton = (ImageView) findViewById(R.id.btn_right1);
		doneButton = (ImageView) findViewById(R.id.btn_done1);

		
		
					colorButton.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							ColorPickerDialog dialog = new ColorPickerDialog(TextView_Tabs_Activity.this, textColor, new ColorPickerDialog.ColorPickedListener()
							{
								
								@Override
								public void onColorPicked 
									(int color) 
								
								{
								textColor = color;
								canvasLayout.setBackgroundColor( textColor );
								}
								
								});
							dialog.alertDialog.show();
							
						}
						});
					
					textInput.addTextChangedListener (new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							// Text size follows length, and the later check wins. Over 20
							// characters gives 30, 500 to 1000 gives 10, and 1001 or more gives 9.
							// For 600 characters the first branch sets 30 and the second then sets
							// 10. At 20 or fewer characters the size is left as it was.
							if (s.toString().length() > 20) {
								previewText.setTextSize(30);
								previewText.setText(textInput.getText().toString());
							} else if (s.toString().length() > 500) {
								previewText.setTextSize(20);
							}
							if (s.toString().length() >= 500
									&& s.toString().length() <= 1000) {
								previewText.setTextSize(10);
							} else if (s.toString().length() >= 1001) {
								previewText.setTextSize(9);
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {
							previewText.setText(s.toString());
						}

					});

					leftButton.setOnClickListener( new OnClickListener() {

						@Override
						public void onClick(View v) {
							previewText.setGravity(Gravity.LEFT);
						}
					});

					centerButton.setOnClickListener( new OnClickListener() 
					{

						@Override
						public void onClick(View v) {
							previewText.setGravity(Gravity.CENTER);
						}
					});

					rightButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							previewText.setGravity(Gravity.RIGHT);
						}
					});

					doneButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// Empty or whitespace-only text does nothing: no bitmap is added and
							// no result is returned.
							if (previewText.getText() != null
									&& previewText.getText().toString().trim()
											.length() > 0) {

								previewText.setDrawingCacheEnabled(true);				
								previewText.buildDrawingCache(true);
								
								// The cache is copied before caching is disabled; that copy is the
								// bitmap that gets appended.
								textBitmap = Bitmap.createBitmap(previewText.getDrawingCache());  
								savedTexts.add(textBitmap);
								previewText.setDrawingCacheEnabled(false);
				// Cleared so the next visit starts with an empty input.
				TextStyles.lastText = null;

								final Intent intent = new Intent();
								// Result code 1 is the value the caller checks for.
								setResult(1, intent);
								finish();
							}
						}
					});
				}
				
				
	
    final class TabsPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * addFragment keeps these two lists in step, so index i gives both a page and its tab
         * title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabsPagerAdapter( final FragmentManager host )
        {
            super( host );
        }

        @Override
        public Fragment getItem( final int i )
        {
            return fragments.get( i );
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        void addFragment( Fragment fragment, String title )
        {
            fragments.add( fragment );
            titles.add( title );
        }

        @Override
        public CharSequence getPageTitle( int i )
        {
            return titles.get( i );
        }
    }
   
   @Override
public void applyTypeface( final Typeface typeface )
{
    previewText.setTypeface( typeface );
}

@Override
public void applyShader( final Shader shader )
{
    // The invalidate below is needed because changing the paint's shader does not by itself redraw
    // the view.
    textInput.clearFocus();
    previewText.getPaint().setShader( shader );
    previewText.invalidate();
}

@Override
public void applyColor( int i )
{
    // Index 0 opens a free color picker; any other index takes a preset from TextStyles.colors.
    // Both paths clear the shader first, because a paint shader would otherwise override the solid
    // text color.
    if ( i == 0 )
    {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog( this, textColor, new ColorPickerDialog.ColorPickedListener()
        {
            @Override
            public void onColorPicked( final int color )
            {
                textColor = color;
                previewText.getPaint().setShader( null );
                previewText.setTextColor( textColor );
            }
        } );

        colorPickerDialog.alertDialog.show();
    }
    else
    {
        previewText.getPaint().setShader( null );
        previewText.setTextColor( TextStyles.colors[i] );
    }
}
}
