package app.designer.layer.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;

import app.layer.editor.fonts.FontItem;

import java.util.ArrayList;

public class TypeItemClickListener implements AdapterView.OnItemClickListener {
    public final ContentDraw.LoadOptionsTask outer;
    public final ArrayList<FontItem> fonts;

    public TypeItemClickListener(ContentDraw.LoadOptionsTask loadOptionsTask, ArrayList<FontItem> fonts) {
        this.outer = loadOptionsTask;
        this.fonts = fonts;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped font goes to the current text element. With no text element the exception
        // is swallowed and nothing changes.
        try {
            outer.draw.textElement.setfont_face(fonts.get(i).face);
        } catch (Exception ex) {

        }
    }
}
