/*
 * Item click handler for the logo group detail list. It opens ContentDraw with the clicked item's
 * link and passes the activity's layoutType on as l_type.
 */
package app.designer.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;
import com.brirevio.logo.photodesigner.New_v1_6.Logo_Group_Detail;

public class LogoDetailItemClickListener implements AdapterView.OnItemClickListener {
    public final Logo_Group_Detail.Logo_Group_Detail_LoadTask task;

    public LogoDetailItemClickListener(Logo_Group_Detail.Logo_Group_Detail_LoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(task.outer.getApplicationContext(), ContentDraw.class);
        // position indexes task.items directly, so that list must be in the same order as the rows
        // shown.
        intent.putExtra("link_send", task.items.get(position).link);
        intent.putExtra("l_type", task.outer.layoutType);
        task.outer.startActivity(intent);
    }
}
