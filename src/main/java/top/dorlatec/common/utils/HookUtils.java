package top.dorlatec.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Hook 工具类：用于排查隐私合规问题，记录谁在读取设备的 MAC 地址
 */
public class HookUtils {

    private static boolean macAddressHooked = false;

    /**
     * Replaces the WifiManager's internal service with a proxy that logs, under tag, every read of
     * the MAC address (getConnectionInfo, getFactoryMacAddresses) with the calling stack, then
     * hands the call on unchanged. Runs once per process; a failure (such as the field being out
     * of reach on this Android version) is only logged.
     */
    public static synchronized void hookMacAddress(final String tag, Context context) {
        if (macAddressHooked) {
            return;
        }
        macAddressHooked = true;
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return;
            }
            Field serviceField = WifiManager.class.getDeclaredField("mService");
            serviceField.setAccessible(true);
            final Object service = serviceField.get(wifiManager);
            if (service == null) {
                return;
            }
            Class<?> serviceInterface = Class.forName("android.net.wifi.IWifiManager");
            Object proxy = Proxy.newProxyInstance(HookUtils.class.getClassLoader(),
                    new Class[]{serviceInterface}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxyInstance, Method method, Object[] args) throws Throwable {
                            String name = method.getName();
                            if ("getConnectionInfo".equals(name) || "getFactoryMacAddresses".equals(name)) {
                                Log.d(tag, "读取MAC地址: WifiManager." + name, new Throwable());
                            }
                            try {
                                return method.invoke(service, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    });
            serviceField.set(wifiManager, proxy);
        } catch (Throwable e) {
            Log.w(tag, "hookMacAddress failed", e);
        }
    }
}
