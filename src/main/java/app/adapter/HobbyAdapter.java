/*
 * Lets the user pick up to four hobby strings from a list, tracking picks in selectedItems by
 * string equality. The checkbox never toggles itself. Its touch handler forwards a release to the
 * row click, and that handler alone adds or removes the string and sets the check mark.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HobbyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Callers can replace this list through setSelected, which stores the given list itself, so
     * later taps change the caller's list.
     */
    public List<String> selectedItems = new ArrayList<>();

    public HobbyAdapter() {
        super(R.layout.item_multiple_hobby);
    }

    public List<String> getSelected() {
        return selectedItems;
    }

    public void setSelected(List<String> selected) {
        this.selectedItems = selected;
    }

    /**
     * Empties only the list; rows already bound keep their check marks until they are bound again.
     */
    public void clearSelected(){
        if(selectedItems != null){
            selectedItems.clear();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.item_title, s);
        CheckBox checkBox = holder.getView(R.id.item_cb);
        boolean containsFlag = selectedItems == null ? false : selectedItems.contains(s);
        checkBox.setChecked(containsFlag);

        // Returning true consumes every touch, so the checkbox cannot change its own state; on
        // release it is unchecked and the row click decides the final state.
        checkBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    checkBox.setChecked(false);
                    holder.itemView.performClick();
                    //又给它点击事件传出去
                }
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItems == null ? true : !selectedItems.contains(s)) {
                    // More than three picks means four already exist, so a fifth is refused.
                    // Example: picks [a, b, c] → d is added; picks [a, b, c, d] → e is rejected
                    // with a toast.
                    if (selectedItems.size() > 3) {
                        checkBox.setChecked(false);
                        ToastUtil.toastShortMessage("最多选择4个");
                    } else {
                        checkBox.setChecked(true);
                        selectedItems.add(s);
                    }
                } else {
                    if (selectedItems.contains(s)) {
                        checkBox.setChecked(false);
                        selectedItems.remove(s);
                    }
                }
            }
        });
    }
}
