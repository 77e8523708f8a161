/*
 * Shows a paged list of a partner's customers, grouped into records that each hold a nested list
 * of customers, under a summary header. initData reads the relationship level from the arguments,
 * initWidget builds the adapters, and initRequest fills the shared PartnerInfoRequestBean and asks
 * the presenter for the first page. Pull-to-refresh clears lastId and sends the request again,
 * while load-more sends it with the lastId kept from the last response, so lastId is the paging
 * cursor shared by the listeners and showData. The presenter answers through showData or
 * showError, and both close the refresh indicators; showData also refreshes the header and passes
 * counts to an optional CallBack.
 */
package top.dorlatec.westylewin.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import top.dorlatec.common.base.mvp.BaseMvpFragment
import top.dorlatec.common.model.main.parthercustomer.PartnerCustomerInfoPageBean
import top.dorlatec.common.model.main.parthercustomer.PartnerCustomersInfo
import top.dorlatec.common.model.main.parthercustomer.PartnerInfo
import top.dorlatec.common.model.main.parthercustomer.PartnerInfoRequestBean
import top.dorlatec.common.model.main.parthercustomer.RecordInfo
import top.dorlatec.common.recyclerviewbinding.CommonAdapter
import top.dorlatec.common.recyclerviewbinding.CommonHeadAndFootAdapter
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder
import top.dorlatec.common.utils.ScreenUtils
import top.dorlatec.common.utils.glide.GlideUtils
import top.dorlatec.common.utils.kit.Kits
import top.dorlatec.common.utils.toast.ToastUtil
import top.dorlatec.common.utils.user.UserUtil
import top.dorlatec.westylewin.R
import top.dorlatec.westylewin.databinding.FragmentCustomerManageBinding
import top.dorlatec.westylewin.databinding.ItemCustomerManageBinding
import top.dorlatec.westylewin.databinding.ItemCustomerManageChildrenBinding
import top.dorlatec.westylewin.main.activity.CustomerDetailActivity
import top.dorlatec.westylewin.main.present.CustomerManageP

/**
 * 客户管理
 */
