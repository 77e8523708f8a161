/*
 * Sends the caller's string map to getPartnerCustomerDetail and reports the outcome through v. The
 * request is composed with RxThreadUtils.SingleToMain() and then subscribed with an ApiSubscriber.
 * Its subscription goes to addDisposable, a PartnerCustomerDetailBean goes to showData, and a
 * NetErrorException's message goes to showError.
 */
package top.dorlatec.westylewin.main.present

import io.reactivex.disposables.Disposable

import top.dorlatec.common.base.mvp.XPresent
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerDetailBean
import top.dorlatec.common.net.ApiSubscriber
import top.dorlatec.common.net.WestyleinRepository
import top.dorlatec.common.net.cover.NetErrorException
import top.dorlatec.common.utils.RxThreadUtils
import top.dorlatec.westylewin.main.activity.CustomerDetailActivity

class CustomerDetailP : XPresent<CustomerDetailActivity>() {
    /**
     * The map is passed unchanged and is not checked here, so an empty map is sent as it is.
     */
    fun getCustomerDetailInfo(map: Map<String, String>) {
        WestyleinRepository.getWestyleApi().getPartnerCustomerDetail(map)
            .compose(RxThreadUtils.SingleToMain())
            .subscribeWith(object : ApiSubscriber<PartnerCustomerDetailBean>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(info: PartnerCustomerDetailBean) {
                    v.showData(info)
                }

                override fun onFail(error: NetErrorException) {
                    // Only the message text is forwarded; the exception object goes no further.
                    v.showError(error.message)
                }
            })

    }

}
