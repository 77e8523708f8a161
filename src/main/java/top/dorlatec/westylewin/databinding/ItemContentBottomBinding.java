/*
 * Binds a bottom bar made of four entries under the apple, home, me and message IDs; each entry is
 * an ImageView, a LinearLayout and a TextView. inflate creates the tree from
 * R.layout.item_content_bottom and hands the root to bind. bind resolves all twelve IDs in a fixed
 * order: images first, then layouts, then texts. It returns a binding only when every view is
 * present; the first absent one aborts with an exception naming it.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.westylewin.R;

public final class ItemContentBottomBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout before construction, so the bar's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields form four matching triples whose names follow the entry ID suffix; for example,
   * ivHome, llHome and tvHome come from iv_home, ll_home and tv_home.
   */
  @NonNull
  public final ImageView ivApple;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llApple;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvApple;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so an instance can be obtained only through bind, which passes views already checked
   * for null.
   */
  private ItemContentBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivApple,
      @NonNull ImageView ivHome, @NonNull ImageView ivMe, @NonNull ImageView ivMessage,
      @NonNull LinearLayout llApple, @NonNull LinearLayout llHome, @NonNull LinearLayout llMe,
      @NonNull LinearLayout llMessage, @NonNull TextView tvApple, @NonNull TextView tvHome,
      @NonNull TextView tvMe, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivApple = ivApple;
    this.ivHome = ivHome;
    this.ivMe = ivMe;
    this.ivMessage = ivMessage;
    this.llApple = llApple;
    this.llHome = llHome;
    this.llMe = llMe;
    this.llMessage = llMessage;
    this.tvApple = tvApple;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root then carries no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemContentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true and then added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // The lookup order decides which name is reported when several views are missing. With both
      // iv_home and tv_me absent, the message names ivHome.
      id = R.id.iv_apple;
      ImageView ivApple = rootView.findViewById(id);
      if (ivApple == null) {
        missingId = "ivApple";
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        missingId = "ivHome";
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = rootView.findViewById(id);
      if (ivMe == null) {
        missingId = "ivMe";
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        missingId = "ivMessage";
        break missingId;
      }

      // The layout lookups start only after all four images were found.
      id = R.id.ll_apple;
      LinearLayout llApple = rootView.findViewById(id);
      if (llApple == null) {
        missingId = "llApple";
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        missingId = "llHome";
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = rootView.findViewById(id);
      if (llMe == null) {
        missingId = "llMe";
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        missingId = "llMessage";
        break missingId;
      }

      id = R.id.tv_apple;
      TextView tvApple = rootView.findViewById(id);
      if (tvApple == null) {
        missingId = "tvApple";
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        missingId = "tvHome";
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = rootView.findViewById(id);
      if (tvMe == null) {
        missingId = "tvMe";
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        missingId = "tvMessage";
        break missingId;
      }

      // All twelve lookups succeeded; the cast root and the views are passed in constructor
      // parameter order.
      return new ItemContentBottomBinding((LinearLayout) rootView, ivApple, ivHome, ivMe, ivMessage,
          llApple, llHome, llMe, llMessage, tvApple, tvHome, tvMe, tvMessage);
    }
    // Reachable only by a break, so missingId is always assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
