/*
 * Displays one user's profile details: a declaration text, a three-column grid of labelled
 * attributes and a row of hobby labels. Data enters through updateUserDetail, which normally
 * stores the response in the fragment arguments under "data". initData reads it back from there,
 * both from onViewCreated and again when an update arrives while the view already exists. The
 * binding, adapter and viewReady flag live only between view creation and onDestroyView, so
 * rendering must happen inside that window.
 */
package com.zy.gamapp.ui.home.details;

import app.adapter.ProfileAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.zy.gamapp.databinding.FragmentUserDetailsInfoBinding;
import com.zy.gamapp.model.ProfileEntity;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.model.responseBean.UserDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class UserDetailInfoFragment extends Fragment {

    /**
     * Non-null only from onCreateView until onDestroyView; every render step writes through it.
     */
    public FragmentUserDetailsInfoBinding binding;
    public ProfileAdapter profileAdapter;
    /**
     * Set in onViewCreated and cleared in onDestroyView, so updateUserDetail can tell whether a
     * redraw is possible now or must wait for the view.
     */
    public boolean viewReady;

    public void updateUserDetail(UserDetailResponse response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", response);
        // Arguments cannot be replaced once the state is saved, so render directly
        if (isAdded() && isStateSaved()) {
            // Fragment arguments may not be set once state is saved, so the response is drawn
            // straight away and is not kept for a later view recreation.
            renderUserDetail(response);
        } else {
            setArguments(bundle);
        }
        // If the view already exists and the arguments were just set, redraw from them.
        // Otherwise onViewCreated picks them up later.
        if (viewReady && !isStateSaved()) {
            initData();
        }
    }

    /**
     * Runs on every render, so each call starts from a fresh adapter and the previous grid
     * contents are dropped rather than merged.
     */
    public final void initAdapter() {
        profileAdapter = new ProfileAdapter();
        binding.rcvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rcvInfo.setAdapter(profileAdapter);
    }

    /**
     * Null or empty input gives "". Otherwise every "-不选" is removed, then any remaining "不选". For
     * example, "X-不选" becomes "X", and a bare "不选" becomes "", which hides that row.
     */
    public String stripUnselected(String value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        return value.replace("-不选", "").replace("不选", "");
    }

    public final void renderUserDetail(UserDetailResponse response) {
        initAdapter();
        // The declaration is set only when present, so an empty value leaves whatever text the
        // view already showed.
        if (response.getUserBaseInfo() != null && !TextUtils.isEmpty(response.getUserBaseInfo().getDeclaration())) {
            binding.tvFeather.setText(response.getUserBaseInfo().getDeclaration());
        }

        List<ProfileEntity> data = new ArrayList<>();
        if (response.getUserBaseInfo() != null) {
            String highly = stripUnselected(response.getUserBaseInfo().getHighly());
            String weight = stripUnselected(response.getUserBaseInfo().getWeight());
            String purpose = stripUnselected(response.getUserBaseInfo().getPurpose());
            String emotionalStatus = stripUnselected(response.getUserBaseInfo().getEmotionalStatus());
            String receivingDate = stripUnselected(response.getUserBaseInfo().getReceivingDate());
            String educationBackground = stripUnselected(response.getUserBaseInfo().getEducationBackground());
            String monthlyIncome = stripUnselected(response.getUserBaseInfo().getMonthlyIncome());
            String homeAddress = stripUnselected(response.getUserBaseInfo().getHomeAddress());
            // Keeps only the text after the first hyphen, so "A-B-C" becomes "B-C". A value with
            // no hyphen is kept whole.
            if (!TextUtils.isEmpty(homeAddress) && homeAddress.contains("-")) {
                homeAddress = homeAddress.substring(homeAddress.indexOf("-") + 1, homeAddress.length());
            }
            String living = stripUnselected(response.getUserBaseInfo().getLiving());
            String cohabitation = stripUnselected(response.getUserBaseInfo().getCohabitation());
            String buyHome = stripUnselected(response.getUserBaseInfo().getBuyHome());
            String buyCar = stripUnselected(response.getUserBaseInfo().getBuyCar());
            // Unlike the other fields, job does not pass through stripUnselected. It gets only the
            // hyphen trimming, which works the same way as for homeAddress.
            String job = response.getUserBaseInfo().getJob();
            if (!TextUtils.isEmpty(job) && job.contains("-")) {
                job = job.substring(job.indexOf("-") + 1, job.length());
            }

            // Each row's presence is decided by the stripped value, but most rows display the
            // getter's value. Job and hometown are the exceptions and show their trimmed values.
            // Rows are added in this fixed order, which becomes the grid order.
            if (!TextUtils.isEmpty(highly))
                data.add(new ProfileEntity("身高", response.getUserBaseInfo().getHighly()));
            if (!TextUtils.isEmpty(weight))
                data.add(new ProfileEntity("体重", response.getUserBaseInfo().getWeight()));
            if (!TextUtils.isEmpty(purpose))
                data.add(new ProfileEntity("交友目的", response.getUserBaseInfo().getPurpose()));
            if (!TextUtils.isEmpty(emotionalStatus))
                data.add(new ProfileEntity("情感状态", response.getUserBaseInfo().getEmotionalStatus()));
            if (!TextUtils.isEmpty(receivingDate))
                data.add(new ProfileEntity("接受约会", response.getUserBaseInfo().getReceivingDate()));
            if (!TextUtils.isEmpty(educationBackground))
                data.add(new ProfileEntity("学历", response.getUserBaseInfo().getEducationBackground()));
            if (!TextUtils.isEmpty(job)) data.add(new ProfileEntity("职业", job));
            if (!TextUtils.isEmpty(monthlyIncome))
                data.add(new ProfileEntity("月收入", response.getUserBaseInfo().getMonthlyIncome()));
            if (!TextUtils.isEmpty(homeAddress)) data.add(new ProfileEntity("家乡", homeAddress));
            if (!TextUtils.isEmpty(living))
                data.add(new ProfileEntity("居住情况", response.getUserBaseInfo().getLiving()));
            if (!TextUtils.isEmpty(cohabitation))
                data.add(new ProfileEntity("婚前同居", response.getUserBaseInfo().getCohabitation()));
            if (!TextUtils.isEmpty(buyHome))
                data.add(new ProfileEntity("是否购房", response.getUserBaseInfo().getBuyHome()));
            if (!TextUtils.isEmpty(buyCar))
                data.add(new ProfileEntity("是否购车", response.getUserBaseInfo().getBuyCar()));

            // Toggles the empty-state text against the section view. When userBaseInfo is null
            // this whole block is skipped, so these visibilities keep their earlier state.
            if (data.isEmpty()) {
                binding.emptyInfoTv.setVisibility(View.VISIBLE);
                binding.text1.setVisibility(View.GONE);
            } else {
                binding.emptyInfoTv.setVisibility(View.GONE);
                binding.text1.setVisibility(View.VISIBLE);
            }

            profileAdapter.setList(data);
        }

        List<String> labels = new ArrayList<>();
        UserBaseInfoBean userBaseInfo = response.getUserBaseInfo();
        // A null userBaseInfo makes every list null, which leaves labels empty and shows the
        // empty-hobby view.
        List<String> hobbies = userBaseInfo == null ? null : response.getUserBaseInfo().getHobby();
        // Lists are appended in a fixed order: hobby, movement, eat, music, then movie. Duplicates
        // across lists are kept.
        if (hobbies != null && !hobbies.isEmpty()) labels.addAll(hobbies);
        List<String> likeMovements = response.getUserBaseInfo() == null ? null : response.getUserBaseInfo().getLikeMovement();
        if (likeMovements != null && !likeMovements.isEmpty()) labels.addAll(likeMovements);
        List<String> likeEat = response.getUserBaseInfo() == null ? null : response.getUserBaseInfo().getLikeEat();
        if (likeEat != null && !likeEat.isEmpty()) labels.addAll(likeEat);
        List<String> likeMusic = response.getUserBaseInfo() == null ? null : response.getUserBaseInfo().getLikeMusic();
        if (likeMusic != null && !likeMusic.isEmpty()) labels.addAll(likeMusic);
        List<String> likeMovie = response.getUserBaseInfo() == null ? null : response.getUserBaseInfo().getLikeMovie();
        if (likeMovie != null && !likeMovie.isEmpty()) labels.addAll(likeMovie);
        response.getUserInterviews();
        //兴趣爱好
        if (labels.isEmpty()) {
            binding.myHobby.setVisibility(View.GONE);
            binding.emptyHobbyTv.setVisibility(View.VISIBLE);
        } else {
            binding.myHobby.setVisibility(View.VISIBLE);
            binding.emptyHobbyTv.setVisibility(View.GONE);
        }
        // Called even with an empty list, so labels from an earlier render are replaced.
        binding.myHobby.setLabels(labels);

    }

    public final void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The response comes back out of the Bundle stored by updateUserDetail and is cast to
            // its type.
            renderUserDetail((UserDetailResponse) arguments.getSerializable("data"));
        }
    }

    /**
     * Sets no arguments, so nothing is drawn until updateUserDetail supplies a response.
     */
    public static UserDetailInfoFragment newInstance() {
        return new UserDetailInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        binding = FragmentUserDetailsInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewReady is set before initData, so an update arriving after this point redraws
        // directly.
        viewReady = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        // Drops the adapter and the binding with the view, so a render before the next
        // onCreateView has no binding to draw into.
        profileAdapter = null;
        binding = null;
    }

}
