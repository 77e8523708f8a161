/*
 * Binds a customer detail child-item layout with four LinearLayouts and eleven TextViews. inflate
 * creates the tree from R.layout.item_customer_detail_children and passes its root to bind. bind
 * resolves fifteen IDs one after another: the layouts first, then the text views in alphabetical
 * field order. It builds the binding only if all fifteen are found; otherwise the first absent
 * view's field name goes into a NullPointerException.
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

public final class ItemCustomerDetailChildrenBinding implements ViewBinding {
  /**
   * Root view, stored after bind casts it to LinearLayout; a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Three layouts pair with a text view of the same suffix: llDate with tvDate, llFinishTime with
   * tvFinishTime, and llNumber with tvNumber.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFinishTime;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvDapeiQingdan;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvFujiaQingdan;

  @NonNull
  public final TextView tvJiaoyiShifu;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicheng;

  /**
   * Distinct from tvTicheng: its ID is tv_ticheng_count, and it is looked up separately, right
   * after tv_ticheng.
   */
  @NonNull
  public final TextView tvTichengCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWuliu;

  /**
   * The parameters follow the same order as bind's lookups. Adding a view means changing the
   * field, this signature, the lookup and the final constructor call together.
   */
  private ItemCustomerDetailChildrenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFinishTime, @NonNull LinearLayout llNumber,
      @NonNull TextView tvDapeiQingdan, @NonNull TextView tvDate, @NonNull TextView tvFinishTime,
      @NonNull TextView tvFujiaQingdan, @NonNull TextView tvJiaoyiShifu, @NonNull TextView tvNumber,
      @NonNull TextView tvStatus, @NonNull TextView tvTicheng, @NonNull TextView tvTichengCount,
      @NonNull TextView tvTitle, @NonNull TextView tvWuliu) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llDate = llDate;
    this.llFinishTime = llFinishTime;
    this.llNumber = llNumber;
    this.tvDapeiQingdan = tvDapeiQingdan;
    this.tvDate = tvDate;
    this.tvFinishTime = tvFinishTime;
    this.tvFujiaQingdan = tvFujiaQingdan;
    this.tvJiaoyiShifu = tvJiaoyiShifu;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTicheng = tvTicheng;
    this.tvTichengCount = tvTichengCount;
    this.tvTitle = tvTitle;
    this.tvWuliu = tvWuliu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDetailChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_detail_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailChildrenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // The four container lookups come first. A tree missing ll_bottom fails at once without
      // checking the rest.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        missingId = "llBottom";
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        missingId = "llDate";
        break missingId;
      }

      id = R.id.ll_finish_time;
      LinearLayout llFinishTime = rootView.findViewById(id);
      if (llFinishTime == null) {
        missingId = "llFinishTime";
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        missingId = "llNumber";
        break missingId;
      }

      // Text views are checked only after all the layouts. With both tv_date and ll_number
      // missing, the error reports llNumber.
      id = R.id.tv_dapei_qingdan;
      TextView tvDapeiQingdan = rootView.findViewById(id);
      if (tvDapeiQingdan == null) {
        missingId = "tvDapeiQingdan";
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        missingId = "tvDate";
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        missingId = "tvFinishTime";
        break missingId;
      }

      id = R.id.tv_fujia_qingdan;
      TextView tvFujiaQingdan = rootView.findViewById(id);
      if (tvFujiaQingdan == null) {
        missingId = "tvFujiaQingdan";
        break missingId;
      }

      id = R.id.tv_jiaoyi_shifu;
      TextView tvJiaoyiShifu = rootView.findViewById(id);
      if (tvJiaoyiShifu == null) {
        missingId = "tvJiaoyiShifu";
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        missingId = "tvNumber";
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        missingId = "tvStatus";
        break missingId;
      }

      // tv_ticheng and tv_ticheng_count are separate IDs, so a layout providing only one of them
      // still fails.
      id = R.id.tv_ticheng;
      TextView tvTicheng = rootView.findViewById(id);
      if (tvTicheng == null) {
        missingId = "tvTicheng";
        break missingId;
      }

      id = R.id.tv_ticheng_count;
      TextView tvTichengCount = rootView.findViewById(id);
      if (tvTichengCount == null) {
        missingId = "tvTichengCount";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_wuliu;
      TextView tvWuliu = rootView.findViewById(id);
      if (tvWuliu == null) {
        missingId = "tvWuliu";
        break missingId;
      }

      // Reached only after all fifteen lookups returned views.
      return new ItemCustomerDetailChildrenBinding((LinearLayout) rootView, llBottom, llDate,
          llFinishTime, llNumber, tvDapeiQingdan, tvDate, tvFinishTime, tvFujiaQingdan,
          tvJiaoyiShifu, tvNumber, tvStatus, tvTicheng, tvTichengCount, tvTitle, tvWuliu);
    }
    // missingId holds the field name, not the resource name. A missing tv_jiaoyi_shifu, for
    // example, reports "tvJiaoyiShifu".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
