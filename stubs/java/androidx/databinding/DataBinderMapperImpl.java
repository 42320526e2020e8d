// Stand-in for the DataBinderMapperImpl that the databinding compiler generates (DataBindingUtil
// loads it by name): it maps each data-binding layout of the app to the binding class written for
// it (the *Impl classes in the tree), made by reflection so a class not built yet maps to nothing.
package androidx.databinding;

import android.content.res.Resources;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new AppMapper());
    }

    static final class AppMapper extends DataBinderMapper {
        /** Layout name -> binding implementation. */
        private static final Map<String, String> LAYOUTS = new HashMap<>();
        /** The app's resources, taken from the first view bound (for include tags). */
        private static volatile Resources appResources;
        private static volatile String appPackage;

        static {
        LAYOUTS.put("activity_beauty", "com.zy.gamapp.databinding.ActivityBeautyBindingImpl");
        LAYOUTS.put("activity_call_video", "com.zy.gamapp.TRTCVideoCallDataBindingImpl");
        LAYOUTS.put("activity_conversation_manager", "com.zy.gamapp.ConversationManagerBindingImpl");
        LAYOUTS.put("activity_cover_video_layout", "com.zy.gamapp.CoverVideoDataBindingImpl");
        LAYOUTS.put("activity_delete_account", "com.zy.gamapp.databinding.DeleteAccountViewDataBindingImpl");
        LAYOUTS.put("activity_dress_up", "com.zy.gamapp.databinding.DressUpDataBindingImpl");
        LAYOUTS.put("activity_dynamic_detail", "com.zy.gamapp.databinding.DynamicDetailDataBindingImpl");
        LAYOUTS.put("activity_man_income", "com.zy.gamapp.databinding.IncomeManDataBindingImpl");
        LAYOUTS.put("activity_new_dynamic_publish", "com.zy.gamapp.databinding.NewDynamicPublishDataBindingImpl");
        LAYOUTS.put("activity_new_edit_profile", "com.zy.gamapp.databinding.NewEditProfileDataBindingImpl");
        LAYOUTS.put("activity_perfect_person_data", "com.zy.gamapp.databinding.PerfectViewBingImpl");
        LAYOUTS.put("activity_profile_preview", "com.zy.gamapp.databinding.ProfilePreviewDataBindingImpl");
        LAYOUTS.put("activity_recharge_diamond", "com.zy.gamapp.databinding.RechargeDiamondDataBindingImpl");
        LAYOUTS.put("activity_system_messege", "com.zy.gamapp.SystemMessageDataBindingImpl");
        LAYOUTS.put("activity_thrid_verified", "com.zy.gamapp.databinding.VerifiedDataBindingImpl");
        LAYOUTS.put("activity_translucent_web", "com.zy.gamapp.databinding.TranslucentWebDataBindingImpl");
        LAYOUTS.put("activity_tx_user_detail", "com.zy.gamapp.TXUserDetailDataBindingImpl");
        LAYOUTS.put("activity_unread_message", "com.zy.gamapp.UnreadMessageBindingImpl");
        LAYOUTS.put("activity_upload_im_log", "com.zy.gamapp.databinding.UploadImLogDataBindingImpl");
        LAYOUTS.put("activity_user_detail", "com.zy.gamapp.UserDetailDataBindingImpl");
        LAYOUTS.put("activity_visitors", "com.zy.gamapp.VisitorsDataBindingImpl");
        LAYOUTS.put("activity_voice_signature", "com.zy.gamapp.VoiceSignatureDataViewBindingImpl");
        LAYOUTS.put("activity_web", "com.zy.gamapp.databinding.WebDataBindingImpl");
        LAYOUTS.put("activity_who_like", "com.zy.gamapp.WhoLikeDataBindingImpl");
        LAYOUTS.put("activity_withdraw_detail", "com.zy.gamapp.databinding.WithDrawDetailDataBindingImpl");
        LAYOUTS.put("conversation_fragment_unread", "com.zy.gamapp.UnreadListDataBindingImpl");
        LAYOUTS.put("dialog_add_label", "com.zy.gamapp.databinding.DialogAddLabelBindingImpl");
        LAYOUTS.put("dialog_confession_letter_popup", "com.zy.gamapp.databinding.DialogConfessionLetterPopupBindingImpl");
        LAYOUTS.put("dialog_recharge_gift_bag", "com.zy.gamapp.databinding.RechargeGiftBagDataBindingImpl");
        LAYOUTS.put("fragment_change_bind_phone", "com.zy.gamapp.databinding.FragmentChangeBindPhoneBindingImpl");
        LAYOUTS.put("fragment_conversation", "com.zy.gamapp.ConversationFragmentDataBindingImpl");
        LAYOUTS.put("fragment_conversation_page", "com.zy.gamapp.ConversationsBindingImpl");
        LAYOUTS.put("fragment_dress_up_not_acquired", "com.zy.gamapp.databinding.DressUpNotAcquiredViewBindingImpl");
        LAYOUTS.put("fragment_dress_up_owned", "com.zy.gamapp.databinding.DressUpOwnedViewBindingImpl");
        LAYOUTS.put("fragment_pendant", "com.zy.gamapp.databinding.PendantViewBindingImpl");
        LAYOUTS.put("item_video_call_message_layout", "com.zy.gamapp.databinding.ItemVideoCallMessageLayoutBindingImpl");
        LAYOUTS.put("layout_next_page", "com.zy.gamapp.databinding.LayoutNextPageBindingImpl");
        LAYOUTS.put("tool_bar", "com.zy.gamapp.databinding.ToolBarBindingImpl");
        LAYOUTS.put("view_call_money_countdown", "com.zy.gamapp.databinding.ViewCallMoneyCountdownBindingImpl");
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            String name;
            if (appResources == null) {
                appResources = view.getContext().getApplicationContext().getResources();
                appPackage = view.getContext().getPackageName();
            }
            try {
                name = view.getResources().getResourceEntryName(layoutId);
            } catch (Resources.NotFoundException e) {
                return null;
            }
            String impl = LAYOUTS.get(name);
            if (impl == null) return null;
            try {
                return (ViewDataBinding) Class.forName(impl)
                        .getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(component, view);
            } catch (ClassNotFoundException e) {
                return null;
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                throw new IllegalStateException("cannot bind " + name + " with " + impl, cause);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
        }

        @Override
        public int getLayoutId(String tag) {
            // include tags read "layout/<name>_0"
            if (tag == null || !tag.startsWith("layout/") || appResources == null) return 0;
            int end = tag.lastIndexOf('_');
            String name = tag.substring(7, end > 7 ? end : tag.length());
            return LAYOUTS.containsKey(name) ? appResources.getIdentifier(name, "layout", appPackage) : 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
