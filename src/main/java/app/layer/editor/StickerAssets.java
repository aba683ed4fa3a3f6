/*
 * Static helpers that load editor assets: per-category item grids scaled to 120x120, category
 * thumbnail lists, fonts, single drawables, colour resource ids and a loading dialog. Categories
 * are folders under assets. loadCategoryItems maps a 1-based id to a folder by its position in a
 * list, and both thumbnail lists tag each folder's sample image with that same id, so these lists
 * must stay in step. Image read failures are caught and give empty lists or null drawables, while
 * font loading can throw.
 */
package app.layer.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import app.util.StringConcat;
import app.main.recycler.ImageItem;
import app.main.grid.GridItem;
import app.layer.editor.fonts.FontItem;

import com.brirevio.logo.photodesigner.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has only static methods and keeps no state between calls.
 */
public class StickerAssets {
	
	/**
	 * Loads the items of a category from the assets folder.
	 * 
	 * @param context activity context
	 * @param category_id 1-based category index
	 * @return list of scaled items of the category
	 */
	public static ArrayList<GridItem> loadCategoryItems(Context context, int category_id) {

		// Initialise arraylist
		ArrayList<GridItem> textureItemList = new ArrayList<GridItem>();

		if (textureItemList.size() > 0) {
			textureItemList.clear();
		}		
		
		// category_id n selects entry n - 1, for example 1 for Logo and 24 for circle. Ids outside
		// 1 to 29 throw IndexOutOfBoundsException.
		ArrayList<String> categories = new ArrayList<String>();
        // Position here must match the ids used in getImageItems. For example, other1 is the
        // second entry and is tagged 2 there. The list is rebuilt on every call.
        categories.add( "Logo" );
		categories.add( "other1" );
		categories.add( "other2" );
		categories.add( "other3" );
		categories.add( "other4" );
		categories.add( "other5" );	
		categories.add( "other6" );
		categories.add( "other7" );
		categories.add( "other8" );
		categories.add( "other9" );
		categories.add( "other10" );
		categories.add( "other11" );
		categories.add( "other12" );
		categories.add( "other13" );
		categories.add( "other14" );
		categories.add( "other15" );
		categories.add( "other16" );
		categories.add( "other17" );
		categories.add( "other18" );
		categories.add( "other19" );
		categories.add( "art1" );
		categories.add( "art2" );
		categories.add( "art3" );
        //others
		categories.add( "circle" );
		categories.add( "collection" );
		categories.add( "label" );
		categories.add( "ribbon" );
		categories.add( "square" );
		categories.add( "triangle" );
		//others ends
		
		String category = categories.get(category_id - 1);

		// Get all items from assets of given category as array
		AssetManager assetsManager = context.getAssets();
		// Starts empty so that a failed listing skips the loop and the method returns an empty
		// list.
		String[] assetItems = new String[0];
		try {
			// list returns bare file names directly under the folder, not full paths, so each name
			// is prefixed with the category below.
			assetItems = assetsManager.list(category);
		} catch (Exception e) {
		}
		List<String> assetItemList = Arrays.asList(assetItems);

		// For every item, store in texture list
		for (int i=0; i < assetItemList.size(); i++) {
			// For example, the category circle and the entry 1.png give circle/1.png, which is
			// also the path stored in the GridItem.
			String filename = category+"/"+assetItemList.get(i);
			
			// Each listed name still produces one GridItem. If opening or decoding fails, d stays
			// null. If the decoded drawable is not a BitmapDrawable, the cast throws and d keeps
			// the unscaled drawable.
			Drawable d = null;	
			InputStream is = null;
	        try {
	        	is = context.getAssets().open(filename);
	            d = Drawable.createFromStream(is, null);
	            //now scale bitmap
	            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
	    		// Scales to a fixed 120x120 whatever the source aspect ratio. Passing false skips
	    		// bilinear filtering.
	    		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 120, 120, false);
	    		d = new BitmapDrawable(context.getResources(), scaled);
	            is.close();
	        }
	        catch (Exception e) {
	        }			
			
			// The listing position i becomes the item's index, so indices run from 0 to n-1 in
			// listing order.
			GridItem tempObject = new GridItem( d, i, filename);
			textureItemList.add(tempObject);				
		}
		
