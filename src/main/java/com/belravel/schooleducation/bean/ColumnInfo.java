/*
 * secColumns nests the same type, so columns can form a tree of any depth.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  单据流转分级栏目 单据流转模板返回实体类
 */
public class ColumnInfo implements Serializable {
    public String id;
    public String name;
    public List<ColumnInfo> secColumns;
}