class CustomerManageFragment :
    BaseMvpFragment<CustomerManageP, FragmentCustomerManageBinding>() {
    /**
     * Relationship level taken from the arguments; it is sent as relationshipLevel, and a value of
     * 1 also shows the two repurchase rows in the header.
     */
    var type: Int = 0
    var adapter: CommonHeadAndFootAdapter<RecordInfo, ItemCustomerManageBinding>? = null
    /**
     * Backing list handed to the adapter in initWidget; showData only clears and appends to this
     * same instance and then calls notifyDataSetChanged.
     */
    var recordInfos = mutableListOf<RecordInfo>()
    /**
     * One request object is reused for every page; an empty lastId means the next response is
     * treated as the first page.
     */
    var mPartnerInfoRequestBean = PartnerInfoRequestBean()
    /**
     * Set by the host; it is null-checked before each use, so leaving it unset only skips the
     * count and help callbacks.
     */
    var callBack: CallBack? = null

    companion object {

        /**
         * Stores type under the "type" key, which initData reads back.
         */
        fun getIntance(type:Int): CustomerManageFragment {
            val customerManageFragment = CustomerManageFragment()
            val bundle = Bundle().apply {
                putInt("type",type)
            }
            customerManageFragment.arguments = bundle
            return customerManageFragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Requires creation through getIntance, because a missing "type" argument makes this cast
        // throw.
        type = arguments?.get("type") as Int
    }

    override fun initClick() {
        // Refresh resets the filters as well as the cursor, but partnerUserId keeps the value set
        // in initRequest.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // start again from the first page
            mPartnerInfoRequestBean.lastId = ""
            mPartnerInfoRequestBean.relationshipLevel = type
            mPartnerInfoRequestBean.registerTimeType = 0
            mPartnerInfoRequestBean.buyServiceCardStatus = 0
            mPartnerInfoRequestBean.orderStatus = 1
            mPartnerInfoRequestBean.count = 20
            p.getCustomerManageInfo(mPartnerInfoRequestBean)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnLoadMoreListener {
                // An empty lastId means no further page is known, so the load-more spinner is
                // closed without a request.
                if (!TextUtils.isEmpty(mPartnerInfoRequestBean.lastId)) {
                    p.getCustomerManageInfo(mPartnerInfoRequestBean)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                }
            }
    }

    override fun initRequest() {
        // partnerUserId is set only here, and later refresh and load-more requests rely on it
        // staying in the bean.
        mPartnerInfoRequestBean.partnerUserId = UserUtil.GetData.getUserInfo().userId
        mPartnerInfoRequestBean.relationshipLevel = type
        mPartnerInfoRequestBean.registerTimeType = 0
        mPartnerInfoRequestBean.buyServiceCardStatus = 0
        mPartnerInfoRequestBean.orderStatus = 1
        // Page size of 20 records per request.
        mPartnerInfoRequestBean.count = 20
        p.getCustomerManageInfo(mPartnerInfoRequestBean)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // Outer adapter with one row per record: registration time on top and a nested list of
        // that record's customers.
        adapter = object :
            CommonHeadAndFootAdapter<RecordInfo, ItemCustomerManageBinding>(
                context, recordInfos
            ) {
            override fun convert(
                holder: ViewHolder,
                t: RecordInfo?,
                v: ItemCustomerManageBinding?,
                position: Int
            ) {
                if (v != null && t != null) {
                    v.tvTime.text = t.registerTime
                    // The nested list is built only when the record carries customers, and a new
                    // layout manager and adapter are created on every bind of the row.
                    if (t.partnerCustomers != null) {
                        v.recyclerview.layoutManager = LinearLayoutManager(mContext)
                        v.recyclerview.adapter = object :
                            CommonAdapter<PartnerCustomersInfo, ItemCustomerManageChildrenBinding>(
                                context, t.partnerCustomers
                            ) {
                            override fun convert(
                                holder: ViewHolder, info: PartnerCustomersInfo?,
                                binding: ItemCustomerManageChildrenBinding?, position: Int
                            ) {
                                if(binding != null && info != null){
                                    GlideUtils.loadRound(mContext, info.headPic,binding.head.ivHead)
                                    binding.head.tvName.text = info.nickName
                                    // Only the exact value "男士" gives the male label, theme color
                                    // and outline; any other value, including null, gets the
                                    // female styling.
                                    binding.head.tvSex.text = if ("男士" == info.userSex) "男" else "女"
                                    binding.head.tvSex.setTextColor(
                                        mContext.resources.getColor(
                                            if ("男士" == info.userSex) R.color.main_theme_color else R.color.color_E61F53
                                        )
                                    )
                                    binding.head.tvSex.setBackgroundResource(
                                        if ("男士" == info.userSex) R.drawable.bg_round_004a7a_2_line_1 else R.drawable.bg_round_e61f53_2_line_1
                                    )
                                    binding.head.tvNumber.text = info.userPhone
                                    // An in-use card shows "status:name(used/total)", so a card
                                    // named A with 3 of 10 uses reads "使用中:A(3/10)" in dark text,
                                    // while any other status shows only the status in grey.
                                    if ("使用中" == info.serviceCardStaus) {
                                        binding.head.tvStatus.text =
                                            "${info.serviceCardStaus}:${info.serviceCardName}(${info.serviceCardUseTimes}/${info.serviceCardTimes})"
                                        binding.head.tvStatus.setTextColor(
                                            mContext.resources.getColor(
                                                R.color.color_333333
                                            )
                                        )
                                    } else {
                                        binding.head.tvStatus.text = info.serviceCardStaus
                                        binding.head.tvStatus.setTextColor(
                                            mContext.resources.getColor(
                                                R.color.color_999999
                                            )
                                        )

                                    }
                                    binding.head.tvBottomStatus.text = "搭配订单：${info.orderStatus}"
                                    // The text is always set, but the row is hidden when
                                    // orderStatus is null or empty.
                                    binding.head.llBottom.visibility =
                                        if (!TextUtils.isEmpty(info.orderStatus)) View.VISIBLE else View.GONE
                                    binding?.head?.llAll?.let {
                                        it.setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(view: View?) {
                                                // Opens the detail screen for this customer's
                                                // customerUserId.
                                                CustomerDetailActivity.start(mContext,info.customerUserId)
                                            }
                                        })
                                    }
                                }
                            }

                            override fun getViewBinding(group: ViewGroup?): ItemCustomerManageChildrenBinding {
                                return ItemCustomerManageChildrenBinding.inflate(
                                    LayoutInflater.from(mContext), group, false
                                )
                            }

                        }
                    }
                }
            }

            override fun getViewBinding(parent: ViewGroup?): ItemCustomerManageBinding {
                return ItemCustomerManageBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
            }

        }
        // The header is inflated once here; headViewRefreshData later reaches it through
        // adapter.headView instead of holding its own reference.
        adapter?.setHeadView(headView())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
    }

    fun headView(): View {
        // Inflated without a parent, so nothing is attached here and the adapter places it.
        return LayoutInflater.from(context)
            .inflate(R.layout.item_customer_manage_head_data, null)
    }

    fun headViewRefreshData(info: PartnerInfo) {
        val head = adapter?.headView
        if (head != null) {
            // Width equals the screen width minus the qb_px_16 dimension on each side; for
            // example, a 1080 px screen with a 48 px dimension gives 1080 - 96 = 984 px.
            head.findViewById<LinearLayout>(R.id.ll_all).layoutParams.width =
                ScreenUtils.getScreenWidth(head.context) - head.resources.getDimensionPixelOffset(R.dimen.qb_px_16) * 2
            head.findViewById<LinearLayout>(R.id.ll_all).requestLayout()
            head.findViewById<LinearLayout>(R.id.ll_all).visibility = View.VISIBLE
            // The repurchase rows appear only for type 1, while the card-purchase counts are
            // filled for every type.
            head.findViewById<LinearLayout>(R.id.ll_yifugou).visibility =
                if (this.type == 1) View.VISIBLE else View.GONE
            head.findViewById<LinearLayout>(R.id.ll_weifugou).visibility =
                if (this.type == 1) View.VISIBLE else View.GONE
            head.findViewById<TextView>(R.id.tv_yigouka).text =
                info.buyServiceCardCount.toString()
            head.findViewById<TextView>(R.id.tv_weigouka).text =
                info.notBuyServiceCardCount.toString()
            head.findViewById<TextView>(R.id.tv_yifugou).text =
                info.rebuyServiceCardCount.toString()
            head.findViewById<TextView>(R.id.tv_weifugou).text =
                info.notRebuyServiceCardCount.toString()
            // Passes the direct and indirect member counts to the host on every response,
            // including load-more pages.
            if (callBack != null) {
                callBack!!.refreshCount(info.directMemberCount,info.indirectMemberCount)
            }
            // Set again on each response, replacing the earlier listener; the click only forwards
            // to the host's show.
            head.findViewById<LinearLayout>(R.id.ll_wenhao).setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: View?) {
                    if(callBack != null) callBack!!.show()
                }
            })
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentCustomerManageBinding {
        // Inflated without the container, so the framework attaches the returned root.
        return FragmentCustomerManageBinding.inflate(inflater!!)
    }

    override fun bindPresenter() = CustomerManageP()
    override fun processLogic() {

    }

    /**
     * Closes both the refresh and load-more indicators, since either request may have failed.
     */
    override fun showError(msg: String?) {
        dismissLoading()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        ToastUtil.showToast(msg)
    }

    fun showData(info: PartnerCustomerInfoPageBean?) {
        dismissLoading()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        // Requires a non-null response, and the header is refreshed from partnerInfo on every
        // page.
        headViewRefreshData(info!!.partnerInfo)
        // On a first page the list is replaced; an empty first page shows the no-data view, hides
        // the list, and returns without updating lastId.
        if (TextUtils.isEmpty(mPartnerInfoRequestBean.lastId)) {
            recordInfos.clear()
            if (Kits.Empty.check(info.record)) {
                requireView().findViewById<LinearLayout>(R.id.ll_none_data).visibility = View.VISIBLE
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).visibility = View.GONE
                return
            }
        }
        if (info.record != null) {
            recordInfos.addAll(info.record)
            adapter?.notifyDataSetChanged()
            // Advances the cursor to the server's lastId, and an empty or null value makes the
            // next load-more stop at the check in initClick.
            mPartnerInfoRequestBean.lastId = info.lastId
        }
    }

    /**
     * Implemented by the host to receive member counts and the help-icon click.
     */
    interface CallBack {
        fun refreshCount(direct:Int,indirect:Int)
        fun show()
    }

}
