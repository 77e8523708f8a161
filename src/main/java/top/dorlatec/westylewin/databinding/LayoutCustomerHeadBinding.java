/*
 * Wraps the layout_customer_head layout, whose LinearLayout root holds a CircleImageView, three
 * nested LinearLayouts and eight TextViews. Calling either inflate overload creates the tree and
 * hands it to bind, and bind can also be used alone on a view already inflated from this layout.
 * bind resolves the twelve children one by one and constructs the binding only when all are
 * present, so no instance exists with a missing view. Instances keep no state beyond these final
 * view references.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.widget.imageview.CircleImageView;
import top.dorlatec.westylewin.R;

public final class LayoutCustomerHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Resolved from the ID ll_All, spelled with a capital A, while the field name llAll is what
   * appears in the error message.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llYaoqing;

  @NonNull
  public final TextView tvBottomOrder;

  @NonNull
  public final TextView tvBottomStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this constructor, after checking every argument, which is why the fields can
   * be declared non-null.
   */
  private LayoutCustomerHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llYaoqing,
      @NonNull TextView tvBottomOrder, @NonNull TextView tvBottomStatus,
      @NonNull TextView tvCount, @NonNull TextView tvCycle, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvSex, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llAll = llAll;
    this.llBottom = llBottom;
    this.llYaoqing = llYaoqing;
    this.tvBottomOrder = tvBottomOrder;
    this.tvBottomStatus = tvBottomStatus;
    this.tvCount = tvCount;
    this.tvCycle = tvCycle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: layout parameters declared on the root are not applied from
    // a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned value as the layout root. Passing true to
    // the inflater would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_customer_head, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerHeadBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block lets one throw serve all twelve checks. Each step records its field name
    // before its lookup, so whichever lookup yields null decides the message.
    missingId: {
      missingId = "ivHead";
      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "llAll";
      LinearLayout llAll = rootView.findViewById(R.id.ll_All);
      if (llAll == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llYaoqing";
      LinearLayout llYaoqing = rootView.findViewById(R.id.ll_yaoqing);
      if (llYaoqing == null) {
        break missingId;
      }

      missingId = "tvBottomOrder";
      TextView tvBottomOrder = rootView.findViewById(R.id.tv_bottom_order);
      if (tvBottomOrder == null) {
        break missingId;
      }

      missingId = "tvBottomStatus";
      TextView tvBottomStatus = rootView.findViewById(R.id.tv_bottom_status);
      if (tvBottomStatus == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvCycle";
      TextView tvCycle = rootView.findViewById(R.id.tv_cycle);
      if (tvCycle == null) {
        break missingId;
      }

      missingId = "tvName";
      // findViewById searches the whole subtree, so these text views may sit inside the nested
      // LinearLayouts found above.
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      missingId = "tvSex";
      TextView tvSex = rootView.findViewById(R.id.tv_sex);
      if (tvSex == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is alphabetical by field name. Swapping
      // two of the TextViews here would still compile but would bind the wrong views.
      return new LayoutCustomerHeadBinding((LinearLayout) rootView, ivHead, llAll, llBottom,
          llYaoqing, tvBottomOrder, tvBottomStatus, tvCount, tvCycle, tvName, tvNumber, tvSex,
          tvStatus);
    }
    // For example, if the first eleven views exist but tv_status does not, the exception reads
    // "Missing required view with ID: tvStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
