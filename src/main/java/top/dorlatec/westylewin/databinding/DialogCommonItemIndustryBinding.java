/*
 * Binds the dialog_common_item_industry layout, exposing three TextViews, llCancel, tvMes and
 * tvMethod, under a LinearLayout root. Both inflate overloads inflate the tree and pass it to
 * bind. bind looks up each id in turn and constructs the binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first missing field.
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

import top.dorlatec.westylewin.R;

public final class DialogCommonItemIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id ll_cancel must be a TextView or a subclass, or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final TextView llCancel;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextView tvMethod;

  private DialogCommonItemIndustryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llCancel, @NonNull TextView tvMes, @NonNull TextView tvMethod) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.tvMes = tvMes;
    this.tvMethod = tvMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonItemIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonItemIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView instead of through the inflater, so the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_common_item_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonItemIndustryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks run ll_cancel, tv_mes, tv_method. If only tv_method is absent, the message is Missing
    // required view with ID: tvMethod.
    missingId: {
      id = R.id.ll_cancel;
      missingId = "llCancel";
      TextView llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.tv_mes;
      missingId = "tvMes";
      TextView tvMes = rootView.findViewById(id);
      if (tvMes == null) {
        break missingId;
      }

      id = R.id.tv_method;
      missingId = "tvMethod";
      TextView tvMethod = rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      return new DialogCommonItemIndustryBinding((LinearLayout) rootView, llCancel, tvMes,
          tvMethod);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
