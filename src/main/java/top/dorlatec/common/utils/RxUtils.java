package top.dorlatec.common.utils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import top.dorlatec.common.model.base.BaseDataBean;
import top.dorlatec.common.model.base.ErrorBean;
import top.dorlatec.common.net.cover.NetErrorException;

public class RxUtils {

    /**
     * Unwraps the server's envelope: the request runs on the io scheduler and the result arrives on
     * the main thread. hasError becomes a NetErrorException with the server's message and code; a
     * success without data (which a Single cannot emit) becomes a parse error.
     */
    public static <T> Single<T> toSimpleSingle(Single<BaseDataBean<T>> upstream) {
        return upstream
                .flatMap(bean -> {
                    if (bean.hasError) {
                        ErrorBean error = bean.error;
                        return Single.<T>error(error != null
                                ? new NetErrorException(error.message, error.code)
                                : new NetErrorException("", NetErrorException.UNKNOWN_ERROR));
                    }
                    if (bean.data == null) {
                        return Single.<T>error(new NetErrorException("", NetErrorException.PARSE_ERROR));
                    }
                    return Single.just(bean.data);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
