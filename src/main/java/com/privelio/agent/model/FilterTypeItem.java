/*
 * A filter choice parsed by Gson; toString yields the bare name, so a list that renders items
 * through toString shows just that name.
 */
package com.privelio.agent.model;

import java.io.Serializable;

/**
 * 筛选项，FilterPopupWindow的列表显示其名称
 */
public class FilterTypeItem implements Serializable {
    private String name;

    @Override
    public String toString() {
        return name;
    }
}
