package com.belravel.schooleducation.activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 *
 */

public class TimeUtil {

    /**
     * 把时间戳转换成日期字符串
     * @param time              时间戳
     * @param formate           要转换的日期格式
     * 例如：TimeUtil.getDate(time, "yyyy-MM-dd HH:mm:ss")
     * @return 返回格式化之后的日期时间字符串
     */
    public static String getDate(long time, String formate) {
        // time is in milliseconds since the epoch, and the text uses the device's default time
        // zone. So 0 with "yyyy-MM-dd" gives 1970-01-01 at UTC, but 1969-12-31 west of it.
        Date date = new Date(time);
        // A new formatter is made per call because SimpleDateFormat keeps mutable state. An
        // invalid pattern throws IllegalArgumentException here.
        SimpleDateFormat simpleDate = new SimpleDateFormat(formate);
        String currentDate = simpleDate.format(date);
        return currentDate;
    }

    /**
     * 把时间戳转换成 时:分 的字符串
     * @param time      时间戳
     * @return          返回格式为 HH:mm 的字符串
     */
    public static String getHHMM(long time) {
        String str = getDate(time, "HH:mm");
        return str;
    }

    /**
     * 获取当前日期
     * @return  返回当前日期的字符串
     * 例如 ：2015-09-10
     */
    public static String getNowDate() {
        long time = System.currentTimeMillis();
        return getDate(time, "yyyy-MM-dd");
    }

    /**
     * 按指定格式解析日期字符串并重新格式化
     * @param str 符合该格式的日期字符串
     * @param format 格式化的格式
     * @return 格式化好的字符串, 解析失败时返回空字符串
     */
    public static String getFormatDateString(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String dateStr = "";
        try {
            // 格式化时间
            dateStr = sdf.format(sdf.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

}
