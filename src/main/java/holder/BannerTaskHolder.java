package holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TaskAdapter;

import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.BannerBean;

/**
 * A task banner (type 13): the banner's tasks in a row of cells (TaskAdapter); a tap on a cell
 * reports the banner and the cell's index to the click listener.
 */
public class BannerTaskHolder extends BannerHolder {

    public RecyclerView taskList;
    public TaskAdapter taskAdapter = new TaskAdapter();

    public BannerTaskHolder(View itemView) {
        super(itemView);
        taskList = itemView.findViewById(R.id.rv_task);
        taskList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        taskList.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener((adapter, view, index) -> {
            if (listener != null) {
                listener.onBannerClick(view, banner, index);
            }
        });
    }

    @Override
    public void bind(BannerBean data, int position) {
        super.bind(data, position);
        taskAdapter.setList(data.getTaskList());
    }
}
