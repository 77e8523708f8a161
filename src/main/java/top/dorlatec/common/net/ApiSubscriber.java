package top.dorlatec.common.net;

import io.reactivex.SingleObserver;

import top.dorlatec.common.net.cover.NetErrorException;

/**
 * Observer of one API call. Subclasses take the subscription in onSubscribe and the result in
 * onSuccess; every error reaches onFail as a NetErrorException, carrying the server's message
 * when the server sent one.
 */
public abstract class ApiSubscriber<T> implements SingleObserver<T> {

    @Override
    public void onError(Throwable e) {
        onFail(NetErrorException.handleError(e));
    }

    protected abstract void onFail(NetErrorException e);
}
