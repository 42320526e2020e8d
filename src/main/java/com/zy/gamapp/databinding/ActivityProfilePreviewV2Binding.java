/*
 * Binds the views of the layout R.layout.activity_profile_preview_v2 to typed final fields, so
 * callers can reach them without doing their own id lookups. Callers start with one of the two
 * inflate methods, or with bind on a view they already have. inflate creates the view tree,
 * optionally adds it to a parent, and hands its root to bind. bind walks 106 child ids in a fixed
 * order and stops at the first one it cannot find, throwing NullPointerException that names it.
 * When all are present, bind passes the found views to the private constructor. The resulting
 * object holds nothing but those references and the root, which getRoot returns.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.widget.banner.Banner;
import com.zy.gamapp.widgets.LabelsView;

/**
 * Instances come only from bind, because the constructor is private. Once built, all 107
 * references are final and never change, so a binding stays tied to the one view tree it was made
 * from. To work with a re-inflated or different tree, call inflate or bind again and use the new
 * object.
 */
public final class ActivityProfilePreviewV2Binding implements ViewBinding {
  /**
   * Outermost view of the layout, held as a ConstraintLayout because bind casts the passed-in root
   * to that type. It has no id lookup of its own and is exposed through getRoot rather than as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.activity_main. Unlike the root, this CoordinatorLayout is located by id among
   * the root's children, so the layout needs both a ConstraintLayout root and a CoordinatorLayout
   * carrying this id.
   */
  @NonNull
  public final CoordinatorLayout activityMain;

  /**
   * Bound from R.id.appbarLayout. The pairs in bind show how field names follow ids: ids already
   * in camel case keep their spelling, while snake-case ids such as charm_level_ll become
   * charmLevelLl.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout authImageLayout;

  @NonNull
  public final ConstraintLayout authLayout;

  @NonNull
  public final ConstraintLayout authNameLayout;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under R.id.authTextTitle must
   * be an AppCompatTextView or a subclass of it. Any other class makes the typed assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView authTextTitle;

  /**
   * Avatar, mobile and name each get the same trio of views: an AppCompatImageView ending in
   * AuthImage, another ending in AuthStatusImage, and an AppCompatTextView ending in AuthText.
   * Each of the nine is looked up separately, so none of them is optional in the layout.
   */
  @NonNull
  public final AppCompatImageView avatarAuthImage;

  @NonNull
  public final AppCompatImageView avatarAuthStatusImage;

  @NonNull
  public final AppCompatTextView avatarAuthText;

  /**
   * charmLevelLl and richLevelLl are ConstraintLayout containers, while their matching
   * charmLevelTv and richLevelTv are plain TextViews.
   */
  @NonNull
  public final ConstraintLayout charmLevelLl;

  @NonNull
  public final TextView charmLevelTv;

  @NonNull
  public final TextView declarationTv;

  /**
   * Declared as TextView, so any TextView subclass placed under R.id.edit_btn satisfies the
   * lookup, including android.widget.Button, which extends TextView.
   */
  @NonNull
  public final TextView editBtn;

  @NonNull
  public final ConstraintLayout fansNumLl;

  @NonNull
  public final ConstraintLayout giftWallLl;

  @NonNull
  public final TextView giftWallTitle;

  @NonNull
  public final TextView heightTxt;

  /**
   * Bound from R.id.imageView1. That id is used exactly as written, without the snake-case
   * conversion seen for ids like iv_age.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * indicatorRcv and interviewRcv are RecyclerViews. This binding only holds them; no adapter or
   * layout manager is set on them here.
   */
  @NonNull
  public final RecyclerView indicatorRcv;

  @NonNull
  public final TextView inductionContentTv;

  @NonNull
  public final TextView inductionSelfTv;

  @NonNull
  public final RecyclerView interviewRcv;

  @NonNull
  public final TextView interviewTv;

  @NonNull
  public final TextView introduceContentTv;

  @NonNull
  public final ImageView introduceIv;

