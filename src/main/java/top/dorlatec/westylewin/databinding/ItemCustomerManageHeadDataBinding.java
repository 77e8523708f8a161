/*
 * Gives named access to the item_customer_manage_head_data layout: a LinearLayout root holding six
 * LinearLayout containers and four TextViews. Each TextView shares its name suffix with one of the
 * containers, for example tvYifugou and llYifugou. bind looks up all ten children in order and
 * stops at the first absent one, so a partly bound object is never returned. The private
 * constructor is reached only through bind, which both inflate overloads call last.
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

public final class ItemCustomerManageHeadDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every view field here, this is final and set once by the constructor. A binding
     * therefore always points at the views of the root it was made from, and re-inflating the
     * layout means creating a new binding.
     */
    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llWeifugou;

    @NonNull
    public final LinearLayout llWeigouka;

    @NonNull
    public final LinearLayout llWenhao;

    @NonNull
    public final LinearLayout llYifugou;

    @NonNull
    public final LinearLayout llYigouka;

    @NonNull
    public final TextView tvWeifugou;

    @NonNull
    public final TextView tvWeigouka;

    @NonNull
    public final TextView tvYifugou;

    @NonNull
    public final TextView tvYigouka;

    private ItemCustomerManageHeadDataBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAll, @NonNull LinearLayout llWeifugou,
            @NonNull LinearLayout llWeigouka, @NonNull LinearLayout llWenhao,
            @NonNull LinearLayout llYifugou, @NonNull LinearLayout llYigouka,
            @NonNull TextView tvWeifugou, @NonNull TextView tvWeigouka, @NonNull TextView tvYifugou,
            @NonNull TextView tvYigouka) {
        this.rootView = rootView;
        this.llAll = llAll;
        this.llWeifugou = llWeifugou;
        this.llWeigouka = llWeigouka;
        this.llWenhao = llWenhao;
        this.llYifugou = llYifugou;
        this.llYigouka = llYigouka;
        this.tvWeifugou = tvWeifugou;
        this.tvWeigouka = tvWeigouka;
        this.tvYifugou = tvYifugou;
        this.tvYigouka = tvYigouka;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerManageHeadDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerManageHeadDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the item root itself, not the parent, reaches bind. The
        // parent is used only for layout params.
        View root = inflater.inflate(R.layout.item_customer_manage_head_data, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerManageHeadDataBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the name of the missing view.
        String missingId;
        missingId: {
            // Lookups run in constructor-parameter order, and the first break ends the search. If
            // both ll_all and tv_yigouka were absent, the message would name only llAll.
            missingId = "llAll";
            LinearLayout llAll = rootView.findViewById(R.id.ll_all);
            if (llAll == null) {
                break missingId;
            }

            missingId = "llWeifugou";
            LinearLayout llWeifugou = rootView.findViewById(R.id.ll_weifugou);
            if (llWeifugou == null) {
                break missingId;
            }

            missingId = "llWeigouka";
            LinearLayout llWeigouka = rootView.findViewById(R.id.ll_weigouka);
            if (llWeigouka == null) {
                break missingId;
            }

            missingId = "llWenhao";
            LinearLayout llWenhao = rootView.findViewById(R.id.ll_wenhao);
            if (llWenhao == null) {
                break missingId;
            }

            missingId = "llYifugou";
            LinearLayout llYifugou = rootView.findViewById(R.id.ll_yifugou);
            if (llYifugou == null) {
                break missingId;
            }

            missingId = "llYigouka";
            LinearLayout llYigouka = rootView.findViewById(R.id.ll_yigouka);
            if (llYigouka == null) {
                break missingId;
            }

            missingId = "tvWeifugou";
            TextView tvWeifugou = rootView.findViewById(R.id.tv_weifugou);
            if (tvWeifugou == null) {
                break missingId;
            }

            missingId = "tvWeigouka";
            TextView tvWeigouka = rootView.findViewById(R.id.tv_weigouka);
            if (tvWeigouka == null) {
                break missingId;
            }

            missingId = "tvYifugou";
            TextView tvYifugou = rootView.findViewById(R.id.tv_yifugou);
            if (tvYifugou == null) {
                break missingId;
            }

            missingId = "tvYigouka";
            TextView tvYigouka = rootView.findViewById(R.id.tv_yigouka);
            if (tvYigouka == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Swapping two same-typed
            // views, such as two of the TextViews, would still compile but bind the wrong widgets.
            return new ItemCustomerManageHeadDataBinding((LinearLayout) rootView, llAll,
                    llWeifugou, llWeigouka, llWenhao, llYifugou, llYigouka, tvWeifugou, tvWeigouka,
                    tvYifugou, tvYigouka);
        }
        // Reached only through a break, with missingId holding the last label assigned. For
        // example, a layout without ll_wenhao yields "Missing required view with ID: llWenhao".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
