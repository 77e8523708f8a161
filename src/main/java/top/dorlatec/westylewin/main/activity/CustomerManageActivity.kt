/*
 * Hosts two CustomerManageFragment pages, built with arguments 1 and 2, in a ViewPager tied to a
 * sliding tab strip titled direct and indirect customers with counts. initDatas builds the pages
 * and tabs with empty counts, and initRequest raises a loading dialog. The fragments report back
 * through CallBack: refreshCount closes the dialog and retitles both tabs, while show reveals a
 * panel that the close icon hides again.
 */
package top.dorlatec.westylewin.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout

import top.dorlatec.common.adapter.PagerAdapter
import top.dorlatec.common.base.BaseActivity
import top.dorlatec.common.widget.titleview.TitleBarView
import top.dorlatec.westylewin.R
import top.dorlatec.westylewin.databinding.ActivityCustomerManageBinding
import top.dorlatec.westylewin.main.fragment.CustomerManageFragment

open class CustomerManageActivity : BaseActivity<ActivityCustomerManageBinding>(),
    CustomerManageFragment.CallBack {

    /**
     * Shared by initDatas and refreshCount; slot 0 titles the first page and slot 1 the second.
     */
    private val titleStr: Array<String?> = arrayOfNulls(2)
    private val listFragment: MutableList<Fragment> = ArrayList()
    private val mapFragment: MutableMap<String, Fragment> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CustomerManageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initWidget() {
    }

    override fun processLogic() {
    }

    override fun initClick() {
        findViewById<TitleBarView>(R.id.titlebar).setOnViewClick(object : TitleBarView.onViewClick {
            override fun leftClick() {
                onBackPressed()
            }

            override fun rightClick() {

            }
        })

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_all_show).visibility = View.GONE
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        titleStr[0] = "直接客户()"
        titleStr[1] = "间接客户()"
        val directFragment = CustomerManageFragment.getIntance(1)
        val indirectFragment = CustomerManageFragment.getIntance(2)
        // Set before the adapter receives the fragments, so their counts and show requests reach
        // this activity.
        directFragment.callBack = this
        indirectFragment.callBack = this
        listFragment.add(directFragment)
        listFragment.add(indirectFragment)
        val pager = findViewById<ViewPager>(R.id.view_pager)
        // Keeps both pages alive while swiping, so neither fragment is rebuilt.
        pager.offscreenPageLimit = 2
        pager.adapter = PagerAdapter(supportFragmentManager, listFragment)
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(findViewById<ViewPager>(R.id.view_pager), titleStr)
    }

    override fun initRequest() {
        // Closed only in refreshCount, so it stays up until a fragment reports counts.
        showLoadDialog()
    }

    override fun getViewBinding(): ActivityCustomerManageBinding {
        return ActivityCustomerManageBinding.inflate(layoutInflater)
    }

    override fun refreshCount(directMemberCount: Int, indirectMemberCount: Int) {
        dissDialog()
        titleStr[0] = "直接客户(" + directMemberCount + ")"
        titleStr[1] = "间接客户(" + indirectMemberCount + ")"
        // Rebinding rebuilds the tabs from the new titles; counts 3 and 5 read 直接客户(3) and
        // 间接客户(5).
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(findViewById<ViewPager>(R.id.view_pager), titleStr)
    }

    override fun show() {
        findViewById<LinearLayout>(R.id.ll_all_show).visibility = View.VISIBLE
    }

}
