/*
 * Sends the caller's string map to getSubPartnerInfo and reports the result through v for
 * SubPartnerActivity. The call follows the same chain as the other presenters: it is composed with
 * RxThreadUtils.SingleToMain(), then an ApiSubscriber registers the subscription, sends an
 * AppSubPartnerBean to showData and sends the error message to showError.
 */
package top.dorlatec.westylewin.main.present

import io.reactivex.disposables.Disposable

import top.dorlatec.common.base.mvp.XPresent
import top.dorlatec.common.model.main.subpartner.AppSubPartnerBean
import top.dorlatec.common.net.ApiSubscriber
import top.dorlatec.common.net.WestyleinRepository
import top.dorlatec.common.net.cover.NetErrorException
import top.dorlatec.common.utils.RxThreadUtils
import top.dorlatec.westylewin.main.activity.SubPartnerActivity

class SupPartnerP : XPresent<SubPartnerActivity>() {
    fun getSupPartnerInfo(map: Map<String, String>) {
        // The map is forwarded as it is, with no checks or defaults added.
        WestyleinRepository.getWestyleApi().getSubPartnerInfo(map)
            .compose(RxThreadUtils.SingleToMain())
            .subscribeWith(object : ApiSubscriber<AppSubPartnerBean>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(info: AppSubPartnerBean) {
                    v.showData(info)
                }

                override fun onFail(error: NetErrorException) {
                    v.showError(error.message)
                }
            })

    }
}
