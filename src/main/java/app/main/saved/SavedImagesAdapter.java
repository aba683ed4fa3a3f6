/*
 * Feeds a grid with thumbnails of image files from a list of SavedImage paths. Cells are reused
 * through a SavedViewHolder kept in the view's tag. On each getView the file is decoded and scaled
 * so its longer side is 300 pixels before it is shown, and a file that cannot be decoded leaves
 * the cell blank.
 */
package app.main.saved;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

public class SavedImagesAdapter extends BaseAdapter {

    // Инфлятор.
    public LayoutInflater inflater;

    // Список.
    public ArrayList<SavedImage> items;

    // Контекст.
    public Context context;

    // Создание.
    public SavedImagesAdapter(Context context, ArrayList<SavedImage> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // Количество элементов.
    @Override
    public int getCount() {
        return items.size();
    }

    // Получить элемент.
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    // Получить идентификатор элемента.
    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        final SavedViewHolder savedViewHolder;

        if (convertView == null)
        {
            // Присоединяемый Layout.
            convertView = inflater.inflate(R.layout.item_gridview_images_save, null);

            savedViewHolder = new SavedViewHolder();

            // Получить контрол.
            savedViewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);

            convertView.setTag(savedViewHolder);
        }
        else
        {
            savedViewHolder = (SavedViewHolder) convertView.getTag();
        }

        // Изменить размер изображения в списке и отобразить.
        {
            // Изображение.
            Bitmap bitmap = BitmapFactory.decodeFile(items.get(position).path);
            // A file that is gone or is no picture leaves the cell empty.
            if (bitmap == null) {
                // Clearing matters for a reused cell, which would otherwise keep its previous
                // picture.
                savedViewHolder.imageView.setImageDrawable(null);
                return convertView;
            }
            // Смена.
            int ke_width = bitmap.getWidth();
            int ke_height = bitmap.getHeight();
            // Сохранить новые значения.
            int n_width = 0;
            int n_height = 0;
            // The longer side becomes 300 and the other side is scaled in proportion with integer
            // division: a 1200 by 800 picture becomes 300 by 200, and a 600 by 900 one becomes 200
            // by 300.
            if (ke_width > ke_height) {
                n_width = 300;
                n_height = (ke_height * 300) / ke_width;
            }
            else {
                // Equal sides land here too, so a square becomes 300 by 300.
                n_height = 300;
                n_width = (ke_width * 300) / ke_height;
            }
            // Сохранить изменения.
            Bitmap scaleBitMap = Bitmap.createScaledBitmap(bitmap, n_width, n_height, false);
            // Passing the context's resources lets the drawable use the display density.
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), scaleBitMap);
            // Отобразить.
            savedViewHolder.imageView.setImageDrawable(drawable);
        }

        return convertView;
    }

    // Класс GridView.
    public static class SavedViewHolder {
        public ImageView imageView;
    }
}
