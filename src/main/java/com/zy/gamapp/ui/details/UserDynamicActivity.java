/*
 * Shows one user's moments inside a fragment placed beneath a toolbar. The static start helper
 * writes a target user id, a name, an int operation and a cost string into the intent, and
 * onCreate reads them back under the same four keys. onCreate then uses the name as the toolbar
 * title, makes the back button finish the activity and hands all four values to the fragment.
 * initViews must run before the back button and title are touched, which is why onCreate calls it
 * right after super.onCreate.
 */
package com.zy.gamapp.ui.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.ui.home.details.UserDetailsDynamicFragment;

public class UserDynamicActivity extends BaseActivity {
    public ImageView backButton;

    public TextView titleText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The extra keys written here must stay identical to the ones read in onCreate, otherwise the
     * title and fragment receive null strings or an operation of 0.
     */
    public static void start(Context context, String targetUserId, String targetUsername, int operation, String cost) {
        Intent intent = new Intent(context, UserDynamicActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("userName", targetUsername);
        intent.putExtra("operation", operation);
        intent.putExtra("cost", cost);
        context.startActivity(intent);
    }

    public final void initViews() {
        backButton = findViewById(R.id.toolbar_back_all);
        titleText = findViewById(R.id.toolbar_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Back simply finishes this activity; no result is returned to the caller.
        backButton.setOnClickListener(v -> finish());
        String friendId = getIntent().getStringExtra("targetUserId");
        String friendName = getIntent().getStringExtra("userName");
        // A missing operation extra reads as 0 rather than failing.
        int operation = getIntent().getIntExtra("operation", 0);
        String cost = getIntent().getStringExtra("cost");
        titleText.setText(friendName);
        // The fragment gets the same four values read from the intent. It is only added on the
        // first onCreate call; a restored activity keeps the fragment it already has.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.dynamicFragment, UserDetailsDynamicFragment.newInstance(friendId, friendName,operation,cost));
            transaction.commit();
        }
    }
}
