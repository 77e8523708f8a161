/*
 * Binds the item_home_result layout: a LinearLayout root with ten TextViews and no other typed
 * children. The names pair up, such as tvTodayOrder with tvTodayOrderCount, and two names end in
 * Select. bind fetches all ten by id in constructor order and throws on the first one that is
 * absent. The inflate overloads only inflate the layout and optionally attach it, then defer to
 * bind, so every construction path runs the same lookups.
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

public final class ItemHomeResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All ten fields share the TextView type. The compiler cannot catch a mix-up between, for
     * example, a label view and its Count view in the constructor call below.
     */
    @NonNull
    public final TextView tvTodayChengdan;

    @NonNull
    public final TextView tvTodayChengdanCount;

    @NonNull
    public final TextView tvTodayFinishOrder;

    @NonNull
    public final TextView tvTodayFinishOrderCount;

    @NonNull
    public final TextView tvTodayFugou;

    @NonNull
    public final TextView tvTodayFugouCount;

    @NonNull
    public final TextView tvTodayOrder;

    @NonNull
    public final TextView tvTodayOrderCount;

    @NonNull
    public final TextView tvTodaySelect;

    @NonNull
    public final TextView tvTomonthSelect;

    private ItemHomeResultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTodayChengdan, @NonNull TextView tvTodayChengdanCount,
            @NonNull TextView tvTodayFinishOrder, @NonNull TextView tvTodayFinishOrderCount,
            @NonNull TextView tvTodayFugou, @NonNull TextView tvTodayFugouCount,
            @NonNull TextView tvTodayOrder, @NonNull TextView tvTodayOrderCount,
            @NonNull TextView tvTodaySelect, @NonNull TextView tvTomonthSelect) {
        this.rootView = rootView;
        this.tvTodayChengdan = tvTodayChengdan;
        this.tvTodayChengdanCount = tvTodayChengdanCount;
        this.tvTodayFinishOrder = tvTodayFinishOrder;
        this.tvTodayFinishOrderCount = tvTodayFinishOrderCount;
        this.tvTodayFugou = tvTodayFugou;
        this.tvTodayFugouCount = tvTodayFugouCount;
        this.tvTodayOrder = tvTodayOrder;
        this.tvTodayOrderCount = tvTodayOrderCount;
        this.tvTodaySelect = tvTodaySelect;
        this.tvTomonthSelect = tvTomonthSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root itself, the one bind needs.
        // The parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_home_result, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeResultBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the name of the missing view.
        String missingId;
        missingId: {
            missingId = "tvTodayChengdan";
            // Checks follow constructor order. If tv_today_chengdan and tv_today_order_count were
            // both absent, only tvTodayChengdan would be reported, because the first break ends
            // the block.
            TextView tvTodayChengdan = rootView.findViewById(R.id.tv_today_chengdan);
            if (tvTodayChengdan == null) {
                break missingId;
            }

            missingId = "tvTodayChengdanCount";
            TextView tvTodayChengdanCount = rootView.findViewById(R.id.tv_today_chengdan_count);
            if (tvTodayChengdanCount == null) {
                break missingId;
            }

            missingId = "tvTodayFinishOrder";
            TextView tvTodayFinishOrder = rootView.findViewById(R.id.tv_today_finish_order);
            if (tvTodayFinishOrder == null) {
                break missingId;
            }

            missingId = "tvTodayFinishOrderCount";
            TextView tvTodayFinishOrderCount = rootView.findViewById(R.id.tv_today_finish_order_count);
            if (tvTodayFinishOrderCount == null) {
                break missingId;
            }

            missingId = "tvTodayFugou";
            TextView tvTodayFugou = rootView.findViewById(R.id.tv_today_fugou);
            if (tvTodayFugou == null) {
                break missingId;
            }

            missingId = "tvTodayFugouCount";
            TextView tvTodayFugouCount = rootView.findViewById(R.id.tv_today_fugou_count);
            if (tvTodayFugouCount == null) {
                break missingId;
            }

            missingId = "tvTodayOrder";
            TextView tvTodayOrder = rootView.findViewById(R.id.tv_today_order);
            if (tvTodayOrder == null) {
                break missingId;
            }

            missingId = "tvTodayOrderCount";
            TextView tvTodayOrderCount = rootView.findViewById(R.id.tv_today_order_count);
            if (tvTodayOrderCount == null) {
                break missingId;
            }

            missingId = "tvTodaySelect";
            TextView tvTodaySelect = rootView.findViewById(R.id.tv_today_select);
            if (tvTodaySelect == null) {
                break missingId;
            }

            missingId = "tvTomonthSelect";
            TextView tvTomonthSelect = rootView.findViewById(R.id.tv_tomonth_select);
            if (tvTomonthSelect == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The ten TextView arguments must stay in constructor
            // order, since a swap among same-typed parameters still compiles but binds each field
            // to the wrong view.
            return new ItemHomeResultBinding((LinearLayout) rootView, tvTodayChengdan,
                    tvTodayChengdanCount, tvTodayFinishOrder, tvTodayFinishOrderCount,
                    tvTodayFugou, tvTodayFugouCount, tvTodayOrder, tvTodayOrderCount, tvTodaySelect,
                    tvTomonthSelect);
        }
        // The exception names one field at a time. Fixing the first missing view can expose the
        // next missing one on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
