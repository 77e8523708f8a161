/*
 * Shows one customer's details to the signed-in partner. A header view holds the customer's
 * profile and service-card status, and below it is a list of service cards. Each card row can
 * expand to show a nested list of rebate orders. The customer id comes in as an intent extra, and
 * the initial request and pull-to-refresh send the same two-key map to the presenter. showData or
 * showError then closes the loading dialog and the refresh spinner. Expansion state lives in each
 * card bean's isSelect flag, so it survives when rows are rebound.
 */
package top.dorlatec.westylewin.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList
import java.util.LinkedHashMap

import top.dorlatec.common.base.mvp.BaseMvpActivity
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerCardsBean
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerDetailBean
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerInfo
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerRebatesBean
import top.dorlatec.common.recyclerviewbinding.CommonAdapter
import top.dorlatec.common.recyclerviewbinding.CommonHeadAndFootAdapter
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder
import top.dorlatec.common.utils.ScreenUtils
import top.dorlatec.common.utils.glide.GlideUtils
import top.dorlatec.common.utils.toast.ToastUtil
import top.dorlatec.common.utils.user.UserUtil
import top.dorlatec.common.widget.titleview.TitleBarView
import top.dorlatec.westylewin.R
import top.dorlatec.westylewin.databinding.ActiivtyCustomerDetailBinding
import top.dorlatec.westylewin.databinding.ItemCustomerDetailBoxBinding
import top.dorlatec.westylewin.databinding.ItemCustomerDetailChildrenBinding
import top.dorlatec.westylewin.databinding.ItemCustomerDetailHeadBinding
import top.dorlatec.westylewin.main.present.CustomerDetailP

class CustomerDetailActivity : BaseMvpActivity<CustomerDetailP, ActiivtyCustomerDetailBinding>() {
    /**
     * Stays null until initWidget runs, which is why every later use goes through a null check or
     * a safe call.
     */
    var adapter: CommonHeadAndFootAdapter<PartnerCustomerCardsBean, ItemCustomerDetailBoxBinding>? = null
    /**
     * The adapter holds this same list instance, so refreshes must change it in place with clear
     * and addAll. Assigning a new list would leave the adapter showing the old one.
     */
    var listBean: MutableList<PartnerCustomerCardsBean> = ArrayList<PartnerCustomerCardsBean>()
    /**
     * Empty until initDatas runs. initRequest and the refresh listener send this value as
     * customerUserId.
     */
    var customerUserId: String = ""
    override fun initDatas(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the activity starts without this extra. start always
        // puts it.
        customerUserId = intent.getStringExtra("customerUserId")!!
    }

