/*
 * Shows the user's call history as a paged list and lets them call back, open a chat or delete a
 * record. The presenter fetches records and reports back through onCallRecordsLoaded. The shared
 * page field decides what happens to the result: page 1 replaces the list and anything higher is
 * appended. Pull-to-refresh and the sticky event types 53 and 125 reset page to 1, and load-more
 * increments it. Deleting runs from a long press, through a confirmation popup whose listener is
 * given this fragment and the record, to presenter.deleteRecord, which ends in onRecordRemoved.
 */
package com.zy.gamapp.ui.chat.conversation;

import android.graphics.Color;
import app.adapter.CallRecordAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import mvp.DeleteConfirmListener;
import mvp.CallRecordPresenter;
import mvp.CallRecordView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.CallRecordDataViewBinding;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.model.responseBean.CallRecordResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;

import org.greenrobot.eventbus.ThreadMode;

public class CallRecordFragment extends BaseFragment<CallRecordDataViewBinding, CallRecordPresenter> implements CallRecordView {

    /**
     * Created in onViewCreated. Every click handler reads rows from it by adapter position.
     */
    public CallRecordAdapter adapter;
    /**
     * Page number of the most recent request. onCallRecordsLoaded compares it to 1 to choose
     * between replacing and appending, so it must be set before each loadRecords call.
     */
    public int page;
    /**
     * Inflated once and handed to the adapter only when the first page comes back with no records.
     */
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_record;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void bindPresenter() {
        // An existing presenter is reused, but onAttach runs on every bind so it always points at
        // this fragment.
        if (presenter == null) {
            presenter = new CallRecordPresenter();
        }
        presenter.onAttach(this);
    }

    /**
     * Because the subscription is sticky, the last MessageEvent posted before registration is also
     * delivered. It arrives on the main thread because the handler starts a load that updates the
     * list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Page is reset before loading so the response replaces the list instead of being appended
        // to stale rows.
        if (53 == event.getType() || 125 == event.getType()) {
            page = 1;
            presenter.loadRecords(this, page);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBinding.callRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CallRecordAdapter();
        dataBinding.callRcv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onItemChildClick(adapter, view1, position));

        adapter.setOnItemClickListener((adapter, view1, position) -> openChat(adapter, view1, position));
        adapter.setOnItemLongClickListener((adapter, view1, position) -> onItemLongClick(adapter, view1, position));
        // Inflated with no parent because the adapter attaches it when the list is empty.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_search, null);
        TextView tvMessage = emptyView.findViewById(R.id.tv_null);
        TextView btn_null = emptyView.findViewById(R.id.btn_null);
        tvMessage.setText("你还没有通话记录哦～");
        btn_null.setVisibility(View.VISIBLE);
        // Posts event type 10, which CloseFriendActivity answers by finishing itself.
        btn_null.setOnClickListener(CallRecordFragment::onEmptyClick);
        setupRefreshLayout();
    }

    public final void setupRefreshLayout() {
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment updates the field before the request, so the response is matched
                // against the page actually asked for. For example, after a refresh page is 1 and
                // the first load-more sends 2.
                presenter.loadRecords(CallRecordFragment.this, ++page);
                // The footer is closed after 1000 ms whatever the response. A successful response
                // closes it sooner through onCallRecordsLoaded.
                dataBinding.refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadRecords(CallRecordFragment.this, page);
                dataBinding.refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Static with a View parameter so it can be used directly as a click-listener method
     * reference.
     */
    public static void onEmptyClick(View view) {
        EventBus.getDefault().post(new MessageEvent(10));
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The position from the callback indexes the same adapter held in the field.
        CallRecordResponse.CallRecord callRecord = this.adapter.getItem(position);
        showDeleteDialog(callRecord);
        // Returning true consumes the long press.
        return true;
    }

