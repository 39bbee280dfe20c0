/*
 * Lets the user browse external storage and pick one image, whose path is handed back to the
 * caller. onCreate checks read permission and lists the storage root, or asks first and lists once
 * it is granted. loadDirectory turns a folder into grid entries: image files, plus folders holding
 * an image directly or one level down, each with a 50x50 thumbnail, folders first. Tapping a
 * folder reloads the grid there, and tapping an image returns its path. Back trims currentPath one
 * level, and at the root it starts Select_Activity in a cleared task.
 */
package com.ag.india.cricket.customgallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ag.india.cricket.R;
import com.ag.india.cricket.Select_Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.GalleryAdapter;
import unnamed.GalleryItem;
import unnamed.ImageUtils;

public class CustomGallery extends Activity implements AdapterView.OnItemClickListener {
    /**
     * The path last opened or picked; onBackPressed trims it one segment at a time, so it must
     * stay a path under rootDir.
     */
    String currentPath;
    File rootDir;
    /**
     * Backs the grid: onItemClick reads it by position, so it is replaced together with the
     * adapter in loadDirectory.
     */
    List<GalleryItem> entries;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);

        rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        currentPath = rootDir.getAbsolutePath();
        // Checks the permission for this app's own process and user id.
        int permissionCheck = checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                android.os.Process.myPid(), android.os.Process.myUid());

        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            // The listing waits for onRequestPermissionsResult, which matches this request code.
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
        else loadDirectory(rootDir.getAbsolutePath());
    }
    /**
     * Splits the list into folders then files, keeping listing order inside each group, e.g.
     * [a.jpg, Dir1, b.png, Dir2] becomes [Dir1, Dir2, a.jpg, b.png].
     */
    private static List<GalleryItem> sortFoldersFirst(List<GalleryItem> data) {

        List<GalleryItem> res = new ArrayList<>();

        List<GalleryItem> folders = new ArrayList<>();

        List<GalleryItem> files = new ArrayList<>();

        for (GalleryItem item : data) {

            if (item.isDirectory)
                folders.add(item);
            else
                files.add(item);
        }

        res.addAll(folders);

        res.addAll(files);

        return res;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 100 is the one onCreate asks with.
        // A denied request lists nothing, as the folders cannot be read.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadDirectory(rootDir.getAbsolutePath());
    }

    private void loadDirectory(String directoryPath) {
        Log.d("directory path", directoryPath);
        List<GalleryItem> data=new ArrayList<>();
        File root = new File(directoryPath);

        File[] filesAndFolders = root.listFiles();
        for (File location : filesAndFolders) {
            // Names starting with a dot are skipped.
            if (location.getName().charAt(0) != '.') {
                if (location.isDirectory()) {
                    if(containsImage(location.listFiles())){

                        // findFirstImage searches the same depth as containsImage, so the folder
                        // shows the first image it holds or finds one level down.
                        Bitmap thumbnail = ImageUtils.decodeSampledBitmap(findFirstImage(location.listFiles()),50,50);
                        // The display name is the last path segment, e.g.
                        // "/storage/emulated/0/DCIM" gives "DCIM".
                        String[]paths = location.getAbsolutePath().split("/");
                        String dirName = paths[paths.length-1];
                        data.add(new GalleryItem(location.getAbsolutePath(),true,thumbnail,dirName));
                    }
                } else {
                    // Matched on the lower-cased name ending, so "IMG.JPG" counts but a name
                    // ending in "jpeg" does not.
                    if(location.getName().toLowerCase().endsWith("jpg") || location.getName().toLowerCase().endsWith("png")){
                        String[]paths = location.getAbsolutePath().split("/");
                        String fileName = paths[paths.length-1];
                        Bitmap thumbnail = ImageUtils.decodeSampledBitmap(location.getAbsolutePath(), 50,50);
                        data.add(new GalleryItem(location.getAbsolutePath(), false, thumbnail,fileName));
                    }

                }
            }
        }

        // entries is set before the adapter is built on it, so clicks index the list now shown.
        entries = sortFoldersFirst(data);

        GalleryAdapter adapter = new GalleryAdapter(this, entries);
        GridView grid = (GridView) findViewById(R.id.custom_grid_view);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    /**
     * Looks at direct children and at the children of each subfolder, but no deeper; an image two
     * levels down does not count.
     */
    private static boolean containsImage(File filesAndFolders[]){
        // listFiles gives null for a folder that cannot be read; it counts as holding no image.
        if (filesAndFolders == null) return false;
        for(File location : filesAndFolders){
            if(location.isDirectory()){
                File[] filesAndFoldersInternal = location.listFiles();
                if (filesAndFoldersInternal == null) continue;
                for(File internalFiles : filesAndFoldersInternal){
                    if(internalFiles.getName().toLowerCase().endsWith("jpg") || internalFiles.getName().toLowerCase().endsWith("png")){
                        return true;
                    }

                }
            }else{
                Log.d("file",location.getName());
                if(location.getName().toLowerCase().endsWith("jpg") || location.getName().toLowerCase().endsWith("png")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first match in listing order, so a subfolder's image listed earlier wins over a
     * later direct image.
     */
    private static String findFirstImage(File filesAndFolders[]){
        for(File location : filesAndFolders){
            if(location.isDirectory()){
                File[] filesAndFoldersInternal = location.listFiles();
                if (filesAndFoldersInternal == null) continue;
                for(File internalFiles : filesAndFoldersInternal){
                    if(internalFiles.getName().toLowerCase().endsWith("jpg") || internalFiles.getName().toLowerCase().endsWith("png")){
                        return internalFiles.getAbsolutePath();
                    }

                }
            }else{
                if(location.getName().toLowerCase().endsWith("jpg") || location.getName().toLowerCase().endsWith("png")){
                    return location.getAbsolutePath();
                }
            }
        }
        return "";
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if(entries.get(position).isDirectory){
            currentPath = entries.get(position).path;
            loadDirectory(entries.get(position).path);

        }else {
            //result to main activity
            currentPath = entries.get(position).path;
            Intent resultIntent = new Intent();
            resultIntent.putExtra("path", currentPath);
            // Result code 100 with the "path" extra is what MainActivity1 waits for.
            setResult(100, resultIntent);
            finish();
        }
    }

    //to handle back click
    //if not in root directory then go up one level

    @Override
    public void onBackPressed() {
        // Compared as strings, so only the exact root path ends the browsing here.
        if(currentPath.equals(rootDir.getAbsolutePath())){
            Log.d("onbackpressed","clicked");

            Intent i = new Intent(CustomGallery.this,Select_Activity.class);
            // Clearing the task leaves Select_Activity as the only screen in the new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }else{
            // Drops the last segment, e.g. "/storage/emulated/0/DCIM" becomes
            // "/storage/emulated/0".
            currentPath = currentPath.substring(0,currentPath.lastIndexOf("/"));
            loadDirectory(currentPath);
        }

    }
}
