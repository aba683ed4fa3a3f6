/*
 * RecyclerView adapter that shows images from the assets as 120x120 thumbnails. Each image gets a
 * ResourceLoader that carries the row's path and the shared listener. ImageSelectListener declares
 * no methods and only types the listener passed on to ResourceLoader.
 */
package app.designer.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirevio.logo.photodesigner.R;

import java.io.InputStream;
import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {
    public interface ImageSelectListener {
    }

    public final ImageSelectListener listener;
    public ArrayList<String> paths;
    public Context context;

    public ImageListAdapter(Context context, ArrayList<String> paths, ImageSelectListener listener) {
        this.paths = paths;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // paths must not be null; its size is the row count.
        return this.paths.size();
    }


    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images_recyler, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Starting from null means a failed load clears a recycled row instead of leaving its
        // previous image.
        Drawable object = null;
        // Any failure here is swallowed, and the stream is closed. The row then shows nothing, or
        // the unscaled drawable if only the scaling step failed.
        try (InputStream istr = context.getAssets().open(paths.get(position))) {
            object = Drawable.createFromStream(istr, null);
            // The cast assumes the asset decodes to a BitmapDrawable. filter false scales without
            // smoothing, and the aspect ratio is not kept: 240x120 becomes 120x120.
            Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) object).getBitmap(), 120, 120, false);
            object = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception ignored) {
        }
        holder.imageView.setImageDrawable(object);
        String clickPath = paths.get(position);
        // Each bind sets a new click listener, replacing the one from the holder's previous
        // position.
        holder.imageView.setOnClickListener(new ResourceLoader(holder, listener, clickPath));
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageView8);
        }
    }
}
