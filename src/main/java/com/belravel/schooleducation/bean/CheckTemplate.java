/*
 * Holds six begin values as strings; Serializable, since CheckonInfo holds one.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class CheckTemplate implements Serializable {
    public String begin1;
    public String begin2;
    public String begin3;
    public String begin4;
    public String begin5;
    public String begin6;
}