		return textureItemList;
	}
	
	/**
	 * Loads drawable asset.
	 * 
	 * @param context current view activity 
	 * @param drawableName asset path of the drawable
	 * @return drawable given correct path	 
	 */
	public static Drawable loadDrawable(Context context, String drawableName) {
		// Any exception while opening or closing returns null, and createFromStream can itself
		// return null for undecodable data, so callers must handle null.
		try {
		    InputStream ims = context.getAssets().open(drawableName);
		    Drawable d = Drawable.createFromStream(ims, null);
		    ims.close();
		    return d;
		} catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * Loads scaled drawable asset.
	 * 
	 * @param context current view activity 
	 * @param drawableName asset path of the drawable
	 * @return drawable given correct path	 
	 */
	public static Drawable loadScaledDrawable(Context context, String drawableName) {
		// Works like loadDrawable but returns a new 120x120 BitmapDrawable. A non-bitmap asset
		// fails the cast and gives null, as does any read error or a null decode.
		try {
		    InputStream ims = context.getAssets().open(drawableName);
		    Drawable d = Drawable.createFromStream(ims, null);
		    //now scale bitmap
	        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 120, 120, false);
			Drawable drawd = new BitmapDrawable(context.getResources(), scaled);
		    ims.close();
		    return drawd;
		} catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * Returns the colour resource ids offered to the user.
	 * 
	 * @return list of colour resource ids
	 */
	public static ArrayList<Integer> getColorIds() {
		
		// These are resource ids, not ARGB values, so they must be resolved through Resources
		// before use as colours. The list order is the order in which they are offered.
		final ArrayList<Integer> colors = new ArrayList<Integer>();
		
		// Add all colours initially offered
		colors.add(R.color.cl1);
		colors.add(R.color.cl2);
		colors.add(R.color.cl3);
		colors.add(R.color.cl4);
		colors.add(R.color.cl5);
		colors.add(R.color.cl6);
		colors.add(R.color.cl7);
		colors.add(R.color.cl8);
		colors.add(R.color.cl9);
		colors.add(R.color.cl10);
		colors.add(R.color.cl11);
		colors.add(R.color.cl12);
		colors.add(R.color.cl13);
		colors.add(R.color.cl14);
		
		return colors;
	}
	
	/**
	 * Loads different font style provided in assets.
	 * 
	 * @param context current view activity
	 * @return list of font items as specified in assets
	 */
	public static ArrayList<FontItem> loadFonts(Context context)
	{
		// Store all loaded fonts from fonts location
		ArrayList<FontItem> fontItemList = new ArrayList<FontItem>();
		
		// Get all items from assets
		AssetManager assetsManager = context.getAssets();
		// The paths below are built with a literal fonts/ prefix, so renaming this folder means
		// changing both places.
		String fontDir = "fonts";
		String[] fontList = new String[0];
		try {
			// A failed listing leaves fontList empty, so the method returns an empty list.
			fontList = assetsManager.list(fontDir);
		} catch (Exception e) {
		}
		List<String> fontAssetList = Arrays.asList(fontList);
		
		for ( int i = 0; i < fontAssetList.size(); i++ )
		{
			String path = "fonts/" + fontAssetList.get(i);
			
			// Unlike the image loaders, this call is not inside a try, so a font file that cannot
			// be loaded throws out of loadFonts.
			Typeface tf = Typeface.createFromAsset(context.getAssets(), path);
			
			// Font items keep the asset listing order.
			FontItem fontItem = new FontItem(tf);
			fontItemList.add(fontItem);	
		}
		
		return fontItemList;
	}
	
	/** Category thumbnails in default order. */
	public static ArrayList<ImageItem> getImageItems(Context context)
	{
		// Store temp image list
		ArrayList<ImageItem> templateImageList = new ArrayList<ImageItem>();
		
		if (templateImageList.size() > 0) {
			templateImageList.clear();
		}
		
		// Each entry pairs a category folder with its sample image file, which are passed
		// separately to StringConcat.combine. The number matches that folder's 1-based position in
		// loadCategoryItems.
		templateImageList.add(new ImageItem(StringConcat.combine("Logo", "/001.png", context), 1));
		templateImageList.add(new ImageItem(StringConcat.combine("other1", "/a1.png", context), 2));
		templateImageList.add(new ImageItem(StringConcat.combine("other2", "/b1.png", context), 3));
		templateImageList.add(new ImageItem(StringConcat.combine("other3", "/c1.png", context), 4));
		templateImageList.add(new ImageItem(StringConcat.combine("other4", "/d1.png", context), 5));
		templateImageList.add(new ImageItem(StringConcat.combine("other5", "/e1.png", context), 6));
		templateImageList.add(new ImageItem(StringConcat.combine("other6", "/f1.png", context), 7));
		templateImageList.add(new ImageItem(StringConcat.combine("other7", "/g1.png", context), 8));
		templateImageList.add(new ImageItem(StringConcat.combine("other8", "/h1.png", context), 9));
		templateImageList.add(new ImageItem(StringConcat.combine("other9", "/i1.png", context), 10));
		templateImageList.add(new ImageItem(StringConcat.combine("other10", "/j1.png", context), 11));
		templateImageList.add(new ImageItem(StringConcat.combine("other11", "/k1.png", context), 12));
		templateImageList.add(new ImageItem(StringConcat.combine("other12", "/l1.png", context), 13));
		templateImageList.add(new ImageItem(StringConcat.combine("other13", "/m1.png", context), 14));
		templateImageList.add(new ImageItem(StringConcat.combine("other14", "/n1.png", context), 15));
		templateImageList.add(new ImageItem(StringConcat.combine("other15", "/o1.png", context), 16));
		templateImageList.add(new ImageItem(StringConcat.combine("other16", "/p1.png", context), 17));
		templateImageList.add(new ImageItem(StringConcat.combine("other17", "/q1.png", context), 18));
		templateImageList.add(new ImageItem(StringConcat.combine("other18", "/s1.png", context), 19));
		templateImageList.add(new ImageItem(StringConcat.combine("other19", "/t1.png", context), 20));
		// The art and shape folders use 1.png as their sample, unlike the lettered file names
		// above.
		templateImageList.add(new ImageItem(StringConcat.combine("art1", "/1.png", context), 21));
		templateImageList.add(new ImageItem(StringConcat.combine("art2", "/1.png", context), 22));
		templateImageList.add(new ImageItem(StringConcat.combine("art3", "/1.png", context), 23));
        //others
		templateImageList.add(new ImageItem(StringConcat.combine("circle", "/1.png", context), 24));
		templateImageList.add(new ImageItem(StringConcat.combine("collection", "/1.png", context), 25));
		templateImageList.add(new ImageItem(StringConcat.combine("label", "/1.png", context), 26));
		templateImageList.add(new ImageItem(StringConcat.combine("ribbon", "/1.png", context), 27));
		templateImageList.add(new ImageItem(StringConcat.combine("square", "/1.png", context), 28));
		templateImageList.add(new ImageItem(StringConcat.combine("triangle", "/1.png", context), 29));
		//others ends
		
	    return templateImageList;		
	}
	
	/** Category thumbnails with the shape categories first. */
	public static ArrayList<ImageItem> getReorderedImageItems(Context context) {
		
		// Store temp image list
		ArrayList<ImageItem> templateImageList = new ArrayList<ImageItem>();
		
		if (templateImageList.size() > 0) {
			templateImageList.clear();
		}
        //others
        templateImageList.add(new ImageItem(StringConcat.combine("circle", "/1.png", context), 24));
        templateImageList.add(new ImageItem(StringConcat.combine("collection", "/1.png", context), 25));
        templateImageList.add(new ImageItem(StringConcat.combine("label", "/1.png", context), 26));
        templateImageList.add(new ImageItem(StringConcat.combine("ribbon", "/1.png", context), 27));
        templateImageList.add(new ImageItem(StringConcat.combine("square", "/1.png", context), 28));
        templateImageList.add(new ImageItem(StringConcat.combine("triangle", "/1.png", context), 29));
        //others ends		
        templateImageList.add(new ImageItem(StringConcat.combine("art1", "/1.png", context), 21));
        templateImageList.add(new ImageItem(StringConcat.combine("art2", "/1.png", context), 22));
        templateImageList.add(new ImageItem(StringConcat.combine("art3", "/1.png", context), 23));		
		templateImageList.add(new ImageItem(StringConcat.combine("Logo", "/001.png", context), 1));
		templateImageList.add(new ImageItem(StringConcat.combine("other1", "/a1.png", context), 2));
		templateImageList.add(new ImageItem(StringConcat.combine("other2", "/b1.png", context), 3));
		templateImageList.add(new ImageItem(StringConcat.combine("other3", "/c1.png", context), 4));
		templateImageList.add(new ImageItem(StringConcat.combine("other4", "/d1.png", context), 5));
		templateImageList.add(new ImageItem(StringConcat.combine("other5", "/e1.png", context), 6));
		templateImageList.add(new ImageItem(StringConcat.combine("other6", "/f1.png", context), 7));
		templateImageList.add(new ImageItem(StringConcat.combine("other7", "/g1.png", context), 8));
		templateImageList.add(new ImageItem(StringConcat.combine("other8", "/h1.png", context), 9));
		templateImageList.add(new ImageItem(StringConcat.combine("other9", "/i1.png", context), 10));
		templateImageList.add(new ImageItem(StringConcat.combine("other10", "/j1.png", context), 11));
		templateImageList.add(new ImageItem(StringConcat.combine("other11", "/k1.png", context), 12));
		templateImageList.add(new ImageItem(StringConcat.combine("other12", "/l1.png", context), 13));
		templateImageList.add(new ImageItem(StringConcat.combine("other13", "/m1.png", context), 14));
		templateImageList.add(new ImageItem(StringConcat.combine("other14", "/n1.png", context), 15));
		templateImageList.add(new ImageItem(StringConcat.combine("other15", "/o1.png", context), 16));
		templateImageList.add(new ImageItem(StringConcat.combine("other16", "/p1.png", context), 17));
		templateImageList.add(new ImageItem(StringConcat.combine("other17", "/q1.png", context), 18));
		templateImageList.add(new ImageItem(StringConcat.combine("other18", "/s1.png", context), 19));
		templateImageList.add(new ImageItem(StringConcat.combine("other19", "/t1.png", context), 20));
		
	    return templateImageList;		
	}	
	
	
	
	
	/**
	 * Builds and immediately shows a dialog with the popup_loadding layout, then returns it so the
	 * caller can dismiss it later.
	 */
	public static AlertDialog createLoadingDialog(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder( context );
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
		// With a null parent, the layout params of the root layout are not applied, and the dialog
		// sizes the view itself.
		final View layout = inflater.inflate(R.layout.popup_loadding, null);

		builder.setView(layout);
		builder.create();
		
		AlertDialog ad = builder.show();

		// A transparent window background removes the default dialog background, so only the
		// inflated layout's own drawing shows.
		ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Touches outside no longer dismiss the dialog. The back key still can, because
		// setCancelable is left unchanged.
		ad.setCanceledOnTouchOutside(false);
	
		
		return ad;
	}	
}