  @NonNull
  public final ConstraintLayout introduceLayout;

  @NonNull
  public final TextView introduceTitleTv;

  /**
   * ivAge, ivBack, ivDrillSmallIcon and ivMadel are all plain ImageViews, bound from iv_age,
   * iv_back, iv_drill_small_icon and ivMadel respectively.
   */
  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrillSmallIcon;

  @NonNull
  public final ImageView ivMadel;

  /**
   * llAge through llPurpose are LinearLayouts, each with its own lookup in bind. Removing any one
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llAppointment;

  /**
   * llBottom is a ConstraintLayout, although most other ll-prefixed fields are LinearLayouts. Code
   * that treats it as a LinearLayout would not compile, and a LinearLayout under R.id.ll_bottom
   * would fail the typed lookup.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llBuyCar;

  @NonNull
  public final LinearLayout llBuyHouse;

  @NonNull
  public final LinearLayout llCohabitation;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llEmotion;

  @NonNull
  public final LinearLayout llHometown;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final LinearLayout llPurpose;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * llView1 to llView4 come from four separate ids, ll_view1 to ll_view4. They are not collected
   * into a list, so code must address each field by name.
   */
  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final LinearLayout llView4;

  @NonNull
  public final ConstraintLayout lvLl;

  /**
   * madelRl is declared as a LinearLayout, and its lookup under R.id.madel_rl checks against that
   * type.
   */
  @NonNull
  public final LinearLayout madelRl;

  @NonNull
  public final AppCompatImageView mobileAuthImage;

  @NonNull
  public final AppCompatImageView mobileAuthStatusImage;

  @NonNull
  public final AppCompatTextView mobileAuthText;

  @NonNull
  public final ConstraintLayout mobileNameLayout;

  /**
   * LabelsView comes from the com.zy.gamapp.widgets package. The layout must place that class, or
   * a subclass of it, under R.id.my_hobby.
   */
  @NonNull
  public final LabelsView myHobby;

  @NonNull
  public final ImageView myPhotoIv;

  @NonNull
  public final AppCompatImageView nameAuthImage;

  @NonNull
  public final AppCompatImageView nameAuthStatusImage;

  @NonNull
  public final AppCompatTextView nameAuthText;

  @NonNull
  public final ImageView playIv;

  /**
   * playRl is a RelativeLayout, as is voiceSignatureLl, whereas the other layout-container fields
   * in this class are LinearLayout or ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout playRl;

  /**
   * playSvag is an SVGAImageView from the SVGA player library. playIv, playRl and playSvag are
   * three separate views, each looked up on its own, so a layout holding only some of them fails
   * bind.
   */
  @NonNull
  public final SVGAImageView playSvag;

  @NonNull
  public final ConstraintLayout richLevelLl;

  @NonNull
  public final TextView richLevelTv;

  @NonNull
  public final TextView signatureLikeTv;

  /**
   * ShapeableImageView from the material library extends ImageView, so this field can be passed
   * wherever an ImageView is expected.
   */
  @NonNull
  public final ShapeableImageView strokeIv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ImageView tipIv;

  /**
   * This is the androidx.appcompat.widget.Toolbar that is imported here, not
   * android.widget.Toolbar. If the layout uses the framework class under R.id.toolbar, the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBuyCar;

  @NonNull
  public final TextView tvBuyHourse;

  @NonNull
  public final TextView tvCohabitation;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvGiftWallNum;

  /**
   * tvId is an AppCompatTextView, while the neighbouring tv-prefixed fields are plain TextViews.
   * It is bound from R.id.tvId, separately from userId under R.id.user_id.
   */
  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final TextView tvLivingSituation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAppointment;

  @NonNull
  public final TextView tvUserEducation;

  /**
   * tvUserHeight and tvUserWight pair with the separately bound heightTxt and weightTxt. All four
   * are distinct TextViews with their own ids.
   */
  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserHometown;

  @NonNull
  public final TextView tvUserIncome;

