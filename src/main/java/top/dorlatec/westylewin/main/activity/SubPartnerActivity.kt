/*
 * Shows the logged-in user's sub-partners, grouped by partner grade, in a two-level list where
 * each grade row can be expanded to show its members. initRequest opens a loading dialog and asks
 * the SupPartnerP presenter for data, using the user's id as "partnerUserId". showData refills
 * listBeans and redraws the outer adapter. Each outer row builds its own inner adapter over that
 * grade's appSubPartners. Whether a grade is expanded is kept in the category bean's isSelect
 * flag, not in the views, so the outer adapter reads it again on every bind.
 */
package top.dorlatec.westylewin.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import top.dorlatec.common.base.mvp.BaseMvpActivity
import top.dorlatec.common.model.main.subpartner.AppSubPartnerBean
import top.dorlatec.common.model.main.subpartner.AppSubPartnersBean
import top.dorlatec.common.model.main.subpartner.SubPartnerCategoryListBean
import top.dorlatec.common.recyclerviewbinding.CommonAdapter
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder
import top.dorlatec.common.utils.glide.GlideUtils
import top.dorlatec.common.utils.toast.ToastUtil
import top.dorlatec.common.utils.user.UserUtil
import top.dorlatec.common.widget.titleview.TitleBarView
import top.dorlatec.westylewin.R
import top.dorlatec.westylewin.databinding.ActivitySubPartnerBinding
import top.dorlatec.westylewin.databinding.ItemSubPartnerBinding
import top.dorlatec.westylewin.databinding.ItemSubPartnerChildrenBinding
import top.dorlatec.westylewin.main.present.SupPartnerP

class SubPartnerActivity : BaseMvpActivity<SupPartnerP, ActivitySubPartnerBinding>() {
    /**
     * This list is handed to the outer adapter in initWidget; after that it is only cleared and
     * refilled in showData, never reassigned.
     */
    var listBeans: MutableList<SubPartnerCategoryListBean> = ArrayList()
    /**
     * Stays null until initWidget runs, so the safe calls in showData and the click handler do
     * nothing before then.
     */
    var adapter: CommonAdapter<SubPartnerCategoryListBean, ItemSubPartnerBinding>? = null
    override fun processLogic() {}
    override fun initWidget() {
        adapter = object : CommonAdapter<SubPartnerCategoryListBean, ItemSubPartnerBinding>(mContext, listBeans) {
            override fun convert(
                holder: ViewHolder,
                t: SubPartnerCategoryListBean?,
                v: ItemSubPartnerBinding?,
                position: Int
            ) {
                // A row whose binding or item is null is left as it is.
                if (v != null && t != null) {
                    v.tvLevelName.setText(t.partnerGradeName)
                    v.tvLevelCount.setText(t.subPartnerCount.toString() + "")
                    // The icon follows isSelect: the bottom-pointing arrow when expanded and the
                    // top-pointing arrow when collapsed.
                    v.ivSelect.setImageResource(if (t.isSelect) R.mipmap.ic_arrow_next_bottom else R.mipmap.ic_arrow_next_top)
                    // Tapping the title row expands or collapses the level's partner list
                    v.llTitle.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // The flag lives on the bean, so a recycled row view shows the right
                            // state when it is bound again; the full redraw updates the arrow and
                            // the list visibility together.
                            t.isSelect = !t.isSelect
                            this@SubPartnerActivity.adapter?.notifyDataSetChanged()
                        }
                    })
                    // GONE, not INVISIBLE, so a collapsed grade takes up no height.
                    v.recyclerview.setVisibility(if (t.isSelect) View.VISIBLE else View.GONE)
                    // A new layout manager and a new child adapter are made on every bind, so each
                    // redraw rebuilds every inner list from scratch.
                    v.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
                    // Gives the inner adapter a non-null list; a grade with no members expands to
                    // an empty list. The list is written back so later binds reuse it.
                    if (t.appSubPartners == null) t.appSubPartners = ArrayList()
                    val childAdapter: CommonAdapter<AppSubPartnersBean?, ItemSubPartnerChildrenBinding> =
                        object : CommonAdapter<AppSubPartnersBean?, ItemSubPartnerChildrenBinding>(
                            mContext,
                            t.appSubPartners
                        ) {
                            override fun convert(
                                holder: ViewHolder,
                                bean: AppSubPartnersBean?,
                                binding: ItemSubPartnerChildrenBinding?,
                                i: Int
                            ) {
                                if (binding != null && bean != null) {
                                    GlideUtils.loadRound(mContext, bean.headPic, binding.ivHead)
                                    binding.tvName.setText(bean.nickName)
                                    binding.tvNumber.setText(bean.userPhone)
                                    // The counts become plain decimal text, for example 12 becomes
                                    // "12".
                                    binding.tvBenyueOrder.setText(bean.serviceCardCountOfMonth.toString() + "")
                                    binding.tvLeijiOrder.setText(bean.totalServiceCardCount.toString() + "")
                                }
                            }

                            override fun getViewBinding(group: ViewGroup): ItemSubPartnerChildrenBinding {
                                return ItemSubPartnerChildrenBinding.inflate(
                                    LayoutInflater.from(mContext),
                                    group,
                                    false
                                )
                            }
                        }
                    v.recyclerview.setAdapter(childAdapter)
                }
            }

            override fun getViewBinding(parent: ViewGroup): ItemSubPartnerBinding {
                return ItemSubPartnerBinding.inflate(LayoutInflater.from(mContext), parent, false)
            }
        }
        // Looks up the outer list by id rather than through mViewBinding.
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        recyclerview.setAdapter(adapter)
    }

    override fun initClick() {
        mViewBinding!!.title.setOnViewClick(object : TitleBarView.onViewClick {
            override fun leftClick() {
                onBackPressed()
            }

            override fun rightClick() {}
        })
        // Sends the same request as initRequest, but without the loading dialog.
        mViewBinding!!.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val map: MutableMap<String, String> = LinkedHashMap()
                val userId = UserUtil.GetData.getUserInfo().userId
                map["partnerUserId"] = userId

                getP().getSupPartnerInfo(map)
            }
        })
        // Both gestures are turned off right after the listener is set, so a user pull does not
        // start it while this setting holds.
        mViewBinding!!.refreshLayout.setEnableRefresh(false)
        mViewBinding!!.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * The dialog opened here is closed by both showData and showError.
     */
    override fun initRequest() {
        showLoadDialog()

        val map: MutableMap<String, String> = LinkedHashMap()
        val userId = UserUtil.GetData.getUserInfo().userId
        map["partnerUserId"] = userId

        getP().getSupPartnerInfo(map)
    }

    override fun getViewBinding(): ActivitySubPartnerBinding {

        return ActivitySubPartnerBinding.inflate(layoutInflater)
    }

    /**
     * Closes the dialog and stops any refresh spinner before showing the message, so a failed load
     * does not leave the screen blocked.
     */
    override fun showError(msg: String?) {
        dissDialog()
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        ToastUtil.showToast(msg)
    }

    override fun bindPresenter(): SupPartnerP {

        return SupPartnerP()
    }

    override fun initDatas(savedInstanceState: Bundle?) {}
    /**
     * Clears first so that a repeated load replaces the old grades instead of appending to them; a
     * null category list leaves the screen empty.
     */
    fun showData(info: AppSubPartnerBean) {
        dissDialog()
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()

        listBeans.clear()
        if (info.subPartnerCategoryList != null) listBeans.addAll(info.subPartnerCategoryList)

        adapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, SubPartnerActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
