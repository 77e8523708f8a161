/*
 * Presenter for MainActivity that asks the server for update information. It passes the UpdateBean
 * to showUpdate, or the error message to showError. The subscription is registered through
 * addDisposable when it starts.
 */
package top.dorlatec.westylewin.main.present;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.update.UpdateBean;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.main.activity.MainActivity;

public class MainP extends XPresent<MainActivity> {
    public void getUpdate() {
        Map<String, String> map = new HashMap<>();
        // The only request parameter is this fixed productLine entry, sent on every call.
        map.put("productLine", "huiying");
        WestyleinRepository.getWestyleApi().getUpdate(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(UpdateBean data) {
                        // Runs only on success; the view decides what to do with the update data.
                        getV().showUpdate(data);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getV().showError(e.getMessage());
                    }
                });
    }

}