    public final void showDeleteDialog(CallRecordResponse.CallRecord callRecord) {
        // Records without a room id get no delete dialog.
        if (StringUtils.isEmpty(callRecord.getRoomId())) return;
        // Returns when the fragment is detached and has no context to build the popup.
        if (getContext() == null) return;
        BaseXpopup baseXpopup = new BaseXpopup(getContext());
        baseXpopup.setContent("确认删除这条通话记录吗？");
        baseXpopup.setTitle("温馨提示");
        baseXpopup.setCancelText("取消");
        baseXpopup.setConfirmText("确认");
        baseXpopup.initPanel();
        baseXpopup.setOnBtnClickListener(new DeleteConfirmListener(CallRecordFragment.this,callRecord));
        // Touching outside and pressing back are both disabled, so only the popup's buttons can
        // close it.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(baseXpopup)
                .show();
    }

    /**
     * Static entry point that takes the fragment explicitly, for use by the confirm listener.
     */
    public static void onDeleteConfirmed(CallRecordFragment fragment, CallRecordResponse.CallRecord callRecord) {
        fragment.removeRecord(callRecord);
    }

    private void removeRecord(CallRecordResponse.CallRecord callRecord) {
        // The presenter performs the deletion and reports it through onRecordRemoved, which
        // removes the row.
        presenter.deleteRecord(getActivity(), callRecord);
    }

    private void openChat(BaseQuickAdapter adapter, View view, int position) {
        // Stops when the real-name or certification check fails.
        if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) return;
        CallRecordResponse.CallRecord callRecord = (CallRecordResponse.CallRecord) adapter.getData().get(position);
        ChatActivity.startChatSimple(getActivity(), 1, String.valueOf(callRecord.getUserId()), callRecord.getNickName());
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CallRecordResponse.CallRecord callRecord = this.adapter.getData().get(position);
        if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) return;
        // A record flagged isBlack == 1 only shows the presenter's blacklist tip, with the user id
        // parsed to a long. Other records must pass a second certification check before a call
        // starts.
        if (callRecord.getIsBlack() == 1){
            presenter.showBlacklistTip(getContext(), TimeFormatUtils.parseLong(callRecord.getUserId()),callRecord);
        }else {
            if (!TimeFormatUtils.checkCertificationDialog(getContext())) return;
            int roomType = callRecord.getRoomType();
            // Room types 0 and 1 start a call with the matching type argument. Any other value
            // does nothing.
            if (roomType == 0) {
                CallHelper2.getInstance().startCallWithoutKnapsack(getActivity(), callRecord.getUserId(), 0);
            } else if (roomType == 1) {
                CallHelper2.getInstance().startCallWithoutKnapsack(getActivity(), callRecord.getUserId(), 1);
            }
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCallRecordsLoaded(CallRecordResponse response) {
        // Both indicators are finished because the response may answer either a refresh or a
        // load-more.
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
        if (page == 1) {
            // A missing page object, a null list or an empty list all clear the adapter and show
            // the empty view. The fetch analytics event is recorded on every first-page response.
            if (response.getUserRtcRecordPage() != null && response.getUserRtcRecordPage().getCallRecordList() != null && !response.getUserRtcRecordPage().getCallRecordList().isEmpty()) {
                adapter.setList(response.getUserRtcRecordPage().getCallRecordList());
            } else {
                adapter.setList(null);
                adapter.setEmptyView(emptyView);
            }
            PointReporter.INSTANCE.recordEvent("msg_callrecord_fetch");
        } else {
            // Later pages are appended only when a list is present. An empty list adds nothing.
            if (response.getUserRtcRecordPage() != null && response.getUserRtcRecordPage().getCallRecordList() != null) {
                adapter.addData(response.getUserRtcRecordPage().getCallRecordList());
            }
        }
    }

    @Override
    public void onRecordRemoved(CallRecordResponse.CallRecord didalogue) {
        // Removes the row by matching the record object rather than by position.
        adapter.remove(didalogue);
    }

}
