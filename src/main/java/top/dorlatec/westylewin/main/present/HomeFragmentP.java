/*
 * Presenter for HomeFragment that issues two network calls through the shared Westyle API and
 * routes each result back to the fragment. Both calls pass the request through
 * RxUtils::toSimpleSingle and hand the subscription to addDisposable. Each then delivers either
 * the PartnerIndexBean to a view method or the failure message to showError.
 */
package top.dorlatec.westylewin.main.present;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.main.fragment.HomeFragment;

public class HomeFragmentP extends XPresent<HomeFragment> {

    public void getHomDataBean() {
        // The home request sends an empty parameter map.
        Map<String, String> map = new HashMap<>();
        WestyleinRepository.getWestyleApi().getHomeInfo(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<PartnerIndexBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(PartnerIndexBean data) {
                        getV().showHomeData(data);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getV().showError(e.getMessage());
                    }
                });
    }


    /**
     * The caller builds map. count is not sent to the server; it is passed unchanged to
     * showSelectReport along with the response.
     */
    public void selectReport(Map map,int count) {
        WestyleinRepository.getWestyleApi().report(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<PartnerIndexBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the presenter as soon as it starts, before
                        // any result arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(PartnerIndexBean data) {
                        getV().showSelectReport(data,count);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getV().showError(e.getMessage());
                    }
                });
    }
}
