/*
 * Formats epoch milliseconds and reformats date strings with SimpleDateFormat, creating a new
 * formatter on every call using the default locale and time zone.
 */
package com.belravel.schooleducation.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间常用模块
 * @Title: TimeUtil
 * @Package com.belravel.schooleducation.util
 */
public class TimeUtil {


    /**
     * time is milliseconds since the epoch; getHHMM for a moment at 14:05 local time returns
     * "14:05".
     */
    public static String getDate(long time, String formate) {

        Date date = new Date(time);
        SimpleDateFormat simpleDate;
        simpleDate = new SimpleDateFormat(formate);

        String currentDate = simpleDate.format(date);
        return currentDate;
    }

    public static String getHHMM(long time) {
        return getDate(time, "HH:mm");
    }

    public static String getNowDate() {
        return getDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String getFormatDateString(String dateText,String format){

        SimpleDateFormat sdf= new SimpleDateFormat(format);
        try {
            // Parsing and then formatting with the same pattern normalises the text, e.g. "9:5"
            // with "HH:mm" becomes "09:05"; unparseable input logs the error and returns "".
            String dateStr = sdf.format(sdf.parse(dateText));
            return dateStr;
        }catch (ParseException e){
            e.printStackTrace();
        }
        return "";
    }

}
