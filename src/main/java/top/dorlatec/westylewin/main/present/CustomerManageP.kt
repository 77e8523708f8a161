/*
 * Sends a PartnerInfoRequestBean to getCustomerManage and reports the result through v for
 * CustomerManageFragment. The request is composed with RxThreadUtils.SingleToMain() and then
 * subscribed with an ApiSubscriber. That subscriber registers the subscription, passes a
 * PartnerCustomerInfoPageBean to showData and passes the message of a NetErrorException to
 * showError.
 */
package top.dorlatec.westylewin.main.present

import io.reactivex.disposables.Disposable

import top.dorlatec.common.base.mvp.XPresent
import top.dorlatec.common.model.main.parthercustomer.PartnerCustomerInfoPageBean
import top.dorlatec.common.model.main.parthercustomer.PartnerInfoRequestBean
import top.dorlatec.common.net.ApiSubscriber
import top.dorlatec.common.net.WestyleinRepository
import top.dorlatec.common.net.cover.NetErrorException
import top.dorlatec.common.utils.RxThreadUtils
import top.dorlatec.westylewin.main.fragment.CustomerManageFragment

class CustomerManageP : XPresent<CustomerManageFragment>() {
    /**
     * requestBean is passed straight to getCustomerManage.
     */
    fun getCustomerManageInfo(requestBean: PartnerInfoRequestBean) {
        WestyleinRepository.getWestyleApi().getCustomerManage(requestBean)
                .compose(RxThreadUtils.SingleToMain())
                .subscribeWith(object : ApiSubscriber<PartnerCustomerInfoPageBean>() {
                    override fun onSubscribe(d: Disposable) {
                        // The subscription is handed to addDisposable as soon as it starts, before
                        // any result or error arrives.
                        addDisposable(d)
                    }


                    override fun onSuccess(info: PartnerCustomerInfoPageBean) {
                        v.showData(info)
                    }

                    override fun onFail(error: NetErrorException) {
                        // Only error.message reaches showError, so the caller sees text rather
                        // than the exception object.
                        v.showError(error.message)
                    }
                })

    }

}
