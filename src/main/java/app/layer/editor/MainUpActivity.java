/*
 * Home screen of the editor: a horizontal strip of category thumbnails from StickerAssets sits
 * above a grid of that category's pictures, and tapping a picture opens EditorActivity with the
 * picture's link. A category tap goes through CategoryClickListener back into loadGrid, which
 * swaps the grid adapter and click listener. Two tiles open the saved-images list and the about
 * screen. A banner ad is built in code and attached only once loaded, and its pause, resume and
 * destroy follow the activity's lifecycle. Back sometimes shows a rating dialog before the
 * activity stack is finished.
 */
package app.layer.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.main.grid.GridItem;
import app.main.grid.ImageGridAdapter;
import app.main.recycler.ImageItem;
import app.main.recycler.ItemAdapter;

import com.brirevio.logo.photodesigner.AboutApp;
import com.brirevio.logo.photodesigner.R;
import com.brirevio.logo.photodesigner.ViewList_Images;

import java.util.ArrayList;
import java.util.Random;

public class MainUpActivity extends AppCompatActivity {

    /**
     * Created in onCreate and placed into the re_ads container only after an ad loads; the
     * lifecycle methods null-check it.
     */
    public AdView adView;
    public GridView gridView;

    // Обработчик нопки Назад.
    @Override
    public void onBackPressed() {
        Random rand = new Random();
        // nextInt(4) gives 0 to 3, so the rating dialog comes up on about one back press in four,
        // and the other three values finish at once.
        int num = rand.nextInt(4);

        if (num == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainUpActivity.this);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = inflater.inflate(R.layout.rate_us, (ViewGroup) this.findViewById(R.id.popup_view));

            builder.setView(dialogLayout);
            builder.create();
            // show() builds and displays a dialog and returns it; that returned dialog is the one
            // both buttons dismiss.
            final AlertDialog dialog = builder.show();

            Button rateButton = (Button) dialogLayout.findViewById(R.id.button2);
            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    MainUpActivity.this.openUrl("http://play.google.com/store/apps/details?id=com.brirevio.logo.photodesigner");
                    // finishAffinity ends this activity and those below it in the task, so the
                    // back press still closes the screens once the dialog is answered.
                    finishAffinity();
                }
            });

            Button closeButton = (Button) dialogLayout.findViewById(R.id.button3);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishAffinity();
                }
            });
        }
        else {
            finishAffinity();
        }
    }

    // Открыть Ссылку.
    public final void openUrl(String url) {
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
        Uri link = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, link);
        startActivity(i);
    }

    // Создание.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_up);

        // Читаем список Resource.
        final ArrayList<ImageItem> itemsResource = StickerAssets.getImageItems(this);

        // Контролл.
        RecyclerView recyclerView = findViewById(R.id.blog_list);

        // Инициализируем.
        LinearLayoutManager horizontalLayoutManger = new LinearLayoutManager(MainUpActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // The horizontal layout turns the category list into a single scrolling row.
        recyclerView.setLayoutManager(horizontalLayoutManger);
        ItemAdapter adapterCat = new ItemAdapter(itemsResource, new CategoryClickListener(this));
        recyclerView.setAdapter(adapterCat);

        // Контрол.
        gridView = findViewById(R.id.gr);
        // Fills the grid with category id 3, so it is not empty before any category is picked.
        loadGrid(3);

        final Activity activity = this;
        RelativeLayout re_folder = (RelativeLayout) findViewById(R.id.re_folder);
        re_folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ViewList_Images.class);
                activity.startActivity(i);
            }
        });

        RelativeLayout re_about = (RelativeLayout) findViewById(R.id.re_about);
        re_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AboutApp.class);
                activity.startActivity(i);
            }
        });

        // Создаём баннер.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Запрос на Добавление баннера.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Добавить баннер.
        adView.loadAd(adRequest);
        // Слушатель загрузки баннера и процесс добавления.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Контрол.
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.re_ads);
                if (layout != null) {
                    // removeAllViews first detaches the banner if an earlier load already added
                    // it, since a view that has a parent cannot be added again.
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }

    // Извлечь изображение по категории.
    public void loadGrid(int category) {

        // Читаем список.
        final ArrayList<GridItem> items = StickerAssets.loadCategoryItems(this.getApplicationContext(), category);
        // The plain ArrayAdapter stays only when the list is empty, leaving the grid with no
        // cells; a non-empty list gets ImageGridAdapter instead.
        final ArrayAdapter<GridItem> aa = new ArrayAdapter<GridItem>(this, android.R.layout.activity_list_item, items);

        // Инициализируем.
        gridView.setAdapter(aa);
        if (items.size() > 0) {
            gridView.setAdapter(new ImageGridAdapter(this, items));
        }

        // Реализация нажатия.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                Intent i = new Intent(getApplicationContext(), EditorActivity.class);
                // The picture's link travels to the editor under the key link_send.
                i.putExtra("link_send", items.get(position).link);
                startActivity(i);
            }
        });
    }

    // Очистить.
    @Override
    public void onDestroy() {
        // The banner is torn down before the activity itself is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Пауза.
    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super and resumed after super, so it stops and restarts
            // inside the activity's visible period.
            adView.pause();
        }
        super.onPause();
    }

    // Продолжение.
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
