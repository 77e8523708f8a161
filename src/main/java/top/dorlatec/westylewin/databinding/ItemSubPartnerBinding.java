/*
 * Holds typed references to the views of the item_sub_partner layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on its own with a view already inflated from this layout. It
 * resolves five child views by ID and passes them with the root to the private constructor, whose
 * final fields are set once and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.westylewin.R;

public final class ItemSubPartnerBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLevelCount;

  @NonNull
  public final TextView tvLevelName;

  private ItemSubPartnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvLevelCount, @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llTitle = llTitle;
    this.recyclerview = recyclerview;
    this.tvLevelCount = tvLevelCount;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. The inflater
    // never attaches, and any attaching is done by addView below, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_sub_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubPartnerBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before its lookup, so a null result breaks out with that field's
    // name stored. For example, if iv_select is found but ll_title is not, the message ends in
    // llTitle. Only the first missing view is reported.
    missingId: {
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "tvLevelCount";
      TextView tvLevelCount = rootView.findViewById(R.id.tv_level_count);
      if (tvLevelCount == null) {
        break missingId;
      }

      missingId = "tvLevelName";
      TextView tvLevelName = rootView.findViewById(R.id.tv_level_name);
      if (tvLevelName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root itself to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead.
      return new ItemSubPartnerBinding((LinearLayout) rootView, ivSelect, llTitle, recyclerview,
          tvLevelCount, tvLevelName);
    }
    // The message carries the Java field name, not the resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
