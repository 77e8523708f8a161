/*
 * Binds the item_home_money layout: a LinearLayout root with one LinearLayout container and five
 * TextViews. bind looks them up by id one after another and reports the first missing one by field
 * name. Both inflate overloads route through bind, so an instance always has every field set to a
 * non-null view of the same root.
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

public final class ItemHomeMoneyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llYesterday;

    @NonNull
    public final TextView tvLeiji;

    @NonNull
    public final TextView tvMoenyTip;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTixian;

    @NonNull
    public final TextView tvYesterday;

    private ItemHomeMoneyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llYesterday,
            @NonNull TextView tvLeiji, @NonNull TextView tvMoenyTip, @NonNull TextView tvMoney,
            @NonNull TextView tvTixian, @NonNull TextView tvYesterday) {
        this.rootView = rootView;
        this.llYesterday = llYesterday;
        this.tvLeiji = tvLeiji;
        this.tvMoenyTip = tvMoenyTip;
        this.tvMoney = tvMoney;
        this.tvTixian = tvTixian;
        this.tvYesterday = tvYesterday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root, which bind needs. The
        // parent only contributes layout params before the optional manual attach.
        View root = inflater.inflate(R.layout.item_home_money, parent, false);
        if (attachToParent) {
            // A true attachToParent combined with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMoneyBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the name of the missing view.
        String missingId;
        missingId: {
            missingId = "llYesterday";
            LinearLayout llYesterday = rootView.findViewById(R.id.ll_yesterday);
            if (llYesterday == null) {
                break missingId;
            }

            missingId = "tvLeiji";
            TextView tvLeiji = rootView.findViewById(R.id.tv_leiji);
            if (tvLeiji == null) {
                break missingId;
            }

            missingId = "tvMoenyTip";
            // The label reported on failure is the field name "tvMoenyTip", while the lookup uses
            // R.id.tv_moeny_tip. Renaming one does not change the other, so both must be kept in
            // step by hand.
            TextView tvMoenyTip = rootView.findViewById(R.id.tv_moeny_tip);
            if (tvMoenyTip == null) {
                break missingId;
            }

            missingId = "tvMoney";
            TextView tvMoney = rootView.findViewById(R.id.tv_money);
            if (tvMoney == null) {
                break missingId;
            }

            missingId = "tvTixian";
            TextView tvTixian = rootView.findViewById(R.id.tv_tixian);
            if (tvTixian == null) {
                break missingId;
            }

            missingId = "tvYesterday";
            TextView tvYesterday = rootView.findViewById(R.id.tv_yesterday);
            if (tvYesterday == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The five TextView arguments share a type, so their
            // order against the constructor is not checked by the compiler.
            return new ItemHomeMoneyBinding((LinearLayout) rootView, llYesterday, tvLeiji,
                    tvMoenyTip, tvMoney, tvTixian, tvYesterday);
        }
        // Only a break reaches this line. missingId then holds the label of the failed lookup, for
        // example "Missing required view with ID: tvTixian".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