    override fun initWidget() {
        adapter = object :
            CommonHeadAndFootAdapter<PartnerCustomerCardsBean, ItemCustomerDetailBoxBinding>(mContext, listBean) {
            override fun convert(
                holder: ViewHolder,
                t: PartnerCustomerCardsBean?,
                v: ItemCustomerDetailBoxBinding?,
                position: Int
            ) {
                if (v != null && t != null) {
                    // Builds a single-line summary. For example, type "A", status "B", name "C", 2
                    // uses and 10 times gives "A-B:C(2/10)".
                    v.tvTitle.setText(
                        t.getServiceCardType() + "-" + t.getServiceCardUseStatus() + ":"
                                + t.getServiceCardName() + "(" + t.getServiceCardUseTimes() + "/" + t.getServiceCardTimes() + ")"
                    )
                    v.tvContent.setText("累计收益：" + t.getTotalDeduct() + "元")
                    // The arrow icon mirrors isSelect: the bottom arrow when expanded and the top
                    // arrow when collapsed.
                    v.ivSelect.setImageResource(if (t.isSelect) R.mipmap.ic_arrow_next_bottom else R.mipmap.ic_arrow_next_top)
                    // Toggles the card's expanded state
                    v.llAll.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            t.isSelect = !t.isSelect
                            // Redraws the whole outer list. convert then reads the flipped
                            // isSelect again to set this row's icon and nested-list visibility.
                            this@CustomerDetailActivity.adapter?.notifyDataSetChanged()
                        }
                    })

                    //列表
                    val recyclerview = v.recyclerview
                    recyclerview.setVisibility(if (t.isSelect) View.VISIBLE else View.GONE)
                    // A fresh layout manager and rebate adapter are created on every bind, so the
                    // nested list is rebuilt each time the row is redrawn.
                    recyclerview.setLayoutManager(LinearLayoutManager(mContext))
                    // Gives the nested adapter a non-null list. The empty list is stored on the
                    // bean, so later binds reuse it.
                    if (t.getPartnerCustomerRebates() == null) {
                        t.setPartnerCustomerRebates(ArrayList<PartnerCustomerRebatesBean?>())
                    }
                    val rebateAdapter: CommonAdapter<PartnerCustomerRebatesBean, ItemCustomerDetailChildrenBinding> =
                        object :
                            CommonAdapter<PartnerCustomerRebatesBean, ItemCustomerDetailChildrenBinding>(
                                mContext,
                                t.getPartnerCustomerRebates()
                            ) {
                            override fun convert(
                                holder: ViewHolder,
                                bean: PartnerCustomerRebatesBean?,
                                binding: ItemCustomerDetailChildrenBinding?,
                                i: Int
                            ) {
                                if (binding != null && bean != null) {
                                    binding.tvTitle.setText(bean.getOrderInfo())

                                    binding.tvStatus.setText(bean.getOrderStatus())

                                    binding.tvNumber.setText(bean.getOrderCode())

                                    binding.tvDate.setText(bean.getFixTime())

                                    binding.tvFinishTime.setText(bean.getFinishTime())

                                    // TextUtils.isEmpty is true for both null and "", so either
                                    // case shows the "- -" placeholder.
                                    binding.tvDapeiQingdan.setText(if (TextUtils.isEmpty(bean.getFixOrderChooseInfo())) "- -" else bean.getFixOrderChooseInfo())

                                    binding.tvFujiaQingdan.setText(if (TextUtils.isEmpty(bean.getRetailOrderChooseInfo())) "- -" else bean.getRetailOrderChooseInfo())


                                    // An empty fee shows "0.00元". A value such as "12.5" is shown
                                    // as "12.5元" with the unit added.
                                    binding.tvJiaoyiShifu.setText(if (TextUtils.isEmpty(bean.getActualPayFee())) "0.00元" else bean.getActualPayFee() + "元")



                                    // The ratio text is inserted as given. For example, "10%"
                                    // gives "提成(10%):".
                                    binding.tvTicheng.setText("提成(" + bean.getDeductRatio() + "):")

                                    binding.tvTichengCount.setText(if (TextUtils.isEmpty(bean.getDeductAmount())) "0.00元" else bean.getDeductAmount() + "元")

                                }
                            }

                            override fun getViewBinding(group: ViewGroup): ItemCustomerDetailChildrenBinding {
                                return ItemCustomerDetailChildrenBinding.inflate(
                                    LayoutInflater.from(mContext),
                                    group,
                                    false
                                )
                            }
                        }
                    recyclerview.setAdapter(rebateAdapter)

                }
            }

            override fun getViewBinding(parent: ViewGroup): ItemCustomerDetailBoxBinding {
                return ItemCustomerDetailBoxBinding.inflate(LayoutInflater.from(mContext), parent, false)
            }
        }
        // The header must be attached before headViewRefreshData runs, because that method finds
        // the header only through getHeadView.
        adapter?.setHeadView(headView())
        var recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        recyclerview.setAdapter(adapter)

    }

    fun headView(): View {
        // Inflating with a null parent drops the root's layout params, so headViewRefreshData sets
        // the inner container's width by hand.
        return LayoutInflater.from(mContext).inflate(R.layout.item_customer_detail_head, null)
    }

    private fun headViewRefreshData(info: PartnerCustomerInfo?) {
        // The view is null if this runs before initWidget has created the adapter, and the method
        // then returns without doing anything.
        var view = if (adapter != null) adapter!!.getHeadView() else null
        var binding: ItemCustomerDetailHeadBinding? = null
        if (view != null) {
            // bind wraps the header view already in the list instead of inflating a new one, so
            // the text set below appears in the list itself.
            binding = ItemCustomerDetailHeadBinding.bind(view)
        }
        if (binding == null) return

        // Width is the screen width minus two qb_px_16 margins. On a 1080 px screen where that
        // dimen is 48 px, the width is 1080 - 96 = 984 px.
        binding.ll.getLayoutParams().width =
            ScreenUtils.getScreenWidth(mContext) - resources.getDimensionPixelOffset(R.dimen.qb_px_16) * 2
        binding.ll.requestLayout()
        // The container is shown even when info is null, in which case its fields are left
        // unfilled.
        binding.ll.setVisibility(View.VISIBLE)
        if (info != null) {
            var llAll = binding.llAll
            GlideUtils.loadRound(mContext, info.getHeadPic(), llAll.ivHead)

            llAll.tvName.setText(info.getNickName())
            // The literal comes first in the equals call, so a null sex does not throw. Any value
            // other than that exact literal gets the second label, colour and background.
            llAll.tvSex.setText(if ("男士".equals(info.getUserSex())) "男" else "女")
            llAll.tvSex.setTextColor(
                mContext.getResources()
                    .getColor(if ("男士".equals(info.getUserSex())) R.color.main_theme_color else R.color.color_E61F53)
            )
            llAll.tvSex.setBackgroundResource(
                if ("男士".equals(info.getUserSex())) R.drawable.bg_round_004a7a_2_line_1 else R.drawable.bg_round_e61f53_2_line_1
            )
            llAll.tvNumber.setText(info.getUserPhone())
            // Only the matching status shows the full card summary in dark text. Every other
            // status, including null, shows just the status in grey.
            if ("使用中".equals(info.getServiceCardStaus())) {
                llAll.tvStatus.setText(
                    info.getServiceCardStaus() + ":" + info.getServiceCardName() + "("
                            + info.getServiceCardUseTimes() + "/" + info.getServiceCardTimes() + ")"
                )
                llAll.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_333333))
            } else {
                llAll.tvStatus.setText(info.getServiceCardStaus())
                llAll.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999))
            }
            llAll.tvCycle.setVisibility(View.VISIBLE)
            llAll.tvCycle.setText("服务周期:" + info.getServicePlanCycle())
            llAll.tvCount.setText(info.getInviteUserBuyServiceCardCount().toString() + "人")
            if (!TextUtils.isEmpty(info.getNickName())) {
                // The title bar changes only when a nickname exists. Otherwise it keeps the title
                // from the layout.
                findViewById<TitleBarView>(R.id.titlebar).setTitle(info.getNickName())
            }
            llAll.tvBottomStatus.setText("搭配订单：" + info.getOrderStatus())
            // The bottom row is hidden when the order status is empty, even though its text was
            // already set above.
            llAll.llBottom.setVisibility(if (!TextUtils.isEmpty(info.getOrderStatus())) View.VISIBLE else View.GONE)

            llAll.llYaoqing.setVisibility(View.VISIBLE)


        }
    }

    override fun processLogic() {

    }

    override fun initClick() {
        mViewBinding.titlebar.setOnViewClick(object : TitleBarView.onViewClick {
            override fun leftClick() {
                onBackPressed()
            }

            override fun rightClick() {
            }

        })
        var refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // Sends the same request as initRequest but shows no loading dialog, because the refresh
        // layout draws its own spinner.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // LinkedHashMap keeps the keys in the order they are put in: partnerUserId, then
                // customerUserId.
                var map: MutableMap<String, String> = LinkedHashMap()
                var userId: String = UserUtil.GetData.getUserInfo().userId
                map.put("partnerUserId", userId)
                map.put("customerUserId", customerUserId)
                getP().getCustomerDetailInfo(map)
            }
        })
        // Only pull-to-refresh is enabled, since one request returns the whole detail.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun initRequest() {
        // showData or showError closes this dialog.
        showLoadDialog()
        var map: MutableMap<String, String> = LinkedHashMap()
        var userId: String = UserUtil.GetData.getUserInfo().userId
        map.put("partnerUserId", userId)
        map.put("customerUserId", customerUserId)
        getP().getCustomerDetailInfo(map)
    }

    protected override fun getViewBinding(): ActiivtyCustomerDetailBinding {
        return ActiivtyCustomerDetailBinding.inflate(layoutInflater)
    }

    override fun showError(msg: String?) {
        dissDialog()
        // Without this call, a failed pull-to-refresh would leave the spinner showing.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        ToastUtil.showToast(msg)
    }

    override fun bindPresenter(): CustomerDetailP {
        return CustomerDetailP()
    }

    fun showData(info: PartnerCustomerDetailBean) {
        dissDialog()
        var refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        val partnerCustomerInfo: PartnerCustomerInfo = info.getPartnerCustomerInfo()
        // The header is filled before the card list is replaced.
        headViewRefreshData(partnerCustomerInfo)
        // When the card list is null, the list is simply left empty, so the view shows just the
        // header.
        listBean.clear()
        if (info.getPartnerCustomerCards() != null) {
            listBean.addAll(info.getPartnerCustomerCards())
        }
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }

    companion object {
        /**
         * Puts the customerUserId extra that initDatas requires.
         */
        fun start(context: Context, customerUserId: String) {
            var intent = Intent(context, CustomerDetailActivity::class.java)
            intent.putExtra("customerUserId", customerUserId)
            context.startActivity(intent)
        }
    }
}
