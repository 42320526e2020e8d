/*
 * Lists the picker's folders, each with its cover, name and item count, and shows the check mark
 * on just one row. selectedPosition is an index into the data list, so the header count is taken
 * off each row's adapter position before the two are compared. With one header, the row at adapter
 * position 3 is folder 2.
 */
package picker;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import album.PhotoFolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * The folder list of the publish screen's picker: cover, name and item count, the folder shown
 * checked.
 */
public class CallRecordAdapter extends BaseQuickAdapter<PhotoFolder, BaseViewHolder> {

    private int selectedPosition;

    public CallRecordAdapter() {
        super(R.layout.item_picker_folder);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhotoFolder item) {
        // The cover Uri is used when the folder has one; otherwise its file path is used.
        GlideImageLoader.loadNoTransform(getContext(), item.coverImageUri != null ? item.coverImageUri : item.coverImagePath,
                (ImageView) helper.getView(R.id.iv_folder_cover));
        helper.setText(R.id.tv_folder_name, item.name);
        helper.setText(R.id.tv_folder_count, String.valueOf(item.photos.size()));
        helper.setVisible(R.id.iv_folder_checked, helper.getBindingAdapterPosition() - getHeaderLayoutCount() == selectedPosition);
    }

    /**
     * Redraws every row, since both the old and the new checked row change. Until this is called,
     * selectedPosition stays 0 and the first folder shows as checked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
