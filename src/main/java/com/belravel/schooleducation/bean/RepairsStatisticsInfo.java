/*
 * Serializable row of repair statistics in which even count is kept as a String, not a number.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class RepairsStatisticsInfo implements Serializable  {

    public String name;
    public String type ;
    public String count ;
    public String evaluation;
}
