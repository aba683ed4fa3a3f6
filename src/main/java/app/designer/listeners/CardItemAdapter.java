package app.designer.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.layer.editor.StickerAssets;

import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter that shows the card templates in assets as thumbnails. Tapping a row hands
 * that template's path and the listener to a TemplateChangeListener.
 */
public class CardItemAdapter extends RecyclerView.Adapter<CardItemAdapter.CardHolder> {
    public interface ItemSelectListener {
    }

    public final ItemSelectListener listener;
    public ArrayList<String> paths;
    public Context context;

    public CardItemAdapter(Context context, ArrayList<String> paths, ItemSelectListener listener) {
        this.paths = paths;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images_recyler, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // The same unfiltered 120x120 thumbnail as ImageListAdapter; a template that cannot be
        // loaded shows nothing.
        holder.imageView.setImageDrawable(StickerAssets.loadScaledDrawable(context, paths.get(position)));
        // The click listener is rebound on every bind because holders are recycled across
        // positions.
        holder.imageView.setOnClickListener(new TemplateChangeListener(listener, paths.get(position)));
    }

    public class CardHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public CardHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageView8);
        }
    }
}