  @NonNull
  public final TextView tvUserJob;

  @NonNull
  public final TextView tvUserPurpose;

  @NonNull
  public final TextView tvUserWight;

  @NonNull
  public final TextView tvZodiac;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userMarriage;

  @NonNull
  public final TextView userName;

  /**
   * Banner comes from com.widget.banner. As with every other field, this class only stores the
   * reference and sets no data or listeners on it.
   */
  @NonNull
  public final Banner userPhotosBanner;

  @NonNull
  public final ImageView verifyIv;

  @NonNull
  public final TextView verifyTv;

  /**
   * Typed as plain View, so the lookup under R.id.view_mask accepts a view of any class.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final RelativeLayout voiceSignatureLl;

  @NonNull
  public final TextView weightTxt;

  /**
   * Takes the root plus the 106 child views, in exactly the order bind passes them. Many
   * neighbouring parameters share a type, such as runs of TextView and LinearLayout, so reordering
   * either list still compiles but binds fields to the wrong views. The constructor is private so
   * that only bind, which has already checked every lookup for null, can create an instance.
   */
  private ActivityProfilePreviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout activityMain, @NonNull AppBarLayout appbarLayout,
      @NonNull ConstraintLayout authImageLayout, @NonNull ConstraintLayout authLayout,
      @NonNull ConstraintLayout authNameLayout, @NonNull AppCompatTextView authTextTitle,
      @NonNull AppCompatImageView avatarAuthImage, @NonNull AppCompatImageView avatarAuthStatusImage,
      @NonNull AppCompatTextView avatarAuthText, @NonNull ConstraintLayout charmLevelLl,
      @NonNull TextView charmLevelTv, @NonNull TextView declarationTv, @NonNull TextView editBtn,
      @NonNull ConstraintLayout fansNumLl, @NonNull ConstraintLayout giftWallLl,
      @NonNull TextView giftWallTitle, @NonNull TextView heightTxt, @NonNull ImageView imageView1,
      @NonNull RecyclerView indicatorRcv, @NonNull TextView inductionContentTv,
      @NonNull TextView inductionSelfTv, @NonNull RecyclerView interviewRcv,
      @NonNull TextView interviewTv, @NonNull TextView introduceContentTv,
      @NonNull ImageView introduceIv, @NonNull ConstraintLayout introduceLayout,
      @NonNull TextView introduceTitleTv, @NonNull ImageView ivAge, @NonNull ImageView ivBack,
      @NonNull ImageView ivDrillSmallIcon, @NonNull ImageView ivMadel, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llAppointment, @NonNull ConstraintLayout llBottom,
      @NonNull LinearLayout llBuyCar, @NonNull LinearLayout llBuyHouse,
      @NonNull LinearLayout llCohabitation, @NonNull LinearLayout llEducation,
      @NonNull LinearLayout llEmotion, @NonNull LinearLayout llHometown,
      @NonNull LinearLayout llIncome, @NonNull LinearLayout llJob, @NonNull LinearLayout llLiving,
      @NonNull LinearLayout llPurpose, @NonNull LinearLayout llTitle, @NonNull LinearLayout llView1,
      @NonNull LinearLayout llView2, @NonNull LinearLayout llView3, @NonNull LinearLayout llView4,
      @NonNull ConstraintLayout lvLl, @NonNull LinearLayout madelRl,
      @NonNull AppCompatImageView mobileAuthImage, @NonNull AppCompatImageView mobileAuthStatusImage,
      @NonNull AppCompatTextView mobileAuthText, @NonNull ConstraintLayout mobileNameLayout,
      @NonNull LabelsView myHobby, @NonNull ImageView myPhotoIv,
      @NonNull AppCompatImageView nameAuthImage, @NonNull AppCompatImageView nameAuthStatusImage,
      @NonNull AppCompatTextView nameAuthText, @NonNull ImageView playIv,
      @NonNull RelativeLayout playRl, @NonNull SVGAImageView playSvag,
      @NonNull ConstraintLayout richLevelLl, @NonNull TextView richLevelTv,
      @NonNull TextView signatureLikeTv, @NonNull ShapeableImageView strokeIv,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull ImageView tipIv, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvBase,
      @NonNull TextView tvBuyCar, @NonNull TextView tvBuyHourse, @NonNull TextView tvCohabitation,
      @NonNull TextView tvCopy, @NonNull TextView tvFansNum, @NonNull TextView tvGiftWallNum,
      @NonNull AppCompatTextView tvId, @NonNull TextView tvLivingSituation,
      @NonNull TextView tvTitle, @NonNull TextView tvUserAppointment,
      @NonNull TextView tvUserEducation, @NonNull TextView tvUserHeight,
      @NonNull TextView tvUserHometown, @NonNull TextView tvUserIncome, @NonNull TextView tvUserJob,
      @NonNull TextView tvUserPurpose, @NonNull TextView tvUserWight, @NonNull TextView tvZodiac,
      @NonNull TextView userId, @NonNull TextView userMarriage, @NonNull TextView userName,
      @NonNull Banner userPhotosBanner, @NonNull ImageView verifyIv, @NonNull TextView verifyTv,
      @NonNull View viewMask, @NonNull RelativeLayout voiceSignatureLl,
      @NonNull TextView weightTxt) {
    // These are plain assignments with no null checks of their own. The @NonNull contract relies
    // on bind having stopped at the first null lookup.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbarLayout = appbarLayout;
    this.authImageLayout = authImageLayout;
    this.authLayout = authLayout;
    this.authNameLayout = authNameLayout;
    this.authTextTitle = authTextTitle;
    this.avatarAuthImage = avatarAuthImage;
    this.avatarAuthStatusImage = avatarAuthStatusImage;
    this.avatarAuthText = avatarAuthText;
    this.charmLevelLl = charmLevelLl;
    this.charmLevelTv = charmLevelTv;
    this.declarationTv = declarationTv;
    this.editBtn = editBtn;
    this.fansNumLl = fansNumLl;
    this.giftWallLl = giftWallLl;
    this.giftWallTitle = giftWallTitle;
    this.heightTxt = heightTxt;
    this.imageView1 = imageView1;
    this.indicatorRcv = indicatorRcv;
    this.inductionContentTv = inductionContentTv;
    this.inductionSelfTv = inductionSelfTv;
    this.interviewRcv = interviewRcv;
    this.interviewTv = interviewTv;
    this.introduceContentTv = introduceContentTv;
    this.introduceIv = introduceIv;
    this.introduceLayout = introduceLayout;
    this.introduceTitleTv = introduceTitleTv;
    this.ivAge = ivAge;
    this.ivBack = ivBack;
    this.ivDrillSmallIcon = ivDrillSmallIcon;
    this.ivMadel = ivMadel;
    this.llAge = llAge;
    this.llAppointment = llAppointment;
    this.llBottom = llBottom;
    this.llBuyCar = llBuyCar;
    this.llBuyHouse = llBuyHouse;
    this.llCohabitation = llCohabitation;
    this.llEducation = llEducation;
    this.llEmotion = llEmotion;
    this.llHometown = llHometown;
    this.llIncome = llIncome;
    this.llJob = llJob;
    this.llLiving = llLiving;
    this.llPurpose = llPurpose;
    this.llTitle = llTitle;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.llView4 = llView4;
    this.lvLl = lvLl;
    this.madelRl = madelRl;
    this.mobileAuthImage = mobileAuthImage;
    this.mobileAuthStatusImage = mobileAuthStatusImage;
    this.mobileAuthText = mobileAuthText;
    this.mobileNameLayout = mobileNameLayout;
    this.myHobby = myHobby;
    this.myPhotoIv = myPhotoIv;
    this.nameAuthImage = nameAuthImage;
    this.nameAuthStatusImage = nameAuthStatusImage;
    this.nameAuthText = nameAuthText;
    this.playIv = playIv;
    this.playRl = playRl;
    this.playSvag = playSvag;
    this.richLevelLl = richLevelLl;
    this.richLevelTv = richLevelTv;
    this.signatureLikeTv = signatureLikeTv;
    this.strokeIv = strokeIv;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tipIv = tipIv;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvBase = tvBase;
    this.tvBuyCar = tvBuyCar;
    this.tvBuyHourse = tvBuyHourse;
    this.tvCohabitation = tvCohabitation;
    this.tvCopy = tvCopy;
    this.tvFansNum = tvFansNum;
    this.tvGiftWallNum = tvGiftWallNum;
    this.tvId = tvId;
    this.tvLivingSituation = tvLivingSituation;
    this.tvTitle = tvTitle;
    this.tvUserAppointment = tvUserAppointment;
    this.tvUserEducation = tvUserEducation;
    this.tvUserHeight = tvUserHeight;
    this.tvUserHometown = tvUserHometown;
    this.tvUserIncome = tvUserIncome;
    this.tvUserJob = tvUserJob;
    this.tvUserPurpose = tvUserPurpose;
    this.tvUserWight = tvUserWight;
    this.tvZodiac = tvZodiac;
    this.userId = userId;
    this.userMarriage = userMarriage;
    this.userName = userName;
    this.userPhotosBanner = userPhotosBanner;
    this.verifyIv = verifyIv;
    this.verifyTv = verifyTv;
    this.viewMask = viewMask;
    this.voiceSignatureLl = voiceSignatureLl;
    this.weightTxt = weightTxt;
  }

  /**
   * Returns the same ConstraintLayout on every call: the view that inflate created or the one that
   * was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the returned root
   * is detached. Because LayoutInflater gets no parent, the root element's layout_ attributes
   * produce no LayoutParams on this path.
   */
  @NonNull
  public static ActivityProfilePreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build LayoutParams for the new root, even
   * though attaching is handled separately below. Passing attachToParent true requires a non-null
   * parent, because parent.addView is then called and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityProfilePreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The LayoutInflater call always passes false for attaching. With true, LayoutInflater returns
    // the parent instead of the inflated view, and bind would then search the parent and cast it
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_profile_preview_v2, parent, false);
    // Attaching after inflation keeps root pointing at the new layout's outermost view. bind runs
    // after the add, so it sees the same tree whether or not the root was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * Works on any view whose children hold all 106 ids. rootView itself must be a ConstraintLayout,
   * or the cast at the end fails. Each lookup goes through ViewBindings.findChildViewById, which
   * returns null when no child with that id exists, and any null ends the search at once.
   */
  @NonNull
  public static ActivityProfilePreviewV2Binding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    // id is declared before the labeled block so that it outlives a break and still names the
    // lookup that failed. break missingId skips the return and continues at the getResourceName
    // line after the block.
    missingId: {
      // Each step writes id before its lookup, so at any break id holds exactly the id of the view
      // just found missing.
      id = R.id.activity_main;
      // findChildViewById is generic over its result type, so this assignment carries a checked
      // cast. A view of another class under this id throws ClassCastException instead of reaching
      // the null check.
      CoordinatorLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search. If both activity_main and toolbar were absent, only
      // activity_main would be reported.
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.authImageLayout;
      ConstraintLayout authImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (authImageLayout == null) {
        break missingId;
      }

      id = R.id.authLayout;
      ConstraintLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.authNameLayout;
      ConstraintLayout authNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNameLayout == null) {
        break missingId;
      }

      id = R.id.authTextTitle;
      AppCompatTextView authTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTextTitle == null) {
        break missingId;
      }

      id = R.id.avatarAuthImage;
      AppCompatImageView avatarAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthImage == null) {
        break missingId;
      }

      id = R.id.avatarAuthStatusImage;
      AppCompatImageView avatarAuthStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.avatarAuthText;
      AppCompatTextView avatarAuthText = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthText == null) {
        break missingId;
      }

      // The layout's snake-case id charm_level_ll maps to the field charmLevelLl. The numeric
      // value comes from the R class, not from this spelling.
      id = R.id.charm_level_ll;
      ConstraintLayout charmLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelLl == null) {
        break missingId;
      }

      id = R.id.charm_level_tv;
      TextView charmLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelTv == null) {
        break missingId;
      }

      id = R.id.declaration_tv;
      TextView declarationTv = ViewBindings.findChildViewById(rootView, id);
      if (declarationTv == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.fans_num_ll;
      ConstraintLayout fansNumLl = ViewBindings.findChildViewById(rootView, id);
      if (fansNumLl == null) {
        break missingId;
      }

      id = R.id.gift_wall_ll;
      ConstraintLayout giftWallLl = ViewBindings.findChildViewById(rootView, id);
      if (giftWallLl == null) {
        break missingId;
      }

      // R.id constants are checked when compiling, but ids are shared across all layouts. An id
      // that exists only in some other layout therefore still compiles here and fails only at run
      // time, in this lookup.
      id = R.id.giftWallTitle;
      TextView giftWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftWallTitle == null) {
        break missingId;
      }

      id = R.id.height_txt;
      TextView heightTxt = ViewBindings.findChildViewById(rootView, id);
      if (heightTxt == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.indicator_rcv;
      RecyclerView indicatorRcv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRcv == null) {
        break missingId;
      }

      id = R.id.induction_content_tv;
      TextView inductionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (inductionContentTv == null) {
        break missingId;
      }

      id = R.id.induction_self_tv;
      TextView inductionSelfTv = ViewBindings.findChildViewById(rootView, id);
      if (inductionSelfTv == null) {
        break missingId;
      }

      id = R.id.interview_rcv;
      RecyclerView interviewRcv = ViewBindings.findChildViewById(rootView, id);
      if (interviewRcv == null) {
        break missingId;
      }

      id = R.id.interview_tv;
      TextView interviewTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewTv == null) {
        break missingId;
      }

      id = R.id.introduceContentTv;
      TextView introduceContentTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceContentTv == null) {
        break missingId;
      }

      id = R.id.introduceIv;
      ImageView introduceIv = ViewBindings.findChildViewById(rootView, id);
      if (introduceIv == null) {
        break missingId;
      }

      id = R.id.introduceLayout;
      ConstraintLayout introduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.introduceTitleTv;
      TextView introduceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drill_small_icon;
      ImageView ivDrillSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrillSmallIcon == null) {
        break missingId;
      }

      id = R.id.ivMadel;
      ImageView ivMadel = ViewBindings.findChildViewById(rootView, id);
      if (ivMadel == null) {
        break missingId;
      }

      // From here on the lookups keep the same order as the fields and the constructor parameters.
      // That order decides which id is reported when several are missing.
      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_appointment;
      LinearLayout llAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llAppointment == null) {
        break missingId;
      }

      // Expects a ConstraintLayout despite the ll prefix. A LinearLayout under this id throws
      // ClassCastException, not the missing-view error.
      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_buy_car;
      LinearLayout llBuyCar = ViewBindings.findChildViewById(rootView, id);
      if (llBuyCar == null) {
        break missingId;
      }

      id = R.id.ll_buy_house;
      LinearLayout llBuyHouse = ViewBindings.findChildViewById(rootView, id);
      if (llBuyHouse == null) {
        break missingId;
      }

      id = R.id.ll_cohabitation;
      LinearLayout llCohabitation = ViewBindings.findChildViewById(rootView, id);
      if (llCohabitation == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = ViewBindings.findChildViewById(rootView, id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_emotion;
      LinearLayout llEmotion = ViewBindings.findChildViewById(rootView, id);
      if (llEmotion == null) {
        break missingId;
      }

      id = R.id.ll_hometown;
      LinearLayout llHometown = ViewBindings.findChildViewById(rootView, id);
      if (llHometown == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = ViewBindings.findChildViewById(rootView, id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_job;
      LinearLayout llJob = ViewBindings.findChildViewById(rootView, id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.ll_purpose;
      LinearLayout llPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llPurpose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view3;
      LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.ll_view4;
      LinearLayout llView4 = ViewBindings.findChildViewById(rootView, id);
      if (llView4 == null) {
        break missingId;
      }

      id = R.id.lv_ll;
      ConstraintLayout lvLl = ViewBindings.findChildViewById(rootView, id);
      if (lvLl == null) {
        break missingId;
      }

      id = R.id.madel_rl;
      LinearLayout madelRl = ViewBindings.findChildViewById(rootView, id);
      if (madelRl == null) {
        break missingId;
      }

      id = R.id.mobileAuthImage;
      AppCompatImageView mobileAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthImage == null) {
        break missingId;
      }

      id = R.id.mobileAuthStatusImage;
      AppCompatImageView mobileAuthStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.mobileAuthText;
      AppCompatTextView mobileAuthText = ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthText == null) {
        break missingId;
      }

      id = R.id.mobileNameLayout;
      ConstraintLayout mobileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNameLayout == null) {
        break missingId;
      }

      id = R.id.my_hobby;
      LabelsView myHobby = ViewBindings.findChildViewById(rootView, id);
      if (myHobby == null) {
        break missingId;
      }

      id = R.id.my_photo_iv;
      ImageView myPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (myPhotoIv == null) {
        break missingId;
      }

      id = R.id.nameAuthImage;
      AppCompatImageView nameAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthImage == null) {
        break missingId;
      }

      id = R.id.nameAuthStatusImage;
      AppCompatImageView nameAuthStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.nameAuthText;
      AppCompatTextView nameAuthText = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthText == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.play_rl;
      RelativeLayout playRl = ViewBindings.findChildViewById(rootView, id);
      if (playRl == null) {
        break missingId;
      }

      // The id is spelled play_svag and must match the layout exactly; the field playSvag follows
      // that spelling.
      id = R.id.play_svag;
      SVGAImageView playSvag = ViewBindings.findChildViewById(rootView, id);
      if (playSvag == null) {
        break missingId;
      }

      id = R.id.rich_level_ll;
      ConstraintLayout richLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (richLevelLl == null) {
        break missingId;
      }

      id = R.id.rich_level_tv;
      TextView richLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (richLevelTv == null) {
        break missingId;
      }

      id = R.id.signature_like_tv;
      TextView signatureLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (signatureLikeTv == null) {
        break missingId;
      }

      id = R.id.stroke_iv;
      ShapeableImageView strokeIv = ViewBindings.findChildViewById(rootView, id);
      if (strokeIv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      // Worked trace: if the layout has every id up to tip_iv but no toolbar, the first 75 lookups
      // succeed, this one returns null, id stays R.id.toolbar, and the thrown message ends in
      // id/toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_buy_car;
      TextView tvBuyCar = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCar == null) {
        break missingId;
      }

      // The id is tv_buy_hourse and the field tvBuyHourse, while the container beside them is
      // ll_buy_house. Each spelling has to stay as it is to match its own id.
      id = R.id.tv_buy_hourse;
      TextView tvBuyHourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHourse == null) {
        break missingId;
      }

      id = R.id.tv_cohabitation;
      TextView tvCohabitation = ViewBindings.findChildViewById(rootView, id);
      if (tvCohabitation == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvGiftWallNum;
      TextView tvGiftWallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallNum == null) {
        break missingId;
      }

      id = R.id.tvId;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_living_situation;
      TextView tvLivingSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingSituation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_appointment;
      TextView tvUserAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAppointment == null) {
        break missingId;
      }

      id = R.id.tv_user_education;
      TextView tvUserEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEducation == null) {
        break missingId;
      }

      id = R.id.tv_user_height;
      TextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tv_user_hometown;
      TextView tvUserHometown = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHometown == null) {
        break missingId;
      }

      id = R.id.tv_user_income;
      TextView tvUserIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIncome == null) {
        break missingId;
      }

      id = R.id.tv_user_job;
      TextView tvUserJob = ViewBindings.findChildViewById(rootView, id);
      if (tvUserJob == null) {
        break missingId;
      }

      id = R.id.tv_user_purpose;
      TextView tvUserPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPurpose == null) {
        break missingId;
      }

      // The id tv_user_wight and the field tvUserWight are used as they stand; the lookup depends
      // on the id spelled exactly this way.
      id = R.id.tv_user_wight;
      TextView tvUserWight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWight == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_marriage;
      TextView userMarriage = ViewBindings.findChildViewById(rootView, id);
      if (userMarriage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photos_banner;
      Banner userPhotosBanner = ViewBindings.findChildViewById(rootView, id);
      if (userPhotosBanner == null) {
        break missingId;
      }

      id = R.id.verify_iv;
      ImageView verifyIv = ViewBindings.findChildViewById(rootView, id);
      if (verifyIv == null) {
        break missingId;
      }

      id = R.id.verify_tv;
      TextView verifyTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyTv == null) {
        break missingId;
      }

      // Any View subclass passes this lookup because the declared type is View itself, so only a
      // missing id can stop it.
      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.voice_signature_ll;
      RelativeLayout voiceSignatureLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceSignatureLl == null) {
        break missingId;
      }

      // This is the last of the 106 lookups; once it passes, every required view has been found.
      id = R.id.weight_txt;
      TextView weightTxt = ViewBindings.findChildViewById(rootView, id);
      if (weightTxt == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to ConstraintLayout
      // happens after all lookups, so a layout that is both missing a child and has the wrong root
      // type reports the missing child first. A wrong root type alone throws ClassCastException
      // here.
      return new ActivityProfilePreviewV2Binding((ConstraintLayout) rootView, activityMain,
          appbarLayout, authImageLayout, authLayout, authNameLayout, authTextTitle,
          avatarAuthImage, avatarAuthStatusImage, avatarAuthText, charmLevelLl, charmLevelTv,
          declarationTv, editBtn, fansNumLl, giftWallLl, giftWallTitle, heightTxt, imageView1,
          indicatorRcv, inductionContentTv, inductionSelfTv, interviewRcv, interviewTv,
          introduceContentTv, introduceIv, introduceLayout, introduceTitleTv, ivAge, ivBack,
          ivDrillSmallIcon, ivMadel, llAge, llAppointment, llBottom, llBuyCar, llBuyHouse,
          llCohabitation, llEducation, llEmotion, llHometown, llIncome, llJob, llLiving, llPurpose,
          llTitle, llView1, llView2, llView3, llView4, lvLl, madelRl, mobileAuthImage,
          mobileAuthStatusImage, mobileAuthText, mobileNameLayout, myHobby, myPhotoIv,
          nameAuthImage, nameAuthStatusImage, nameAuthText, playIv, playRl, playSvag, richLevelLl,
          richLevelTv, signatureLikeTv, strokeIv, text1, text2, text3, textView3, textView4,
          textView7, textView8, tipIv, toolbar, tvAddress, tvAge, tvBase, tvBuyCar, tvBuyHourse,
          tvCohabitation, tvCopy, tvFansNum, tvGiftWallNum, tvId, tvLivingSituation, tvTitle,
          tvUserAppointment, tvUserEducation, tvUserHeight, tvUserHometown, tvUserIncome, tvUserJob,
          tvUserPurpose, tvUserWight, tvZodiac, userId, userMarriage, userName, userPhotosBanner,
          verifyIv, verifyTv, viewMask, voiceSignatureLl, weightTxt);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads like "...:id/toolbar" rather than a bare
    // integer. It throws Resources.NotFoundException if the id itself is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here lets callers that catch exceptions around inflate or bind
    // tell a missing view apart from the ClassCastException raised by a wrong view type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
