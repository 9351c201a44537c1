/*
 * Turns a throwable and its cause chain into one stack-trace string, strips the parenthesised
 * source locations and stamps it with the current time. The file step reads a crash count from the
 * first line of an existing file, deletes and recreates that file, and appends the text that
 * CrashSnapshot.snapshot builds from the context, the setClean flag, the time, the stack and the
 * count. Every exception in either step is caught and printed, so save returns normally.
 */
package app.velnezo.com.util;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

class CrashSaver {

    public static final void save(Context context, Throwable crash, boolean setClean) {

    /* 将crash信息转化为string字符串 */
        String crashInfo = "";
        Writer writer = null;
        PrintWriter printWriter = null;
        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            // A null crash throws here; the catch below absorbs it and crashInfo stays empty.
            crash.printStackTrace(printWriter);
            // Each cause is printed again as a full trace after the top-level one, walking
            // getCause until it returns null.
            for (Throwable cause = crash.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);
            }
            crashInfo = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (printWriter != null) printWriter.close();
        }

    /* 格式化字符串 */
        String stack;
        // Removes every parenthesised group that holds no opening parenthesis, e.g. "at
        // a.B.run(B.java:12)" becomes "at a.B.run", dropping file names and line numbers.
        stack = crashInfo.replaceAll("\\([^\\(]*\\)", "");

    /* 创建当前日期格式对象 */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        /* 格式化当前日期对象 */

        String current_time = simpleDateFormat.format(date);


    /* 迭加记录崩溃次数和最新crash堆栈信息 */
        BufferedWriter bufferedWriter = null;
        try {
            File file = null;
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            int count = 1;
            if (file.exists()) { // read the previous count, then delete the file
                LineNumberReader reader = null;
                try {
                    reader = new LineNumberReader(new FileReader(file));
                    String line = reader.readLine();
                    // Expects a first line like "count: 3"; the text after the colon is trimmed
                    // and parsed, giving 4. A null first line or non-numeric text throws, is
                    // caught below and leaves the count at 1.
                    if (line.startsWith("count")) {
                        String count_str;
                        int index = line.indexOf(":");
                        if (index != -1) {
                            count_str = line.substring(index + 1);
                            if (count_str != null) count = Integer.parseInt(count_str.trim()) + 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (reader != null) reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Deleting and recreating means only the newest snapshot is kept, carrying the
                // running count.
                file.delete();
            }
            file.createNewFile();
            bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            bufferedWriter.append(CrashSnapshot.snapshot(context, setClean, current_time, stack, count));
            bufferedWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null) bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
