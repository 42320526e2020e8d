/*
 * Deletes a call record once the user confirms: confirm hands the fragment and record this
 * listener was built with to CallRecordFragment.onDeleteConfirmed, while cancel does nothing, so
 * the record stays.
 */
package mvp;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.model.responseBean.CallRecordResponse;
import com.zy.gamapp.ui.chat.conversation.CallRecordFragment;

/**
 * The "delete this call record?" prompt: confirming deletes the record.
 */
public class DeleteConfirmListener implements BaseXpopup.OnBtnClickListener {
    private final CallRecordFragment fragment;
    private final CallRecordResponse.CallRecord record;

    public DeleteConfirmListener(CallRecordFragment fragment, CallRecordResponse.CallRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void confirm() {
        CallRecordFragment.onDeleteConfirmed(fragment, record);
    }

    @Override
    public void cancel() {
    }
}
