/*
 * Wires the four home-screen card delegates into one multi-type adapter over PartnerIndexBean
 * rows, where each delegate claims rows whose layout type equals one of the codes below. The
 * result-card delegate gets the caller's CallBack so that its today/month toggle reaches the host.
 */
package top.dorlatec.westylewin.main.adapter;

import android.content.Context;

import java.util.List;

import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.recyclerviewbinding.MultiItemTypeAdapter;

public class HomeAdapter extends MultiItemTypeAdapter<PartnerIndexBean> {

    /**
     * Layout-type codes are CODE plus one digit: QR_CODE is "index0001", MONEY_CODE is
     * "index0002", RESULT_CODE is "index0003" and INDEX_CODE is "index0004".
     */
    public static final String CODE="index000";
    public static final String QR_CODE=CODE+"1";
    public static final String MONEY_CODE=CODE+"2";
    public static final String RESULT_CODE=CODE+"3";
    public static final String INDEX_CODE=CODE+"4";
    public HomeAdapter(Context context, List<PartnerIndexBean> data, HomeResultDelegate.CallBack callBack) {
        super(context, data);

        addItemViewDelegate(new HomeQRDelegate(mContext));
        addItemViewDelegate(new HomeMoneyDelegate(mContext));
        addItemViewDelegate(new HomeResultDelegate(mContext,callBack));
        addItemViewDelegate(new HomeIndexDelegate(mContext));
    }
}
