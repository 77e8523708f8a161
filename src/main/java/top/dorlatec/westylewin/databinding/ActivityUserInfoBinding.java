/*
 * Holds typed references to the activity_user_info layout: a CircleImageView, two LinearLayout
 * rows, a TitleBarView and five TextViews under a LinearLayout root. Callers get an instance from
 * inflate, which inflates activity_user_info and optionally attaches it, or from bind on an
 * existing tree. bind performs nine findViewById lookups in a fixed order. It either returns a
 * binding with every field set or throws a NullPointerException naming the first absent view, so
 * no field is null on a returned instance.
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
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSex;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llName, @NonNull TitleBarView title,
      @NonNull TextView tvHead, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llHead = llHead;
    this.llName = llName;
    this.title = title;
    this.tvHead = tvHead;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately gives the same tree as
    // inflating with attachment. It differs in that the inflater would then return the parent
    // rather than this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets id and missingId before searching, so a failure at any step reports the
    // right name. For example, a layout that has every earlier id but lacks tv_number fails with
    // Missing required view with ID: tvNumber, and tv_sex is not searched.
    missingId: {
      id = R.id.iv_head;
      missingId = "ivHead";
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_head;
      missingId = "llHead";
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      missingId = "llName";
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TitleBarView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_head;
      missingId = "tvHead";
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_id;
      missingId = "tvId";
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      missingId = "tvSex";
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two TextViews would
      // still compile but bind the wrong views.
      return new ActivityUserInfoBinding((LinearLayout) rootView, ivHead, llHead, llName, title,
          tvHead, tvId, tvName, tvNumber, tvSex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
