package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose views a binding.ItemBinding fills (ItemBinding.bind).
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
