/*
 * Binds the item_sub_partner_children layout, a LinearLayout root holding a CircleImageView, an
 * ImageView and four TextViews. The inflate overloads build the view tree and pass it to bind.
 * bind finds each child by ID in a fixed order and builds the instance through the private
 * constructor, so every public field is non-null once an instance exists.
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

import top.dorlatec.common.widget.imageview.CircleImageView;
import top.dorlatec.westylewin.R;

public final class ItemSubPartnerChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the shared CircleImageView widget, so the iv_head element in the layout must be that
   * class or a subclass, or the assignment from findViewById fails at run time.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvBenyueOrder;

  @NonNull
  public final TextView tvLeijiOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemSubPartnerChildrenBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivLevel,
      @NonNull TextView tvBenyueOrder, @NonNull TextView tvLeijiOrder, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.tvBenyueOrder = tvBenyueOrder;
    this.tvLeijiOrder = tvLeijiOrder;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubPartnerChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubPartnerChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the returned View is the layout root. When
    // requested, the root is added to the parent afterwards, which throws if the parent is null.
    View root = inflater.inflate(R.layout.item_sub_partner_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubPartnerChildrenBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Six lookups run in field order. The first one returning null leaves missingId naming that
    // field and jumps past the return to the throw.
    missingId: {
      missingId = "ivHead";
      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivLevel";
      ImageView ivLevel = rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      missingId = "tvBenyueOrder";
      TextView tvBenyueOrder = rootView.findViewById(R.id.tv_benyue_order);
      if (tvBenyueOrder == null) {
        break missingId;
      }

      missingId = "tvLeijiOrder";
      TextView tvLeijiOrder = rootView.findViewById(R.id.tv_leiji_order);
      if (tvLeijiOrder == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      // Passes the root itself as the LinearLayout, so bind must be given the layout's root, not a
      // child or a wrapper.
      return new ItemSubPartnerChildrenBinding((LinearLayout) rootView, ivHead, ivLevel,
          tvBenyueOrder, tvLeijiOrder, tvName, tvNumber);
    }
    // For example, a row that holds the four views before tv_name but lacks tv_name fails with
    // "Missing required view with ID: tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
