/*
 * Shows each announcement as one banner page. The banner base adapter gets the list and calls
 * onCreateHolder and onBindView for each page; the holder finds the title and content views once,
 * so binding only sets their text.
 */
package noticebanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.widget.banner.adapter.BannerBaseAdapter;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;

import java.util.List;

/**
 * One page per announcement in the announcement popup: its title over its text.
 */
public class AnnouncementBannerAdapter extends BannerBaseAdapter<AnnouncementResponse.Announcement, AnnouncementBannerAdapter.PageHolder> {

    private final Context context;

    public AnnouncementBannerAdapter(Context context, List<AnnouncementResponse.Announcement> announcements) {
        super(announcements);
        this.context = context;
    }

    @Override
    public PageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToParent false, so it takes the parent's layout
        // params but is left to the banner to add.
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_announcement_page, parent, false));
    }

    @Override
    public void onBindView(PageHolder holder, AnnouncementResponse.Announcement data, int position, int size) {
        // Only the title and content of the page's announcement are used; the position and size
        // arguments play no part.
        holder.title.setText(data.getTitle());
        holder.content.setText(data.getContent());
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        PageHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_announcement_title);
            content = itemView.findViewById(R.id.tv_announcement_content);
        }
    }
}
