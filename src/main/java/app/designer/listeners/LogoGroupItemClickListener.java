/*
 * Item click handler for the logo group list. It opens Logo_Group_Detail with the clicked group's
 * id, the activity's layoutType and the row position.
 */
package app.designer.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevio.logo.photodesigner.New_v1_6.Logo_Group;
import com.brirevio.logo.photodesigner.New_v1_6.Logo_Group_Detail;

public class LogoGroupItemClickListener implements AdapterView.OnItemClickListener {
    public final Logo_Group.Logo_Group_LoadTask owner;

    public LogoGroupItemClickListener(Logo_Group.Logo_Group_LoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.outer.getApplicationContext(), Logo_Group_Detail.class);
        intent.putExtra("id_group", owner.items.get(position).id);
        intent.putExtra("l_type", owner.outer.layoutType);
        // l_po is one-based: the first row, at position 0, is sent as 1.
        intent.putExtra("l_po", position + 1);
        owner.outer.startActivity(intent);
    }
}
