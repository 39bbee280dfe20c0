/*
 * Shows one image picked through CustomGallery: the button opens the gallery for a result with
 * request code 100, and onActivityResult decodes the returned path into the ImageView.
 */
package com.ag.india.cricket.customgallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ag.india.cricket.R;

import unnamed.ImageUtils;

public class MainActivity1 extends Activity {
    Button galleryButton;
    ImageView displayView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        displayView = (ImageView)findViewById(R.id.img_display);

        galleryButton = (Button)findViewById(R.id.btn_gallery);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity1.this,CustomGallery.class);
                // The same code 100 is checked in onActivityResult, next to the gallery's result
                // code.
                startActivityForResult(i,100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chosen path arrives in the "path" extra and is decoded at a 500x500 bound, larger
        // than the gallery's 50x50 thumbnails. Only the gallery's result code 100 carries it.
        if(requestCode == 100 && resultCode == 100){
            Bitmap b = ImageUtils.decodeSampledBitmap(data.getStringExtra("path"), 500,500);
            // Each new pick replaces the bitmap shown before.
            displayView.setImageBitmap(b);
        }
    }
}
