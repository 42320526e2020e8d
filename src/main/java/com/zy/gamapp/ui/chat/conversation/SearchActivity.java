/*
 * Searches either users or families, a choice made once per screen by a boolean intent extra.
 * onCreate reads that choice and builds only the matching adapter and click handlers. search()
 * sends the trimmed keyword with a matching type and page 1, and its success callback replaces the
 * same adapter's rows. searchFamily therefore has to keep the value onCreate read, because the
 * other adapter field stays null for the whole life of the screen.
 */
package com.zy.gamapp.ui.chat.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.UserSearchAdapter;

/**
 * Search by nickname or id (api/33): users from the home screen, families from the family plaza.
 * A user row opens the profile, its message button the chat; a family row opens the family page.
 */
public class SearchActivity extends AppCompatActivity {
    /**
     * Key of the boolean extra; when it is absent, getBooleanExtra falls back to false, which
     * means user search.
     */
    public static final String EXTRA_SEARCH_FAMILY = "search_family";

    /**
     * Decides which of the two adapters exists, the hint, and the type sent to the server (2 for
     * families, 1 for users).
     */
    public boolean searchFamily;
    public EditText etSearch;
    public UserSearchAdapter userAdapter;
    /**
     * Built as an anonymous adapter only in family mode; in user mode it stays null.
     */
    public BaseQuickAdapter<SearchResponse.Family, BaseViewHolder> familyAdapter;

    public static void startUserSearch(Context context) {
        startSearch(context, false);
    }

    /**
     * Opens the search screen in the mode given by the flag, passed through EXTRA_SEARCH_FAMILY.
     */
    public static void startSearch(Context context, boolean searchFamily) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_SEARCH_FAMILY, searchFamily);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchFamily = getIntent().getBooleanExtra(EXTRA_SEARCH_FAMILY, false);
        etSearch = findViewById(R.id.et_search);
        etSearch.setHint(searchFamily ? "搜索家族名称或ID" : "搜索昵称或ID");
        // The keyboard's search action runs the same search() as the button; returning true
        // consumes it, and any other editor action falls through to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());

        RecyclerView rv = findViewById(R.id.rv_result);
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (searchFamily) {
            familyAdapter = new BaseQuickAdapter<SearchResponse.Family, BaseViewHolder>(R.layout.item_search_family) {
                @Override
                protected void convert(BaseViewHolder holder, SearchResponse.Family item) {
                    holder.setText(R.id.tv_family_name, item.familyName)
                            .setText(R.id.tv_family_info, "ID " + item.id + " · " + item.memberNum + "人");
                    GlideImageLoader.loadNoTransform(SearchActivity.this, item.coverImage, (ImageView) holder.getView(R.id.iv_cover));
                }
            };
            // The family id is read from the adapter at tap time and passed as "extraCommon" to an
            // activity started by its class name string.
            familyAdapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent()
                    .setClassName(this, "com.zy.gamapp.family.FamilyDataActivity")
                    .putExtra("extraCommon", familyAdapter.getItem(position).id)));
            rv.setAdapter(familyAdapter);
        } else {
            userAdapter = new UserSearchAdapter();
            // The tapped user's id goes to the profile screen under the "targetUserId" extra.
            userAdapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent()
                    .setClassName(this, "com.zy.gamapp.ui.home.details.NewUserDetailActivity")
                    .putExtra("targetUserId", userAdapter.getItem(position).getUserId())));
            // Which child view fires this is set inside UserSearchAdapter; the chat opens with the
            // user's id converted to a string, plus nickname and avatar.
            userAdapter.setOnItemChildClickListener((a, view, position) -> {
                UserBasesBean user = userAdapter.getItem(position);
                ChatActivity.startChat(this, 1, String.valueOf(user.getUserId()), user.getNickName(), user.getHeadImgUrl());
            });
            rv.setAdapter(userAdapter);
        }
    }

    public void search() {
        // Trimming means input made only of spaces counts as empty; it is rejected with a toast
        // showing the current hint and sends no request.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort(etSearch.getHint());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type", searchFamily ? 2 : 1);
        // Only the first page is ever requested.
        params.put("page", 1);
        NetUtils.postApiData(this, 33, "requestParam", params, SearchResponse.class, new HttpCallback<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse result) {
                // The parsed body can be null; each branch below then falls back to an empty list.
                SearchResponse data = result.getResponseBean();
                if (searchFamily) {
                    // setList replaces all rows, so a search with no results clears the rows from
                    // the previous search instead of leaving them on screen.
                    familyAdapter.setList(data == null || data.families == null ? new ArrayList<>() : data.families);
                } else {
                    userAdapter.setList(data == null || data.userList == null ? new ArrayList<>() : data.userList);
                }
                // Checks the adapter after setList, so both a null body and an empty list lead to
                // the "no results" toast.
                if ((searchFamily ? familyAdapter.getData() : userAdapter.getData()).isEmpty()) {
                    ToastUtils.showShort("没有找到相关结果");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the server or network message is shown and the current rows stay as
                // they are.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * The answer of api/33: users or families, one page.
     */
    public static class SearchResponse extends BaseResponse<SearchResponse> {
        /**
         * Filled in user mode and shown by UserSearchAdapter.
         */
        public List<UserBasesBean> userList;
        /**
         * Filled in family mode and shown by familyAdapter.
         */
        public List<Family> families;
        public boolean hasNextData;

        public static class Family {
            /**
             * Passed on as "extraCommon" when the row is tapped.
             */
            public int id;
            public String familyName;
            public String coverImage;
            public int memberNum;
        }
    }
}
