/*
 * RecyclerView adapter that lists font asset paths and draws each row's label in its own font.
 * Each label gets a FontChangeListener that carries the row's path and the shared listener.
 * FontSelectListener declares no methods; FontChangeListener casts it to reach the name card.
 */
package app.designer.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontHolder> {
    public interface FontSelectListener {
    }

    public final FontSelectListener listener;
    public ArrayList<String> fonts;
    public Context context;

    public FontListAdapter(Context context, ArrayList<String> fonts, FontSelectListener listener) {
        this.fonts = fonts;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // fonts must not be null; its size is the row count, so changes to the list need a notify
        // call before rows refresh.
        return this.fonts.size();
    }


    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so layout params come from the RecyclerView while attaching is
        // left to it.
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview_type, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String pathFont = fonts.get(position);
        // The font is read from the assets on every bind, including when a recycled holder is
        // rebound.
        holder.fontLabel.setTypeface(Typeface.createFromAsset(context.getAssets(),  pathFont));
        // The new listener replaces the one from the holder's previous position, so a recycled row
        // applies its current font.
        holder.fontLabel.setOnClickListener(new FontChangeListener(holder, listener, pathFont));
    }

    public class FontHolder extends RecyclerView.ViewHolder {
        public TextView fontLabel;
        public FontHolder(View itemView) {
            super(itemView);
            this.fontLabel = (TextView) itemView.findViewById(R.id.textView26);
        }
    }
}
