/*
 * Renders a mixed list of UserBasesBean rows in a RecyclerView. A null entry becomes a text
 * header, an entry whose user guide scene is FAMILY, LIVE or BANNER gets a family card, live card
 * or banner layout, and every other entry gets a nearby-user card. The delegate set in the
 * constructor picks the layout, and convert fills each holder by that type, reading sortMode (set
 * by the caller) to choose distance over city in the info line. The adapter also serves Glide as a
 * preload provider, offering each row's 80dp avatar URL, and supplies the quick-adapter load-more
 * module.
 */
package com.zy.gamapp.ui.home.homefragment;


import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import recycler.RecyclerConfig;
import recycler.RecyclerHelper;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.responseBean.FamilyInfo;
import com.zy.gamapp.model.responseBean.LiveInfo;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.model.responseBean.UserGuideBean;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.widgets.NearbyImageView;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.ktx.AppUtils2;
import com.zy.gamlib.base.utils.SvgaUtils;

import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NearbyAdapter extends BaseDelegateMultiAdapter<UserBasesBean, BaseViewHolder> implements LoadMoreModule, ListPreloader.PreloadModelProvider<String> {

    /**
     * Static, so every NearbyAdapter instance and every setupRecycler call share this one helper
     * and its config.
     */
    public static final RecyclerHelper recyclerHelper = new RecyclerHelper();
    /**
     * Only the value 2 changes output: with it, a non-empty distance replaces the city in the info
     * line.
     */
    public int sortMode;


    public NearbyAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<UserBasesBean>() {

            @Override
            public int getItemType(List<? extends UserBasesBean> data, int position) {
                // Null rows are the header slots; checking them first keeps getUserGuide from
                // being called on null.
                if(data.get(position) == null){
                    return 1;
                }
                UserGuideBean guideBean = data.get(position).getUserGuide();
                // A guide with any other scene, or no guide at all, falls back to the plain user
                // card, type 0.
                if(guideBean != null){
                    if("FAMILY".equals(guideBean.getScene())){
                        return 2;
                    }else if("LIVE".equals(guideBean.getScene())){
                        return 3;
                    }else if("BANNER".equals(guideBean.getScene())){
                        return 4;
                    }
                }
                return 0;
            }
        });
        // Types 2 and 3 share one layout; convert shows or hides its views differently for each.
        getMultiTypeDelegate().
            addItemType(0, R.layout.item_nearby).
            addItemType(1, R.layout.item_text_header).
            addItemType(2, R.layout.item_nearby_recommend).
            addItemType(3, R.layout.item_nearby_recommend).
            addItemType(4, R.layout.item_nearby_banner_entry);
        addChildClickViewIds(R.id.ll_hi, R.id.iv_head, R.id.tvGo);
    }

    /**
     * Shows the album strip instead of the signature when the user has at least one album image;
     * otherwise shows the signature and sets the strip to GONE so it takes no space.
     */
    public void bindAlbum(BaseViewHolder helper, UserBasesBean item, NearbyImageView nearby_iv){
        List<String> userAlbumList =  item.getUserAlbum();
        if (userAlbumList != null && userAlbumList.size() > 0) {
            LogUtils.e("userAlbumList.size():" + userAlbumList.size());
            // Runs on each bind, before setData, so the view has its width, spacing and
            // three-image limit when it receives the list.
            configureAlbumView(nearby_iv);
            nearby_iv.setData(userAlbumList);
            helper.setVisible(R.id.tv_signature, false);
            nearby_iv.setVisibility(View.VISIBLE);
        } else {
            helper.setVisible(R.id.tv_signature, true);
            nearby_iv.setVisibility(View.GONE);
        }
    }


    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(String item) {
        // The placeholder is the opposite-gender loading image, the same choice convert makes for
        // type 0 avatars: a male viewer gets the women's placeholder.
        int image = UserInfo.getInstance().isMan() ? R.mipmap.ic_loading_women : R.mipmap.ic_loading_man;
        return GlideImageLoader.buildPlaceholderRequest(BaseApplication.appContext, item, image);
    }

    public void configureAlbumView(NearbyImageView view) {
        // Thumbnails are 23dp wide with 5dp gaps, converted to pixels for the current screen by
        // AutoSizeUtils.
        int imageSize = AutoSizeUtils.dp2px(getContext(), 23);
        view.setItemWidth(imageSize);
        view.setSpacing(AutoSizeUtils.dp2px(getContext(), 5));
        view.setMaxItem(3);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder holder, UserBasesBean item) {
        // Header rows have no data to bind, and returning here also keeps the null item from being
        // touched.
        if(holder.getItemViewType() == 1){
            return;
        }
        switch (holder.getItemViewType()){
            case 0:
                //头像
                if(UserInfo.getInstance().isMan()){
                    GlideImageLoader.loadWithPlaceholderRes(getContext(), AppUtils2.imageUrlDp80Alias(item.getHeadImgUrl()), holder.getView(R.id.iv_head), R.mipmap.ic_loading_women);
                }else{
                    GlideImageLoader.loadWithPlaceholderRes(getContext(), AppUtils2.imageUrlDp80Alias(item.getHeadImgUrl()), holder.getView(R.id.iv_head), R.mipmap.ic_loading_man);
                }
                holder.setVisible(R.id.iv_vip, item.isVipChecked());
                // VIP users get a red name; everyone else gets the default dark text.
                holder.setTextColor(R.id.tv_name, Color.parseColor(item.isVipChecked() ? "#DB1E44" :"#181818"));
                holder.setText(R.id.tv_name, item.getNickName());
                if (TextUtils.isEmpty(item.getDeclaration())) {
                    holder.setText(R.id.tv_signature, "TA还没有签名哦~");
                } else {
                    holder.setText(R.id.tv_signature, item.getDeclaration());
                }
                holder.setVisible(R.id.goddess_iv, item.getActiveLevel() > 0);
                // The online dot is hidden while the user is live, when the live badge below is
                // shown instead.
                holder.setVisible(R.id.online_iv, item.getOnline() == 1 && !item.isLiving());
                //顺序为age - job - height - (微距 or city)

                StringBuffer infoBuffer = new StringBuffer();
                //先拼接年龄
                if(!TextUtils.isEmpty(item.getAge())){
                    // An explicit age wins; otherwise the age is computed from the birthday. Each
                    // segment that is present ends with " | ", and the trailing one is trimmed
                    // after all segments are added.
                    infoBuffer.append(item.getAge() +"岁 | ");
                }else if(!TextUtils.isEmpty(item.getBirthday())){
                    infoBuffer.append(DateUtils.getYearsSince(item.getBirthday()) +"岁 | ");
                }
                //拼接工作
                String job_child = item.getJob();
                if(!TextUtils.isEmpty(job_child) && job_child.contains("-") ){
                    // Keeps only the text after the first hyphen, so "IT-Engineer" becomes
                    // "Engineer"; a value ending in a hyphen becomes empty and is then skipped.
                    job_child = job_child.substring(job_child.indexOf("-") + 1, job_child.length());
                }
                if(!TextUtils.isEmpty(job_child)){
                    infoBuffer.append(job_child);
                    infoBuffer.append(" | ");
                }else{
                    infoBuffer.append("");
                }

                //拼接身高
                String height = item.getHeight();
                if(!TextUtils.isEmpty(height)){
                    infoBuffer.append(height);
                    infoBuffer.append(" | ");
                }else{
                    infoBuffer.append("");
                }
                //微距 或者 城市
                if(sortMode == 2 && !StringUtils.isEmpty(item.getDistance())){
                    // With sortMode 2 and a non-empty distance, the distance takes the city's
                    // place; otherwise the city is used if present.
                    infoBuffer.append(item.getDistance());
                    infoBuffer.append(" | ");
                }else if(!TextUtils.isEmpty(item.getCity())){
                    infoBuffer.append(item.getCity());
                    infoBuffer.append(" | ");
                }else{
                    infoBuffer.append("");
                }

                String info = infoBuffer.toString();
                //age - job - height - (微距 or city)
                //去除尾部 3个字符
                if(!TextUtils.isEmpty(info) && info.endsWith(" | ")){
                    // Example: age "25", job "IT-Engineer", no height and city "Shanghai" build
                    // "25岁 | Engineer | Shanghai | ", and dropping the last three characters gives
                    // "25岁 | Engineer | Shanghai".
                    info = info.substring(0, info.length() - 3);
                }
                // Drops an age segment whose text was "未知", so "未知岁 | Engineer" becomes
                // "Engineer". It runs after trimming, so a line made only of that age, already
                // trimmed to "未知岁", is left as is.
                info = info.replace("未知岁 | ", "");
                if(!TextUtils.isEmpty(info)){
                    holder.setText(R.id.tv_address,info);
                }else{
                    holder.setText(R.id.tv_address,"");
                }

                // The real-person badge shows only when realityAuth is exactly 1.
                holder.setGone(R.id.iv_real, item.getRealityAuth() != 1);
                // A firstSendMsg of 1 switches the button to the chat state; otherwise the label
                // depends on the viewer's gender.
                if (item.getFirstSendMsg() == 1) {
                    holder.setImageResource(R.id.iv_like,R.mipmap.like_pre);
                    holder.setText(R.id.tv_lke, "私聊");
                } else {
                    holder.setImageResource(R.id.iv_like,R.mipmap.like_nor);
                    holder.setText(R.id.tv_lke, UserInfo.getInstance().isMan() ? "搭讪" : "心动");
                }

                NearbyImageView nearby_iv = holder.getView(R.id.nearby_iv);
                bindAlbum(holder, item, nearby_iv);

                // Party takes priority over live when both flags are set. All three badge views
                // are made visible or GONE on every bind so that a recycled holder never keeps the
                // previous row's badge.
                if(item.isParting()){
                    holder.setGone(R.id.ivLiving, false);
                    holder.setGone(R.id.tvLiving, false);
                    holder.setGone(R.id.liveSvga, false);
                    holder.setText(R.id.tvLiving, "派对中");
                    GlideImageLoader.loadRounded(getContext(), R.mipmap.ic_near_parting, holder.getView(R.id.ivLiving), 12);
                    SvgaUtils.playAssetSvga("party.svga", holder.getView(R.id.liveSvga));
                }else if(item.isLiving()) {
                    holder.setGone(R.id.ivLiving, false);
                    holder.setGone(R.id.tvLiving, false);
                    holder.setGone(R.id.liveSvga, false);
                    holder.setText(R.id.tvLiving, "直播中");
                    holder.setImageResource(R.id.ivLiving, R.mipmap.ic_near_living);
                    SvgaUtils.playAssetSvga("live.svga", holder.getView(R.id.liveSvga));
                }else{
                    holder.setGone(R.id.ivLiving, true);
                    holder.setGone(R.id.tvLiving, true);
                    holder.setGone(R.id.liveSvga, true);
                }
                if(item.isParting()){
                    holder.setGone(R.id.ivLiving, false);
                    holder.setGone(R.id.tvLiving, false);
                    holder.setGone(R.id.liveSvga, false);
                    holder.setText(R.id.tvLiving, "派对中");
                    GlideImageLoader.loadRounded(getContext(), R.mipmap.ic_near_parting, holder.getView(R.id.ivLiving), 12);
                    SvgaUtils.playAssetSvga("party.svga", holder.getView(R.id.liveSvga));
                }else if(item.isLiving()) {
                    holder.setGone(R.id.ivLiving, false);
                    holder.setGone(R.id.tvLiving, false);
                    holder.setGone(R.id.liveSvga, false);
                    holder.setText(R.id.tvLiving, "直播中");
                    holder.setImageResource(R.id.ivLiving, R.mipmap.ic_near_living);
                    SvgaUtils.playAssetSvga("live.svga", holder.getView(R.id.liveSvga));
                }else{
                    holder.setGone(R.id.ivLiving, true);
                    holder.setGone(R.id.tvLiving, true);
                    holder.setGone(R.id.liveSvga, true);
                }
                break;
            case 1:
                break;
            case 2:
                // getUserGuide is non-null here because type 2 is only assigned when a guide
                // exists; a null family returns without touching any view.
                FamilyInfo family = item.getUserGuide().getFamily();
                if(family == null){
                    return;
                }
                holder.setGone(R.id.number_v2, false);
                holder.setGone(R.id.value1_v2, false);
                holder.setGone(R.id.value2_v2, false);
                holder.setGone(R.id.tvLiving_v2, false);
                // Family rows show the member count and both stat labels, and hide the live
                // animation that type 3 turns on in the shared layout.
                holder.setGone(R.id.liveSvga_v2, true);
                holder.setText(R.id.number_v2, family.getMemberNum() + "人");
                holder.setText(R.id.tv_name_v2, family.getFamilyName());
                holder.setText(R.id.tvLiving_v2, "家族推荐");
                holder.setText(R.id.tv_signature_v2, TextUtils.isEmpty(family.getDeclaration()) ? "欢迎加入" + family.getFamilyName() : family.getDeclaration());
                GlideImageLoader.loadRounded(getContext(), family.getCoverImage(), holder.getView(R.id.iv_head_v2), 12);
                GlideImageLoader.loadRounded(getContext(), R.mipmap.ic_near_family, holder.getView(R.id.ivLiving_v2), 12);
                if(family.getSamePorvMemberPercent() > 0f){
                    // The label is the getter's value multiplied by 100 and followed by "%" and
                    // the province; a value of zero or less hides the label instead.
                    int percent1 = family.getSamePorvMemberPercent() * 100;
                    holder.setGone(R.id.value1_v2, false);
                    holder.setText(R.id.value1_v2, percent1 + "%" + family.getProvince());
                }else{
                    holder.setGone(R.id.value1_v2, true);
                }

                if(family.getDiffGenderPercent() > 0f){
                    holder.setGone(R.id.value2_v2, false);
                    int percent2 = family.getDiffGenderPercent() * 100;
                    // A male viewer sees the figure labelled 女, any other viewer the figure
                    // labelled 男.
                    if(UserInfo.getInstance().isMan()){
                        holder.setText(R.id.value2_v2, percent2 + "%女" );
                    }else{
                        holder.setText(R.id.value2_v2, percent2 + "%男" );
                    }
                }else{
                    holder.setGone(R.id.value2_v2, true);
                }
                break;
            case 3:
                LiveInfo live = item.getUserGuide().getLive();
                if(live == null){
                    return;
                }
                // Live rows hide the family-only count and stats and show the live animation in
                // the shared layout.
                holder.setGone(R.id.number_v2, true);
                holder.setGone(R.id.value1_v2, true);
                holder.setGone(R.id.value2_v2, true);
                holder.setGone(R.id.tvLiving_v2, false);
                holder.setGone(R.id.liveSvga_v2, false);
                holder.setText(R.id.tv_name_v2, live.getNickName());
                holder.setText(R.id.tvLiving_v2, "直播中");
                holder.setText(R.id.tv_signature_v2, TextUtils.isEmpty(live.getDeclaration()) ? "欢迎加入来我的直播间" : live.getDeclaration());
                GlideImageLoader.loadRounded(getContext(), live.getHeadImgUrl(), holder.getView(R.id.iv_head_v2), 12);
                GlideImageLoader.loadRounded(getContext(), R.mipmap.ic_near_living_2, holder.getView(R.id.ivLiving_v2), 12);
                String live_info = live.getAge();
                // Age and job are joined with " | " only when both are present: age "22" and job
                // "Model" give "22 | Model". Either one alone is shown by itself, and neither
                // gives an empty line.
                if(TextUtils.isEmpty(live_info)){
                    live_info = TextUtils.isEmpty(live.getJob()) ? "" : live.getJob();
                }else if(!TextUtils.isEmpty(live.getJob())){
                    live_info += " | " + live.getJob();
                }
                holder.setText(R.id.tvInfo_v2, live_info);
                break;
        }

    }

    /**
     * Resets the shared static helper to the default config before setup, so any config left by an
     * earlier caller is replaced.
     */
    public void setupRecycler(RecyclerView recyclerView){
        getRecyclerHelper().setConfig(RecyclerConfig.createDefault());
        getRecyclerHelper().setup(recyclerView, R.layout.item_nearby);
    }

    @NonNull
    @Override
    public List<String> getPreloadItems(int position) {
        List<UserBasesBean> data = this.getData();
        // Position 0 and out-of-range positions give nothing to preload, and null header rows also
        // return an empty list below.
        if(position >= data.size() || position <=0){
            return Collections.emptyList();
        }
        UserBasesBean item = data.get(position);
        if (item != null) {
            // This is the same 80dp avatar URL that convert loads for type 0, so the preloaded
            // image matches what the row requests.
            return Collections.singletonList(AppUtils2.imageUrlDp80Alias(item.getHeadImgUrl()));
        }
        return Collections.emptyList();
    }

    public static RecyclerHelper getRecyclerHelper() {
        return recyclerHelper;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
