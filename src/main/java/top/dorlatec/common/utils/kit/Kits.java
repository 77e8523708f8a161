/*
 * Groups independent static helpers under nested classes. Package compares dotted version strings
 * numerically and reads the app's version name. Empty tests strings and lists for null or no
 * content. File reads a whole file into memory. No state is shared between them.
 */
package top.dorlatec.common.utils.kit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 常用工具集合
 */
public class Kits {

    public static class Package {

        /**
         * 比较版本号，按 "." 分段逐段比较数字，缺少的段按 0 算，如 1.2 和 1.2.0 相等
         *
         * @return 1：version1 较新；0：相同；-1：version2 较新
         */
        public static int compareVersion(String version1, String version2) {
            // A null version has no segments, so it compares like all zeros. compareVersion(null,
            // "0.0") is 0, and compareVersion(null, "1") is -1.
            String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
            String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
            // The shorter version is padded with zero segments. For "1.10" against "1.9", segment
            // 0 is 1 against 1, and segment 1 is 10 against 9, so the result is 1. A string
            // comparison would give the opposite.
            int length = Math.max(parts1.length, parts2.length);
            for (int i = 0; i < length; i++) {
                // Leading zeros vanish in the parse, so "1.01" equals "1.1".
                long v1 = i < parts1.length ? parseNumber(parts1[i]) : 0;
                long v2 = i < parts2.length ? parseNumber(parts2[i]) : 0;
                if (v1 > v2) {
                    return 1;
                } else if (v1 < v2) {
                    return -1;
                }
            }
            return 0;
        }

        /**
         * 一段版本号的数值，不是数字时按 0 算
         */
        private static long parseNumber(String part) {
            try {
                // An empty, non-numeric or overflowing segment counts as 0. For example,
                // "1.3-beta" compares equal to "1.0", and "1..2" equals "1.0.2".
                return Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * 获取应用的版本名
         *
         * @return versionName，获取失败时为 ""
         */
        public static String getVersionName(Context context) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // A manifest without versionName yields "", so callers never receive null.
                return info.versionName == null ? "" : info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    public static class Empty {

        /**
         * @return true：为 null 或长度为 0
         */
        public static boolean check(String str) {
            // A string of only spaces is not empty here.
            return str == null || str.length() == 0;
        }

        /**
         * @return true：为 null 或没有元素
         */
        public static boolean check(List list) {
            return list == null || list.isEmpty();
        }
    }

    public static class File {

        /**
         * 读取文件的全部内容
         *
         * @return 文件内容，文件不存在或读取失败时为 null
         */
        public static byte[] File2Bytes(java.io.File file) {
            // Directories and missing paths return null before any stream is opened.
            if (file == null || !file.isFile()) {
                return null;
            }
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The file is read in 8 KB chunks until read returns -1, so its size never has to
                // be known in advance.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                return out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // The stream is closed on both success and failure. A failure while closing is
                // only printed and does not change the returned value.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
