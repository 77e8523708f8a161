/*
 * Reads the command line of a process from the /proc file system and returns its first argument,
 * trimmed, as the process name. It returns null when the file is empty or cannot be read.
 */
package top.dorlatec.common.utils;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 进程工具类
 */
public class ProcessUtils {

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名，读取失败时为null
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (processName == null) {
                return null;
            }
            // cmdline separates the arguments with '\0'; the process name is the first one.
            int end = processName.indexOf('\0');
            if (end >= 0) {
                processName = processName.substring(0, end);
            }
            // For a command line "app:push\0--flag", the text before the first '\0' is "app:push".
            // trim then removes any surrounding spaces.
            return processName.trim();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an error was thrown and printed.
        return null;
    }
}
