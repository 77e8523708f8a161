/*
 * Binds the customer detail head layout. It holds a LinearLayout with ID ll and a view with ID
 * ll_all, which is wrapped as a LayoutCustomerHeadBinding. inflate creates the tree from
 * R.layout.item_customer_detail_head and passes the root to bind. bind resolves ll and then
 * ll_all, and builds the nested binding from the latter.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.westylewin.R;

public final class ItemCustomerDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  /**
   * Holds a binding rather than a view; it is built from the view with ID ll_all.
   */
  @NonNull
  public final LayoutCustomerHeadBinding llAll;

  private ItemCustomerDetailHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull LayoutCustomerHeadBinding llAll) {
    this.rootView = rootView;
    this.ll = ll;
    this.llAll = llAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailHeadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        missingId = "ll";
        break missingId;
      }

      id = R.id.ll_all;
      // Kept as a plain View because it is only handed to LayoutCustomerHeadBinding.bind.
      View llAll = rootView.findViewById(id);
      if (llAll == null) {
        missingId = "llAll";
        break missingId;
      }
      // Runs only after both lookups succeeded, so the nested bind never receives a null view.
      LayoutCustomerHeadBinding binding_llAll = LayoutCustomerHeadBinding.bind(llAll);

      return new ItemCustomerDetailHeadBinding((LinearLayout) rootView, ll, binding_llAll);
    }
    // For example, a tree without ll_all throws "Missing required view with ID: llAll" before the
    // nested bind is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
