/*
 * Holds one entry's title, date, unit and intro, plus a DocumentFileInfo list.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

public class DisposeInfo {
    public String uid;
    public String disposeTitle;
    public String disposeDate;
    public String disposeUnit;
    public String disposeIntro;
    public List<DocumentFileInfo> files;
}
